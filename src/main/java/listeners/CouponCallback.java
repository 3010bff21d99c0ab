/*
 * All four callbacks default to doing nothing. CouponSubmitListener passes its screen as this type
 * to the discount request.
 */
package listeners;

import com.tornevo.core.model.DiscountModel;
import d3.CommonListener;

/**
 * Result of applying a coupon (PaymentViewModel.discount): the discount, or null when the code is invalid.
 */
public interface CouponCallback extends CommonListener {
    default void onDiscountApplied(DiscountModel discountModel) {
    }

    default void showDiscountProgress() {
    }

    default void onDiscountError() {
    }

    default void onUnauthorized() {
    }
}
