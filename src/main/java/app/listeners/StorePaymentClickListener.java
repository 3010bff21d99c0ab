/*
 * Purchase button handler for the store bottom sheet. A click dismisses the sheet and starts a
 * payment for the given course and position, with the price looked up in the payment view model by
 * the stored price key.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.StoreActivity;

public final class StorePaymentClickListener implements View.OnClickListener {
    public final StoreActivity activity;
    public final int courseId;
    public final int position;
    public final Activity hostActivity;
    public final String suffix;
    public final String priceKey;

    public StorePaymentClickListener(StoreActivity storeActivity, int i, int i6, String str, Activity activity2) {
        this.activity = storeActivity;
        this.courseId = i;
        this.position = i6;
        // suffix is always empty; the constructor has no parameter for it.
        this.suffix = "";
        this.priceKey = str;
        this.hostActivity = activity2;
    }

    @Override
    public void onClick(View view) {
        StoreActivity storeActivity = this.activity;
        int courseId = this.courseId;
        int position = this.position;
        String suffix = this.suffix;
        String priceKey = this.priceKey;
        Activity hostActivity = this.hostActivity;

        storeActivity.bottomSheet.dismiss();
        // The price is read when the click happens, not when the listener is built, so any change
        // in the view model in between is used.
        storeActivity.storeViewModel.callPaymentApi(storeActivity.storeActivity, courseId, position, suffix, storeActivity.paymentViewModel.getTransactionPrice(priceKey), hostActivity, 0);
    }
}
