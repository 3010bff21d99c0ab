/*
 * Base for screens whose folder-course fragment starts a Razorpay payment. onCreate inflates the
 * fragment container that subclasses fill, and startPayment records the order and converts the
 * rupee price to paise. The gateway's success or error callback then reads that order back, so
 * startPayment has to run before either callback, since both use currentOrder.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.listeners.BaseActivity;

import com.razorpay.PaymentResultListener;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.dream_classes.R;

import java.math.BigDecimal;

import listeners.PaymentListener;

/**
 * A screen whose hosted folder-course fragment starts the Razorpay checkout through it
 * (FolderCourseExploreActivity, FolderCoursesActivity): the fragment's price in rupees goes to the
 * gateway in paise, less any coupon, and the gateway's answer is handled as FolderCourseDetailActivity
 * handles it.
 */
public abstract class FolderCourseCheckoutActivity extends BaseActivity implements PaymentResultListener, PaymentListener {

    /** Records the purchase once the gateway reports it paid. */
    public CustomPaymentViewModel paymentHelper;

    /** The order sent to the gateway. */
    public CustomOrderModel currentOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses load their fragment into R.id.fragment_container after calling
        // super.onCreate, so this layout must be set first.
        setContentView(R.layout.activity_fragment_container);
        paymentHelper = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
    }

    /** {@code amount} is the fragment's price in rupees. */
    @Override
    public void startPayment(Activity activity, int itemId, int itemType, String title, double amount,
                             int studyMaterialSelected, int bookSelected) {
        // BigDecimal drops trailing zeros without scientific notation, so 499.0 becomes "499" and
        // 499.50 becomes "499.5".
        String price = BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
        currentOrder = new CustomOrderModel(itemId, "0", itemType, price, String.valueOf(studyMaterialSelected),
                String.valueOf(bookSelected), title);
        // The coupon-adjusted rupee string is parsed and multiplied by 100: if getTransactionPrice
        // returns "499", the gateway gets 49900.0 paise, while currentOrder was built with the
        // undiscounted price.
        super.startPayment(activity, itemId, itemType, title,
                Double.parseDouble(discountViewModel.getTransactionPrice(price)) * 100, studyMaterialSelected, bookSelected);
    }

    @Override
    public void onPaymentError(int code, String response) {
        Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
        // currentOrder is null when no startPayment has run on this instance, so the event is
        // logged only for a known order.
        if (currentOrder != null) {
            logPaymentEvent("Payment Gateway Error", currentOrder.getItemType(), currentOrder.getItemId(), true);
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        // Relies on the currentOrder set by startPayment. The purchase goes to paymentViewModel
        // first, then paymentHelper records the status, then the success view shows.
        paymentViewModel.savePurchaseModel(new PurchaseModel(Integer.parseInt(loginManager.getUserId()),
                currentOrder.getItemId(), paymentId, currentOrder.getItemType(), currentOrder.getPrice()));
        paymentHelper.savePurchaseStatus(this, this, paymentId, currentOrder, currentOrder.getPrice());
        showPurchaseSuccess();
    }
}
