/*
 * Shows a teacher's paid courses as teacher_course_item rows, each with the name, the price
 * formatted by AppHelper and a struck-through MRP. TeacherCourseViewHolder looks up the three text
 * views once per holder. The adapter keeps the fragment, its viewModel, the TeacherDetailsActivity
 * and the list. On each bind, a TeacherCourseClickListener is built from the adapter and the
 * course, so through the adapter it can reach all of these.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.home.TeacherCourseFragment;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

/** Courses of a teacher on TeacherDetailsActivity; a tapped course is selected and opened. */
public class TeacherCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Row of one course: name, price and MRP. */
    public static class TeacherCourseViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;

        public final TextView price;

        public final TextView mrp;

        public TeacherCourseViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            mrp = itemView.findViewById(R.id.mrp);
        }
    }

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
        // The view model is read only once, at construction. The fragment must already have it
        // set, and a later change on the fragment does not reach this field.
        this.viewModel = fragment.viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeacherCourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeacherCourseViewHolder row = (TeacherCourseViewHolder) holder;
        TeacherPaidCourseModel course = courses.get(position);
        row.name.setText(course.getCourseName());
        row.price.setText(AppHelper.formatRs(course.getPrice()));
        row.mrp.setText(AppHelper.formatRs(course.getMrp()));
        // The strike flag is OR-ed into the existing paint flags, so other flags survive. Every
        // MRP is struck through, whatever its value, and on a recycled row the flag is simply set
        // again.
        row.mrp.setPaintFlags(row.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The course is captured rather than the position, so a tap acts on this course even if
        // the list shifts before the row is rebound.
        row.itemView.setOnClickListener(new TeacherCourseClickListener(this, course));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
