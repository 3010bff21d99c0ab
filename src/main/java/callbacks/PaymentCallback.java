/*
 * Adds payment start, retry, dismissal and loading-finished hooks to order creation; all are empty
 * by default.
 */
package callbacks;

import com.tornevo.core.model.CustomOrderModel;

/**
 * Payment sheet of a cart or course order.
 */
public interface PaymentCallback extends OrderListener {
    default void startOrderPayment(CustomOrderModel orderModel) {
    }

    default void onRetry() {
    }

    default void onDialogDismissed() {
    }

    default void onLoadingFinished() {
    }
}
