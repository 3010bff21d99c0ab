/*
 * Shows a course's instructors as rows of picture and name, inflated from instructor_item.
 * setItems copies the given list into the adapter's own list and redraws every row;
 * onBindViewHolder then reads that list by position. A tap first stores the instructor in the
 * activity-scoped CourseViewModel and only then starts TeacherDetailsActivity with the instructor
 * id under "teacher_id", so the view model already holds the instructor when the new screen
 * starts.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

/** Instructor list of a course page; a tapped instructor is selected and opens the teacher's page, as the teachers list does. */
public class InstructorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Row of one instructor: picture and name. */
    public static class InstructorViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public final TextView name;

        public InstructorViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
        }
    }

    /**
     * Used to load images, to scope the ViewModelProvider and to start the teacher screen. The tap
     * handler casts it to FragmentActivity, so a plain Activity throws ClassCastException on the
     * first tap.
     */
    public final Activity activity;

    /** Whether the list is shown inside a course page. */
    public final boolean fromCourse;

    public final List<InstructorDataItem> items = new ArrayList<>();

    public InstructorAdapter(Activity activity, boolean fromCourse) {
        this.activity = activity;
        this.fromCourse = fromCourse;
    }

    /** Replaces the instructors shown. */
    public void setItems(List<InstructorDataItem> instructors) {
        // Clearing and then adding keeps the same list object. A null argument makes addAll throw,
        // and by then the old items are already cleared.
        items.clear();
        items.addAll(instructors);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InstructorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.instructor_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds InstructorViewHolder.
        InstructorViewHolder row = (InstructorViewHolder) holder;
        InstructorDataItem item = items.get(position);
        row.name.setText(item.getName());
        ImageLoader.load(activity, row.image, item.getPicture());
        row.itemView.setOnClickListener(v -> {
            // The teacher's page shows the selected instructor; the course page clears it when it resumes.
            new ViewModelProvider((FragmentActivity) activity).get(CourseViewModel.class).setSelectedInstructor(item);
            Intent intent = new Intent(activity, TeacherDetailsActivity.class);
            intent.putExtra("teacher_id", item.getId());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
