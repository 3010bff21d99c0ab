/*
 * A RecyclerView adapter that declares two holder kinds, one with a reference to the adapter.
 * onCreateViewHolder returns an anonymous holder over a blank View for every type rather than
 * either of them, binds nothing and reports zero items.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Live video list; a video that is not live yet only shows a message. */
public class LiveVideoHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /** The player choice dialog of the list. */
    public Dialog dialog;

    /** Row of a video that can be played. */
    public static class VideoListViewHolder extends RecyclerView.ViewHolder {

        public VideoListViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Row of a video that is not live yet. */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        /** The adapter the row belongs to. */
        public LiveVideoHolder holder;

        public ItemViewHolder(View itemView) {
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
