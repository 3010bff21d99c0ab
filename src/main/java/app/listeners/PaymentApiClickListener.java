/*
 * Closes the main activity's payment sheet and starts the payment API call for the stored amount,
 * passing a transaction price built from the stored price text. Both trailing extras are final and
 * set to 0 in the constructor, so they are always 0.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.MainActivity;

public final class PaymentApiClickListener implements View.OnClickListener {
    public PaymentApiClickListener(MainActivity owner, int amount, String priceText, Activity host) {
        this.owner = owner;
        this.amount = amount;
        this.priceText = priceText;
        this.host = host;
        this.extraA = 0;
        this.extraB = 0;
    }

    @Override
    public final void onClick(View view) {
      MainActivity mainActivity = this.owner;
      int amount = this.amount;
      String price = this.priceText;
      Activity hostActivity = this.host;
      int first = this.extraA;
      int second = this.extraB;
      // The sheet is closed before the API call starts.
      mainActivity.paymentSheet.dismiss();
      // getTransactionPrice turns the price text into the value passed on. The literal 0 and both
      // extras are always zero from this listener.
      mainActivity.comboViewModel.callPaymentApi(mainActivity, amount, mainActivity.paymentViewModel.getTransactionPrice(price), hostActivity, 0, first, second);
    }

    public final MainActivity owner;
    public final int amount;
    public final String priceText;
    public final Activity host;
    public final int extraA;
    public final int extraB;
}
