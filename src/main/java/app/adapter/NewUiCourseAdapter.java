/*
 * Adapter whose row count follows the public courses list, while each row is a blank View that
 * onBindViewHolder leaves unchanged.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

/** Course list in the new layout. */
public class NewUiCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<CourseModel> courses = new ArrayList<>();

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
        // Items added to courses are not shown until the caller notifies the adapter.
        return courses.size();
    }
}
