package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Course list of an offline centre; a tapped course is opened or bought through {@link #activity}.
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
