/*
 * Declares a video list adapter whose holders carry a reference to the adapter and a play button
 * view. It creates blank rows, binds nothing and reports zero items. context and dialog are public
 * fields the adapter never sets.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Live video list; a row's PDF button opens the video's notes, its play button the video. */
public class LiveVideoAdapter extends RecyclerView.Adapter<LiveVideoAdapter.LiveVideosViewHolder> {

    public Context context;

    /** The player choice dialog of the list. */
    public Dialog dialog;

    /** Row of one video. */
    public static class LiveVideosViewHolder extends RecyclerView.ViewHolder {

        /** Read by DispatchClickListener2 before it handles a click. */
        public static final int UNUSED_POSITION = 0;

        public LiveVideoAdapter adapter;

        public View playButton;

        public LiveVideosViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public LiveVideosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveVideosViewHolder holder = new LiveVideosViewHolder(new View(parent.getContext()));
        // The static holder has no outer instance, so the adapter hands itself over here.
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(LiveVideosViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
