/*
 * Shows a growing list of course cards in a RecyclerView, with a loading row wherever the list
 * holds a null entry. getItemViewType picks view type 0 for a course and 1 for a null,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills a course card. It
 * wires the card's buttons either to the shared listener or to click-handler objects built with
 * this adapter and the course. addCourses is the only method here that adds to the list; it
 * appends and then redraws every row.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.listeners.ActionClickListener3;
import app.listeners.ClickHandler2;
import app.listeners.DispatchClickListener;
import app.ui.binding.CourseCardBinding;
import com.tornevo.core.model.CourseModel;
import com.tornevo.dream_classes.R;
import viewbinding.ExamNameBinding;

import java.util.ArrayList;
import java.util.List;
import android.view.LayoutInflater;

public final class CourseAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface CourseActionListener {
        void onCourseOpen(CourseModel model);
        void onCourseShare2(CourseModel model);
        void onCourseClick(CourseModel model);
        void onCourseShare(CourseModel model);
    }

    /**
     * Shared by every bound card; the detail button calls onCourseOpen on it directly, so a null
     * listener fails only when that button is tapped.
     */
    public final CourseActionListener listener;
    /**
     * Raw list holding CourseModel entries or nulls; a null marks a loading row, and binding casts
     * every non-null entry to CourseModel.
     */
    public final ArrayList courses;

    public CourseAdapter4(CourseActionListener listener) {
        this.listener = listener;
        this.courses = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: the list [course, course, null] gives view types 0, 0 and 1, so the last row
        // shows the loading layout.
        if (courses.get(position) != null) return 0;
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_course_item_layout, parent, false));
            case 1:
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
            // Any other view type also falls back to the loading row, so this method always
            // returns a holder.
            default:
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseViewHolder) {
            CourseViewHolder courseHolder = (CourseViewHolder) holder;
            CourseModel model = (CourseModel) courses.get(position);
            CourseCardBinding binding = courseHolder.binding;
            ((TextView) binding.title).setText(model.getCourseName());
            ImageLoader.load(((CardView) binding.root).getContext(), binding.image, model.getCourseThumbnail());
            // An isPaid value of exactly "0" shows the buy, demo and detail buttons and hides
            // view-course; any other value, null included, shows only view-course.
            if ("0".equals(model.getIsPaid())) {
                binding.buy.setVisibility(View.VISIBLE);
                ((Button) binding.viewDemo).setVisibility(View.VISIBLE);
                ((Button) binding.viewDetail).setVisibility(View.VISIBLE);
                binding.viewCourse.setVisibility(View.GONE);
            } else {
                binding.buy.setVisibility(View.GONE);
                ((Button) binding.viewDemo).setVisibility(View.GONE);
                ((Button) binding.viewDetail).setVisibility(View.GONE);
                binding.viewCourse.setVisibility(View.VISIBLE);
            }
            // Listeners are set again on every bind because a recycled holder still carries the
            // ones set for its previous course.
            binding.viewCourse.setOnClickListener(new ClickHandler2(this, model, 13));
            binding.buy.setOnClickListener(new ActionClickListener3(this, model, 9));
            ((Button) binding.viewDemo).setOnClickListener(new DispatchClickListener(this, model, 14));
            ((Button) binding.viewDetail).setOnClickListener(v -> listener.onCourseOpen(model));
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * Passing null throws from addAll; an empty list still triggers a full redraw.
     */
    public final void addCourses(List<? extends CourseModel> data) {
        courses.addAll(data);
        notifyDataSetChanged();
    }

    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final CourseCardBinding binding;

        public CourseViewHolder(View view) {
            super(view);
            // Each holder binds its card views once here, and onBindViewHolder reuses that binding
            // for every course later shown in it.
            binding = CourseCardBinding.bind(view);
        }
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View view) {
            super(view);
            ExamNameBinding.bind(view);
        }
    }
}
