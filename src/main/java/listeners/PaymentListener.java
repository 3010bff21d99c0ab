/*
 * Callbacks for a purchase flow: progress and dialogs, an order created, a gateway or checksum
 * payment to start, success, dismissal and reset. Every method is a no-op by default, so an
 * implementer overrides only the steps its screen uses. Any call it does not override is silently
 * dropped.
 */
package listeners;

import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.CustomOrderModel;
import d3.CommonListener;

/**
 * The checksum (Paytm) and order payment flow of PaymentViewModel and CustomPaymentViewModel.
 */
public interface PaymentListener extends CommonListener {
    default void showPaymentFailedDialog() {
    }

    default void showProgress() {
    }

    default void dismissProgress() {
    }

    default void onOrderCreated(CustomOrderModel orderModel) {
    }

    default void onPaymentSuccess() {
    }

    default void dismissDialogs() {
    }

    default void onCheckoutClosed() {
    }

    default void onPaymentDismissed() {
    }

    default void onPaymentReset() {
    }

    default void startGatewayPayment(int itemId, String transactionId, int itemType) {
    }

    default void exitToHome() {
    }

    default void openBharatXPayment(BharatXDataModel data) {
    }

    default void onMessage(String message) {
    }

    default void startChecksum(int id, String amount, int itemType, int categoryId, int studyMaterialCompulsory) {
    }

    default void dismissPaymentSheet() {
    }

    /**
     * There are two startPayment overloads, and the four-argument form does not forward to this
     * one, so each must be overridden on its own.
     */
    default void startPayment(int itemId, int itemType, String title, String amount, int isStudyMaterialSelected, int isBookSelected) {
    }

    default void startPayment(int itemId, int itemType, String title, String amount) {
    }
}
