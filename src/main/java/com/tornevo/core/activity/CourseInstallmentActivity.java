/*
 * Shows a course's installment plan, read as JSON from shared preferences, and lets the user pay
 * the next unpaid, selectable installment through a bottom-sheet checkout with an optional coupon.
 * onCreate binds the views, loads and sorts the installments and wires the pay button to
 * payNextInstallment. That method sets itemId and purchaseAmount and opens the sheet; the checkout
 * then comes back through startRazorPayCheckout, startPurchase and startCoursePayment. Razorpay
 * reports to onPaymentSuccess or onPaymentError, and success posts the purchase through
 * callPurchaseApi. The callbacks read the state that payNextInstallment set (itemId,
 * purchaseAmount, paymentDialogBinding, bottomSheetDialog), so that method has to run before any
 * of them.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.SeeMoreTextView;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.dream_classes.R;
import com.razorpay.PaymentResultListener;

import listeners.CouponCallback;
import callbacks.PurchaseCallback;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.listeners.BaseActivity;
import app.listeners.CoursePaymentClickListener2;
import app.listeners.DiscountClickListener;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;

import app.adapter.CourseInstallmentAdapter;

import app.ui.binding.ItemViewHolder;
import app.ui.binding.PaymentsDialogBinding;

import app.config.AppConfig;

import app.network.ApiClient;
import app.network.ApiService;

import app.logging.Logger;

import app.ui.binding.ToolbarBinding;

import app.util.ViewFinder;

public final class CourseInstallmentActivity extends BaseActivity implements PurchaseCallback, CouponCallback, PaymentResultListener, interfaces.CourseCheckoutListener {
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;
    public ItemViewHolder binding;
    public CourseViewModel courseViewModel;
    public PaymentsDialogBinding paymentDialogBinding;
    public CourseInstallmentAdapter adapter;
    public CourseModel courseModel;
    public PaymentViewModel installmentPaymentViewModel;
    public String purchaseAmount;
    public CourseInstallmentActivity courseInstallmentActivity;
    /**
     * Stays -1 until payNextInstallment sets it to the course id. Payment failures reported before
     * any sheet was opened therefore pass -1 to handlePaymentFailure.
     */
    public int itemId = -1;
    public static final int defaultId = 0;
    /**
     * Every purchase from this screen is sent as a course purchase, both to the discount listener
     * and to the purchase API.
     */
    public int purchaseType = PurchaseType.Course.getKey();


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the config flag is on, FLAG_SECURE keeps the window out of screenshots and screen
        // recordings.
        if (AppConfig.secureScreen)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        View view = getLayoutInflater().inflate(R.layout.activity_course_installment, null, false);
        // id always holds the resource of the view being looked up. If a lookup returns null, the
        // exception below names exactly that view.
        int id = R.id.course_description;
        SeeMoreTextView descriptionView = (SeeMoreTextView) ViewFinder.findChildViewById(view, R.id.course_description);
        if (descriptionView != null) {
            id = R.id.course_image;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.course_image);
            if (imageView != null) {
                id = R.id.course_title;
                TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.course_title);
                if (titleView != null) {
                    id = R.id.installment_recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.installment_recycler);
                    if (recyclerView != null) {
                        id = R.id.pay;
                        Button payButton = (Button) ViewFinder.findChildViewById(view, R.id.pay);
                        if (payButton != null) {
                            id = R.id.toolbar;
                            View toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar);
                            if (toolbarView != null) {
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                binding = new ItemViewHolder((RelativeLayout) view, descriptionView, imageView, titleView, recyclerView, payButton, toolbarBinding);
                                setContentView(binding.getRelativeLayout());
                                // The toolbar binding is stored in the holder's bottomView slot,
                                // so it is cast back to ToolbarBinding here.
                                setToolbar((Toolbar) ((ToolbarBinding) binding.bottomView).toolbar);
                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setTitle("");
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                                }
                                // Kept so that onDestroy can reach the preferences through this
                                // same instance.
                                courseInstallmentActivity = this;
                                courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
                                installmentPaymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
                                installmentPaymentViewModel.resetDiscountModel();
                                // The caller must store the course JSON under this key before
                                // starting the activity; nothing else fills courseModel. onDestroy
                                // removes the value only when the activity is finishing, so a
                                // recreated activity can read it again.
                                courseModel = new Gson().fromJson(sharedPreferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
                                binding.titleView.setText(courseModel.getCourseName());
                                AppHelper.setSeeMoreContent(courseModel.getCourseDescription(), (SeeMoreTextView) binding.contentView);
                                ImageLoader.load(this, (ImageView) binding.iconView, courseModel.getCourseThumbnail());
                                List<CourseInstallationModel> courseInstallations = courseModel.getInstallationModels();
                                // installments are shown in ascending installment number
                                if (courseInstallations.size() > 1) CollectionsKt.sortWith(courseInstallations, new InstallmentComparator<>());
                                // Sorting only runs for two or more installments, because a list
                                // of zero or one is already in order.
                                adapter = new CourseInstallmentAdapter(courseModel.getInstallationModels());
                                ((RecyclerView) binding.detailView).setLayoutManager(new LinearLayoutManager(this));
                                ((RecyclerView) binding.detailView).setAdapter(adapter);
                                ((Button) binding.actionView).setOnClickListener(v -> payNextInstallment());
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six required views is missing from the layout. For example,
        // if course_image is absent, id is still R.id.course_image and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Opens the payment sheet for the first installment that can be selected and is not paid yet;
     * its price becomes the purchase amount that onPaymentSuccess and callPurchaseApi send.
     */
    public final void payNextInstallment() {
        // Scans the installments in their sorted order and stops at the first match. For example,
        // with [paid, selectable] and [unpaid, selectable], the second one is chosen.
        for (CourseInstallationModel installment : courseModel.getInstallationModels()) {
            if (installment.getInsIspaid() != 1 && installment.getInsCanselect() == 1) {
                // itemId is the course id, not an installment id. The server tells installments
                // apart only by the amount sent with the purchase.
                itemId = Integer.parseInt(courseModel.getId());
                // For example, an installment priced 1500 gives purchaseAmount "1500".
                // startPurchase later turns this into 150000.0 for the gateway.
                purchaseAmount = String.valueOf(installment.getInsPrice());
                // A coupon kept from an earlier sheet is not carried into this one.
                paymentViewModel.resetDiscountModel();
                paymentDialogBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
                bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
                bottomSheetDialog.setContentView(paymentDialogBinding.getRoot());
                AppHelper.setPaymentDetails(paymentDialogBinding, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()),
                        courseModel.getCourseName(), installment.getInsPrice());
                // The coupon entry appears only when the view model allows discounts. Tapping it
                // reveals the coupon layout, whose submit button runs DiscountClickListener.
                paymentDialogBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
                paymentDialogBinding.applyCoupon.setOnClickListener(view -> paymentDialogBinding.couponLayout.setVisibility(View.VISIBLE));
                paymentDialogBinding.submitCoupon.setOnClickListener(new DiscountClickListener(this, purchaseType, itemId, 0));
                // The installment's order is created at its price less the coupon, then its checkout opens.
                paymentDialogBinding.razorpayLayout.setOnClickListener(new CoursePaymentClickListener2(this, itemId, purchaseType,
                        courseModel.getCourseName(), purchaseAmount, this, 0, 1));
                bottomSheetDialog.show();
                return;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is destroyed for a configuration change. In that
        // case the stored course stays so that onCreate can reload it.
        if (isFinishing())
            AppHelper.getSharedPreferences(courseInstallmentActivity).edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home)
            onBackPressed();
        // Returns true for every item, so any menu selection counts as handled, not only the home
        // arrow.
        return true;
    }

    @Override
    public final void onDiscountApplied(DiscountModel discountModel) {
        hideProgress();
        // Writes the discount into the sheet that is currently open. This assumes
        // payNextInstallment has already created paymentDialogBinding.
        applyDiscount(this.paymentDialogBinding, discountModel);
    }

    @Override
    public void onPaymentError(int i, String str) {
        try {
            Logger.log("onPaymentError : " + str + " - i " + i);
            // Clears the pending book data and shows a failure toast before the failure is
            // recorded. Any exception from these steps is only logged, so the gateway callback
            // never throws.
            courseViewModel.clearBookUserModel();
            Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
            handlePaymentFailure("Payment Gateway Error", purchaseType, itemId, true);
        } catch (Exception e) {
            Logger.log("onPaymentError : %s", e.getMessage());
        }
    }

    @Override
    public void onPaymentSuccess(String str) {
        // The user and course ids are parsed from strings, so non-numeric values make parseInt
        // throw. The gateway's payment id str is stored with the installment amount.
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), (Integer.parseInt(courseModel.getId())),
                str, PurchaseType.Course.getKey(), purchaseAmount);
        Logger.log(purchaseModel.toString());
        // The purchase is saved in the view model before the server call, so it is kept even if
        // the request is still pending.
        courseViewModel.savePurchaseModel(purchaseModel);
        callPurchaseApi(str);
        // enqueue is asynchronous, so finishPurchase runs right after the request is queued,
        // before any server response arrives.
        finishPurchase();
    }

    public final void callPurchaseApi(String str) {
        showProgress();
        Logger.log("callPurchaseApi : " + str + ' ' + purchaseType + ' ' + purchaseAmount);

        ApiService apiService = ApiClient.getInstance().getApiService();
        apiService.submitPurchase(Integer.valueOf(Integer.parseInt(loginManager.getUserId())), itemId,
                str, purchaseType, purchaseAmount, "0", "0", sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                hideProgress();
                // Closes the sheet whether or not the server accepted the purchase.
                if (bottomSheetDialog.isShowing()) bottomSheetDialog.dismiss();
                Logger.log("postPurchase");
                if (response.isSuccessful()) {
                    // After a recorded purchase, the saved plan id, upsell items and course state
                    // are reset, a purchase notification is started and the screen closes.
                    sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
                    sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", "{}").apply();
                    sharedPreferences.edit().putString("COURSE_INSTALLMENT_MODEL", "").clear();
                    courseViewModel.resetPurchaseModel();
                    courseViewModel.clearBookUserModel();
                    Toast.makeText(CourseInstallmentActivity.this, "Transaction Successful", Toast.LENGTH_LONG).show();
                    startIntent(AppHelper.popPurchaseNotification(CourseInstallmentActivity.this));
                    finish();
                }
                else
                    handlePaymentFailure("Payment Table Not Updated", purchaseType, itemId, true);
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable th) {
                Logger.log("onFailure : onPaymentSuccess");
                // keeps retrying until the purchase is recorded
                callPurchaseApi(str);
            }
        });
    }

    @Override
    public final void startPurchase(int i, int i2, String str, String str2, int i3, int i4) {
        // Razorpay takes amounts in the smallest currency unit, so the rupee string is multiplied
        // by 100. The title is the fixed prefix plus the course name, cut by truncateTo200.
        startCoursePayment(this, i, i2, new StringBuilder("Buying a Course : ")
                .append(AppHelper.truncateTo200(str)).toString(), 100 * Double.parseDouble(str2), i3, i4);
    }

    @Override
    public final void hideLoading() {
        hideProgress();
    }

    @Override
    public final void showLoading() {
        showProgress();
    }

    /** The Razorpay order of the installment was created: its checkout opens. */
    @Override
    public final void startRazorPayCheckout(int itemId, int itemType, String title, String amount, int isStudyMaterialSelected, int isBookSelected) {
        // The order created by CoursePaymentClickListener2 arrives here. Its values are passed
        // unchanged into startPurchase.
        startPurchase(itemId, itemType, title, amount, isStudyMaterialSelected, isBookSelected);
    }

    /** Installments are paid through the Razorpay checkout only (payment mode 0). */
    @Override
    public final void startPayment(int itemId, String amount, int type, int isStudyMaterialSelected, int isBookSelected) {
    }
}
