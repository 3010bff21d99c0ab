/*
 * Keeps the host Activity in a public, non-final field that starts as null. The host must set it
 * before a combo tap needs it to start payment.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Combo offer list; a tapped combo is paid for through the host {@link #activity}. */
public class CourseComboAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;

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
