/*
 * A RecyclerView adapter, not a fragment, for an offline centre's courses. The constructor takes
 * the host activity as its view model source and as its selection listener, and copies the course
 * list. courseIds, the bought ids, starts empty and is filled from outside. Each bind reads it to
 * decide whether a paid course shows Buy now or View course.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;

import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Course list of an offline centre; a tapped course is opened or bought through {@link #activity}.
 * The card shows the course (ActionClickListener2 kind 1), the button opens or buys it
 * (DispatchClickListener kind 0).
 */
public class CourseListFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the course the user tapped. */
    public interface CourseSelectListener {
        void onCourseSelected(OfflineCenterCourseModel course);
    }

    public OfflineCenterCoursesActivity activity;

    public CourseViewModel viewModel;

    public CourseSelectListener courseListener;

    /** Ids of the courses the user has bought. */
    public final List<String> courseIds = new ArrayList<>();

    public final List<OfflineCenterCourseModel> courses = new ArrayList<>();

    public CourseListFragment(OfflineCenterCoursesActivity activity, List<OfflineCenterCourseModel> courses) {
        this.activity = activity;
        // Read once here, so if the activity later replaces courseViewModel, this adapter keeps
        // the old one.
        this.viewModel = activity.courseViewModel;
        // The activity must implement CourseSelectListener for this assignment to compile.
        this.courseListener = activity;
        // Copied, so later changes to the caller's list do not reach the adapter.
        this.courses.addAll(courses);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_center_course_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfflineCenterCourseModel course = courses.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.offlineCourseName)).setText(course.getCourseName());
        TextView price = row.findViewById(R.id.offlineCoursePrice);
        // A free course (is_paid 0) shows no price; the button opens it instead of buying it.
        price.setVisibility(course.getIsPaid() == 1 ? View.VISIBLE : View.GONE);
        // The text is set even when the price is hidden, so a recycled row that becomes visible
        // never shows a stale price.
        price.setText("₹ " + course.getPrice());
        ImageLoader.loadImage(row.getContext(), (ImageView) row.findViewById(R.id.offlineCourseImage), course.getCourseThumbnail());
        Button button = row.findViewById(R.id.offlineCourseButton);
        // For example, a paid course (1) whose id is not in courseIds shows Buy now, while a paid
        // course that was bought, or a free one, shows View course. While courseIds is empty,
        // every paid course shows Buy now.
        button.setText(course.getIsPaid() == 1 && !courseIds.contains(course.getId()) ? R.string.buy_now : R.string.view_course);
        // Kind 0 for the button and kind 1 for the card select different handler branches. Both
        // handlers receive this adapter and the row's course and are rebuilt on every bind.
        button.setOnClickListener(new DispatchClickListener(this, course, 0));
        row.findViewById(R.id.offlineCourseCard).setOnClickListener(new ActionClickListener2(this, course, 1));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
