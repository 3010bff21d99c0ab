/*
 * Builds a payment bottom sheet for one test series from a ready binding: a price header, an
 * optional coupon section and a single payment option. State is shared with the host fragment's
 * PaymentViewModel, which is reset first, checks coupons and gives the final price. Payment starts
 * through a TestSeriesViewModel scoped to that fragment, so repeated sheets reuse one instance.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AppHelper;
import app.home.BaseFragment;
import app.ui.binding.PaymentsDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;

import listeners.CouponCallback;
import listeners.PaymentListener2;

/**
 * Shows a test series' details and its payment options in a sheet, as TestTitleFragment's purchase
 * sheet does: a coupon goes to the listener (the list screen), the payment is initiated through
 * TestSeriesViewModel and handed to the host activity's checkout.
 */
public class TestSeriesDetailDialog {

    public final Context context;

    /** The sheet last shown. */
    public BottomSheetDialog dialog;

    public TestSeriesDetailDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the details of the series with its payment options. The host is the list screen (its
     * payment view model prices the series and checks coupons), the activity takes the payment,
     * the listener receives the coupon's discount.
     */
    public void show(PaymentsDialogBinding binding, TestSeriesModel testSeries, Object paymentSource, Object host,
            Activity activity, Object paymentHandler, Object listener) {
        // host must be a BaseFragment; otherwise this cast throws ClassCastException before any
        // sheet appears.
        BaseFragment fragment = (BaseFragment) host;
        PaymentViewModel paymentViewModel = fragment.paymentViewModel;
        // Reset before anything is shown, so every sheet starts from a reset discount state.
        paymentViewModel.resetDiscountModel();
        // A new sheet is made on every call; the pay handler dismisses whichever sheet this field
        // holds at tap time, which is the one shown last.
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(binding.rootView);
        dialog.setCanceledOnTouchOutside(true);
        // With discounts on, the coupon text and message start empty and hidden and the apply
        // button shows; with discounts off, the apply button stays hidden, so the coupon layout
        // cannot be opened.
        if (paymentViewModel.isDiscountEnabled()) {
            binding.couponMessage.setText("");
            binding.couponText.setText("");
            binding.couponMessageLayout.setVisibility(View.GONE);
            binding.applyCoupon.setVisibility(View.VISIBLE);
        } else {
            binding.applyCoupon.setVisibility(View.GONE);
        }
        binding.razorpayLayout.setVisibility(View.VISIBLE);
        binding.bharatxLayout.setVisibility(View.GONE);
        // Double.parseDouble throws NumberFormatException unless the offer price is numeric; for
        // example "499" gives 499.0.
        AppHelper.bindPaymentDetails(binding, new PaymentDetailsModel(testSeries.getPriceKicker(), testSeries.getLogo()),
                testSeries.getTitle(), Double.parseDouble(testSeries.getOfferPrice()));
        binding.applyCoupon.setOnClickListener(v -> binding.couponLayout.setVisibility(View.VISIBLE));
        binding.submitCoupon.setOnClickListener(v -> {
            String coupon = binding.couponText.getText().toString().trim();
            // The check runs after trim, so a coupon of only spaces gets the alert instead of a
            // request.
            if (coupon.length() == 0) {
                Toast.makeText(context, context.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
            } else {
                // The purchase type key is sent as text; listener must be a CouponCallback, or the
                // cast throws.
                paymentViewModel.discount((CouponCallback) listener, new DiscountRequestModel(coupon, "",
                        String.valueOf(PurchaseType.TestSeries.getKey()), testSeries.getId()));
            }
        });
        binding.razorpayLayout.setOnClickListener(v -> {
            // The sheet is dismissed before the payment call starts.
            dialog.dismiss();
            // activity must implement PaymentListener2, and Integer.parseInt needs an all-digit
            // series id such as "42", or it throws.
            new ViewModelProvider(fragment).get(TestSeriesViewModel.class).callPaymentApi((PaymentListener2) activity,
                    Integer.parseInt(testSeries.getId()), PurchaseType.TestSeries.getKey(), testSeries.getTitle(),
                    paymentViewModel.getTransactionPrice(testSeries.getOfferPrice()), 0);
        });
        dialog.show();
    }

    /** Shows the payment options of the series: the same sheet. */
    public void showPaymentDialog(PaymentsDialogBinding binding, TestSeriesModel testSeries, Object paymentSource, Object host,
            Activity activity, Object paymentHandler, Object listener) {
        // Identical to show; both names open the same sheet.
        show(binding, testSeries, paymentSource, host, activity, paymentHandler, listener);
    }
}
