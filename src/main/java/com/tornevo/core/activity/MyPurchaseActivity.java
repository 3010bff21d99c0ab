/*
 * Loads MyPurchasesFragment into fragment_container and keeps two view models for paying a
 * validity extension: its own CourseViewModel, and the inherited discountViewModel under a second
 * name. The payment sheet and its binding are held in fields, so a coupon answer arriving later
 * through onDiscountApplied can update the sheet that is open.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home.MyPurchasesFragment;
import app.listeners.BaseActivity;
import app.util.ViewFinder;
import app.ui.binding.PaymentsDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import d3.CommonListener;
import listeners.CouponCallback;
import listeners.PaymentListener2;
import com.tornevo.dream_classes.R;

/** The user's purchases (MyPurchasesFragment); extending a course's validity is paid from here. */
public class MyPurchaseActivity extends BaseActivity implements PaymentListener2, CommonListener, CouponCallback, PaymentResultListener {

    /** Starts the payment of an extension (this screen's own view model, not BaseActivity's). */
    public CourseViewModel paymentViewModel;

    /**
     * Set in onCreate to the same object as BaseActivity's discountViewModel, so both names read
     * and change one price state.
     */
    public PaymentViewModel priceCalculator;

    /** The payment sheet of a validity extension (ActionClickListener3 builds it). */
    public BottomSheetDialog paymentsDialog;

    /**
     * onDiscountApplied writes the coupon answer into this binding.
     */
    public PaymentsDialogBinding paymentsBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        paymentViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // An alias only; no new view model is created here.
        priceCalculator = discountViewModel;
        if (savedInstanceState == null) {
            // Added once; a recreated activity keeps the fragment that was restored.
            ViewFinder.loadFragment(this, R.id.fragment_container, new MyPurchasesFragment(), "MyPurchasesFragment");
        }
    }

    /**
     * Only the Razorpay path (mode 0) is used here: PurchaseClickListener asks for it, and the
     * extension's order comes back through {@link #startPurchase}, which opens the checkout in paise.
     */
    @Override
    public void startPayment(int itemId, String amount, int mode, int isStudyMaterialSelected, int isBookSelected) {
    }

    /** The coupon's discount (null when the code is invalid) is shown on the payment sheet. */
    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        applyDiscount(getResources(), paymentsBinding, discountModel);
    }
}
