package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PinnedLayoutBinding;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/** Course list; the id of a tapped course goes to {@link #listener}. */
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

        public PinnedLayoutBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public CourseSelectListener listener;

    public final Context context;

    public final List<CourseModel> courses;

    public CourseListAdapter(Context context, List<CourseModel> courses) {
        this.context = context;
        this.courses = courses;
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
        return courses.size();
    }
}
