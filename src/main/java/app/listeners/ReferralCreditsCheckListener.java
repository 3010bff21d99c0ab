/*
 * Checkbox handler in a payments dialog that applies or removes referral credits. Checking saves
 * the credits under CURRENT_REFERRAL_CREDITS and shows the total minus the credits. Unchecking
 * deletes that key and shows the full total. Mode 0 reads preferences from an activity owner and
 * any other mode from a fragment owner, so owner's type must match mode.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.home.BaseFragment;
import app.helpers.AppHelper;
import app.ui.binding.PaymentsDialogBinding;

public final class ReferralCreditsCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction. The shown total is recomputed from these two on every change, so
     * toggling repeatedly never subtracts twice.
     */
    public final double credits;
    public final double totalAmount;
    public final int mode;
    public final Object owner;
    public final PaymentsDialogBinding binding;

    public ReferralCreditsCheckListener(Object obj, double d, PaymentsDialogBinding paymentsDialogBinding, double d2, int i) {
        this.mode = i;
        this.owner = obj;
        this.credits = d;
        this.binding = paymentsDialogBinding;
        this.totalAmount = d2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        double d;
        PaymentsDialogBinding paymentsDialogBinding;
        switch (this.mode) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) this.owner;
                d = this.credits;
                paymentsDialogBinding = this.binding;
                double d2 = this.totalAmount;
                if (z) {
                    baseActivity.preferences.edit().putString("CURRENT_REFERRAL_CREDITS", String.valueOf(d)).apply();
                    // Example: totalAmount 500.0 and credits 120.0 save "120.0" and show
                    // formatRupees(380.0); unchecking shows formatRupees(500.0). The difference is
                    // not clamped, so credits above the total give a negative amount.
                    paymentsDialogBinding.total.setText(AppHelper.formatRupees(d2 - d));
                    return;
                }
                baseActivity.preferences.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                paymentsDialogBinding.total.setText(AppHelper.formatRupees(d2));
                return;
            default:
                BaseFragment fragment = (BaseFragment) this.owner;
                d = this.credits;
                paymentsDialogBinding = this.binding;
                double d3 = this.totalAmount;
                if (z) {
                    fragment.preferences.edit().putString("CURRENT_REFERRAL_CREDITS", String.valueOf(d)).apply();
                    paymentsDialogBinding.total.setText(AppHelper.formatRupees(d3 - d));
                    return;
                }
                fragment.preferences.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                paymentsDialogBinding.total.setText(AppHelper.formatRupees(d3));
                return;
        }
    }
}
