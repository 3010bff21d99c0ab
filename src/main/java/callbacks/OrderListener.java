/*
 * Reports a created order; the empty default lets listeners ignore it.
 */
package callbacks;

import com.tornevo.core.model.OrderModel;
import d3.CommonListener;

/**
 * A payment order being created (MainPaymentViewModel).
 */
public interface OrderListener extends CommonListener {
    default void onOrderCreated(OrderModel orderModel) {
    }
}
