/*
 * A course adapter whose hosts take part through two interfaces. CourseClickListener receives the
 * tapped course, while CourseDetailHost.showCourseDetail takes no course, so the host must already
 * hold the selected course when it runs.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;

/**
 * Course list whose tapped course is handed to {@link #listener} and shown by {@link #activity}.
 */
public class CourseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the course the user tapped. */
    public interface CourseClickListener {
        void onCourseClicked(CourseModel course);
    }

    /** Shows the detail of the course just tapped. */
    public interface CourseDetailHost {
        void showCourseDetail();
    }

    public CourseClickListener listener;

    /**
     * Named activity but typed as the interface, so any host that implements it fits. Nothing in
     * the adapter sets it.
     */
    public CourseDetailHost activity;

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
