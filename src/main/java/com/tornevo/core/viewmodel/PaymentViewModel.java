/*
 * Runs a course purchase through a hosted payment gateway and then records the result with the
 * backend. generateChecksum stores the item id and type, has the server sign the order, and passes
 * the signed order to initializePayTMPayment, which opens the gateway SDK. On success the purchase
 * is cached in shared preferences and posted through callPurchaseApi or callComboPaymentApi; every
 * failure path reports a lead through insertLead or insertComboLead. Coupon results from discount
 * are kept as JSON in the same preferences, and the price helpers read them back to reduce a
 * price. The itemId and itemType fields are shared by all of these steps, so generateChecksum has
 * to run before anything reads them.
 */
package com.tornevo.core.viewmodel;

import app.util.LayoutInflaterUtils;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.Paytm;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.dream_classes.R;

import listeners.CouponCallback;
import listeners.PaymentListener;

import app.network.ApiClient;
import app.network.ApiService;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;


/**
 * One instance tracks one purchase at a time, because the item fields are overwritten by each
 * generateChecksum call.
 */
public class PaymentViewModel extends CustomViewModel {

    private static final String TAG = "PaymentViewModel";

    private ApiService api;
    private SharedPreferences sharedpreferences;
    /**
     * A single editor is reused by every helper that writes preferences, and each helper commits
     * synchronously before returning.
     */
    private SharedPreferences.Editor editor;
    private LoginManager loginManager;
    /**
     * Only generateChecksum sets these; the purchase, lead and log calls read them. Until a
     * checksum has been requested they stay at their default of 0.
     */
    private int itemId, itemType;
    /**
     * getDiscount and isDiscountEnabled overwrite this with the Gson target type of their own
     * read, so it only reflects the most recent read.
     */
    public Type type;
    private PaymentFailedDialog failedDialog;

    public PaymentViewModel(Application application) {
        super(application);
        this.api = ApiClient.getInstance().getApiService();
        this.sharedpreferences = AppHelper.getSharedPreferences(getApplication());
        this.editor = sharedpreferences.edit();
        this.loginManager = new LoginManager(getApplication());
    }

