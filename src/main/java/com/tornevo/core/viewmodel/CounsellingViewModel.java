/*
 * Backs the counselling purchase flow: it loads counselling data for a CategoryListener, records
 * payment attempts and completed payments on the server, and creates Razorpay orders from upsell
 * and installment data cached in preferences. The API client, editor, login manager, online check
 * and error handler all come from the CustomViewModel base class. Payment starts with
 * startPaymentApi, which for Razorpay continues into createRazorPayApi. It ends with
 * paymentSuccessAPI once a payment id exists, and the last purchase can be saved to or removed
 * from preferences.
 */
package com.tornevo.core.viewmodel;

import app.util.LayoutInflaterUtils;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CounsellingResponseModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PaymentType;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.dream_classes.R;

import app.helpers.AppHelper;

import listeners.CategoryListener;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

import java.util.Map;

public final class CounsellingViewModel extends CustomViewModel {
    public CounsellingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reports through the listener: loaded data on success, otherwise handleError with a code. The
     * code is 404 when the response passes but has no body, the HTTP status for a rejected
     * response, 500 for a transport failure and 1001 when offline.
     */
    public final void getCounsellingData(CategoryListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (isOnline()) {
            getApi().fetchCounsellingData().enqueue(new Callback<CounsellingResponseModel>() {
                @Override
                public void onResponse(Call<CounsellingResponseModel> call, Response<CounsellingResponseModel> response) {
                    if(LayoutInflaterUtils.checkCallAndResponse(call, "call", response, "response") && response.code() < 300) {
                        if(response.body() != null) {
                            listener.onCounsellingLoaded(response.body().getData());
                        } else {
                            handleError(listener, 404);
                        }
                    } else {
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<CounsellingResponseModel> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Creates a Razorpay order for any product id and type, and calls onOrderCreated once the
     * order id is stored. Unlike the combo flow, the upsell and installment fields are filled from
     * preferences.
     */
    public final void createRazorPayApi(CategoryListener listener, int productId, int productType) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Clears the previous order id before anything else, so a failed request cannot leave a
        // stale id behind.
        getEditor().putString("RAZORPAY_ORDER_ID", "");
        getEditor().commit();
        Gson gson = new Gson();
        // COURSE_UPSELL_ITEMS holds a JSON map of strings and COURSE_INSTALLMENT_MODEL a
        // CourseModel; either may be absent and parse to null. A null courseModel leads to an
        // empty installments field.
        Map upsellItems = gson.fromJson(getSharedPreferences().getString("COURSE_UPSELL_ITEMS", null), new com.google.gson.reflect.TypeToken<Map<String, ? extends String>>() {
        }.getType());
        CourseModel courseModel = new Gson().fromJson(getSharedPreferences().getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);

        // The material and book flags are fixed at 0 and the price plan is -1. When
        // AppHelper.isMapEmpty reports upsells present, one field gets the joined map keys and the
        // next gets the whole map as JSON; otherwise both are empty.
        getApi().createRazorPayOrder(getLoginManager().getUserId(), productId, productType, getDiscount() == null ? "" : getDiscount().getCouponCode(), AppHelper.getReferralCreditsText(getSharedPreferences()), "0", "0", !AppHelper.isMapEmpty(upsellItems) ? AppHelper.joinKeys(upsellItems) : "", !AppHelper.isMapEmpty(upsellItems) ? new Gson().toJson(upsellItems) : "", courseModel != null ? AppHelper.joinInstallationNumbers(courseModel.getInstallationModels()) : "", "-1").enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                timber.log.Timber.d("createRazorPayOrder onResponse %s", response.code());
                // Only a successful status stores the order id and calls back; other codes are
                // logged and the listener is not notified.
                if(response.isSuccessful()) {
                    timber.log.Timber.d("Body : %s", String.valueOf(response.body()));
                    getEditor().putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    getEditor().commit();
                    listener.onOrderCreated();
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                timber.log.Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Confirms a completed payment by sending the payment id, the counselling purchase type and
     * the model's price. The user id and model id are parsed as ints, so non-numeric values throw
     * NumberFormatException before any request is sent.
     */
    public final void paymentSuccessAPI(CategoryListener listener, CounsellingDataModel model, String paymentId) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(model, "model");
        if (isOnline()) {
            getApi().initiatePayment(Integer.parseInt(getLoginManager().getUserId()), Integer.parseInt(model.getCId()), paymentId, PurchaseType.Counselling.getKey(), model.getCPrice(), "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    if(LayoutInflaterUtils.checkCallAndResponse(call, "call", response, "response")) {
                        listener.onPaymentSuccess();
                    } else {
                        listener.onError("Purchase Table not Updated");
                    }
                }

                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    timber.log.Timber.d("onFailure : onPaymentSuccess");
                    // A transport failure re-sends the same request by calling this method again.
                    // Each retry rechecks isOnline, so the chain stops once the device is offline
                    // and otherwise continues after every failure.
                    paymentSuccessAPI(listener, model, paymentId);
                }
            });
        }
    }

    public final void resetPurchaseModel() {
        // Putting null for a key in SharedPreferences removes it, which clears
        // LAST_PURCHASE_MODEL.
        getEditor().putString("LAST_PURCHASE_MODEL", null);
        getEditor().commit();
    }

    public final void savePurchaseModel(PurchaseModel purchaseModel) {
        getEditor().putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchaseModel));
        getEditor().commit();
    }

    /**
     * Records the payment attempt with payment id 0. If the helper accepts the response, it
     * continues with a Razorpay order or the listener's Paytm flow depending on type. A rejected
     * response does nothing further, and being offline skips everything.
     */
    public final void startPaymentApi(CategoryListener listener, int itemId, int itemType, String amount, PaymentType type) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(type, "type");
        if (isOnline()) {
            getApi().initiatePayment(Integer.parseInt(getLoginManager().getUserId()), itemId, "0", itemType, amount, "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    if(LayoutInflaterUtils.checkCallAndResponse(call, "call", response, "response")) {
                        if(type == PaymentType.RAZORPAY) {
                            createRazorPayApi(listener, itemId, itemType);
                        } else if(type == PaymentType.PAYTM) {
                            listener.onPaytmPayment(itemId, amount, 1, 0, 0);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    Toast.makeText(CounsellingViewModel.this.getApplication(), CounsellingViewModel.this.getApplication().getResources().getString(R.string.transaction_initiation_failed), Toast.LENGTH_LONG).show();
                    timber.log.Timber.d("onFailure : callPaymentApi");
                }
            });
        }
    }
}
