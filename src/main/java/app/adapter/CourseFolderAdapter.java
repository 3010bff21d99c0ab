/*
 * Shows a course folder's contents as two kinds of rows: folders and courses. getItemViewType maps
 * each CourseModel's type to 0 for "folder" and 1 otherwise, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder branches on the holder class. Folder rows show
 * a thumbnail and name and call the listener's onOpen. Course rows show the price, an optional
 * crossed-out MRP with discount, paid or free controls and a share area, and pass their clicks to
 * helper listener classes. items starts empty and is a public field, so the list is supplied by
 * assigning or filling it from outside.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.listeners.ActionClickListener3;
import app.listeners.ClickHandler2;
import app.listeners.DispatchClickListener;
import app.ui.binding.CardItemBinding;
import app.ui.binding.QuizRowBinding;
import callbacks.DynamicLinkListener;

import com.tornevo.core.model.CourseModel;
import com.tornevo.dream_classes.R;

import kotlin.jvm.internal.Intrinsics;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.Locale;
import android.view.LayoutInflater;

public final class CourseFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CourseActionListener listener;
    public final DynamicLinkListener dynamicLinkListener;
    /**
     * Every item whose type is not "folder" gets this value; onCreateViewHolder treats any value
     * other than 0 as a course row.
     */
    public final int viewType;
    /**
     * Raw list: each access casts the element to CourseModel, so anything else stored here fails
     * with ClassCastException when the row is typed or bound.
     */
    public ArrayList items;

    public CourseFolderAdapter(CourseActionListener courseActionListener, DynamicLinkListener courseActionListener1) {
        Intrinsics.checkNotNullParameter(courseActionListener, "listener");
        Intrinsics.checkNotNullParameter(courseActionListener1, "dynamicLinkListener");
        this.listener = courseActionListener;
        this.dynamicLinkListener = courseActionListener1;
        this.viewType = 1;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemViewType(int position) {
        // A null type fails the check below with NullPointerException. Locale.ROOT keeps the
        // lowercasing independent of the device language, so for example "FOLDER" becomes "folder"
        // and maps to 0, while "Video" maps to 1.
        String type = ((CourseModel) this.items.get(position)).getType();
        Intrinsics.checkNotNullExpressionValue(type, "content.type");
        String lowerCase = type.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        if (Intrinsics.areEqual(lowerCase, "folder")) {
            return 0;
        }
        return this.viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branching on the holder class agrees with getItemViewType because onCreateViewHolder
        // makes a FolderViewHolder only for type 0.
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
            CourseModel courseModel = (CourseModel) this.items.get(position);
            CardItemBinding cardItemBinding = folderViewHolder.binding;
            // In the folder layout, the binding field descriptionView holds the thumbnail,
            // subtitleView holds the name, and timeView takes the tap that opens the folder.
            ImageLoader.loadImageForView(cardItemBinding.getLinearRoot(), (ImageView) cardItemBinding.descriptionView, courseModel.getCourseThumbnail());
            ((TextView) cardItemBinding.subtitleView).setText(courseModel.getCourseName());
            ((TextView) cardItemBinding.timeView).setOnClickListener(v -> listener.onOpen(courseModel));
        } else if (holder instanceof CourseViewHolder) {
            CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
            CourseModel courseModel2 = (CourseModel) this.items.get(position);
            QuizRowBinding quizRowBinding = courseViewHolder.binding;
            quizRowBinding.title.setText(courseModel2.getCourseName());
            ImageLoader.loadImage(quizRowBinding.root.getContext(), quizRowBinding.image, courseModel2.getCourseThumbnail());
            TextView textView = quizRowBinding.price;
            // The price string is shown as stored after a rupee sign, with no number formatting.
            textView.setText("₹ " + courseModel2.getPrice());
            // MRP counts as absent when it is null, empty or exactly "0", and both discount views
            // are hidden then. Both branches set visibility because holders are recycled.
            if (AppHelper.isNullOrEmpty(courseModel2.getMrp()) || Intrinsics.areEqual(courseModel2.getMrp(), "0")) {
                quizRowBinding.discountPrice.setVisibility(View.GONE);
                quizRowBinding.discountPercentage.setVisibility(View.GONE);
            } else {
                quizRowBinding.discountPrice.setVisibility(View.VISIBLE);
                quizRowBinding.discountPercentage.setVisibility(View.VISIBLE);
                quizRowBinding.discountPrice.setText("₹ " + courseModel2.getMrp());
                // 16 is Paint.STRIKE_THRU_TEXT_FLAG; ORing it keeps the existing paint flags and
                // strikes through the MRP text.
                quizRowBinding.discountPrice.setPaintFlags(quizRowBinding.discountPrice.getPaintFlags() | 16);
                // The helper receives MRP first and price second; the percentage text it returns
                // is shown as is.
                quizRowBinding.discountPercentage.setText(AppHelper.calculateDiscountPercent(courseModel2.getMrp(), courseModel2.getPrice()));
            }
            RecyclerView recyclerView = (RecyclerView) quizRowBinding.tags;
            recyclerView.setVisibility(View.GONE);
            // areEqual accepts null, so only an isPaid of exactly "0" shows shareTv and hides the
            // view button. Any other value, null included, shows the view button instead.
            if (Intrinsics.areEqual(courseModel2.getIsPaid(), "0")) {
                (quizRowBinding.shareTv).setVisibility(View.VISIBLE);
                (quizRowBinding.viewButton).setVisibility(View.GONE);
            } else {
                (quizRowBinding.shareTv).setVisibility(View.GONE);
                (quizRowBinding.viewButton).setVisibility(View.VISIBLE);
            }

            (quizRowBinding.viewButton).setOnClickListener(new ClickHandler2(this, courseModel2, 28));
            (quizRowBinding.root).setOnClickListener(new ActionClickListener3(courseModel2, this));
            // The share area's visibility follows a global sharing flag, but its click listener
            // below is attached either way.
            if (ViewFinder.isSharingEnabled()) {
                (quizRowBinding.shareLayout).setVisibility(View.VISIBLE);
            } else {
                (quizRowBinding.shareLayout).setVisibility(View.GONE);
            }

            (quizRowBinding.shareLayout).setOnClickListener(new DispatchClickListener(this, courseModel2, 29));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Any viewType other than 0 gets the course layout, matching the two values
        // getItemViewType returns.
        if (viewType == 0) {
            View folderView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.folder_level_folder_item_layout, viewGroup, false);
            return new FolderViewHolder(folderView);
        }
        View view1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.folder_level_course_item_layout, viewGroup, false);
        return new CourseViewHolder(view1);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Of these callbacks, the adapter itself calls only onOpen, from folder rows. Course-row
     * clicks go through ClickHandler2, ActionClickListener3 and DispatchClickListener, which
     * receive this adapter and the model.
     */
    public interface CourseActionListener {
        void onOpen(CourseModel courseModel);

        void onShare(CourseModel courseModel);

        void onBuy(CourseModel courseModel);
    }

    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding binding;

        public FolderViewHolder(View view) {
            super(view);
            CardItemBinding cardItemBinding = CardItemBinding.bindItem(view);
            this.binding = cardItemBinding;
        }
    }

    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final QuizRowBinding binding;

        public CourseViewHolder(View view) {
            super(view);
            // id always holds the resource id of the lookup in progress, so when a lookup returns
            // null and the chain falls through, the exception below names that view. For example,
            // if the layout lacks R.id.price, id is R.id.price when that check fails.
            int id = R.id.discount_percentage;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.discount_percentage);
            if (textView != null) {
                id = R.id.discount_price;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.discount_price);
                if (textView2 != null) {
                    id = com.razorpay.R.id.image;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                    if (imageView != null) {
                        id = R.id.price;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.price);
                        if (textView3 != null) {
                            id = R.id.price_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.price_layout);
                            if (linearLayout != null) {
                                id = R.id.share;
                                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.share);
                                if (imageView2 != null) {
                                    id = R.id.share_layout;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.share_layout);
                                    if (linearLayout2 != null) {
                                        id = R.id.share_tv;
                                        TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.share_tv);
                                        if (textView5 != null) {
                                            id = R.id.tags;
                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.tags);
                                            if (recyclerView != null) {
                                                id = com.razorpay.R.id.title;
                                                TextView textView6 = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                                                if (textView6 != null) {
                                                    id = R.id.view;
                                                    Button button = (Button) ViewFinder.findChildViewById(view, R.id.view);
                                                    if (button != null) {
                                                        // The root view is cast to LinearLayout, so the
                                                        // course layout's root must be one or this throws
                                                        // ClassCastException.
                                                        QuizRowBinding quizRowBinding = new QuizRowBinding((LinearLayout) view, textView,
                                                                textView2, imageView, textView3, linearLayout, linearLayout2,
                                                                textView5, recyclerView, textView6, button);
                                                        this.binding = quizRowBinding;
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns the recorded id
            // into a readable name for the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
