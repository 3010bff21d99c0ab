/*
 * Always reports zero items, so its list shows no rows, and any row it creates is a plain View.
 * The host sets the context and a listener that takes a course id as a string directly, since both
 * are public fields.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Course list with a buy button; a bought course's id goes to {@link #listener}. */
public class PurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Buys the course with the given id. */
    public interface PurchaseListener {
        void onCoursePurchased(String courseId);
    }

    public Context context;

    public PurchaseListener listener;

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
