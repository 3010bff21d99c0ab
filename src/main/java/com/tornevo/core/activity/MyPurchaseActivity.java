package com.tornevo.core.activity;

import android.app.Dialog;

import app.listeners.BaseActivity;
import app.ui.binding.PaymentsDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import d3.CommonListener;
import listeners.CouponCallback;
import listeners.PaymentListener2;

/** The user's purchases; extending a course's validity is paid from here. */
public class MyPurchaseActivity extends BaseActivity implements PaymentListener2, CommonListener, CouponCallback {

    /** Starts the payment of an extension (this screen's own view model, not BaseActivity's). */
    public CourseViewModel paymentViewModel;

    public PaymentViewModel priceCalculator;

    public Dialog dialog;

    public BottomSheetDialog paymentsDialog;

    public PaymentsDialogBinding paymentsBinding;

    public PaymentsDialogBinding paymentDialogBinding;

    /** Starts the payment for the item. */
    public void startPayment(int itemId, String amount, int mode, int isStudyMaterialSelected, int isBookSelected) {
    }

    /** The coupon's discount (null when the code is invalid) is shown on the payment sheet. */
    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        applyDiscount(getResources(), paymentDialogBinding, discountModel);
    }
}
