/*
 * Reports zero items, so the list it backs stays empty, and any row it creates is a plain View
 * from the parent's context. The host assigns mContext directly.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Notes of a category; a paid note prompts the host screen for payment. */
public class PdfNotesDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The host screen. */
    public Context mContext;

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
