/*
 * Adapter for a course's study material. It holds a public context for its rows and a click
 * handler type that keeps a reference back to the adapter. As written, it reports zero rows, so
 * RecyclerView never binds any material row, and the purchase check and the PDF opener perform no
 * work.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;

/** Study material of a course; a tapped PDF is opened unless the course must be bought first. */
public class CourseMaterialFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Handles a tap on a row of {@link #fragment}. */
    public static class CourseMaterialClickHandler {

        /**
         * Lets the handler reach the adapter's context and helpers from a click.
         */
        public final CourseMaterialFragment fragment;

        public CourseMaterialClickHandler(CourseMaterialFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Public so that the host and the click handler can read or set it.
     */
    public Context context;

    /** Whether the material must be bought before it can be opened. */
    public boolean isPurchaseRequired(AllRecordModel material) {
        // Returns false for every material, so a caller that relies on it never asks for a
        // purchase.
        return false;
    }

    /** Opens the PDF of the material. */
    public static void openPdf(CourseMaterialFragment adapter, AllRecordModel material) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare View wrapped in an anonymous holder.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A fixed zero count means onBindViewHolder is never called.
        return 0;
    }
}
