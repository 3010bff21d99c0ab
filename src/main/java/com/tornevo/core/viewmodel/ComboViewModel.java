/*
 * Drives combo purchases: it loads the combo list from the server, caches it in app preferences,
 * and runs a two-step checkout. In that checkout a payment record is initiated first and, on
 * success, either a Razorpay order is created or a Paytm flow is handed to the caller. Preferences
 * are the shared state: fetchCombos writes COMBO_LIST and COMBO_COUNT and getCombo reads them
 * back. Order creation reads DISCOUNT_MODEL and COURSE_SELECTED_PRICE_PLAN_ID, and clears and then
 * fills RAZORPAY_ORDER_ID. The checkout methods come in CheckoutListener and
 * CheckoutActivityListener overloads, and each callPaymentApi chains into the createRazorPayApi
 * overload for its listener type.
 */
package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.home.ComboListFragment;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.model.ComboResponseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.dream_classes.R;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import listeners.CheckoutActivityListener;
import listeners.CheckoutListener;
import listeners.ComboListener;

import app.network.ApiClient;
import app.network.ApiService;

import app.util.LayoutInflaterUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

public class ComboViewModel extends CustomViewModel {

    private ApiService api;
    /**
     * A single editor is reused for every write; each write path calls commit, which saves
     * synchronously, so getCombo sees new values at once.
     */
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    private LoginManager loginManager;

    /**
     * Scratch holder for the Gson target type. getCombo and getDiscount overwrite it on each call,
     * so it holds whichever type was needed last.
     */
    public Type type;

    /**
     * Wires up the API client, the app preference store and its editor, and a LoginManager that
     * supplies the user id for every request.
     */
    public ComboViewModel(@NonNull Application application) {
        super(application);
        api = ApiClient.getInstance().getApiService();
        sharedpreferences = AppHelper.getAppPreferences(getApplication());
        editor = sharedpreferences.edit();
        loginManager = new LoginManager(getApplication());
    }

    private static final String TAG = "ComboViewModel";

