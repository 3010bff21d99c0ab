/*
 * Drives a two-step purchase on top of the shared preferences and API services inherited from
 * CustomViewModel. initiatePayment first records the pending payment with savePayment. Only if
 * that succeeds does createRazorPayOrder ask the server for a RazorPay order built from the order
 * model plus cart state read from preferences, store the returned order id and tell the listener
 * the order exists. After the payment completes, savePurchaseStatus records it again with the
 * payment id and, on success, clears the stored plan, upsell, purchase and order entries. All
 * preference writes go through one shared editor, so edits staged by one method are written by the
 * next commit or apply on that editor.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.dream_classes.R;
import com.google.gson.Gson;

import app.listeners.BaseActivity;

import app.network.ApiService;

import app.helpers.AppHelper;

import listeners.PaymentListener;

import app.logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.LayoutInflaterUtils;

import java.util.Map;

public final class CustomPaymentViewModel extends CustomViewModel {

    /**
     * Preference key under which setCurrentOrderModel stores the order as JSON; resetOrderModel
     * removes it and getCURRENT_ORDER_MODEL hands the key to callers.
     */
    private final String CURRENT_ORDER_MODEL = "CURRENT_ORDER_MODEL";

    public CustomPaymentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds the order request from the order model and from cart state kept in preferences, then
     * sends it asynchronously. A successful response commits the returned order id, shows a toast
     * and calls listener.onOrderCreated with the same order model.
     */
    public final void createRazorPayOrder(PaymentListener listener, CustomOrderModel orderModel) {
        // The empty id is only staged on the shared editor; it reaches storage with the next
        // commit, which on success is the one that writes the new id over it.
        getEditor().putString("RAZORPAY_ORDER_ID", "");
        // With no COURSE_UPSELL_ITEMS stored, Gson is given null and returns null rather than a
        // map.
        Map<String, ?> upSellItems =
            (Map<String, ?>) new Gson().fromJson(getSharedPreferences().getString("COURSE_UPSELL_ITEMS", null),
                new com.google.gson.reflect.TypeToken<Map<String, ? extends String>>() {
                }.getType());
        CourseModel installmentModel =
            new Gson().fromJson(getSharedPreferences().getString("COURSE_INSTALLMENT_MODEL", null),
                CourseModel.class);

        ApiService apiService = getApi();
        String userId = getLoginManager().getUserId();
        int itemId = orderModel.getItemId();
        int itemType = orderModel.getItemType();
        // getDiscount parses DISCOUNT_MODEL afresh on each call; with none stored it returns null
        // and an empty coupon code is sent.
        String couponCode = (getDiscount() == null ? "" : getDiscount().getCouponCode());
        String creditText = AppHelper.getReferralCreditsText(getSharedPreferences());
        String isStudyMaterialSelected = orderModel.isStudyMaterialSelected();
        String isBookSelected = orderModel.isBookSelected();
        // When AppHelper.isMapEmpty reports the map empty, both upsell fields go out as empty
        // strings; otherwise the server gets the joined keys and the whole map as JSON.
        String upsellableIds =
            (AppHelper.isMapEmpty(upSellItems)) ? "" : AppHelper.joinKeys((Map<String, String>) upSellItems);
        String upSellItemsMap =
            (AppHelper.isMapEmpty(upSellItems)) ? "" : new Gson().toJson(upSellItems);
        // No stored installment model means an empty installment id.
        String installmentId = (installmentModel == null) ? "" :
            AppHelper.joinInstallationNumbers(installmentModel.getInstallationModels());
        // Falls back to -1 when no price plan was chosen; savePurchaseStatus writes -1 back after
        // a completed purchase.
        String pricePlanSelId = getSharedPreferences().getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");

        apiService.createRazorPayOrder(userId,
                itemId,
                itemType,
                couponCode,
                creditText,
                isStudyMaterialSelected,
                isBookSelected,
                upsellableIds,
                upSellItemsMap,
                installmentId,
                pricePlanSelId)
            .enqueue(new Callback<RazorPayOrderModel>() {
                @Override
                public void onResponse(@NonNull Call<RazorPayOrderModel> call, @NonNull Response<RazorPayOrderModel> response) {
                    if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                        getEditor().putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                        // commit writes synchronously, so the order id is in storage before the
                        // listener runs.
                        getEditor().commit();
                        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiated), Toast.LENGTH_LONG).show();
                        listener.onOrderCreated(orderModel);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RazorPayOrderModel> call, @NonNull Throwable t) {
                    Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
    }

    /**
     * Unlike the other writers here, apply stores the removal asynchronously; it also writes any
     * other edits pending on the shared editor.
     */
    public final void resetOrderModel() {
        getEditor().remove(CURRENT_ORDER_MODEL).apply();
    }

    /**
     * Returns silently when offline. Records the payment with the model's transaction id and
     * price, and only after a successful response chains into createRazorPayOrder; any other
     * outcome shows a failure toast and no order is created.
     */
    public final void initiatePayment(PaymentListener listener, CustomOrderModel orderModel) {
        if (!isOnline()) return;
        // Integer.parseInt throws NumberFormatException for a user id that is not a decimal
        // integer, before any request is made.
        getApi().savePayment(
            Integer.parseInt(getLoginManager().getUserId()),
            orderModel.getItemId(),
            orderModel.getTransactionId(),
            orderModel.getItemType(),
            orderModel.getPrice(),
            orderModel.isStudyMaterialSelected(),
            orderModel.isBookSelected(),
            getSharedPreferences().getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
        ).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) createRazorPayOrder(listener, orderModel);
                else {
                    Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                Logger.log("onFailure : callPaymentApi");
            }
        });
    }

    public final void savePurchaseModel(PurchaseModel purchaseModel) {
        getEditor().putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchaseModel));
        getEditor().commit();
    }

    public final void resetPurchaseModel() {
        // For SharedPreferences a null value is the same as removing the key.
        getEditor().putString("LAST_PURCHASE_MODEL", null);
        getEditor().commit();
    }

    /**
     * Returns silently when offline. Records the completed payment with the given payment id and
     * price, then either clears the stored purchase state and reports success, or reports a
     * purchase error through the activity.
     */
    public final void savePurchaseStatus(
            PaymentListener listener,
            BaseActivity activity,
            String paymentId,
            CustomOrderModel orderModel,
            String price) {
        if (!isOnline()) return;

        getApi().savePayment(
            Integer.parseInt(getLoginManager().getUserId()),
            orderModel.getItemId(),
            paymentId,
            orderModel.getItemType(),
            price,
            orderModel.isStudyMaterialSelected(),
            orderModel.isBookSelected(),
            getSharedPreferences().getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
        ).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                    // Resetting the plan to -1 and the upsell items to an empty JSON object means
                    // the next order starts with no plan and no upsell keys.
                    getEditor().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");
                    getEditor().putString("COURSE_UPSELL_ITEMS", "{}");
                    getEditor().commit();
                    resetPurchaseModel();
                    resetOrderModel();
                    Toast.makeText(getApplication(), "Transaction Successful", Toast.LENGTH_LONG).show();
                    listener.onPaymentSuccess();
                } else {
                    // The server answered without accepting the record; the stored purchase and
                    // order models stay in place.
                    activity.onPurchaseError(
                        "Purchase Table not Updated",
                        orderModel.getItemType(),
                        orderModel.getItemId(),
                        true
                    );
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                Logger.log("onFailure : onPaymentSuccess");
                // A network failure repeats the same call with the same arguments; it stops once a
                // response arrives or isOnline reports offline.
                savePurchaseStatus(listener, activity, paymentId, orderModel, price);
            }
        });
    }

    public final void setCurrentOrderModel(CustomOrderModel orderModel) {
        getEditor().putString(CURRENT_ORDER_MODEL, new Gson().toJson(orderModel));
        getEditor().commit();
    }

    /**
     * Gson gives null for the empty default, so this returns null when no order is stored or after
     * resetOrderModel.
     */
    public final CustomOrderModel getCurrentOrderModel() {
        return new Gson().fromJson(
            getSharedPreferences().getString(CURRENT_ORDER_MODEL, ""),
            CustomOrderModel.class);
    }

    public final String getCURRENT_ORDER_MODEL() {
        return CURRENT_ORDER_MODEL;
    }

}
