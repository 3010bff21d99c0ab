/*
 * A RecyclerView adapter for courses that keeps the host CourseActivity, two CourseViewModel
 * references, a course action listener and the ids of courses routed to payment. These fields are
 * public and non-final, so the item listener classes can read them and the host can set them after
 * construction. The two open methods split courses by whether they are paid.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CourseActionListener;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

/**
 * Course list adapter whose item listeners ({@link CourseActionClickListener},
 * {@link CourseClickListener3}) buy, share, pay for or open a course through its host activity
 * and view models.
 */
public class AudioUploadFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host screen, used for navigation and payment. It is null until set.
     */
    public CourseActivity activity;

    public CourseViewModel viewModel;

    /** Keeps the course the user tapped as the selected one. */
    public CourseViewModel courseStore;

    /**
     * Receives course actions such as buy or share. It stays null unless the host assigns it.
     */
    public CourseActionListener courseListener;

    /** Ids of the paid courses that go straight to payment instead of their detail page. */
    public List<String> paymentCourseIds;

    /** Opens a course that is not paid for. */
    public void openFreeCourse(CourseModel course) {
    }

    /** Opens a free course. */
    public void openCourse(CourseModel course) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
