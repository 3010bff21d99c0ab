/*
 * Confirms a purchase by passing the stored info's value to the owning dialog's listener on any
 * dialog click.
 */
package app.adapter;

import android.content.DialogInterface;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final CoursePurchaseDialog owner;
    public final CoursePurchaseDialog.CoursePurchaseInfo info;

    public DialogConfirmListener(CoursePurchaseDialog coursePurchaseDialog, CoursePurchaseDialog.CoursePurchaseInfo coursePurchaseInfo) {
        this.owner = coursePurchaseDialog;
        this.info = coursePurchaseInfo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        // The button index is not checked, so any dialog button given this listener confirms the
        // purchase.
        this.owner.listener.onPurchaseConfirmed(this.info.value);
    }
}
