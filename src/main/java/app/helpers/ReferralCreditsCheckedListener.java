/*
 * The listener holds the order amount and the credits, both fixed when it is created. Each toggle
 * writes or removes one preference and rewrites the total text to match, so the stored credits and
 * the shown total change together.
 */
package app.helpers;

import android.widget.CompoundButton;

import app.ui.binding.PaymentsDialogBinding;

import com.tornevo.core.model.PaymentDetailsModel;

/**
 * The "use credits" box of the payment sheet: checked, the credits are stored for the order
 * ("CURRENT_REFERRAL_CREDITS") and taken off the total shown; unchecked, they are removed and the
 * full total is shown.
 */
public final class ReferralCreditsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final PaymentsDialogBinding binding;
    private final double credits;
    private final double amount;
    private final PaymentDetailsModel paymentDetailsModel;

    public ReferralCreditsCheckedListener(PaymentsDialogBinding binding, double credits, double amount,
                                          PaymentDetailsModel paymentDetailsModel) {
        this.binding = binding;
        this.credits = credits;
        this.amount = amount;
        this.paymentDetailsModel = paymentDetailsModel;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            AppHelper.getAppPreferences(button.getContext()).edit()
                    .putString("CURRENT_REFERRAL_CREDITS", String.valueOf(credits)).apply();
            // With amount 500.0 and credits 120.0 the total is formatted from 380.0; unchecking
            // shows 500.0 again.
            binding.total.setText(AppHelper.formatRupees(amount - credits));
        } else {
            // The key is removed rather than set to zero, so no credit value stays stored for this
            // order.
            AppHelper.getAppPreferences(button.getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
            binding.total.setText(AppHelper.formatRupees(amount));
        }
    }
}
