/*
 * Click handler on the purchases screen that starts payment for extending a purchased course's
 * validity. It closes the payments dialog, then calls the payment API with the item id and name, a
 * price derived from the course's extended-validity price, and fixed type, flag and mode values.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.PurchasedCourseModel;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int itemId;
    public final MyPurchaseActivity activity;
    public final int itemType;
    public final String itemName;
    public final PurchasedCourseModel purchasedCourse;
    public final int paymentFlag;
    public final int paymentMode;

    @Override
    public final void onClick(View view) {
        MyPurchaseActivity myPurchaseActivity = this.activity;
        int i = this.itemId;
        int i2 = this.itemType;
        String str = this.itemName;
        PurchasedCourseModel purchasedCourseModel = this.purchasedCourse;
        int i3 = this.paymentFlag;
        int i4 = this.paymentMode;
        myPurchaseActivity.paymentsDialog.dismiss();
        // The activity fills three argument slots. The price is the transaction price that the
        // activity's priceCalculator returns for getExtendedValidityPrice.
        myPurchaseActivity.paymentViewModel.callPaymentApi(myPurchaseActivity, myPurchaseActivity, i, i2, str, myPurchaseActivity.priceCalculator.getTransactionPrice(purchasedCourseModel.getExtendedValidityPrice()), myPurchaseActivity, 0, i3, i4);
    }

    public PurchaseClickListener(MyPurchaseActivity myPurchaseActivity, int i, String str, PurchasedCourseModel purchasedCourseModel) {
        this.activity = myPurchaseActivity;
        this.itemId = i;
        this.itemType = 1;
        this.itemName = str;
        this.purchasedCourse = purchasedCourseModel;
        this.paymentFlag = 0;
        this.paymentMode = 0;
    }
}
