package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.InstructorDataItem;

import java.util.ArrayList;
import java.util.List;

/** Instructor list of a course page. */
public class InstructorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
        items.clear();
        items.addAll(instructors);
        notifyDataSetChanged();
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
        return items.size();
    }
}
