/*
 * A RecyclerView adapter that creates blank rows, binds nothing and reports zero items. Its
 * context, activity and dialog fields are public and never set by the adapter.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Video list; a row's PDF button opens the video's notes. */
public class LiveVideoFragment extends RecyclerView.Adapter<LiveVideoFragment.VideoListViewHolder> {

    public Context context;

    public Activity activity;

    /** The player choice dialog of the list. */
    public Dialog dialog;

    /** Row of one video. */
    public class VideoListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Because the holder is an inner class, this field reaches the enclosing adapter without
         * the adapter passing itself in.
         */
        public final LiveVideoFragment fragment = LiveVideoFragment.this;

        public VideoListViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public VideoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoListViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(VideoListViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
