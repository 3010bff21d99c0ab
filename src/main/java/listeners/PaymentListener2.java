/*
 * Callbacks for buying an item or a book: starting a purchase or a checksum payment, a payment API
 * call with a coupon, a paid deep link, and a book order placed or failed. All of them default to
 * no-ops, so an implementer overrides only what it needs.
 */
package listeners;

import d3.CommonListener;

/**
 * Purchase of a test series, notes or study material: the Razorpay checkout of an item, or its
 * checksum payment, once the server has initiated the payment.
 */
public interface PaymentListener2 extends CommonListener {
    default void startPurchase(int itemId, int itemType, String title, String amount) {
    }

    default void startChecksumPayment(int itemId, String amount) {
    }

    default void onDeepLinkPaid(String paid) {
    }

    default void startPaymentApi(int itemId, int itemType, String couponCode, String amount) {
    }

    default void onBookSelected(int id, String courseName) {
    }

    default void requestChecksum(int userId, String category, int quantity, int bookId, int vendorId) {
    }

    default void onBookOrderPlaced(int userId, int bookId, String address, String category) {
    }

    default void onBookOrderFailed(int userId, int vendorId, String address, String category) {
    }
}
