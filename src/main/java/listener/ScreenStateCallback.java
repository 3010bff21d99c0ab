/*
 * Optional screen-state callbacks outside CommonListener. isScreenshotAllowed returns false unless
 * an implementer overrides it.
 */
package listener;

import com.tornevo.core.model.CustomOrderModel;

public interface ScreenStateCallback {
    default boolean isScreenshotAllowed() {
        return false;
    }

    default void onLoadingStarted() {
    }

    default void onDataCleared() {
    }

    default void startOrderPayment(CustomOrderModel orderModel) {
    }
}
