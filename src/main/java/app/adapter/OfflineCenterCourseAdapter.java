/*
 * Backs a RecyclerView with the OfflineCenterCourseModel entries held in items, and the row count
 * always equals that list's size. Each row is a plain View made from the parent's context. The
 * host assigns the activity and the share listener directly, since they are public fields.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.OfflineCenterCourseModel;

import java.util.ArrayList;
import java.util.List;

/** Courses of an offline centre; a course is shared through {@link #listener}. */
public class OfflineCenterCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Shares a course. */
    public interface ShareListener {
        void shareCourse(String courseId, String courseName, String type);
    }

    public Activity activity;

    public ShareListener listener;

    /**
     * Final and created empty, so the host fills it in place and must notify the adapter after
     * each change for the count to be re-read.
     */
    public final List<OfflineCenterCourseModel> items = new ArrayList<>();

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
        return items.size();
    }
}
