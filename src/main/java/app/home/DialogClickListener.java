/*
 * Routes a click to one of three actions on a course detail fragment, chosen by kind: start a
 * purchase, close the info dialog, or pay by installment.
 */
package app.home;

import android.view.View;

import com.tornevo.core.model.PurchaseType;

public final class DialogClickListener
        implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.startPurchase();
                break;
            case 1:
                dialog.infoDialog.dismiss();
                break;
            default:
                dialog.installmentDialog.dismiss();
                // Dismisses first, then parses the installment amount as a long and the course id
                // as an int; a non-numeric value throws NumberFormatException.
                dialog.paymentViewModel.initiatePayment(dialog, Long.parseLong(dialog.selectedCourse.getInstallmentAmount()), PurchaseType.Course.getKey(), Integer.parseInt(dialog.selectedCourse.getId()), dialog.installmentBinding.couponText.getText().toString());
                break;
        }
    }

    public DialogClickListener(CourseDetailFragment owner, int kind) {
        this.kind = kind;
        this.dialog = owner;
    }

    public final CourseDetailFragment dialog;
    public final int kind;
}
