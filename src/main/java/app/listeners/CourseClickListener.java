/*
 * Handles clicks on the course slider screen, with the action code fixed at construction choosing
 * among dismissing the OTP dialog, opening the current course, or sending the typed coupon for a
 * discount. Every branch reads state held by the activity, namely its dialog, course, binding and
 * payment view model, so these must be set before a click arrives.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.dream_classes.R;

public final class CourseClickListener implements View.OnClickListener {
    public CourseClickListener(FitAppSliderCourseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 pick the first two branches, and any other value, negative ones included,
        // goes to the coupon check.
        switch (action) {
            case 0:
                activity.otpDialog.dismiss();
                break;
            case 1:
                FitAppSliderCourseActivity courseActivity = this.activity;
                courseActivity.openMyCourse(courseActivity.course.getId(), courseActivity.course.getTest_series_id(), courseActivity.course.getIsPaid());
                break;
            default:
                // The check is not trimmed, so only a truly empty field shows the alert, and a
                // coupon of spaces is sent as typed.
                if (this.activity.binding.couponText.getText().toString().isEmpty()) {
                    Toast.makeText(this.activity.activity, this.activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    StringBuilder couponCode = new StringBuilder();
                    couponCode.append(this.activity.binding.couponText.getText());
                    // The request holds the coupon, an empty second field, the fixed type "1" and
                    // the activity's course id.
                    this.activity.paymentViewModel.discount(this.activity.activity, new DiscountRequestModel(couponCode.toString(), "", "1", this.activity.course.getId()));
                }
                break;
        }
    }

    public final int action;
    public final FitAppSliderCourseActivity activity;
}
