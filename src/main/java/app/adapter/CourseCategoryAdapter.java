/*
 * Shows course categories as cards, each with the exam category name, a logo and a view button.
 * The holder resolves its children once, into a CardRowHolder, when it is created. Binding then
 * fills that holder's title and image. It attaches a card listener built from the row holder and a
 * button listener built from this adapter and the category item.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.listeners.ClickHandler2;
import app.ui.binding.CardRowHolder;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.dream_classes.R;

import app.util.ViewFinder;

import java.util.List;
import android.view.LayoutInflater;

public final class CourseCategoryAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<CourseCategoryItem> categories;

    public CourseCategoryAdapter(List<? extends CourseCategoryItem> list, Activity activity) {
        // The unchecked cast lets a list of any CourseCategoryItem subtype be stored. The adapter
        // only reads from the list.
        this.categories = (List<CourseCategoryItem>) list;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        CourseCategoryViewHolder courseCategoryViewHolder = (CourseCategoryViewHolder) viewHolder;
        CourseCategoryItem courseCategoryItem = this.categories.get(i10);
        // The row holder resolved at creation is reused here, so binding does no view lookups.
        CardRowHolder cardRowHolder = courseCategoryViewHolder.cardRowHolder;
        cardRowHolder.title.setText(courseCategoryItem.getExamCategory());
        cardRowHolder.title.setSelected(true);
        ImageLoader.load(this.activity, cardRowHolder.image, courseCategoryItem.getLogo());
        // The card's listener is built from the row holder alone, while the button's listener
        // below also gets the category item.
        cardRowHolder.cardView2.setOnClickListener(new ClickDispatcher(cardRowHolder, 1));
        cardRowHolder.button.setOnClickListener(new ClickHandler2(this, courseCategoryItem, 21));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        return new CourseCategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_home_course_category_item, viewGroup, false));
    }

    public final class CourseCategoryViewHolder extends RecyclerView.ViewHolder {
        public final CardRowHolder cardRowHolder;

        public CourseCategoryViewHolder(View view) {
            super(view);
            // The root is cast to CardView, so the layout's top element must be one. The
            // CardRowHolder receives it in two slots.
            CardView cardView = (CardView) view;
            // i10 is moved to each ID just before that lookup. When a lookup returns null, i10
            // already names the failing view. For example, thumbnail and title found but no button
            // leaves i10 at the button's ID.
            int i10 = R.id.thumbnail;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.thumbnail);
            if (imageView != null) {
                i10 = com.razorpay.R.id.title;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                if (textView != null) {
                    i10 = R.id.viewButton;
                    Button button = (Button) ViewFinder.findChildViewById(view, R.id.viewButton);
                    if (button != null) {
                        // cardRowHolder is final, so every path through this constructor either
                        // assigns it here or throws below.
                        this.cardRowHolder = new CardRowHolder(cardView, cardView, imageView, textView, button);
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i10);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
