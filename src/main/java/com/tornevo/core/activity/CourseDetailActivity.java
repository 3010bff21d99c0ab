/*
 * Hosts the course detail screen and carries a course purchase from the checkout call to recording
 * it on the server. onCreate binds the layout, sets up the toolbar and the activity's
 * CourseViewModel, and puts CourseDetailFragment into the container. startPurchase, reached
 * through PurchaseCallback, stores the item, plan, upsell and amount in fields, then opens either
 * a book payment or a course payment. The Razorpay result comes back to onPaymentSuccess or
 * onPaymentError, which read those same fields, so startPurchase must run first. On success the
 * purchase is saved in the view model and submitted by callPurchaseApi, which clears the stored
 * price plan and upsell preferences once the server accepts it.
 */
package com.tornevo.core.activity;

import app.util.LayoutInflaterUtils;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.home.CourseDetailFragment;
import app.helpers.AppHelper;
import app.listeners.BaseActivity;
import app.ui.binding.FrameRowHolder;

import app.ui.binding.ToolbarBinding;

import app.util.ViewFinder;

import app.network.ApiClient;
import app.network.ApiService;

import app.logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;
import com.razorpay.PaymentResultListener;

import callbacks.PurchaseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetailActivity extends BaseActivity implements PurchaseCallback , PaymentResultListener {
    /**
     * Item, type, plan and upsell of the purchase in progress. startPurchase sets them, and the
     * payment callbacks and callPurchaseApi read them. pricePlanId and upsellId stay 0 until a
     * purchase sets them.
     */
    public int itemId, itemType, pricePlanId = 0, upsellId = 0;
    /**
     * Price times 100, as set by startPurchase. It is sent as an int string, so any fraction is
     * cut off: 49950.7 goes out as "49950".
     */
    public double amount;
    public CourseViewModel viewModel;
    public FrameRowHolder binding;
    public String purchaseTitle;
    public FragmentManager fragmentManager;
    public androidx.fragment.app.FragmentTransaction fragment;


    /**
     * In landscape, back first shows the action bar again, clears the system UI flags and releases
     * the fixed orientation, then goes back as usual. In portrait it only goes back.
     */
    @Override
 public final void onBackPressed() {
 if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
 if (getSupportActionBar() != null) {
 getSupportActionBar().show();
 }
 getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
 }
 super.onBackPressed();
 }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. The root is cast to LinearLayout below, so the layout's root
        // must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_course_detail, null, false);
        // id follows each lookup, so the exception at the end names the first required view that
        // is missing.
        int id = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fragment_container);
        if (frameLayout != null) {
            id = R.id.toolbar;
            View toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbarView != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                binding = new FrameRowHolder((LinearLayout) view, frameLayout, toolbarBinding, 0);
                setContentView(binding.getLinearLayout());
                setToolbar((Toolbar) binding.toolbar.toolbar);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("");
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                }
                fragmentManager = getSupportFragmentManager();
                viewModel = new ViewModelProvider(this).get(CourseViewModel.class);

                // Committed last, after viewModel is created, because startPurchase and the
                // payment callbacks read viewModel.
                ViewFinder.commitFragment(this, binding.frameLayout.getId(), new CourseDetailFragment(), "CourseDetailFragment");
                return;
            }
        }
        // Reached only when the container or the toolbar is missing. The message names the
        // resource held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow ends the activity, but super still runs and its result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }




    /**
     * The checkout reported an error. The book user details are cleared, a toast is shown and
     * handlePaymentFailure gets the current item. Any exception here is only logged.
     */
    @Override
    public void onPaymentError(int i, String s) {
        try {
            Logger.log("onPaymentError : " + s + " - i " + i);
            viewModel.clearBookUserModel();
            Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
            handlePaymentFailure("Payment Gateway Error", itemType, itemId, true);
        } catch (Exception e) {
            Logger.log("onPaymentError : %s", e.getMessage());
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        // getUserId must hold a number. If it does not, parseInt throws here, before anything is
        // saved.
        Logger.log(Integer.parseInt(loginManager.getUserId()) + " " + itemId + " " + s + " " + itemType);
        // With a coupon applied, its code is appended to the payment id, so pay_1 and coupon
        // SAVE10 give pay_1_SAVE10. That joined string is what gets saved and submitted.
        if (paymentViewModel.getDiscount() != null)
            s = s + "_" + paymentViewModel.getDiscount().getCouponCode();
        // The amount goes as a whole number: 49950.0 becomes "49950".
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(loginManager.getUserId()),
                itemId, s, itemType, String.valueOf((int) amount));
        Logger.log(purchaseModel.toString());
        viewModel.savePurchaseModel(purchaseModel);
        callPurchaseApi(s);
        // The book course model is reset and finishPurchase runs right after the call is enqueued,
        // without waiting for the server's answer.
        viewModel.resetBookCourseModel();
        finishPurchase();
    }

    /**
     * Submits the purchase with the fields set by startPurchase, plus the price plan id kept in
     * shared preferences (-1 when none is stored). The progress indicator stays up until a
     * response arrives.
     */
    public final void callPurchaseApi(String paymentId) {
        showProgress();
        Logger.log("callPurchaseApi : " + paymentId + " " + itemType + " " + amount);
        ApiService apiService = ApiClient.getInstance().getApiService();
        apiService.submitPurchase(loginManager.getUserId(), itemId, paymentId, itemType, String.valueOf((int) amount), String.valueOf(pricePlanId), String.valueOf(upsellId), sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                hideProgress();
                Logger.log("postPurchase");
                // Only a successful HTTP response resets the stored plan id to -1 and the upsell
                // items to an empty JSON object, clears the view model's purchase and book user
                // models, and shows the purchase notification. Any other response goes to
                // handlePaymentFailure.
                if (response.isSuccessful()) {
                    sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
                    sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", "{}").apply();
                    CourseDetailActivity.this.viewModel.resetPurchaseModel();
                    CourseDetailActivity.this.viewModel.clearBookUserModel();
                    Toast.makeText(CourseDetailActivity.this, "Transaction Successful", Toast.LENGTH_LONG).show();
                    startIntent(AppHelper.popPurchaseNotification(CourseDetailActivity.this));

                } else {
                    handlePaymentFailure("Purchase Table not Updated", itemType, itemId, true);
                }
            }

            // A transport failure, not an error response, lands here. The retry reuses the same
            // payment id and has no delay and no attempt limit.
            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable th) {
                Logger.log("onFailure : onPaymentSuccess");
                // keeps retrying until the purchase is recorded
                callPurchaseApi(paymentId);
            }
        });
    }

    /**
     * Stores the purchase details, then picks the checkout. It opens a book payment when the
     * selected course has a book id above 0, book user details are present and upsellId is 1;
     * otherwise it opens a plain course payment.
     */
    @Override
    public final void startPurchase(int itemId, int itemType, String title, String price, int pricePlanId, int upsellId) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.pricePlanId = pricePlanId;
        this.upsellId = upsellId;
        this.purchaseTitle = LayoutInflaterUtils.prependTo(title, new StringBuilder("Buying a Course : "));
        // price must parse as a number. For example, "499.5" gives an amount of 49950.0.
        this.amount = Double.parseDouble(price) * 100;
        Logger.log(viewModel.getSelectedCourse().toString());
        // getBookId is checked for null before parseInt, but a non-numeric id still throws.
        if (viewModel.getSelectedCourse().getBookId() != null && Integer.parseInt(viewModel.getSelectedCourse().getBookId()) > 0 && viewModel.getSelectedBookUserModel() != null && upsellId == 1) {
            // Order notes for the book checkout. Address and landmark are joined with ";;", and
            // quantity and upsellId with "&&", so quantity 2 and upsell 1 give "2&&1".
            JSONObject jsonObject = new JSONObject();
            StoreOrderModel bookUserModel = viewModel.getSelectedBookUserModel();
            try {
                jsonObject.put("base_url", "https://api.example/");
                jsonObject.put("user_id", loginManager.getUserId());
                jsonObject.put("item_type", itemType);
                jsonObject.put("item_id", itemId);
                jsonObject.put("amount", amount);
                jsonObject.put("email", bookUserModel.getEmail());
                jsonObject.put("phone", bookUserModel.getPhone());
                jsonObject.put("city", bookUserModel.getCity());
                jsonObject.put("state", bookUserModel.getState());
                jsonObject.put("address", bookUserModel.getAddress() + ";;" + bookUserModel.getLandmark());
                jsonObject.put("pincode", bookUserModel.getPinCode());
                jsonObject.put("quantity", bookUserModel.getQuantity() + "&&" + upsellId);
                jsonObject.put("phone_number_2", bookUserModel.getPhone2());
                jsonObject.put("post_office", bookUserModel.getPost());

                // care_of carries the coupon code after "&&", or nothing after it when no discount
                // is set.
                if (paymentViewModel.getDiscount() == null)
                    jsonObject.put("care_of", bookUserModel.getCareOf() + "&&");
                else
                    jsonObject.put("care_of", bookUserModel.getCareOf() + "&&" + paymentViewModel.getDiscount().getCouponCode());

            } catch (JSONException e3) {
                // A JSON error is only printed, and payment still starts with whatever fields were
                // put before it.
                e3.printStackTrace();
            }
            Logger.log(jsonObject.toString());
            bookUserModel.getEmail();
            bookUserModel.getPhone();
            startBookPayment(this, purchaseTitle, amount, jsonObject);
        } else {
            startCoursePayment(this, itemId, itemType, purchaseTitle, amount, pricePlanId, upsellId);
        }
    }
}
