/*
 * Binds Google Drive courses to recycler rows that show the title, the formatted price and the
 * thumbnail, with the mrp view always hidden. Each bind gives the row's card a new
 * GoogleDriveCourseClickListener that holds this adapter and the course. That listener can read
 * the adapter's public state: the host activities, the locked and purchase-mode flags and the
 * opener callbacks. Those fields are set by the host and are not read by the binding code shown
 * here.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.ui.binding.CourseListItemBinding;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Drive course list, on GoogleDriveCourseActivity or a teacher's page; a tapped course is
 * opened, or bought through the host's payment sheet.
 */
public class CourseListFragment2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the course the user tapped. */
    public interface CourseSelectListener {
        void onCourseSelected(GoogleDriveCourseModel course);
    }

    /** Opens the selected course. */
    public interface CourseOpener {
        void openCourse();
    }

    /** Opens the purchase of the selected course. */
    public interface PurchaseOpener {
        void openPurchase();
    }

    /**
     * Receives the selected course; it stays null unless the host assigns it.
     */
    public CourseSelectListener listener;

    /**
     * Callback that opens the selected course; it is null until the host sets it.
     */
    public CourseOpener courseFragment;

    /**
     * Callback that starts the purchase of the selected course; it is null until the host sets it.
     */
    public PurchaseOpener purchaseFragment;

    /** Set when the list is shown on a teacher's page. */
    public boolean locked;

    /** Set when a tapped course is to be bought rather than opened. */
    public boolean isPurchaseMode;

    /**
     * Set only by the two-argument constructor; otherwise it stays null.
     */
    public GoogleDriveCourseActivity googleDriveActivity;

    /**
     * Assigned by the host when the list is shown on a teacher's page; no constructor here sets
     * it.
     */
    public TeacherDetailsActivity teacherActivity;

    /** The courses listed. */
    public final List<GoogleDriveCourseModel> courses = new ArrayList<>();

    /**
     * Leaves every field null or false and the course list empty, so the host must fill them
     * before the list is shown.
     */
    public CourseListFragment2() {
    }

    /** The courses of GoogleDriveCourseActivity: a tap buys an unbought course or opens a bought one there. */
    public CourseListFragment2(GoogleDriveCourseActivity googleDriveActivity, List<GoogleDriveCourseModel> courses) {
        this.googleDriveActivity = googleDriveActivity;
        // Copies the given elements into the adapter's own list, so later changes to the caller's
        // list are not seen here.
        this.courses.addAll(courses);
    }

    /** Row of one course: its thumbnail, title and price. */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final CourseListItemBinding binding;

        public ViewHolder(CourseListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return new ViewHolder(CourseListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        CourseListItemBinding binding = ((ViewHolder) holder).binding;
        GoogleDriveCourseModel course = courses.get(position);
        binding.name.setText(course.getTitle());
        binding.price.setText(AppHelper.formatRs(course.getPrice()));
        // Hidden on every bind, so a recycled row never shows an mrp value.
        binding.mrp.setVisibility(View.GONE);
        ImageLoader.load(binding.getRoot().getContext(), binding.image, course.getThumbnail());
        // A new listener is made on each bind so that a recycled card always carries the course
        // now at its position.
        binding.card.setOnClickListener(new GoogleDriveCourseClickListener(this, course));
    }

    @Override
    public int getItemCount() {
        // The row count follows the copied list, so the host must notify the adapter after it
        // changes courses.
        return courses.size();
    }
}
