package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Live and upcoming video list; a row's PDF button opens the notes, an upcoming video a message.
 */
public class LiveVideosFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public Activity activity;

    /** The player choice dialog of the list. */
    public Dialog dialog;

    /** Row of a live video. */
    public class LiveVideosViewHolder extends RecyclerView.ViewHolder {

        public final LiveVideosFragment fragment = LiveVideosFragment.this;

        public LiveVideosViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Row of a video that is not live yet. */
    public class LiveVideoClickHolder extends RecyclerView.ViewHolder {

        public final LiveVideosFragment fragment = LiveVideosFragment.this;

        public LiveVideoClickHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
