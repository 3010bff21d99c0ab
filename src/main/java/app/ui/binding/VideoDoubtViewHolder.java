/*
 * Wraps a video doubt row's view for a RecyclerView adapter and keeps no view references of its
 * own.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a video doubt row; the code reads only its item view.
 */
public final class VideoDoubtViewHolder extends RecyclerView.ViewHolder {
    public VideoDoubtViewHolder(View itemView) {
        super(itemView);
    }
}
