/*
 * Declares the same types as CourseListAdapter: a listener contract that takes a course id, and a
 * CourseItem wrapper around a tapped CourseModel that a handler can carry instead of the model.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/** Course list; the id of a tapped course goes to {@link #listener}. */
public class CourseListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the id of the course the user tapped. */
    public interface CourseSelectListener {
        void onCourseSelected(String courseId);
    }

    /** A tapped course. */
    public static class CourseItem {

        /**
         * Final, so a wrapper always refers to the course it was built with.
         */
        public final CourseModel course;

        public CourseItem(CourseModel course) {
            this.course = course;
        }
    }

    /**
     * Public, non-final and null until a host sets it.
     */
    public CourseSelectListener listener;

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