    /**
     * The type argument chooses the flow: 0 records a single item through callPurchaseApi and 1
     * records a combo through callComboPaymentApi. With any other value a successful payment
     * records nothing. The itemType parameter shadows the field of the same name.
     */
    private void initializePayTMPayment(Activity activity, PaymentListener paymentListener, String CHECKSUMHASH, Paytm paytm, int type, int itemType, int isStudyMaterialSelected, int isBookSelected) {
        Timber.d("initializePayTMPayment");
        com.paytm.pgsdk.PaytmPGService Service = com.paytm.pgsdk.PaytmPGService.getProductionService();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("MID", "PAYTM_MERCHANT_ID");
        paramMap.put("ORDER_ID", paytm.getOrderId());
        paramMap.put("CUST_ID", paytm.getCustId());
        paramMap.put("CHANNEL_ID", paytm.getChannelId());
        paramMap.put("TXN_AMOUNT", paytm.getTxnAmount());
        paramMap.put("WEBSITE", paytm.getWebsite());
        paramMap.put("CALLBACK_URL", paytm.getCallBackUrl());
        // The server computed this hash over the same Paytm values sent in generateChecksum, so
        // every entry above must come unchanged from that same object.
        paramMap.put("CHECKSUMHASH", CHECKSUMHASH);
        paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
        com.paytm.pgsdk.PaytmOrder Order = new com.paytm.pgsdk.PaytmOrder(paramMap);
        Service.initialize(Order, null);
        Service.startPaymentTransaction(activity, true, true, new com.paytm.pgsdk.PaytmPaymentTransactionCallback() {
            @Override
            public void someUIErrorOccurred(String s) {
                // All the failure callbacks follow the same pattern: show a toast, log, then call
                // insertLead, which also shows the failed-payment dialog.
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.ui_error), Toast.LENGTH_LONG).show();
                Timber.d("PayTM someUIErrorOccurred : " + s);
                insertLead("PayTM Transaction - UI Error", paymentListener);
            }

            @Override
            public void onTransactionResponse(Bundle inResponse) {
                Timber.d("PayTM onTransactionResponse : " + inResponse.toString());
                // Only this exact STATUS counts as paid. Any other status, or a missing key
                // (getString returns null), takes the lead path instead.
                if ("TXN_SUCCESS".equals(inResponse.getString("STATUS"))) {
                    // Payment Success Code
                    Timber.d("Payment Successful");
                    if (type == 0) {
                        // Integer.parseInt throws NumberFormatException if the stored user id is
                        // not numeric, and the purchase call below is then never reached.
                        PurchaseModel model = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), itemId
                                , inResponse.getString("TXNID"), itemType, paytm.getTxnAmount());
                        // The model is cached before the server call and cleared by
                        // resetPurchaseModel only after a successful response, so
                        // LAST_PURCHASE_MODEL stays set while the purchase is unrecorded.
                        savePurchaseModel(model);
                        // The amount is sent in hundredths as a whole number. For example,
                        // "499.00" gives 499.0 * 100 = 49900, then "49900". The int cast
                        // truncates, so a product that lands just under a whole number loses one
                        // unit.
                        callPurchaseApi(paymentListener, inResponse.getString("TXNID"), itemType
                                , String.valueOf((int) (Double.parseDouble(paytm.getTxnAmount()) * 100)), isStudyMaterialSelected, isBookSelected);
                    } else if (type == 1) {
                        // The combo flow always caches item type 4, matching the type that
                        // callComboPaymentApi sends.
                        PurchaseModel model = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), itemId, inResponse.getString("TXNID"), 4, paytm.getTxnAmount());
                        savePurchaseModel(model);
                        callComboPaymentApi(activity, paymentListener, inResponse.getString("TXNID"), String.valueOf((int) (Double.parseDouble(paytm.getTxnAmount()) * 100)), isStudyMaterialSelected, isBookSelected);
                    }
                } else {
                    // A non-success status still means the user went through the gateway, so it is
                    // reported as a lead rather than silently dropped.
                    insertLead("PayTM Transaction - Response Unsuccessful", paymentListener);
                }
            }

            @Override
            public void networkNotAvailable() {
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.network_connection_check_connectivity), Toast.LENGTH_LONG).show();
                Timber.d("PayTM networkNotAvailable");
                insertLead("PayTM Transaction - Network not Available", paymentListener);
            }

            @Override
            public void clientAuthenticationFailed(String s) {
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.authentication_failed_server_error), Toast.LENGTH_LONG).show();
                Timber.d("PayTM clientAuthenticationFailed : " + s);
                insertLead("PayTM Transaction - Client Authentication Failed", paymentListener);
            }

            @Override
            public void onErrorLoadingWebPage(int iErrorCode, String inErrorMessage, String inFailingUrl) {
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.unable_to_load_webpage), Toast.LENGTH_LONG).show();
                Timber.d("PayTM onErrorLoadingWebPage : " + inErrorMessage);
                insertLead("PayTM Transaction - Unable to load WebPage", paymentListener);
            }

            // Called when the user cancels the transaction by pressing Back.
            @Override
            public void onBackPressedCancelTransaction() {
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_cancelled), Toast.LENGTH_LONG).show();
                Timber.d("PayTM onBackPressedCancelTransaction");
                insertLead("PayTM Transaction - Back Pressed Transaction Cancelled", paymentListener);
            }

            @Override
            public void onTransactionCancel(String s, Bundle bundle) {
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_cancelled), Toast.LENGTH_LONG).show();
                Timber.d("PayTM onTransactionCancel : " + s + " " + bundle.toString());
                insertLead("PayTM Transaction - Transaction Cancelled", paymentListener);
            }
        });
    }

    /**
     * The method only acts when a network is available; offline it returns without showing
     * progress or calling the listener. It always sends item type 4 and the price plan id from
     * preferences, which defaults to "-1" when none is stored.
     */
    public void callComboPaymentApi(Activity activity, PaymentListener paymentListener, String orderId, String amount, int isStudyMaterialSelected, int isBookSelected) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            paymentListener.showProgress();
            Timber.d(LayoutInflaterUtils.logAndCreateBuilder("callComboPaymentApi : " + loginManager.getUserId() + " " + itemId + " " + orderId + " " + itemType,
                    new Object[0], "callComboPaymentApi : ")
                    .append(Integer.parseInt(loginManager.getUserId())).append(" ").append(orderId).toString());
            api.savePurchase(loginManager.getUserId(), itemId, orderId, 4, amount, String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    // Progress is dismissed on every response, but not in onFailure. There the
                    // retry calls showProgress again, so progress stays visible across retries.
                    paymentListener.dismissProgress();
                    if (response.isSuccessful()) {
                        // The plan id is reset to "-1" so the next purchase does not send a plan
                        // chosen for this one.
                        sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
                        resetPurchaseModel();
                        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
                        // On success the activity is finished directly. On a non-2xx response
                        // insertComboLead finishes it once its own request completes.
                        activity.finish();
                    } else {
                        // A non-2xx reply means the payment went through but the server did not
                        // store it, and it is reported with this fixed message.
                        insertComboLead(activity, "Purchase Table not Updated", paymentListener);
                    }
                }

                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    Timber.d("onFailure : onPaymentSuccess");
                    // Keep retrying until the purchase is recorded
                    callComboPaymentApi(activity, paymentListener, orderId, amount, isStudyMaterialSelected, isBookSelected);
                }
            });
        }
    }


    /**
     * Unlike the combo version, this has no connectivity check, so the request is always enqueued.
     * The type argument is sent as the item type, while the log line prints the itemType field.
     */
    public void callPurchaseApi(PaymentListener paymentListener, String orderId, int type, String amount, int isStudyMaterialSelected, int isBookSelected) {
        paymentListener.showProgress();
        Timber.d("callPurchaseApi : " + loginManager.getUserId() + " " + itemId + " " + orderId + " " + itemType + " " + amount);
        api.savePurchase(loginManager.getUserId(), itemId, orderId, type, amount, String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                paymentListener.dismissProgress();
                if (response.isSuccessful()) {
                    // Same reset as in the combo flow. Here the activity is left open and only a
                    // toast confirms the purchase.
                    sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
                    resetPurchaseModel();
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
                } else {
                    // The failure is reported through insertLead with the itemType field, not the
                    // type argument sent above.
                    insertLead("Purchase Table not Updated", paymentListener);
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Timber.d("onFailure : onPaymentSuccess");
                // Keep retrying until the purchase is recorded
                callPurchaseApi(paymentListener, orderId, type, amount, isStudyMaterialSelected, isBookSelected);
            }
        });
    }

    public void discount(CouponCallback paymentDiscountListener, DiscountRequestModel model) {
        // The request's user id is always replaced with the logged-in user's, whatever the caller
        // set.
        model.setUserId(loginManager.getUserId());
        Timber.d(model.toString());
        paymentDiscountListener.showDiscountProgress();
        api.applyCoupon(model.getCouponCode(), model.getUserId(), model.getItemType(), model.getItemId()).enqueue(new Callback<DiscountResponseModel>() {
            @Override
            public void onResponse(Call<DiscountResponseModel> call, Response<DiscountResponseModel> response) {
                Timber.d("discount onResponse " + response.code());
                if (response.isSuccessful() && response.code() < 300) {
                    if (response.body() != null) {
                        Timber.d("discount Response :" + response.body().toString());
                    }
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.coupon_applied_successfully), Toast.LENGTH_SHORT).show();
                    // This stored JSON is what getDiscount, and so the price helpers, read back. A
                    // new coupon replaces any earlier one.
                    editor.putString("DISCOUNT_MODEL", new Gson().toJson(response.body().getDiscount()));
                    editor.commit();
                    paymentDiscountListener.onDiscountApplied(response.body().getDiscount());
                } else if (response.code() == 401) {
                    Timber.d(getApplication().getResources().getString(R.string.authentication_error));
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.authentication_error), Toast.LENGTH_SHORT).show();
                    paymentDiscountListener.onDiscountError();
                    paymentDiscountListener.onUnauthorized();
                } else if (response.code() == 404) {
                    Timber.d(getApplication().getResources().getString(R.string.invalid_coupon));
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.invalid_coupon), Toast.LENGTH_SHORT).show();
                    // An unknown coupon is reported as applied with a null discount, the same call
                    // the onFailure path makes, not as onDiscountError.
                    paymentDiscountListener.onDiscountApplied(null);
                } else if (response.code() == 500) {
                    Timber.d(getApplication().getResources().getString(R.string.failure_message));
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.failure_message), Toast.LENGTH_SHORT).show();
                    paymentDiscountListener.onDiscountError();
                } else if (response.code() == 504) {
                    Timber.d(getApplication().getResources().getString(R.string.timeout_message));
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.timeout_message), Toast.LENGTH_SHORT).show();
                    paymentDiscountListener.onDiscountError();
                } else {
                    Timber.d(getApplication().getResources().getString(R.string.server_error));
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    paymentDiscountListener.onDiscountError();
                }
            }

            @Override
            public void onFailure(Call<DiscountResponseModel> call, Throwable t) {
                Timber.d(LayoutInflaterUtils.buildErrorMessage(t, new StringBuilder("discount onFailure ")));
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
                // A transport failure also ends in onDiscountApplied(null). The listener cannot
                // tell it apart from an invalid coupon except by the toast text.
                paymentDiscountListener.onDiscountApplied(null);
            }
        });
    }

    public void generateChecksum(Activity activity, PaymentListener paymentListener, String amount, int itemId, int itemType, int type, int isStudyMaterialSelected, int isBookSelected) {
        Timber.d("generateChecksum");
        // These fields are set before the request is enqueued, so the later callbacks and lead
        // calls see this purchase's item.
        this.itemId = itemId;
        this.itemType = itemType;
        Timber.d("Amount : %s", amount);
        // Only the amount changes between calls; every other order value is fixed here.
        Paytm paytm = new Paytm(
                "PAYTM_MERCHANT_ID",
                "WAP",
                amount,
                "WEBSTAGING",
                "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp",
                "Retail102");
        // The same paytm object is later passed to initializePayTMPayment, so the values the SDK
        // receives are exactly the ones that were signed.
        api.generateChecksum(paytm.getmId(), paytm.getOrderId(), paytm.getCustId(), paytm.getChannelId(), paytm.getTxnAmount(), paytm.getWebsite(), paytm.getCallBackUrl(), paytm.getIndustryTypeId()).enqueue(new Callback<Checksum>() {
            @Override
            public void onResponse(Call<Checksum> call, Response<Checksum> response) {
                if (response.isSuccessful()) {
                    // getChecksumHash is read straight from the body, which assumes a successful
                    // response always carries one.
                    initializePayTMPayment(activity, paymentListener, response.body().getChecksumHash(), paytm, type, itemType, isStudyMaterialSelected, isBookSelected);
                } else {
                    // On a non-2xx reply the gateway is not opened and neither the listener nor a
                    // lead is told.
                    Timber.d("error" + response);
                }
            }

            @Override
            public void onFailure(Call<Checksum> call, Throwable t) {

            }
        });
    }

    public String getRazorPayOrderId() {
        // Returns an empty string when the key has never been written. No method here writes it.
        return sharedpreferences.getString("RAZORPAY_ORDER_ID", "");
    }

    @Override
    public DiscountModel getDiscount() {
        type = new com.google.gson.reflect.TypeToken<DiscountModel>() {
        }.getType();
        return new Gson().fromJson(sharedpreferences.getString("DISCOUNT_MODEL", null), type);
    }

    /**
     * For example, price "499" with percentOff "10" gives 499 - 4990 / 100 = 449.1, and Math.ceil
     * raises it to 450.0. Without a stored discount the input string is returned unchanged.
     */
    public String getNearestTransactionPrice(String price) {
        DiscountModel model = getDiscount();
        if (model != null) {
            // percentOff must be a whole number; a value like "10.5" makes parseInt throw
            // NumberFormatException.
            int percentOff = Integer.parseInt(model.getPercentOff());
            Double originalPrice = Double.parseDouble(price);
            double discountedPrice = originalPrice - ((originalPrice * percentOff) / 100);
            // String.valueOf on a double always returns a decimal form such as "450.0", even when
            // the input had no decimal part.
            return String.valueOf(Math.ceil(discountedPrice));
        } else {
            return price;
        }
    }

    /**
     * Uses the same calculation and rounding as getNearestTransactionPrice, so both return the
     * same string for the same input.
     */
    public String getTransactionPrice(String price) {
        DiscountModel model = getDiscount();
        if (model != null) {
            int percentOff = Integer.parseInt(model.getPercentOff());
            Double originalPrice = Double.parseDouble(price);
            double discountedPrice = originalPrice - ((originalPrice * percentOff) / 100);
            return String.valueOf(Math.ceil(discountedPrice));
        } else {
            return price;
        }
    }

    /**
     * Always reports item type 1, whatever the itemType field holds. The activity is finished
     * whether the request succeeds or fails, so the caller's screen closes after the
     * failed-payment dialog is shown.
     */
    public void insertComboLead(Activity activity, String message, PaymentListener paymentListener) {
        Timber.d(loginManager.getUserId() + " " + itemId + " " + itemType + " " + message);
        paymentListener.showPaymentFailedDialog();
        api.insertLead(loginManager.getUserId(), itemId, 1, message).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                Timber.d("insertLead onResponse " + response.code());
                activity.finish();
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Timber.d(LayoutInflaterUtils.buildErrorMessage(t, new StringBuilder("insertLead onFailure ")));
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
                activity.finish();
            }
        });
    }

    public void insertLead(String message, PaymentListener paymentListener) {
        Timber.d("insertLead : " + loginManager.getUserId() + " " + itemId + " " + itemType + " " + message);
        // The dialog is shown before the request goes out, so it appears even if reporting the
        // lead later fails.
        paymentListener.showPaymentFailedDialog();
        api.insertLead(loginManager.getUserId(), itemId, itemType, message).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                Timber.d("insertLead onResponse " + response.code());
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Timber.d(LayoutInflaterUtils.buildErrorMessage(t, new StringBuilder("insertLead onFailure ")));
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public boolean isDiscountEnabled() {
        // Reads the configuration that another component stores under CONFIGURATION_MODEL. If
        // nothing has been stored yet, discounts count as disabled.
        type = new com.google.gson.reflect.TypeToken<ConfigurationModel>() {
        }.getType();
        ConfigurationModel model = new Gson().fromJson(sharedpreferences.getString("CONFIGURATION_MODEL", null), type);
        if (model == null) {
            return false;
        } else {
            return model.getDiscountEnabled();
        }
    }

    public void resetDiscountModel() {
        Timber.d("resetDiscountModel");
        // Writing null removes the key, so getDiscount then returns null and both price helpers
        // return prices unchanged.
        editor.putString("DISCOUNT_MODEL", null);
        editor.commit();
    }

    public void resetPurchaseModel() {
        // Called only after the server confirms a purchase, which ends the window during which the
        // cached model marks a paid but unrecorded order.
        editor.putString("LAST_PURCHASE_MODEL", null);
        editor.commit();
    }

    public void savePurchaseModel(PurchaseModel model) {
        // Overwrites any earlier cached purchase, so only the most recent successful payment is
        // kept.
        editor.putString("LAST_PURCHASE_MODEL", new Gson().toJson(model));
        editor.commit();
    }

    public void testDiscountModel() {
        Timber.d("testDiscountModel");
        // Replaces any coupon stored by discount with this fixed model, so every later price
        // calculation uses its percentOff.
        editor.putString("DISCOUNT_MODEL", new Gson().toJson(new DiscountModel("1", "AS", "53", loginManager.getUserId(), "1", "1", "1", "1", "Flat 1% off")));
        editor.commit();
    }

    /** The order of the payment in progress, kept while its payment sheet is open. */
    private com.tornevo.core.model.CustomOrderModel currentOrderModel;

    public com.tornevo.core.model.CustomOrderModel getCurrentOrderModel() {
        return currentOrderModel;
    }

    public void setCurrentOrderModel(com.tornevo.core.model.CustomOrderModel currentOrderModel) {
        this.currentOrderModel = currentOrderModel;
    }
}
