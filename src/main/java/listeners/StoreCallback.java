/*
 * Callbacks for a store screen: the product list must be handled, while the loading, empty,
 * refresh, navigation, payment, dialog and item-value hooks all default to doing nothing.
 * startPayment and openCourse take an explicit Activity argument alongside their item data.
 */
package listeners;

import android.app.Activity;
import com.tornevo.core.model.ProductDataItem;
import d3.CommonListener;
import java.util.List;

/**
 * The store's products (StoreViewModel) and the store checkout.
 */
public interface StoreCallback extends CommonListener {
    void onProductsLoaded(List<ProductDataItem> products);

    default void onLoadingChanged(boolean loading) {
    }

    default void setEmptyState(boolean empty) {
    }

    default void onDataRefreshed() {
    }

    default void exitToHome() {
    }

    default void startGatewayPayment(int itemId, String transactionId, int itemType) {
    }

    default void startPayment(int itemId, int itemType, String title, String amount, Activity activity) {
    }

    default void onEmptyResult() {
    }

    default void hideAllDialogs() {
    }

    default void closeScreen() {
    }

    /**
     * Reports a changed integer value for a key at a list position; it is ignored unless
     * overridden.
     */
    default void onItemValueChanged(int position, String key, int value) {
    }

    default void openCourse(int courseId, int position, String course, String imageUrl, Activity activity) {
    }
}
