package interfaces;

import com.tornevo.core.model.TeacherPaidCourseModel;
import d3.CommonListener;

public interface TeacherCourseDetailListener extends CommonListener {
    void onTeacherCourseLoaded(TeacherPaidCourseModel course);

    void startPayment();

    void openRazorPay();

    void showOtpDialog();

    void onDemoVerified();
}
