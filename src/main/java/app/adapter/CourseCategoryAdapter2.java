/*
 * Fills a list of course-category cards from a list of CourseCategoryItem. Each bind loads the
 * item's logo with Glide, circle-cropped or not depending on remote config. It shows an animated
 * new-batch badge only for flagged items, sets the category name and attaches an
 * ActionClickListener3 of kind 5 that carries this adapter and the item. Every bind uses the
 * context and list given to the constructor, and the item count is always the list's size.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.helpers.AppHelper;
import com.bumptech.glide.request.RequestOptions;
import app.listeners.ActionClickListener3;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;
import app.util.ViewFinder;

import java.util.List;

public final class CourseCategoryAdapter2 extends RecyclerView.Adapter {
    public Context context;
    public List<CourseCategoryItem> items;
    public CategoryListener listener;

    public CourseCategoryAdapter2(Context context, List<CourseCategoryItem> content, CategoryListener list) {
        this.context = context;
        this.items = content;
        this.listener = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.alltopicrow, parent, false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the list's width and is
        // as tall as its content; this replaces the params set during inflation.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new CategoryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

        CourseCategoryItem item = this.items.get(position);
        // Circle crop with a placeholder is used when no config is loaded or when the flag equals
        // "1". areEqual accepts null, so a missing flag with config present picks the plain load,
        // which sets only the error image.
        if (ViewFinder.isConfigAvailable() ? Intrinsics.areEqual("1", ViewFinder.getConfig().getCourse().getCIRCLE_SHAPE_LOGO_IN_CATEGORIZED_COURSES()) : true) {
            ((RequestBuilder) Glide.with(this.context).load(item.getLogo())
                    .apply(((RequestOptions) RequestOptions.circleCropTransform()
                            .placeholder(R.drawable.app_logo))
                            .error(R.drawable.app_logo))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(categoryViewHolder.logoView);
        } else {
            ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(item.getLogo())
                    .error(R.drawable.app_logo))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(categoryViewHolder.logoView);
        }

        // Both branches set visibility because holders are recycled; without the GONE branch, a
        // row reused from a flagged item would keep the badge. The empty check comes first so
        // equals is never called on null.
        if (!AppHelper.isNullOrEmpty(item.getGifDisplay()) && item.getGifDisplay().equals("1")) {
            categoryViewHolder.newBatchView.setVisibility(View.VISIBLE);
            Glide.with(this.context).asGif().load(R.drawable.newbatch).into(categoryViewHolder.newBatchView);
        } else {
            categoryViewHolder.newBatchView.setVisibility(View.GONE);
        }

        categoryViewHolder.titleView.setText(item.getExamCategory());
        categoryViewHolder.card.setOnClickListener(new ActionClickListener3(this, item, 5));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView logoView, newBatchView;
        public TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // initializing views
            this.card = itemView.findViewById(R.id.topicrowcard);
            this.titleView = itemView.findViewById(R.id.textviewtopic);
            this.logoView = itemView.findViewById(R.id.logo);
            this.newBatchView = itemView.findViewById(R.id.new_batch);
        }
    }

    public interface CategoryListener {
    }
}
