/*
 * Single-method callback that receives one purchase to act on.
 */
package app.home;

import com.tornevo.core.model.MyPurchaseModel;

public interface PurchaseActionHandler {
    void handlePurchase(MyPurchaseModel purchase);
}
