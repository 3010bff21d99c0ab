/*
 * Handles a tap on a teacher's paid course. It logs the model's text, stores the course as the
 * selected one in the owner's view model, and then asks the owner's activity to open the selected
 * course.
 */
package app.adapter;
import app.adapter.TeacherCourseAdapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

import app.logging.Logger;

public final class TeacherCourseClickListener implements View.OnClickListener {
    public final TeacherCourseAdapter owner;
    public final TeacherPaidCourseModel model;

    public TeacherCourseClickListener(TeacherCourseAdapter teacherCourseFragment, TeacherPaidCourseModel teacherPaidCourseModel) {
        this.owner = teacherCourseFragment;
        this.model = teacherPaidCourseModel;
    }

    @Override
    public final void onClick(View view) {
        Logger.log(this.model.toString());
        // The selection is stored before the open call, so the view model already holds this
        // course when the activity is asked to open it.
        this.owner.viewModel.setSelectedTeacherCourse(this.model);
        this.owner.activity.openSelectedCourse();
    }
}
