/*
 * Adds to PaymentListener2 an optional requestPayment hook that does nothing by default.
 */
package listeners;

public interface PurchaseListener extends PaymentListener2 {
    default void requestPayment(int itemId, int itemType, String title, String amount) {
    }
}
