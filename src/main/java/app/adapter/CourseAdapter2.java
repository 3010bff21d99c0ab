/*
 * Shows courses in a RecyclerView as course cards, with any null entry in the list given a second
 * view type that is drawn with the loading layout. setCourses swaps in a copy of the list and
 * triggers a full rebind. getItemViewType chooses the row type from whether the entry is null, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills the price and discount,
 * the exam tags, the paid state and the click handlers. Card taps go straight to the
 * CourseListener, while the view button and share area go through dispatch objects that get this
 * adapter, the item and a numeric code.
 */
package app.adapter;
import app.adapter.ExamNameAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;
import com.tornevo.dream_classes.R;

import app.callbacks.CourseActionListener;
import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import kotlin.text.StringsKt;
import viewbinding.ExamNameBinding;
import app.util.ViewFinder;
import app.listeners.ClickHandler2;
import app.ui.binding.CourseItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.AsyncListDiffer;

public final class CourseAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final CourseActionListener callback;

    /**
     * A null element marks a row drawn with the loading layout (view type 1); setCourses replaces
     * this list with a copy rather than changing it in place.
     */
    public List<CourseModel> courses;
    /**
     * Read only in onCreateViewHolder when a course row is created.
     */
    public final boolean isCompact;

    /**
     * Gets onCourseClick when the whole card is tapped.
     */
    public final CourseListener listener;

    /**
     * Looks up every child view of a course row once, so that later binds only read fields.
     */
    public final class CourseViewHolder extends RecyclerView.ViewHolder {

        public final CourseItemBinding binding;

        /**
         * Child views are looked up one at a time, and id always holds the last id tried, so a
         * null result leads to an exception naming that view; for example, if the price view is
         * absent, id is R.id.price when control falls out of the nesting.
         */
        public CourseViewHolder(View itemView) {
            super(itemView);
            // Id of the view being looked up, reported if it is missing
            int id = R.id.discount_percentage;
            TextView discountPercentage = (TextView) ViewFinder.findChildViewById(itemView, R.id.discount_percentage);
            if (discountPercentage != null) {
                id = R.id.discount_price;
                TextView discountPrice = (TextView) ViewFinder.findChildViewById(itemView, R.id.discount_price);
                if (discountPrice != null) {
                    // The image and title ids come from the com.razorpay R class, not the app's
                    // own R.
                    id = com.razorpay.R.id.image;
                    ImageView image = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.image);
                    if (image != null) {
                        id = R.id.price;
                        TextView price = (TextView) ViewFinder.findChildViewById(itemView, R.id.price);
                        if (price != null) {
                            id = R.id.price_layout;
                            LinearLayout priceLayout = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.price_layout);
                            if (priceLayout != null) {
                                id = R.id.share;
                                ImageView share = (ImageView) ViewFinder.findChildViewById(itemView, R.id.share);
                                if (share != null) {
                                    id = R.id.share_layout;
                                    LinearLayout shareLayout = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.share_layout);
                                    if (shareLayout != null) {
                                        id = R.id.share_tv;
                                        TextView shareTv = (TextView) ViewFinder.findChildViewById(itemView, R.id.share_tv);
                                        if (shareTv != null) {
                                            id = R.id.tags;
                                            RecyclerView tags = (RecyclerView) ViewFinder.findChildViewById(itemView, R.id.tags);
                                            if (tags != null) {
                                                id = com.razorpay.R.id.title;
                                                TextView title = (TextView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.title);
                                                if (title != null) {
                                                    id = R.id.view;
                                                    Button viewButton = (Button) ViewFinder.findChildViewById(itemView, R.id.view);
                                                    if (viewButton != null) {
                                                        // The root must be a LinearLayout, or this cast
                                                        // throws ClassCastException.
                                                        this.binding = new CourseItemBinding((LinearLayout) itemView, discountPercentage,
                                                                discountPrice, image, price, priceLayout, share, shareLayout, shareTv,
                                                                tags, title, viewButton);
                                                        // Returning here skips the exception below, which is
                                                        // reached only when some lookup gave null.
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
            // getResourceName turns the numeric id into its package:type/name form so the message
            // is readable.
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Used for every non-zero view type; the holder keeps only the view, not the result of the
     * bind call.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
            ExamNameBinding.bind(itemView);
        }
    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        protected EmptyViewHolder() {
            super(null);
        }
    }

    /**
     * onCourseClick is called directly from the card's root click handler in onBindViewHolder.
     */
    public interface CourseListener {
        void onCourseClick(CourseModel courseModel);

        void onCourseShare2(CourseModel courseModel);
    }

    public CourseAdapter2(CourseListener listener, boolean isCompact, CourseActionListener courseActionListener) {
        this.listener = listener;
        this.isCompact = isCompact;
        this.callback = courseActionListener;
        this.courses = new ArrayList<>();
    }

    /** Replaces the shown courses with {@code courses}. */
    public void setCourses(List<CourseModel> courses) {
        // Copying means later edits to the caller's list are not seen until the next call;
        // notifyDataSetChanged rebinds every row without diffing, and a null argument throws.
        this.courses = new ArrayList<>(courses);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.courses.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // 1 for a null entry and 0 otherwise; onCreateViewHolder maps 0 to a course row and any
        // other value to a loading row.
        return this.courses.get(position) == null ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseViewHolder) {
            CourseModel item = this.courses.get(position);
            CourseItemBinding binding = ((CourseViewHolder) holder).binding;
            binding.title.setText(item.getCourseName());
            ImageLoader.loadImage(binding.getRoot().getContext(), binding.image, item.getCourseThumbnail());
            // For example, a price of "499" is shown as "₹ 499".
            binding.price.setText(new StringBuilder("\u20b9 ").append(item.getPrice()).toString());
            // MRP is shown only when it is non-empty and not exactly "0", so "0.00" would still be
            // shown; because rows are recycled, the else branch must hide both views, or a
            // previous course's discount would stay visible.
            if (!AppHelper.isNullOrEmpty(item.getMrp()) && !Objects.equals(item.getMrp(), "0")) {
                binding.discountPrice.setVisibility(View.VISIBLE);
                binding.discountPercentage.setVisibility(View.VISIBLE);
                binding.discountPrice.setText(new StringBuilder("\u20b9 ").append(item.getMrp()).toString());
                TextView discountPrice = binding.discountPrice;
                // strike through the original price
                discountPrice.setPaintFlags(discountPrice.getPaintFlags() | 0x10);
                binding.discountPercentage.setText(AppHelper.getDiscountPercentage(item.getMrp(), item.getPrice()));
            } else {
                binding.discountPrice.setVisibility(View.GONE);
                binding.discountPercentage.setVisibility(View.GONE);
            }
            // A new horizontal tag list (orientation 0) and adapter are made on every bind; for
            // example, "JEE,NEET" becomes the chips "JEE" and "NEET", and spaces are kept, so
            // "JEE, NEET" yields " NEET".
            if (!AppHelper.isNullOrEmpty(item.getExamName())) {
                ExamNameAdapter tagAdapter = new ExamNameAdapter();
                ((RecyclerView) binding.tags).setVisibility(View.VISIBLE);
                RecyclerView tags = (RecyclerView) binding.tags;
                tags.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), 0, false));
                ((RecyclerView) binding.tags).setAdapter(tagAdapter);
                AsyncListDiffer<String> differ = tagAdapter.differ;
                String examName = item.getExamName();
                differ.submitList(StringsKt.split(examName, new String[]{","}, false, 0));
            } else {
                ((RecyclerView) binding.tags).setVisibility(View.GONE);
            }
            // Only the exact string "0" shows the price block and hides the view button; any other
            // value, including null, does the reverse.
            if (Objects.equals(item.getIsPaid(), "0")) {
                binding.priceLayout.setVisibility(View.VISIBLE);
                ((Button) binding.viewButton).setVisibility(View.GONE);
            } else {
                binding.priceLayout.setVisibility(View.GONE);
                ((Button) binding.viewButton).setVisibility(View.VISIBLE);
            }
            ((Button) binding.viewButton).setOnClickListener(new app.listeners.DispatchClickListener(this, item, 17));
            // The lambda captures this bind's item, and each rebind replaces it, so a recycled row
            // never reports a previous course.
            binding.getRoot().setOnClickListener(v -> listener.onCourseClick(item));
            // The global share flag is checked on each bind; the share click listener is set
            // either way.
            if (ViewFinder.isShareEnabled()) {
                binding.shareLayout.setVisibility(View.VISIBLE);
            } else {
                binding.shareLayout.setVisibility(View.GONE);
            }
            binding.shareLayout.setOnClickListener(new ClickHandler2(this, item, 16));
        } else if (holder instanceof EmptyViewHolder) {
            Objects.requireNonNull(this.courses.get(position));
            throw null;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-zero type, not only 1, gets the loading layout.
        if (viewType != 0) {
            return viewType != 1 ? new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false)) : new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
        }
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        return this.isCompact ? new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_new_course_item_layout, parent, false)) : new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_new_course_item_layout, parent, false));
    }
}
