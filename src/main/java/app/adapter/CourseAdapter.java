/*
 * Shows course cards in one of two layouts, chosen once by the recorded flag. Each card shows a
 * thumbnail, name, sub-category chip, action button label and price. Tapping a live card runs
 * openCourse. That method sends paid courses to the purchased view, and other courses to pricing
 * plans or details. Button taps and recorded-card taps go to listeners built from this adapter and
 * the course. onCreateViewHolder and onBindViewHolder both branch on the same flag, so each holder
 * it creates matches the cast in its bind.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CourseActionListener;
import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.listeners.ActionClickListener3;
import app.listeners.ClickHandler2;
import app.listeners.DispatchClickListener;
import app.ui.binding.CardLayoutBinding;
import app.ui.binding.ScreenBinding;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.chip.Chip;

import interfaces.CourseListCallback;
import app.util.ViewFinder;

import java.util.List;

public final class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MainActivity activity;
    public final List<CourseModel> courses;
    public final CourseListCallback callbacks;
    /**
     * Set only in the constructor, this flag picks the layout inflated, the holder class created
     * and the holder class cast when binding.
     */
    public final boolean recorded;

    /** Shares a course; null when the host offers no sharing. */
    public CourseActionListener courseListener;

    /** Buys an unpaid course when its buy button is pressed. */
    public PurchaseListener purchaseListener;

    /** When set, unpaid courses go to the host's own detail view instead of {@link #openCourse}. */
    public boolean useSecondaryAction;

    /** Buys a course by its id. */
    public interface PurchaseListener {
        void onBuyCourse(String courseId);
    }

    public static final class LiveCourseViewHolder extends RecyclerView.ViewHolder {
        public CardLayoutBinding binding;

        public LiveCourseViewHolder(CardLayoutBinding cardLayoutBinding) {
            super(cardLayoutBinding.getRoot());
            this.binding = cardLayoutBinding;
        }
    }

    public static final class RecordedCourseViewHolder extends RecyclerView.ViewHolder {
        public ScreenBinding binding;

        public RecordedCourseViewHolder(ScreenBinding screenBinding) {
            super(screenBinding.getCardView());
            this.binding = screenBinding;
        }
    }

    public CourseAdapter(List<CourseModel> list, MainActivity mainActivity, boolean z4, CourseListCallback courseListCallback) {
        this.courses = list;
        this.activity = mainActivity;
        this.recorded = z4;
        this.callbacks = courseListCallback;
    }

    /**
     * Only an isPaid of exactly "1" counts as paid; a null or any other value falls through to the
     * unpaid paths.
     */
    public final void openCourse(CourseModel courseModel) {
        if ("1".equals(courseModel.getIsPaid())) {
            this.activity.openPurchasedCourse(courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
            return;
        }
        // For an unpaid course, a non-empty list of pricing plans wins over the details screen.
        // For example, isPaid "0" with no plans opens details with "-1".
        if (!AppHelper.isListEmpty(courseModel.getPricingPlans())) {
            this.activity.showPricingPlans(courseModel);
        } else {
            this.activity.openCourseDetails(courseModel, "-1");
        }
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        // The row's model is read by position on each bind, so the list must still hold that
        // position when the view is rebound.
        CourseModel courseModel = this.courses.get(i10);
        boolean z4 = this.recorded;
        if (z4) {
            // This cast holds because onCreateViewHolder builds a RecordedCourseViewHolder
            // whenever recorded is true.
            RecordedCourseViewHolder recordedCourseViewHolder = (RecordedCourseViewHolder) viewHolder;
            ImageLoader.load(recordedCourseViewHolder.itemView.getContext(), (ImageView) recordedCourseViewHolder.binding.containerView, courseModel.getCourseThumbnail());
            ((TextView) recordedCourseViewHolder.binding.footerView).setText(courseModel.getCourseName());
            ((TextView) recordedCourseViewHolder.binding.footerView).setSelected(true);
            // The view label is shown for paid courses and for prices "0" or "-3"; every other
            // price gets the buy label, including a missing price.
            if ("1".equals(courseModel.getIsPaid()) || "0".equals(courseModel.getPrice()) || "-3".equals(courseModel.getPrice())) {
                ((Button) recordedCourseViewHolder.binding.extraView).setText(this.activity.getResources().getString(R.string.view_course));
            } else {
                ((Button) recordedCourseViewHolder.binding.extraView).setText(this.activity.getResources().getString(R.string.buy_course));
            }
            ((CardView) recordedCourseViewHolder.binding.actionView).setOnClickListener(new ActionClickListener3(this, courseModel, 16));
            ((Button) recordedCourseViewHolder.binding.extraView).setOnClickListener(new ClickHandler2(this, courseModel, 20));
            ((Chip) recordedCourseViewHolder.binding.bodyView).setSelected(true);
            ((Chip) recordedCourseViewHolder.binding.bodyView).setText(AppHelper.formatTitleWords(courseModel.getSubCategory()));
            // Paid courses clear the price text, so a recycled holder keeps nothing from an
            // earlier unpaid row.
            if ("1".equals(courseModel.getIsPaid())) {
                ((TextView) recordedCourseViewHolder.binding.titleView).setText("");
                return;
            }
            ((TextView) recordedCourseViewHolder.binding.titleView).setText(AppHelper.formatRs(courseModel.getPrice()));
            return;
        }
        LiveCourseViewHolder liveCourseViewHolder = (LiveCourseViewHolder) viewHolder;
        ImageLoader.load(liveCourseViewHolder.itemView.getContext(), liveCourseViewHolder.binding.iconView, courseModel.getCourseThumbnail());
        liveCourseViewHolder.binding.subtitleView.setText(courseModel.getCourseName());
        liveCourseViewHolder.binding.subtitleView.setSelected(true);
        // The label rule matches the recorded branch. For example, an unpaid course priced "499"
        // shows the buy label, and one priced "0" shows the view label.
        if ("1".equals(courseModel.getIsPaid()) || "0".equals(courseModel.getPrice()) || "-3".equals(courseModel.getPrice())) {
            ((Button) liveCourseViewHolder.binding.contentView).setText(this.activity.getResources().getString(R.string.view_course));
        } else {
            ((Button) liveCourseViewHolder.binding.contentView).setText(this.activity.getResources().getString(R.string.buy_course));
        }
        ((CardView) liveCourseViewHolder.binding.actionView).setOnClickListener(v -> openCourse(courseModel));
        ((Button) liveCourseViewHolder.binding.contentView).setOnClickListener(new DispatchClickListener(this, courseModel, 20));
        ((Chip) liveCourseViewHolder.binding.titleView).setText(AppHelper.formatTitleWords(courseModel.getSubCategory()));
        // As in the recorded branch, paid rows clear the price view.
        if ("1".equals(courseModel.getIsPaid())) {
            ((TextView) liveCourseViewHolder.binding.footerView).setText("");
            return;
        }
        ((TextView) liveCourseViewHolder.binding.footerView).setText(AppHelper.formatRs(courseModel.getPrice()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        // The inflater comes from the parent's context rather than from the stored activity.
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (this.recorded) {
            // Recorded rows are checked in this order: category, price, thumbnail, title, button.
            // The first missing one is the one named in the error.
            View inflate = from.inflate(R.layout.horizontal_home_recorded_course_item, viewGroup, false);
            Chip chip = (Chip) ViewFinder.findChildViewById(inflate, R.id.category);
            if (chip != null) {
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.price);
                if (textView != null) {
                    // The root is cast to CardView, so the layout's top element must be one. It
                    // fills both the root slot and the card slot of the binding.
                    CardView cardView = (CardView) inflate;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.recorded_thumbnail);
                    if (imageView != null) {
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.recorded_title);
                        if (textView2 != null) {
                            Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.recorded_viewButton);
                            if (button != null) {
                                return new RecordedCourseViewHolder(new ScreenBinding(cardView, chip, textView, cardView, imageView, textView2, button));
                            }
                            // Each failing branch stores the missing view's ID in i10. The view
                            // type passed in is no longer needed at that point, so the parameter
                            // is reused.
                            i10 = R.id.recorded_viewButton;
                        } else {
                            i10 = R.id.recorded_title;
                        }
                    } else {
                        i10 = R.id.recorded_thumbnail;
                    }
                } else {
                    i10 = R.id.price;
                }
            } else {
                i10 = R.id.category;
            }
            // Reached only when a lookup returned null. The message names the resource of the
            // first missing child.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
        }
        // Live rows are checked in a different order: category, thumbnail, title, button and price
        // last. So a live layout missing both title and price reports the title.
        View inflate2 = from.inflate(R.layout.horizontal_home_live_course_item, viewGroup, false);
        Chip chip2 = (Chip) ViewFinder.findChildViewById(inflate2, R.id.category);
        if (chip2 != null) {
            CardView cardView2 = (CardView) inflate2;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate2, R.id.live_thumbnail);
            if (imageView2 != null) {
                TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate2, R.id.live_title);
                if (textView3 != null) {
                    Button button2 = (Button) ViewFinder.findChildViewById(inflate2, R.id.live_viewButton);
                    if (button2 != null) {
                        TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate2, R.id.price);
                        if (textView4 != null) {
                            return new LiveCourseViewHolder(new CardLayoutBinding(cardView2, chip2, cardView2, imageView2, textView3, button2, textView4, 1));
                        }
                        i10 = R.id.price;
                    } else {
                        i10 = R.id.live_viewButton;
                    }
                } else {
                    i10 = R.id.live_title;
                }
            } else {
                i10 = R.id.live_thumbnail;
            }
        } else {
            i10 = R.id.category;
        }
        // As in the recorded branch, i10 holds the ID of the first child that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i10)));
    }

    /** An unpaid course opens its pricing plans or details, as a tap on its card does. */
    public final void onPrimaryAction(CourseModel courseModel) {
        openCourse(courseModel);
    }

    /** An unpaid course is handed to the host's callbacks to show its detail. */
    public final void onSecondaryAction(CourseModel courseModel) {
        // The callbacks object is stored without a check, so a null one makes this call throw a
        // NullPointerException.
        this.callbacks.showCourseDetail(courseModel);
    }
}
