/*
 * Adapter over a list of QuickLinkDataModel links whose row count follows that list. Each row is a
 * plain View from the parent's context, and the host sets context directly.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.QuickLinkDataModel;

import java.util.ArrayList;
import java.util.List;

/** Quick link list of QuickLinksActivity. */
public class QuickLinksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The host QuickLinksActivity, which opens a tapped link. */
    public Context context;

    /** The links shown; {@link #items} is the same list. */
    public final List<QuickLinkDataModel> list = new ArrayList<>();

    /**
     * This is an alias rather than a second list, so adding through items or through list changes
     * the same ArrayList and the count reflects both.
     */
    public final List<QuickLinkDataModel> items = list;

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
        return list.size();
    }
}
