/*
 * Click handler that closes SliderCourseActivity's buyDialog and starts the course payment call.
 * It passes the exam, course, category and mode captured at construction, together with the
 * activity's courseModel and isStudyPass.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;

public final class PaymentClickListener2 implements View.OnClickListener {
    public final SliderCourseActivity activity;
    public final int examId;
    public final int courseId;
    public final int categoryId;
    public final int mode;

    public PaymentClickListener2(SliderCourseActivity activity,
                                 int examId,
                                 int courseId,
                                 int categoryId,
                                 int mode) {
        this.activity = activity;
        this.examId = examId;
        this.courseId = courseId;
        this.categoryId = categoryId;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        SliderCourseActivity activity = this.activity;
        // The dialog is closed before the payment call starts.
        activity.buyDialog.dismiss();

        // courseModel and isStudyPass are read from the activity at click time, not at
        // construction, so changes made after the listener was built are picked up. The literal 0
        // is passed unchanged.
        activity.courseViewModel.callPaymentApi(
                activity.activityRef,
                activity.courseModel,
                0,
                examId,
                courseId,
                categoryId,
                mode,
                activity.isStudyPass
        );
    }
}
