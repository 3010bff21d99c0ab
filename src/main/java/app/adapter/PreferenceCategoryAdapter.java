/*
 * Shows categories, each with an image and a checkbox that carries the name. A checkbox is checked
 * when the category's id is in selectedIds. The caller's selectedIds list is changed in place on
 * each tap, so the caller reads the selection from its own list without a callback. A tap toggles
 * the id and rebinds only that row, which re-reads membership to redraw the check.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.dream_classes.R;

import java.util.List;

/**
 * The exam categories of PreferenceCategoryActivity: each row shows the category's image and name,
 * checked when its id is among the chosen ones; a tap adds the id to the chosen ones or takes it out.
 */
public final class PreferenceCategoryAdapter extends RecyclerView.Adapter<PreferenceCategoryAdapter.CategoryViewHolder> {
    public final List<AppCategoryDataModel> categories;
    /** The chosen ids, the screen's own list, which its save sends. */
    public final List<Integer> selectedIds;

    public PreferenceCategoryAdapter(List<AppCategoryDataModel> categories, List<Integer> selectedIds) {
        this.categories = categories;
        this.selectedIds = selectedIds;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.preference_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        AppCategoryDataModel category = categories.get(position);
        // Boxing to Integer matters: remove(Object) removes the value, whereas remove(int) would
        // remove by index. An id that is not numeric makes valueOf throw NumberFormatException.
        Integer id = Integer.valueOf(category.getId());
        holder.name.setText(category.getName());
        holder.name.setChecked(selectedIds.contains(id));
        ImageLoader.load(holder.itemView.getContext(), holder.image, category.getImage());
        holder.itemView.setOnClickListener(v -> {
            // remove returns false when the id was absent, so one call both clears a present id
            // and signals that a missing one must be added. For example, with [3, 7] chosen,
            // tapping 7 leaves [3] and tapping 5 gives [3, 5].
            if (!selectedIds.remove(id)) {
                selectedIds.add(id);
            }
            // The position is read at tap time rather than captured at bind, so the correct row
            // refreshes even if rows have moved since binding.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final CheckBox name;

        public CategoryViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.category_image);
            name = view.findViewById(R.id.category_name);
        }
    }
}
