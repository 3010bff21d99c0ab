/*
 * Starts a BharatX instalment payment for the counselling item selected in CounsellingActivity.
 * The amount comes from the selected model, and the item id and coupon from the activity. The
 * activity itself receives the payment's result through the activity-scoped BharatXViewModel.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.BharatXViewModel;

import d3.BharatXListener;

/**
 * BharatX (pay in instalments) button of a payment sheet. Kind 4: the counselling sheet of
 * CounsellingActivity pays the selected counselling's instalment amount, with the coupon typed in
 * the sheet.
 */
public final class DialogClickHandler implements View.OnClickListener {
    /**
     * Must be a CounsellingActivity that also implements BharatXListener, since onClick casts it
     * to both.
     */
    public final Object target;
    public final int kind;

    public DialogClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CounsellingActivity activity = (CounsellingActivity) this.target;
        // Long.parseLong throws when the instalment amount is not numeric; the sheet shows this
        // button only for a real amount.
        long amount = Long.parseLong(activity.selectedModel.getInstallmentAmount());
        // Scoped to the activity, so every click reuses the one view model the activity already
        // owns.
        BharatXViewModel bharatXViewModel = new ViewModelProvider(activity).get(BharatXViewModel.class);
        // The activity receives the payment data and status, so it must be a BharatXListener.
        bharatXViewModel.initiatePayment((BharatXListener) this.target, amount, PurchaseType.Counselling.getKey(),
                activity.itemId, activity.paymentsBinding.couponText.getText().toString());
    }
}
