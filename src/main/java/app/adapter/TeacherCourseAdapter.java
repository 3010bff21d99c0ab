package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.TeacherCourseFragment;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

/** Courses of a teacher on TeacherDetailsActivity; a tapped course is selected and opened. */
public class TeacherCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public final TeacherCourseFragment fragment;

    public final List<TeacherPaidCourseModel> courses;

    /** The teacher's page, which opens the selected course. */
    public final TeacherDetailsActivity activity;

    public CourseViewModel viewModel;

    public TeacherCourseAdapter(Context context, TeacherCourseFragment fragment, List<TeacherPaidCourseModel> courses, TeacherDetailsActivity activity) {
        this.context = context;
        this.fragment = fragment;
        this.courses = courses;
        this.activity = activity;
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
