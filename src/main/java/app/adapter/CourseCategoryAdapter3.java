/*
 * Binds each CourseCategoryItem to a course category row, showing the exam category and loading
 * the logo with the context given at construction. A tap is wrapped in a DispatchClickListener of
 * kind 10 that carries this adapter and the row's item. The listener interface declares no
 * methods, so the adapter keeps the host only by that type for the handler to use.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.listeners.DispatchClickListener;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.dream_classes.R;

import java.util.List;

/** Course category list; a tapped category goes to {@link #listener}. */
public class CourseCategoryAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen that shows the category list. */
    public interface CourseCategoryAdapterListener {
    }

    /** Row of one category: its logo and name. */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;

        public final TextView title;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            title = itemView.findViewById(R.id.title);
        }
    }

    public final Context context;

    /**
     * Held by reference, so changes the caller makes need a notify call before they appear.
     */
    public final List<CourseCategoryItem> items;

    public final CourseCategoryAdapterListener listener;

    public CourseCategoryAdapter3(Context context, List<CourseCategoryItem> items, CourseCategoryAdapterListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_category_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder only builds CategoryViewHolder.
        CategoryViewHolder row = (CategoryViewHolder) holder;
        CourseCategoryItem item = items.get(position);
        row.title.setText(item.getExamCategory());
        // Uses the constructor's context, not the row view's context.
        ImageLoader.load(context, row.thumbnail, item.getLogo());
        // A new listener on each bind keeps the item tied to the row showing it now.
        row.itemView.setOnClickListener(new DispatchClickListener(this, item, 10));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
