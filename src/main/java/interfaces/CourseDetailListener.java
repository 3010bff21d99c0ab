/*
 * All five callbacks are abstract, so every implementing screen must handle each one, even a route
 * it never shows.
 */
package interfaces;

import com.tornevo.core.model.CourseModel;
import d3.CommonListener;

/**
 * A course detail screen (CourseViewModel): the course, the demo OTP, and the two payment routes.
 */
public interface CourseDetailListener extends CommonListener {
    void onCourseLoaded(CourseModel course);

    void startPayment();

    void openRazorPay();

    void showOtpDialog();

    void onDemoVerified();
}
