/*
 * Binds courses to course list item bindings with the name, price, struck-through MRP and
 * thumbnail. A card tap goes through a ClickHandler2 of kind 26 with a CourseItem wrapper. The
 * default listener looks the course up by id and routes it according to the screen that context
 * is. Two course screens open it themselves, a paid course goes to the host's openCourseOrMyCourse
 * or the QR scanner's openCourse, and an unpaid one goes to the course detail.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.listeners.ClickHandler2;
import app.ui.binding.CourseListItemBinding;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.model.CourseModel;

import java.util.List;

/** Course list; the id of a tapped course goes to {@link #listener}, which opens it in the host screen. */
public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the id of the course the user tapped. */
    public interface CourseSelectListener {
        void onCourseSelected(String courseId);
    }

    /** A tapped course. */
    public static class CourseItem {

        public final CourseModel course;

        public CourseItem(CourseModel course) {
            this.course = course;
        }
    }

    /** Row of one course. */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CourseListItemBinding binding;

        public ViewHolder(CourseListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public CourseSelectListener listener;

    public final Context context;

    public final List<CourseModel> courses;

    public CourseListAdapter(Context context, List<CourseModel> courses) {
        this.context = context;
        this.courses = courses;
        // Defaults to this adapter's own id lookup. A host can replace the public field to handle
        // taps itself.
        this.listener = this::openCourse;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(CourseListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseListItemBinding binding = ((ViewHolder) holder).binding;
        CourseModel course = courses.get(position);
        binding.name.setText(course.getCourseName());
        binding.price.setText(AppHelper.formatRs(course.getPrice()));
        binding.mrp.setText(AppHelper.formatRs(course.getMrp()));
        // The flag is OR-ed in rather than set, so the view's other paint flags stay, and
        // reapplying it on a recycled row changes nothing.
        binding.mrp.setPaintFlags(binding.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageLoader.load(context, binding.image, course.getCourseThumbnail());
        // A new handler on each bind ties the card to this row's course.
        binding.card.setOnClickListener(new ClickHandler2(this, new CourseItem(course), 26));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /** Opens the tapped course, as the other course lists do: a bought one's contents, else its detail. */
    public void openCourse(String courseId) {
        // Linear scan where the first match wins. With duplicate ids the earlier course opens, and
        // an unknown id does nothing.
        for (CourseModel course : courses) {
            if (course.getId().equals(courseId)) {
                openCourse(course);
                return;
            }
        }
    }

    /**
     * Routes by the runtime type of context. On MainActivity an unpaid course opens through
     * openCourseDetails with "-1" as the second argument.
     */
    public void openCourse(CourseModel course) {
        // Order matters: the two screens checked first handle every course, paid or not, before
        // isPaid is read.
        if (context instanceof CategorizedCourseActivity) {
            ((CategorizedCourseActivity) context).openCourse(course);
        } else if (context instanceof ExampurStyleCourseActivity) {
            ((ExampurStyleCourseActivity) context).openCourse(course);
        } else if ("1".equals(course.getIsPaid())) {
            // isPaid is compared with the string "1", so any other value, null included, takes the
            // unpaid branch. For example, a paid course on MainActivity calls openCourseOrMyCourse
            // with its id, test series id and isPaid. Unpaid on CourseActivity, the course is
            // stored in the view model before openCourseDetail, which takes no course. A paid
            // course in any other screen is ignored.
            if (context instanceof CourseActivity) {
                ((CourseActivity) context).openCourseOrMyCourse(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
            } else if (context instanceof MainActivity) {
                ((MainActivity) context).openCourseOrMyCourse(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
            } else if (context instanceof QRScannerActivity) {
                ((QRScannerActivity) context).openCourse(course);
            }
        } else if (context instanceof CourseActivity) {
            ((CourseActivity) context).courseViewModel.setSelectedCourse(course);
            ((CourseActivity) context).openCourseDetail();
        } else if (context instanceof MainActivity) {
            ((MainActivity) context).openCourseDetails(course, "-1");
        }
    }
}
