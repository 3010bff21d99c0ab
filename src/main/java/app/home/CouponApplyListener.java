/*
 * A click listener bound to one DiscountFragment; each click only makes that fragment's coupon
 * layout visible, and nothing here hides it again.
 */
package app.home;

import android.view.View;

/** The "apply coupon" entry of a payment sheet: shows the coupon field. */
public final class CouponApplyListener implements View.OnClickListener {
    public final DiscountFragment fragment;

    public CouponApplyListener(DiscountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.couponLayout.setVisibility(View.VISIBLE);
    }
}
