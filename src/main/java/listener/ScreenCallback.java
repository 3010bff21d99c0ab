/*
 * Extends PaymentListener with one optional callback that defaults to doing nothing.
 */
package listener;

import listeners.PaymentListener;

public interface ScreenCallback extends PaymentListener {
    default void onPurchaseStatusSaved() {
    }
}
