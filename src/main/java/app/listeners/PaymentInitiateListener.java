/*
 * Closes the payment sheet and starts an instalment payment through the owner's bharatXViewModel,
 * for a course screen (action 0) or the main screen (any other action). Both branches strip an
 * "EMI - " prefix from the price, convert the rest through getTransactionPrice and parse the
 * result as a long, so the converted text must be a plain integer or parseLong throws. The coupon
 * typed on that screen is sent with the type and subtype ids.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;

public final class PaymentInitiateListener implements View.OnClickListener {
    public PaymentInitiateListener(BaseActivity owner, String price, int typeId, int subtypeId, int action) {
        this.action = action;
        this.owner = owner;
        this.price = price;
        this.typeId = typeId;
        this.subtypeId = subtypeId;
    }

    @Override
    public final void onClick(View view) {
      switch (action) {
        case 0:
          CourseActivity courseActivity = (CourseActivity) this.owner;
          String coursePrice = this.price;
          int courseTypeId = this.typeId;
          int courseSubtypeId = this.subtypeId;
          courseActivity.paymentSheet.dismiss();
          // Example: "EMI - 1999" becomes "1999" before conversion, and a price without the prefix
          // passes through replace unchanged.
          courseActivity.bharatXViewModel.initiatePayment(courseActivity, Long.parseLong(courseActivity.paymentViewModel.getTransactionPrice(coursePrice.replace("EMI - ","")) ), courseTypeId, courseSubtypeId, courseActivity.paymentBinding.couponText.getText().toString());
          break;
        default:
          MainActivity mainActivity = (MainActivity) this.owner;
          final String mainPrice = this.price;
          final int mainTypeId = this.typeId;
          final int mainSubtypeId = this.subtypeId;
          mainActivity.paymentSheet.dismiss();
          // Same steps as the course branch, but the coupon comes from the main activity's
          // paymentsBinding.
          mainActivity.bharatXViewModel.initiatePayment(mainActivity, Long.parseLong(mainActivity.paymentViewModel.getTransactionPrice(mainPrice.replace("EMI - ","")) ), mainTypeId, mainSubtypeId, mainActivity.paymentsBinding.couponText.getText().toString());
          break;
      }
    }

    public final int action;
    public final BaseActivity owner;
    public final String price;
    public final int typeId;
    public final int subtypeId;
}
