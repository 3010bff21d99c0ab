/*
 * Shows a list of course cards whose items come from an AsyncListDiffer, using a diff callback
 * supplied through a lazy field. Each bind fills one card from a CourseModel, sets the live badges
 * from the course's class count and gif value, and leaves the course button as the card's only
 * action. The isPaid string set at construction picks that button's label for every card. When an
 * Activity is given, openCourse passes a course on to whichever of three host screen types it is;
 * with no host, nothing opens.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.dream_classes.R;
import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ActionClickListener2;
import app.listeners.CourseOptionClickListener;
import app.ui.binding.CourseCardBinding2;
import android.view.LayoutInflater;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CourseAdapter3 extends RecyclerView.Adapter {
    /**
     * Fixed per adapter: "1" labels every card's button "View Course"; any other value, including
     * "", labels it "View Demo".
     */
    public final String isPaid;
    // Lazily created diff callback used by the list differ.
    public final Lazy itemStore = LazyKt.lazy(CourseCallbackFactory.INSTANCE_1);
    /**
     * Field initializers run in order, so reading itemStore here creates the diff callback while
     * the adapter is being constructed, before the constructor body sets isPaid.
     */
    public final AsyncListDiffer<CourseModel> differ = new AsyncListDiffer<>(this, (CourseDiffCallback) this.itemStore.getValue());


    /**
     * Inner (non-static) holder that keeps one binding per inflated card, so child views are
     * looked up once rather than on every bind.
     */
    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final CourseCardBinding2 binding;

        public CourseViewHolder(View view) {
            super(view);
            // Binds to the view inflated in onCreateViewHolder; the CardView root read later in
            // onBindViewHolder comes from this binding.
            this.binding = CourseCardBinding2.bind(view);
        }
    }

    public CourseAdapter3(String isPaid) {
        // A null isPaid is rejected here, at construction, rather than when a label is chosen
        // during a bind.
        Intrinsics.checkNotNullParameter(isPaid, "isPaid");
        this.isPaid = isPaid;
    }

    /** The host screen the courses open in (CourseActivity, MainActivity or UpTeacherDetailsActivity). */
    public Activity activity;

    public CourseAdapter3(String isPaid, Activity activity) {
        // Delegates the isPaid check to the one-argument constructor and then stores the host;
        // built with that constructor alone, activity stays null and openCourse does nothing.
        this(isPaid);
        this.activity = activity;
    }

    /** Opens the course through the host screen: its contents, or the folder-wise contents screen. */
    public final void openCourse(CourseModel courseModel) {
        // A null host or any other Activity type matches no branch and the click is ignored; the
        // teacher-details screen receives only the ids and paid flag, not the model.
        if (activity instanceof CourseActivity) {
            ((CourseActivity) activity).openCourseOrMyCourse(courseModel, courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
        } else if (activity instanceof MainActivity) {
            ((MainActivity) activity).openCourseOrMyCourse(courseModel, courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
        } else if (activity instanceof UpTeacherDetailsActivity) {
            ((UpTeacherDetailsActivity) activity).openMyCourse(courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the differ's current list, so the list should be replaced through
        // differ.submitList, which diffs off the main thread and then dispatches the changes to
        // this adapter.
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
        // position indexes the same current list that getItemCount measures, so it stays in range
        // for the list being shown.
        CourseModel courseModel = this.differ.getCurrentList().get(position);

        CourseCardBinding2 courseCardBinding = courseViewHolder.binding;
        // The binding's root is the card itself; its context is used below for image loading and
        // is handed to the button's listener.
        CardView cardView = (CardView) courseViewHolder.binding.rootView;
        Context context = cardView.getContext();

        // Holders are recycled, so every visibility is set on each bind, both shown and hidden, so
        // that no state is left over from the previous course.
        courseCardBinding.shareLayout.setVisibility(View.GONE);
        courseCardBinding.nameText.setText(courseModel.getCourseName());
        // Selecting the name lets it scroll if the layout gives it marquee ellipsizing; an
        // unselected TextView does not animate.
        courseCardBinding.nameText.setSelected(true);
        TextView textView = courseCardBinding.coursePriceText;
        textView.setText(courseModel.getPrice());
        courseCardBinding.feature1Text.setText(courseModel.getCourseFeature1());
        courseCardBinding.feature2Text.setText(courseModel.getCourseFeature2());
        courseCardBinding.feature3Text.setText(courseModel.getCourseFeature3());
        ((TextView) courseCardBinding.feature4Text).setText(courseModel.getCourseFeature4());
        ((TextView) courseCardBinding.feature5Text).setText(courseModel.getCourseFeature5());
        // The price text is still filled in above even though its container is hidden here.
        courseCardBinding.priceLayout.setVisibility(View.GONE);
        ImageLoader.setImage(context, (ImageView) courseCardBinding.thumbnailImage, courseModel.getCourseThumbnail());
        ImageLoader.setImage(context, (ImageView) courseCardBinding.examLogoImage, courseModel.getExamLogo());
        if (courseModel.getLiveClassCount() != null) {
            String liveClassCount = courseModel.getLiveClassCount();
            Intrinsics.checkNotNullExpressionValue(liveClassCount, "item.liveClassCount");
            // The count is parsed as an integer: "3" shows liveCourseImage and "0" hides it; a
            // value that is not a number throws NumberFormatException during the bind.
            if (Integer.parseInt(liveClassCount) > 0) {
                ((ImageView) courseCardBinding.liveCourseImage).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) courseCardBinding.liveCourseImage).setVisibility(View.GONE);
            }
        } else {
            ((ImageView) courseCardBinding.liveCourseImage).setVisibility(View.GONE);
        }
        // A null, empty or "0" gif value hides liveTagImage.
        if (!AppHelper.isNullOrEmpty(courseModel.getGifdisplay())) {
            String str = "0";
            // Comparison is exact string equality, so only "0" hides the tag; "1", "00" or " 0"
            // leave it visible.
            if (Intrinsics.areEqual(str, courseModel.getGifdisplay())) {
                ((ImageView) courseCardBinding.liveTagImage).setVisibility(View.GONE);
            } else {
                ((ImageView) courseCardBinding.liveTagImage).setVisibility(View.VISIBLE);
            }
        } else {
            ((ImageView) courseCardBinding.liveTagImage).setVisibility(View.GONE);
        }
        ((Button) courseCardBinding.courseInstallmentButton).setVisibility(View.GONE);
        // Of the card's action buttons, only courseButton is left visible; the installment,
        // details and view-course buttons are hidden on each bind.
        courseCardBinding.teacherLayout.setVisibility(View.GONE);
        courseCardBinding.courseButton.setVisibility(View.VISIBLE);
        ((Button) courseCardBinding.viewDetailsButton).setVisibility(View.GONE);
        ((Button) courseCardBinding.viewCourseButton).setVisibility(View.GONE);
        // Example: isPaid "1" gives "View Course", while "0" gives "View Demo".
        courseCardBinding.courseButton.setText(Intrinsics.areEqual("1", this.isPaid) ? "View Course" : "View Demo");
        // The listener is given the card's context, the bound course and this adapter, so the
        // button's action is tied to the item bound at this position.
        courseCardBinding.courseButton.setOnClickListener(new CourseOptionClickListener(context, courseModel, this, 13));
        ((CardView) courseCardBinding.cardView).setOnClickListener(new ActionClickListener2(courseCardBinding, 12));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the parent so layout params are resolved, but with attachToRoot false
        // because RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_course, parent, false);
        return new CourseViewHolder(inflate);
    }
}
