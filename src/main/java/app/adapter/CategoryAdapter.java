/*
 * Shows a horizontal list of study-material categories, one card per entry of the list passed in.
 * Each row's subtitle gets the category text and is marked selected. The card and its button each
 * get a click listener built from the adapter and that row's item. openCategory opens the category
 * screen for one entry, passing its category string as the "category" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardItemBinding;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.dream_classes.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final MainActivity activity;
    /**
     * Held by reference, not copied, so getItemCount and binding follow later changes to the
     * caller's list, and the caller must notify the adapter of them.
     */
    public final List<StudyMaterialUniqueCategoryData> items;

    public CategoryAdapter(List<StudyMaterialUniqueCategoryData> list, MainActivity activity) {
        super();
        // Both arguments are checked up front, so a null list or activity throws here rather than
        // on the first bind.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.items = list;
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        StudyMaterialUniqueCategoryData item = this.items.get(position);
        CardItemBinding binding = viewHolder.binding;
        ((TextView) binding.subtitleView).setText(item.getCategory());
        ((TextView) binding.subtitleView).setSelected(true);
        ((CardView) binding.descriptionView).setOnClickListener(new ActionClickListener2(this, item, 6));
        ((Button) binding.timeView).setOnClickListener(new GalleryClickListener(this, item, 6));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; passing
        // the parent still lets the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_home_study_material_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final void openCategory(StudyMaterialUniqueCategoryData studyMaterialUniqueCategoryData) {
        Intent intent = new Intent(this.activity, PDFDynamicCategoryActivity.class);
        intent.putExtra("category", studyMaterialUniqueCategoryData.getCategory());
        this.activity.startActivity(intent);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding binding;

        public CategoryViewHolder(View view) {
            super(view);
            CardItemBinding binding = CardItemBinding.bindCard(view);
            this.binding = binding;
        }
    }
}
