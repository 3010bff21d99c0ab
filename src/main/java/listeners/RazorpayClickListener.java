/*
 * A click handler that holds everything the checkout needs. On click, it closes the activity's
 * payment dialog and passes the item, the title, the computed price and the result activity to the
 * activity's checkout method.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;

/**
 * Razorpay row of GoogleDriveCourseActivity's payment sheet: closes the sheet and opens the
 * Razorpay checkout for the course at its price less any coupon; the checkout result goes to
 * resultActivity.
 */
public final class RazorpayClickListener implements View.OnClickListener {
    public final GoogleDriveCourseActivity activity;
    public final int itemId;
    public final int itemType;
    public final String title;
    public final GoogleDriveCourseModel model;
    public final Activity resultActivity;
    public final int kind;

    public RazorpayClickListener(GoogleDriveCourseActivity activity, int itemId, int itemType, String title, GoogleDriveCourseModel model, Activity resultActivity, int kind) {
        this.activity = activity;
        this.itemId = itemId;
        this.itemType = itemType;
        this.title = title;
        this.model = model;
        this.resultActivity = resultActivity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so the payment sheet is closed before the checkout call
        // runs.
        this.activity.paymentsDialog.dismiss();
        // The price is worked out at click time from the model, through the activity's payment
        // view model; it is not stored in the listener. The item type passed here is the one
        // captured at construction.
        this.activity.startRazorPayCheckout(this.itemId, this.itemType, this.title, this.activity.paymentViewModel.getTransactionPrice(this.model.getPrice()), this.resultActivity);
    }
}
