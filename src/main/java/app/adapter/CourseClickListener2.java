/*
 * Handles clicks on a CourseAdapter row. Kind 0 opens the course, logging a "View Demo" event
 * first when the course is free. Any other kind opens paid courses directly and routes the rest
 * through the activity's course view model.
 */
package app.adapter;

import android.view.View;

import app.logging.Logger;
import com.tornevo.core.model.CourseModel;

public final class CourseClickListener2 implements View.OnClickListener {

    public final int kind;
    public final CourseAdapter adapter;
    public final CourseModel course;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CourseAdapter courseAdapter = this.adapter;
                // A null paid flag counts as free, and the course id must parse as an integer.
                if (this.course.getIsPaid() == null || this.course.getIsPaid().equals("0")) {
                    courseAdapter.activity.logEvent("View Demo", 1, Integer.parseInt(this.course.getId()), false);
                }
                this.adapter.activity.openCourse(this.course, this.course.getId(), this.course.getTest_series_id(), this.course.getIsPaid());
                return;
            default:
                // Only a paid flag of exactly "1" opens the course directly. Anything else, null
                // included, is stored as the selected course before openSelectedCourse is called,
                // so the selection is already set when the screen opens.
                if ("1".equals(this.course.getIsPaid())) {
                    this.adapter.activity.openCourse(this.course, this.course.getId(), this.course.getTest_series_id(), this.course.getIsPaid());
                    return;
                }
                Logger.log(this.course.toString());
                this.adapter.activity.courseViewModel.setSelectedCourse(this.course);
                this.adapter.activity.openSelectedCourse();
                return;
        }
    }

    public CourseClickListener2(CourseAdapter courseAdapter, CourseModel courseModel, int i) {
        kind = i;
        adapter = courseAdapter;
        course = courseModel;
    }

}
