/*
 * Lists study material categories by name and opens a chosen one in PDFDynamicCategoryActivity.
 * Each bound row gets an ActionClickListener2 of kind 6 that holds this adapter and the row's
 * category item. openCategory is the step that builds the intent from the held activity and starts
 * it. It puts only the category string under the "category" extra.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.dream_classes.R;

import java.util.List;

/** Study material categories; a tapped category is opened (ActionClickListener2 kind 6). */
public class StudyCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<StudyMaterialUniqueCategoryData> items;

    /**
     * Serves both as the intent's context and as the caller of startActivity, so it must be a
     * running activity whenever a row is tapped.
     */
    public final Activity activity;

    public StudyCategoryAdapter(List<StudyMaterialUniqueCategoryData> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    /** Opens the category's study material, named by the {@code category} extra, as CategoryAdapter does. */
    public void openCategory(StudyMaterialUniqueCategoryData category) {
        Intent intent = new Intent(activity, PDFDynamicCategoryActivity.class);
        // Only the category string travels, not the whole item, so the receiving screen gets
        // nothing else about the category.
        intent.putExtra("category", category.getCategory());
        activity.startActivity(intent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.study_category_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudyMaterialUniqueCategoryData item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.category_name)).setText(item.getCategory());
        // The listener captures the item rather than the position, so a tap acts on the category
        // bound here even if the list shifts later.
        holder.itemView.setOnClickListener(new ActionClickListener2(this, item, 6));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
