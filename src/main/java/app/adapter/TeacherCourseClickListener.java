package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

import logging.Logger;

/**
 * Stores the tapped course on the view model before navigating, so the opened screen can read the
 * selection.
 */
public final class TeacherCourseClickListener implements View.OnClickListener {
    public final TeacherCourseFragment owner;
    public final TeacherPaidCourseModel model;

    public TeacherCourseClickListener(TeacherCourseFragment teacherCourseFragment, TeacherPaidCourseModel teacherPaidCourseModel) {
        this.owner = teacherCourseFragment;
        this.model = teacherPaidCourseModel;
    }

    @Override
    public final void onClick(View view) {
        Logger.log(this.model.toString());
        this.owner.viewModel.setSelectedCourse(this.model);
        this.owner.activity.openSelectedCourse();
    }
}
