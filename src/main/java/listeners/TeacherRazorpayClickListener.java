/*
 * Click handler for a course checkout from a teacher's screen. It closes the activity's payment
 * dialog, then starts the checkout with the stored item id and title, a price computed from the
 * model, and two zero arguments.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;

/**
 * Razorpay row of TeacherDetailsActivity's payment sheet: closes the sheet and opens the Razorpay
 * checkout for the course at its price less any coupon, with the sheet's item type and no study
 * material or book.
 */
public final class TeacherRazorpayClickListener implements View.OnClickListener {
    public final TeacherDetailsActivity activity;
    public final int itemId;
    public final String title;
    public final GoogleDriveCourseModel model;
    public final Activity resultActivity;

    public TeacherRazorpayClickListener(TeacherDetailsActivity activity, int itemId, String title, GoogleDriveCourseModel model, Activity resultActivity) {
        this.activity = activity;
        this.itemId = itemId;
        this.title = title;
        this.model = model;
        this.resultActivity = resultActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.paymentsDialog.dismiss();
        // Unlike RazorpayClickListener, it reads the item type from the activity at click time, so
        // a later change to activity.itemType is picked up.
        this.activity.startRazorPayCheckout(this.itemId, this.activity.itemType, this.title, this.activity.paymentViewModel.getTransactionPrice(this.model.getPrice()), 0, 0);
    }
}
