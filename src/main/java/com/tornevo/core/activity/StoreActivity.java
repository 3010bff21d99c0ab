/*
 * Shows one store product and runs its purchase through a payment gateway. The product comes from
 * the intent's "data" extra, or StoreViewModel fetches it for deep links and notifications, and
 * showProduct places it in StoreProductFragment. startPayment builds the checkout payload from
 * orderModel with the price scaled by 100. The gateway then calls onPaymentSuccess or
 * onPaymentError. On success a PurchaseModel is saved, postPurchase records the purchase on the
 * server, and a good response posts the order and opens MyPurchaseActivity. The IS_DEEP_LINK
 * marker that SplashActivity resets is cleared again here on destroy and when the purchase call
 * returns.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.home.StoreProductFragment;
import app.helpers.LoginManager;
import app.listeners.BaseActivity;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;

import listeners.CouponCallback;
import listeners.PaymentListener;
import listeners.StoreCallback;

import app.config.AppConfig;

import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class StoreActivity extends BaseActivity implements StoreCallback, PaymentResultListener, PaymentListener, CouponCallback {
    public StoreActivity storeActivity;
    public StoreViewModel storeViewModel;
    /**
     * startPayment and postPurchase read it without a null check, so it must be set before a
     * payment starts.
     */
    public StoreOrderModel orderModel;
    /**
     * Created once per activity; showProduct reuses it and replaces its arguments each time.
     */
    public StoreProductFragment productFragment = new StoreProductFragment();
    public PaymentViewModel paymentViewModel;
    public ProgressDialog progressDialog;
    public BottomSheetDialog bottomSheet;
    /**
     * onDiscountApplied changes these views directly, so they must be bound before a coupon result
     * arrives.
     */
    public LinearLayout couponInputLayout, couponResultLayout, footerLayout;
    public EditText couponInput;
    public ImageView couponIcon;
    public TextView couponMessageText, priceText;
    public String notificationId, notificationType, productTitle;
    public boolean isFromNotification, isDeepLink = false;
    public SharedPreferences deepLinkPrefs;
    /**
     * The price times 100 after startPayment. For example, "499.5" becomes 49950.0, which is later
     * sent as the string "49950.0".
     */
    public Double amount;
    /**
     * Remembered by startPayment so the gateway callbacks and postPurchase can report the same
     * item.
     */
    public int itemType, itemId;
    public LoginManager session;
    public ProductDataItem product;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        storeActivity = this;
        progressDialog = new ProgressDialog(StoreActivity.this);
        // Follows the static flag that SplashActivity.applySecureFlags writes.
        if (AppConfig.blockScreenshots) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setSupportActionBar((Toolbar) findViewById(R.id.maintoolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        } else {
            Log.e("TOOLBAR", "NULL");
        }
        deepLinkPrefs = getSharedPreferences("IS_DEEP_LINK", 0);

        // If any line throws, for example getExtras() returning null, the later assignments are
        // skipped and keep their defaults. A missing "data" extra therefore also leaves the
        // notification fields unset.
        try {
            isDeepLink = getIntent().getBooleanExtra("isdeeplink", false);
            product = (ProductDataItem) getIntent().getExtras().get("data");
            isFromNotification = getIntent().getBooleanExtra("is_notification", false);
            notificationId = getIntent().getStringExtra("id");
            notificationType = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.session = new LoginManager(this);
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        // Deep link comes first, then notification, then a product passed in the intent. The last
        // branch fetches with whatever id and type were read, which may be null.
        if (isDeepLink) {
            String key = deepLinkPrefs.getString("book", "");
            storeViewModel.fetchNotificationProduct(this, key, "5", this);
        } else if (isFromNotification) {
            storeViewModel.fetchNotificationProduct(this, notificationId, notificationType, this);
        } else if (product != null) {
            showProduct(product);
        } else {
            storeViewModel.fetchNotificationProduct(this, notificationId, notificationType, this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the marker only when it is currently "true"; the check ignores case.
        if ("true".equalsIgnoreCase(deepLinkPrefs.getString("isdeeplink", "false"))) {
            deepLinkPrefs.edit().putString("isdeeplink", "false").apply();
        }
    }

    /**
     * Stores the item as the current product that startPayment later reads, then swaps the
     * fragment in with the item as a serialized argument.
     */
    public final void showProduct(ProductDataItem productDataItem) {
        timber.log.Timber.d("onCreate: %s", productDataItem.toString());
        product = productDataItem;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", productDataItem);
        productFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame, productFragment, null);
        // commitAllowingStateLoss lets the swap go through even when a fetched product arrives
        // after the activity state was saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * This screen takes no action on the list, refresh, loading or empty callbacks.
     */
    @Override
    public final void onProductsLoaded(List<ProductDataItem> list) {

    }

    @Override
    public final void onDataRefreshed() {

    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public final void onEmptyResult() {

    }

    /**
     * Both dialogs are null-checked because the bottom sheet is never created in this file.
     */
    @Override
    public final void hideAllDialogs() {
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (bottomSheet != null && bottomSheet.isShowing()) {
            this.bottomSheet.dismiss();
        }
    }

    @Override public final void exitToHome() {
        // Screens opened from a notification or deep link clear the task and restart from the
        // splash. Otherwise the activity just finishes.
        if (isFromNotification || isDeepLink) {
            finishAffinity();
            startActivity(new Intent(this, SplashActivity.class));
        } else {
            finish();
        }
    }

    @Override
    public final void showProgress() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait_));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public final void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onBackPressed() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // When exactly one fragment back-stack entry remains, MainActivity is started instead of
        // popping it. Otherwise the default back handling applies.
        if (isDeepLink) {
            finishAffinity();
            startActivity(new Intent(this, SplashActivity.class));
        } else if (isFromNotification) {
            finishAffinity();
            startActivity(new Intent(this, SplashActivity.class));
        } else if (fragmentManager.getBackStackEntryCount() == 1) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button goes through the same back rules. The superclass result is still
        // returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void startPayment(int mapping, int itemType, String img, String amount, Activity activity) {
        // The session is rebuilt from the passed activity before its user id is read.
        this.session = new LoginManager(activity);
        this.itemId = mapping;
        this.itemType = itemType;
        // product must already be set by showProduct, or this throws.
        this.productTitle = product.getTitle();
        // parseDouble throws for non-numeric text. For example, "250" becomes 25000.0.
        this.amount = Double.parseDouble(amount) * 100;
        JSONObject payload = new JSONObject();
        try {
            payload.put("base_url", "https://api.example/");
            payload.put("user_id", session.getUserId());
            payload.put("item_type", itemType);
            payload.put("item_id", mapping);
            payload.put("amount", this.amount);
            payload.put("email", orderModel.getEmail());
            payload.put("phone", orderModel.getPhone());
            // A coupon code rides inside the city field after "&&". For example, city "Pune" with
            // code "SAVE10" gives "Pune&&SAVE10".
            if (paymentViewModel.getDiscount() == null) {
                payload.put("city", orderModel.getCity());
            } else {
                payload.put("city", orderModel.getCity() + "&&" + paymentViewModel.getDiscount().getCouponCode());
            }
            payload.put("state", orderModel.getState());
            payload.put("address", orderModel.getAddress());
            payload.put("pincode", orderModel.getPinCode());
            payload.put("care_of", orderModel.getCareOf());
            payload.put("phone_number_2", orderModel.getPhone2());
            payload.put("quantity", orderModel.getQuantity());
            payload.put("product_id", orderModel.getProductId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        timber.log.Timber.d(payload.toString());

        openCheckout(storeActivity, productTitle, this.amount, payload);
    }

    @Override public final void startGatewayPayment(int itemId, String transactionId, int itemType) {
        this.paymentViewModel.generateChecksum(this, this, transactionId, itemId, this.itemType, 0, 0, 0);
    }

    @Override
    public void onPaymentError(int errorCode, String response) {
        Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
        timber.log.Timber.d("onPaymentError");
        handlePaymentFailure("Payment Gateway Error", itemType, itemId, true);
    }

    @Override
    public void onPaymentSuccess(String transactionId) {
        // parseInt throws NumberFormatException if the stored user id is not numeric.
        timber.log.Timber.d(Integer.parseInt(this.session.getUserId()) + " " + itemId + " " + transactionId + " " + itemType);
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(this.session.getUserId()), itemId, transactionId, itemType, String.valueOf(amount));
        timber.log.Timber.d(purchaseModel.toString());
        // The purchase is saved through the view model before the server call. finishPaymentFlow
        // then runs at once, without waiting for postPurchase to answer.
        storeViewModel.savePurchaseModel(purchaseModel);
        postPurchase(transactionId);
        finishPaymentFlow();
    }

    public final void postPurchase(final String str) {
        timber.log.Timber.d("callPurchaseApi : " + str + " " + itemType + " " + amount);
        // Sends the same item, transaction id and scaled amount, for example "25000.0", with the
        // three constant trailing arguments.
        ApiClient.getInstance().getApiService().purchase(this.session.getUserId(), itemId, str, itemType, String.valueOf(amount), "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
            @Override
            public final void onFailure(Call<PaymentResponse> call, Throwable th) {
                timber.log.Timber.d("onFailure :");
                if ("true".equalsIgnoreCase(deepLinkPrefs.getString("isdeeplink", "false"))) {
                    deepLinkPrefs.edit().putString("isdeeplink", "false").apply();
                }
                // Each network failure re-enqueues the same request with the same transaction id,
                // so it keeps retrying until some response arrives.
                postPurchase(str);
            }

            @Override
            public final void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                timber.log.Timber.d("postPurchase");
                // A non-success HTTP status goes to handlePaymentFailure, while a network failure
                // retries. A success resets the saved purchase, copies the returned id into
                // orderModel, and only then posts the order.
                if (response.isSuccessful()) {
                    if ("true".equalsIgnoreCase(deepLinkPrefs.getString("isdeeplink", "false"))) {
                        deepLinkPrefs.edit().putString("isdeeplink", "false").apply();
                    }
                    storeViewModel.resetPurchaseModel();
                    Toast.makeText(StoreActivity.this, StoreActivity.this.getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
                    orderModel.setPurchaseId(response.body().getData());
                    storeViewModel.postOrder(storeActivity, orderModel);
                    startActivity(new Intent(StoreActivity.this, MyPurchaseActivity.class));
                } else {
                    handlePaymentFailure("Purchase Table not Updated", itemType, itemId, true);
                }
            }
        });
    }

    @Override
    public final void onDiscountApplied(final DiscountModel discountModel) {
        hideProgress();
        if (discountModel == null) {
            couponInputLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_clear_red));
            couponMessageText.setTextColor(getResources().getColor(R.color.red_900));
            couponMessageText.setText(getResources().getString(R.string.invalid_coupon));
            return;
        }

        couponInputLayout.setVisibility(View.GONE);
        couponResultLayout.setVisibility(View.VISIBLE);
        couponIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_green));
        couponMessageText.setTextColor(getResources().getColor(R.color.success));
        couponMessageText.setText(
                String.format(
                        "%s - %s",
                        getResources().getString(R.string.coupon_applied_successfully),
                        discountModel.getCouponMessage()
                )
        );
    }

}
