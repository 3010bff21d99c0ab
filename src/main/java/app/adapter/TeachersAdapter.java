/*
 * Keeps its own copy of the teachers in items, which setItems replaces as a whole before redrawing
 * every row. Each row shows the teacher's name and a picture loaded with the held context. A tap
 * first stores the teacher as the selected instructor in the CourseViewModel scoped to that
 * context's activity. It then runs an ActionClickListener2 of kind 7 with the tapped view, so
 * whatever that listener opens can already read the selection.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;

import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Teacher list of TeachersActivity ({@link #context}); a tapped teacher opens the teacher's page.
 */
public class TeachersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Row of one teacher: picture and name. */
    public static class TeacherViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public final TextView name;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
        }
    }

    public Context context;

    public final List<InstructorDataItem> items = new ArrayList<>();

    /**
     * The context must be a FragmentActivity, because row taps cast it to get the activity-scoped
     * view model.
     */
    public TeachersAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the teachers shown. */
    public void setItems(List<InstructorDataItem> teachers) {
        // The same list object is cleared and refilled, so items never changes identity. Passing
        // this adapter's own items list leaves it empty, because clear runs before addAll.
        items.clear();
        items.addAll(teachers);
        // The whole list may have changed, so every row is redrawn, with no per-item change
        // events.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeacherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.instructor_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeacherViewHolder row = (TeacherViewHolder) holder;
        InstructorDataItem item = items.get(position);
        row.name.setText(item.getName());
        ImageLoader.load(context, row.image, item.getPicture());
        row.itemView.setOnClickListener(v -> {
            // The teacher's page shows the selected teacher, as a course page's instructor row stores it.
            new ViewModelProvider((FragmentActivity) context).get(CourseViewModel.class).setSelectedInstructor(item);
            // A fresh listener is built on each tap and run at once, only after the selection has
            // been stored.
            new ActionClickListener2(this, item, 7).onClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
