/*
 * Lists note categories in a RecyclerView, one element_note_categorized row per NoteCategoryModel,
 * showing the category name. Each row's layout gets an ActionClickListener3 built from this
 * adapter and the model. The hosting activity also serves as the NoteCategoryListener, so it must
 * implement that interface.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener3;

import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.dream_classes.R;

import listeners.NoteCategoryListener;

import java.util.List;

public final class NoteCategoryAdapter2 extends RecyclerView.Adapter {

    /**
     * Set by casting the activity in the constructor; a host that does not implement
     * NoteCategoryListener throws ClassCastException there.
     */
    public NoteCategoryListener listener;

    public List<NoteCategoryModel> categories;

    public Activity activity;

    public NoteCategoryAdapter2(Activity activity, List<NoteCategoryModel> categories) {
        this.categories = categories;
        this.activity = activity;
        this.listener = (NoteCategoryListener) activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        // The row background alternates by position: even positions are white and odd ones grey,
        // e.g. 0 white, 1 grey, 2 white. It is reset on every bind, so recycled rows keep the
        // pattern, and the new click listener follows the category now shown.
        NoteCategoryModel noteCategoryModel = this.categories.get(position);

        ((TextView) categoryViewHolder.binding.name).setText(noteCategoryModel.getCategory());
        ((LinearLayout) categoryViewHolder.binding.layout).setOnClickListener(new ActionClickListener3(this, noteCategoryModel, 25));
        ((LinearLayout) categoryViewHolder.binding.layout).setBackgroundColor(activity.getResources().getColor(position % 2 == 0 ? R.color.white : R.color.background_list_grey));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated against the parent with attach set to false, so the parent's layout
        // params apply and RecyclerView attaches the row itself.
        return new CategoryViewHolder(app.ui.binding.ElementNoteCategorizedBinding.bind(LayoutInflater.from(this.activity).inflate(R.layout.element_note_categorized, viewGroup, false)));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public app.ui.binding.ElementNoteCategorizedBinding binding;

        public CategoryViewHolder(app.ui.binding.ElementNoteCategorizedBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
