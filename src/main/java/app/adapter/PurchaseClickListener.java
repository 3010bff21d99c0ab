/*
 * Forwards a tap on a purchase row to the owning purchases adapter's listener, passing along the
 * purchase bound to that row.
 */
package app.adapter;
import app.adapter.MyPurchasesAdapter;

import android.view.View;

import com.tornevo.core.model.MyPurchaseModel;

import app.home.PurchaseActionHandler;

public final class PurchaseClickListener implements View.OnClickListener {

    public final int mode;
    public final MyPurchasesAdapter owner;
    public final MyPurchaseModel purchase;

    public PurchaseClickListener(MyPurchasesAdapter owner, MyPurchaseModel purchase, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.purchase = purchase;
    }

    // Both modes hand the purchase to the same handler.
    @Override
    public final void onClick(View view) {
        // The owner's listener must implement PurchaseActionHandler, otherwise this cast throws
        // ClassCastException; mode is fixed at construction and read only here.
        switch (mode) {
            case 0:
                ((PurchaseActionHandler) owner.listener).handlePurchase(this.purchase);
                break;
            default:
                ((PurchaseActionHandler) owner.listener).handlePurchase(this.purchase);
                break;
        }
    }
}
