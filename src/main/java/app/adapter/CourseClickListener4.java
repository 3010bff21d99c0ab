/*
 * Handles a tap on a course row: logs the course, reports it to the owning fragment's listener,
 * then opens either the course view or the purchase view depending on the fragment's purchase
 * mode.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.GoogleDriveCourseModel;

import app.logging.Logger;

public final class CourseClickListener4 implements View.OnClickListener {

    public final CourseListFragment2 owner;

    public final GoogleDriveCourseModel course;

    public CourseClickListener4(CourseListFragment2 courseListFragment2, GoogleDriveCourseModel googleDriveCourseModel) {
        this.owner = courseListFragment2;
        this.course = googleDriveCourseModel;
    }

    @Override
    public final void onClick(View view) {
        Logger.log(this.course.toString());
        // The selection is reported before either view is opened.
        this.owner.listener.onCourseSelected(this.course);
        if (!this.owner.isPurchaseMode) {
            this.owner.courseFragment.openCourse();
            return;
        }
        this.owner.purchaseFragment.openPurchase();
    }
}
