package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.home.MyPurchasesFragment;
import app.listeners.BaseActivity;
import app.util.ViewFinder;
import app.ui.binding.PaymentsDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import d3.CommonListener;
import listeners.CouponCallback;
import listeners.PaymentListener2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.network.ApiClient;
import com.tornevo.dream_classes.R;

/** The user's purchases (MyPurchasesFragment); extending a course's validity is paid from here. */
public class MyPurchaseActivity extends BaseActivity implements PaymentListener2, CommonListener, CouponCallback, PaymentResultListener {

    /** Starts the payment of an extension (this screen's own view model, not BaseActivity's). */
    public CourseViewModel paymentViewModel;

    public PaymentViewModel priceCalculator;

    public Dialog dialog;

    public BottomSheetDialog paymentsDialog;

    public PaymentsDialogBinding paymentsBinding;

    public PaymentsDialogBinding paymentDialogBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        paymentViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        priceCalculator = discountViewModel;
        if (savedInstanceState == null) {
            ViewFinder.loadFragment(this, R.id.fragment_container, new MyPurchasesFragment(), "MyPurchasesFragment");
        }
    }

    /** Starts the payment for the item. */
    public void startPayment(int itemId, String amount, int mode, int isStudyMaterialSelected, int isBookSelected) {
    }

    /** The coupon's discount (null when the code is invalid) is shown on the payment sheet. */
    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        applyDiscount(getResources(), paymentDialogBinding, discountModel);
    }

    public int purchaseId, purchaseType;
    public double purchaseAmountInPaise;

    /** A test series bought from the test series tab (its detail sheet), as TestSeriesActivity takes it. */
    @Override
    public void startPurchase(int itemId, int itemType, String title, String amount) {
        purchaseId = itemId;
        purchaseType = itemType;
        purchaseAmountInPaise = Double.parseDouble(amount) * 100.0;
        startPayment(this, itemId, itemType, "Buying a Test Series : " + title, purchaseAmountInPaise, 0, 0);
    }

    @Override
    public void onPaymentError(int code, String message) {
        Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
        reportPaymentFailure("Payment Gateway Error", purchaseType, purchaseId, true);
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        ApiClient.getInstance().getApiService().savePurchase(Integer.parseInt(loginManager.getUserId()), purchaseId, paymentId,
                purchaseType, String.valueOf(purchaseAmountInPaise), "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(MyPurchaseActivity.this, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
                    handlePaymentSuccess();
                } else {
                    reportPaymentFailure("Purchase Table not Updated", purchaseType, purchaseId, true);
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                reportPaymentFailure("Purchase Table not Updated", purchaseType, purchaseId, true);
            }
        });
    }
}
