package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.dream_classes.R;

import listeners.CouponCallback;
import listeners.PaymentListener;

/**
 * Google Drive course list, opened from the home tiles; its course listeners build the payment
 * sheet on it and the view models start the Razorpay or Paytm checkout through it.
 */
public class GoogleDriveCourseActivity extends BaseActivity implements PaymentListener, CouponCallback {

    /** Item type of the purchase in progress. */
    public int itemType;

    /** Item type the Paytm checksum is made for. */
    public int orderConfig;

    public PaymentViewModel checksumGenerator;

    public Dialog requestDialog;

    public View purchaseLayout;

    public BottomSheetDialog paymentsDialog;

    public TextView applyCouponText;

    public LinearLayout couponLayout;

    public EditText couponEditText;

    public LinearLayout submitCouponLayout;

    public LinearLayout couponMessageLayout;

    public ImageView couponIcon;

    public TextView couponMessageText;

    /** Buys the course with the given id. */
    public void purchaseCourse(String courseId, String testSeriesId) {
    }

    /** Opens the Razorpay checkout. */
    public void startRazorPayCheckout(int itemId, int itemType, String title, String amount, Activity activity) {
    }

    /** Opens the Razorpay checkout. */
    public void startRazorPayPayment(int itemId, int itemType, String title, String amount, Activity activity) {
    }

    public void onPaymentFailed() {
    }

    /**
     * The coupon's answer is shown on the payment sheet in place of the coupon field: the applied
     * discount, or an invalid-coupon message when it is null.
     */
    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        couponLayout.setVisibility(View.GONE);
        couponMessageLayout.setVisibility(View.VISIBLE);
        if (discountModel == null) {
            couponIcon.setImageResource(R.drawable.ic_clear_red);
            couponMessageText.setTextColor(getResources().getColor(R.color.red_900));
            couponMessageText.setText(getResources().getString(R.string.invalid_coupon));
        } else {
            couponIcon.setImageResource(R.drawable.ic_check_green);
            couponMessageText.setTextColor(getResources().getColor(R.color.success));
            couponMessageText.setText(String.format("%s - %s",
                    getResources().getString(R.string.coupon_applied_successfully), discountModel.getCouponMessage()));
        }
    }
}