    /**
     * Loads the combo list for the current user. On success the list is cached and passed to the
     * listener; on failure or with no network, the listener's screen switches to its empty state
     * and a toast is shown. A non-null listener must be a ComboListFragment, because every branch
     * casts it.
     */
    public void fetchCombos(final ComboListener comboListener) {

        if (AppHelper.isNetworkConnected(getApplication())) {
            api.fetchCombos(0, loginManager.getUserId()).enqueue(new Callback<ComboResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<ComboResponseModel> call, @NonNull Response<ComboResponseModel> response) {
                    // Only a status below 300 with a body updates the cache. A successful response
                    // with a null body is ignored, leaving the old cache and the screen unchanged.
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            // Caches the list as JSON so getCombo can rebuild it without a network
                            // call; the total is stored beside it as a string.
                            editor.putString("COMBO_LIST", new Gson().toJson(response.body().getComboModelArrayList()));
                            editor.putString("COMBO_COUNT", response.body().getTotal());
                            editor.commit();
                            if (comboListener != null) {
                                ((ComboListFragment) comboListener).showCombos(response.body().getComboModelArrayList());
                            }
                        }
                    } else {
                        // Any non-success status goes to the inherited auth-aware error handler
                        // together with its code.
                        handleErrorAuth(comboListener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ComboResponseModel> call, @NonNull Throwable t) {
                    timber.log.Timber.d("fetchCombos Failure : " + t.getMessage());
                    // Stops the refresh spinner and swaps the list for the no-data view, the same
                    // reset the offline branch performs.
                    if (comboListener != null) {
                        ComboListFragment fragment = (ComboListFragment) comboListener;
                        fragment.swipeRefreshLayout.setRefreshing(false);
                        fragment.comboLayout.setVisibility(View.GONE);
                        fragment.noDataLayout.setVisibility(View.VISIBLE);
                    }
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            timber.log.Timber.d("fetchCombos No Network");
            if (comboListener != null) {
                ComboListFragment fragment = (ComboListFragment) comboListener;
                fragment.swipeRefreshLayout.setRefreshing(false);
                fragment.comboLayout.setVisibility(View.GONE);
                fragment.noDataLayout.setVisibility(View.VISIBLE);
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Rebuilds the list cached under COMBO_LIST. When nothing is cached or the JSON yields null, a
     * new empty list is returned, so callers never get null.
     */
    public List<ComboModel> getCombo() {
        type = new com.google.gson.reflect.TypeToken<List<ComboModel>>() {
        }.getType();
        List<ComboModel> comboModel = new Gson().fromJson(sharedpreferences.getString("COMBO_LIST", ""), type);
        if (comboModel == null) {
            return new ArrayList<>();
        } else {
            return comboModel;
        }
    }

    @Override
    public DiscountModel getDiscount() {
        type = new com.google.gson.reflect.TypeToken<DiscountModel>() {
        }.getType();
        return new Gson().fromJson(sharedpreferences.getString("DISCOUNT_MODEL", null), type);
    }

    public void setSelectedCombo(ComboModel comboModel) {
        editor.putString("SELECTED_COMBO", new Gson().toJson(comboModel));
        editor.commit();
    }

    public boolean isComboPresent() {
        return false;
    }

    /**
     * Creates a Razorpay order for a combo and, once the server returns an order id, tells the
     * CheckoutListener to continue. The matching callPaymentApi calls this after the payment
     * record is initiated.
     */
    public void createRazorPayApi(CheckoutListener courseListener, int itemId, String itemPrice, Activity activity,
                                  int isStudyMaterialSelected, int isBookSelected) {

        // Clears the order id from any earlier attempt first, so a failed request cannot leave a
        // stale id behind.
        editor.putString("RAZORPAY_ORDER_ID", "");
        editor.commit();
        // The coupon code comes from the cached discount, or is an empty string when no discount
        // is stored.
        String couponCode = getDiscount() != null ? getDiscount().getCouponCode() : "";

        String referralPrice = AppHelper.getReferralCreditsText(sharedpreferences);
        String isStudyMaterialRequired = String.valueOf(isStudyMaterialSelected);
        String isBookRequired = String.valueOf(isBookSelected);
        String upSellNames = "";
        String upSellIds = "";
        String installations = "";

        // The product type is the constant 4, the same value callPaymentApi sends and the listener
        // receives. The upsell and installment fields are empty strings, and the price plan id
        // falls back to -1 when none is stored.
        api.createRazorPayOrder(
                loginManager.getUserId(),
                itemId,
                4,
                couponCode,
                referralPrice,
                isStudyMaterialRequired,
                isBookRequired,
                upSellIds,
                upSellNames,
                installations,
                sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
        ).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(@NonNull Call<RazorPayOrderModel> call, @NonNull Response<RazorPayOrderModel> response) {
                timber.log.Timber.d("createRazorPayOrder onResponse " + response.code());
                // Only a successful response stores the order id and continues. Other status codes
                // are only logged, so RAZORPAY_ORDER_ID stays empty.
                if (response.isSuccessful()) {
                    timber.log.Timber.d("Body : " + response.body().toString());
                    editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    editor.commit();
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiated), Toast.LENGTH_LONG).show();
                    // The label Combo, the price and the selection flags are passed back so the
                    // listener can proceed with the same item.
                    courseListener.onRazorpayOrderCreated(itemId, 4, "Combo", itemPrice, isStudyMaterialSelected, isBookSelected);
                }
            }

            @Override
            public void onFailure(@NonNull Call<RazorPayOrderModel> call, @NonNull Throwable t) {
                // A transport failure logs the throwable and shows its message as a toast; the
                // cleared order id stays empty.
                timber.log.Timber.d(LayoutInflaterUtils.appendThrowable(t, new StringBuilder("createRazorPayOrder onFailure ")));
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Records a payment attempt on the server with payment id 0, product type 4, the price and the
     * selection flags. It then branches on paymentType: 0 creates a Razorpay order, 1 hands off to
     * the listener's Paytm flow, and any other value does nothing further.
     */
    public void callPaymentApi(CheckoutListener courseListener, int courseId, String coursePrice, Activity activity, int paymentType, int isStudyMaterialSelected, int isBookSelected) {

        // When offline, the method returns with no toast and no callback.
        if (AppHelper.isNetworkConnected(getApplication())) {
            api.initiatePayment(
                    loginManager.getUserId(),
                    courseId,
                    "0",
                    4,
                    coursePrice,
                    String.valueOf(isStudyMaterialSelected),
                    String.valueOf(isBookSelected),
                    "-1"
            ).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                    if (response.isSuccessful()) {
                        if (paymentType == 0) {
                            // Because courseListener is a CheckoutListener here, this call
                            // resolves to the CheckoutListener overload of createRazorPayApi.
                            createRazorPayApi(courseListener, courseId, coursePrice, activity, isStudyMaterialSelected, isBookSelected);
                        } else if (paymentType == 1) {
                            courseListener.onPaytmPayment(courseId, coursePrice, 1,isStudyMaterialSelected,isBookSelected);
                        }
                    } else {
                        // A non-success status and a transport failure both show the same
                        // initiation-failed toast and end the flow.
                        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiation_failed), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiation_failed), Toast.LENGTH_LONG).show();
                    timber.log.Timber.d("onFailure : callPaymentApi");
                }
            });
        }
    }

    /**
     * Builds the same order as the CheckoutListener overload. On success it starts the Razorpay
     * payment on the listener itself, which must be a GoogleDriveCourseActivity because the
     * success path casts it; the activity argument is passed through to that call.
     */
    public void createRazorPayApi(CheckoutActivityListener courseListener, int itemId, String itemPrice, Activity activity,
                                  int isStudyMaterialSelected, int isBookSelected) {
        editor.putString("RAZORPAY_ORDER_ID", "");
        editor.commit();
        String couponCode = getDiscount() != null ? getDiscount().getCouponCode() : "";
        
        String referralPrice = AppHelper.getReferralCreditsText(sharedpreferences);
        String isStudyMaterialRequired = String.valueOf(isStudyMaterialSelected);
        String isBookRequired = String.valueOf(isBookSelected);
        String upSellNames = "";
        String upSellIds = "";
        String installments = "";

        api.createRazorPayOrder(
                loginManager.getUserId(),
                itemId,
                4,
                couponCode,
                referralPrice,
                isStudyMaterialRequired,
                isBookRequired,
                upSellIds,
                upSellNames,
                installments,
                sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
        ).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(@NonNull Call<RazorPayOrderModel> call, @NonNull Response<RazorPayOrderModel> response) {
                timber.log.Timber.d("createRazorPayOrder onResponse " + response.code());
                // The new order id is committed before the payment is started.
                if (response.isSuccessful()) {
                    timber.log.Timber.d("Body : " + response.body().toString());
                    editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    editor.commit();
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiated), Toast.LENGTH_LONG).show();
                    ((GoogleDriveCourseActivity) courseListener).startRazorPayPayment(itemId, 4, "Combo", itemPrice, activity);
                }
            }

            @Override
            public void onFailure(@NonNull Call<RazorPayOrderModel> call, @NonNull Throwable t) {
                timber.log.Timber.d(LayoutInflaterUtils.appendThrowable(t, new StringBuilder("createRazorPayOrder onFailure ")));
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Activity-listener variant of callPaymentApi. Its Razorpay branch chains into the
     * CheckoutActivityListener overload of createRazorPayApi, and its Paytm branch drives the
     * activity's checksum generator directly instead of calling back.
     */
    public void callPaymentApi(CheckoutActivityListener courseListener, int courseId, String coursePrice, Activity activity, int paymentType, int isStudyMaterialSelected, int isBookSelected) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            api.initiatePayment(
                    loginManager.getUserId(),
                    courseId,
                    "0",
                    4,
                    coursePrice,
                    String.valueOf(isStudyMaterialSelected),
                    String.valueOf(isBookSelected),
                    "-1"
            ).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                    if (response.isSuccessful()) {
                        // For paymentType 1, the listener is cast to GoogleDriveCourseActivity and
                        // passed as both of the first two arguments, along with the price, the id
                        // and its orderConfig.
                        if (paymentType == 0) {
                            createRazorPayApi(courseListener, courseId, coursePrice, activity, isStudyMaterialSelected, isBookSelected);
                        } else if (paymentType == 1) {
                            ((GoogleDriveCourseActivity) courseListener).checksumGenerator.generateChecksum((GoogleDriveCourseActivity) courseListener, (GoogleDriveCourseActivity) courseListener, coursePrice, courseId, ((GoogleDriveCourseActivity) courseListener).orderConfig, 1, 0, 0);
                        }
                    } else {
                        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiation_failed), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiation_failed), Toast.LENGTH_LONG).show();
                    timber.log.Timber.d("onFailure : callPaymentApi");
                }
            });
        }
    }
}
