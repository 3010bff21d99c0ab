/*
 * Handles a tap on a payment option whose price label may carry an "EMI - " prefix. It closes the
 * activity's checkoutDialog, turns the label into an amount through the payment view model, and
 * starts the payment call. All other arguments come from the values captured when the listener was
 * built.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.ExampurStyleCourseActivity;

public final class EmiPaymentClickListener implements View.OnClickListener {
    public final ExampurStyleCourseActivity courseActivity;
    public final int examId;
    public final int courseId;
    public final String planName;
    public final String priceText;
    public final Activity hostActivity;
    public final int paymentMode;
    public final int duration;

    public EmiPaymentClickListener(ExampurStyleCourseActivity courseActivity,
                                   int examId,
                                   int courseId,
                                   String planName,
                                   String priceText,
                                   Activity hostActivity,
                                   int paymentMode,
                                   int duration) {
        this.courseActivity = courseActivity;
        this.examId = examId;
        this.courseId = courseId;
        this.planName = planName;
        this.priceText = priceText;
        this.hostActivity = hostActivity;
        this.paymentMode = paymentMode;
        this.duration = duration;
    }

    @Override
    public void onClick(View v) {
        ExampurStyleCourseActivity activity = this.courseActivity;
        // Closes the dialog before the payment call starts, so the dialog is already gone whether
        // or not that call succeeds.
        activity.checkoutDialog.dismiss();

        // Strips every "EMI - " substring first. For example, "EMI - 4999" becomes "4999", and a
        // label without the prefix passes through unchanged.
        String normalizedAmount = activity.paymentViewModel
                .getTransactionPrice(priceText.replace("EMI - ", ""));

        // The literal 0 is passed through unchanged. Every other argument except thisActivity was
        // captured at construction.
        activity.paymentController.callPaymentApi(
                activity.thisActivity,
                examId,
                courseId,
                planName,
                normalizedAmount,
                hostActivity,
                0,
                paymentMode,
                duration
        );
    }
}
