/*
 * Only onTeacherCourseLoaded is required. Unlike in CourseDetailListener, the payment, Razorpay,
 * OTP and demo callbacks default to doing nothing.
 */
package interfaces;

import com.tornevo.core.model.TeacherPaidCourseModel;
import d3.CommonListener;

public interface TeacherCourseDetailListener extends CommonListener {
    void onTeacherCourseLoaded(TeacherPaidCourseModel course);

    default void startPayment() {
    }

    default void openRazorPay() {
    }

    default void showOtpDialog() {
    }

    default void onDemoVerified() {
    }
}
