/*
 * Shows sub-category names as tappable cards. Each tap is handled by a listener built from this
 * adapter and the row's position. The listener given to the constructor is stored for use outside
 * the binding code here.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SubCategoryClickListener;

import app.util.LayoutInflaterUtils;
import com.tornevo.core.model.SubCategoryDataModel;
import com.tornevo.dream_classes.R;
import listeners.SubCategoryCallback;

import java.util.List;

public final class SubCategoryAdapter extends RecyclerView.Adapter {
    public SubCategoryCallback listener;
    public List<SubCategoryDataModel> subCategories;

    public final class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView title;

        public SubCategoryViewHolder(View view) {
            super(view);
            // findViewById returns null if an ID is missing from the row, and that surfaces only
            // when onBindViewHolder uses the view.
            this.card = (CardView) itemView.findViewById(R.id.categorized_book_card);
            this.title = (TextView) itemView.findViewById(R.id.categorized_book_title);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.categorized_book_logo);
        }
    }

    public SubCategoryAdapter(List<SubCategoryDataModel> list, SubCategoryCallback subCategoryCallback) {
        this.subCategories = list;
        this.listener = subCategoryCallback;
    }

    @Override
    public int getItemCount() {
        return this.subCategories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) viewHolder;
        subCategoryViewHolder.title.setText(this.subCategories.get(i10).getSubCategory());
        // The click listener receives the bind-time position rather than the model, so after the
        // list changes the rows must be rebound to keep positions matching.
        subCategoryViewHolder.card.setOnClickListener(new SubCategoryClickListener(this, i10, 8));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        View f10 = LayoutInflaterUtils.inflate(viewGroup, R.layout.category_book_item, viewGroup, false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving each card the full list width and
        // the height of its content.
        f10.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new SubCategoryViewHolder(f10);
    }
}
