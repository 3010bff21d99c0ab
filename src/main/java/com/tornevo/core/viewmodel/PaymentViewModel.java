package com.tornevo.core.viewmodel;

import utils.LayoutInflaterUtils;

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

import network.ApiClient;
import network.ApiService;

import ue.j_2;

import java.lang.reflect.Type;
import java.util.HashMap;

import kl.b_2;
import kl.d_2;
import kl.x_2;

import ol.a_2;

import android.support.v4.media.c_2;

public class PaymentViewModel extends CustomViewModel {

    private static final String TAG = "PaymentViewModel";

    private ApiService api;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    private LoginManager loginManager;
    private int itemId, itemType;
    public Type type;
    private PaymentFailedDialog failedDialog;

    public PaymentViewModel(Application application) {
        super(application);
        this.api = ApiClient.getInstance().getApiService();
        this.sharedpreferences = AppHelper.getSharedPreferences(getApplication());
        this.editor = sharedpreferences.edit();
        this.loginManager = new LoginManager(getApplication());
    }

    private void initializePayTMPayment(Activity activity, PaymentListener paymentListener, String CHECKSUMHASH, Paytm paytm, int type, int itemType, int isStudyMaterialSelected, int isBookSelected) {
        a_2.b("initializePayTMPayment");
        com.paytm.pgsdk.a_2 Service = com.paytm.pgsdk.a_2.a();
        HashMap<String, String> paramMap = androidx.appcompat.widget.a_2.f("MID", "PAYTM_MERCHANT_ID");
        paramMap.put("ORDER_ID", paytm.getOrderId());
        paramMap.put("CUST_ID", paytm.getCustId());
        paramMap.put("CHANNEL_ID", paytm.getChannelId());
        paramMap.put("TXN_AMOUNT", paytm.getTxnAmount());
        paramMap.put("WEBSITE", paytm.getWebsite());
        paramMap.put("CALLBACK_URL", paytm.getCallBackUrl());
        paramMap.put("CHECKSUMHASH", CHECKSUMHASH);
        paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
        m4.e Order = new m4.e(paramMap);
        Service.d(Order);
        Service.e(activity, new com.paytm.pgsdk.b_2() {
            @Override
            public void someUIErrorOccurred(String s) {
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.ui_error), Toast.LENGTH_LONG).show();
                a_2.b("PayTM someUIErrorOccurred : " + s);
                insertLead("PayTM Transaction - UI Error", paymentListener);
            }

            @Override
            public void onTransactionResponse(Bundle inResponse) {
                a_2.b("PayTM onTransactionResponse : " + inResponse.toString());
                if ("TXN_SUCCESS".equals(inResponse.getString("STATUS"))) {
                    // Payment Success Code
                    a_2.b("Payment Successful");
                    if (type == 0) {
                        PurchaseModel model = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), itemId
                                , inResponse.getString("TXNID"), itemType, paytm.getTxnAmount());
                        savePurchaseModel(model);
                        callPurchaseApi(paymentListener, inResponse.getString("TXNID"), itemType
                                , String.valueOf((int) (Double.parseDouble(paytm.getTxnAmount()) * 100)), isStudyMaterialSelected, isBookSelected);
                    } else if (type == 1) {
                        PurchaseModel model = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), itemId, inResponse.getString("TXNID"), 4, paytm.getTxnAmount());
                        savePurchaseModel(model);
                        callComboPaymentApi(activity, paymentListener, inResponse.getString("TXNID"), String.valueOf((int) (Double.parseDouble(paytm.getTxnAmount()) * 100)), isStudyMaterialSelected, isBookSelected);
                    }
                } else {
                    insertLead("PayTM Transaction - Response Unsuccessful", paymentListener);
                }
            }

            @Override
            public void networkNotAvailable() {
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.network_connection_check_connectivity), Toast.LENGTH_LONG).show();
                a_2.b("PayTM networkNotAvailable");
                insertLead("PayTM Transaction - Network not Available", paymentListener);
            }

            @Override
            public void clientAuthenticationFailed(String s) {
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.authentication_failed_server_error), Toast.LENGTH_LONG).show();
                a_2.b("PayTM clientAuthenticationFailed : " + s);
                insertLead("PayTM Transaction - Client Authentication Failed", paymentListener);
            }

            @Override
            public void onErrorLoadingWebPage(int iErrorCode, String inErrorMessage, String inFailingUrl) {
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.unable_to_load_webpage), Toast.LENGTH_LONG).show();
                a_2.b("PayTM onErrorLoadingWebPage : " + inErrorMessage);
                insertLead("PayTM Transaction - Unable to load WebPage", paymentListener);
            }

            // Called when the user cancels the transaction by pressing Back.
            @Override
            public void onBackPressedCancelTransaction() {
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_cancelled), Toast.LENGTH_LONG).show();
                a_2.b("PayTM onBackPressedCancelTransaction");
                insertLead("PayTM Transaction - Back Pressed Transaction Cancelled", paymentListener);
            }

            @Override
            public void onTransactionCancel(String s, Bundle bundle) {
                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_cancelled), Toast.LENGTH_LONG).show();
                a_2.b("PayTM onTransactionCancel : " + s + " " + bundle.toString());
                insertLead("PayTM Transaction - Transaction Cancelled", paymentListener);
            }
        });
    }

    public void callComboPaymentApi(Activity activity, PaymentListener paymentListener, String orderId, String amount, int isStudyMaterialSelected, int isBookSelected) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            paymentListener.showProgress();
            a_2.b(LayoutInflaterUtils.logAndCreateBuilder("callComboPaymentApi : " + loginManager.getUserId() + " " + itemId + " " + orderId + " " + itemType,
                    new Object[0], "callComboPaymentApi : ")
                    .append(Integer.parseInt(loginManager.getUserId())).append(" ").append(orderId).toString());
            api.savePurchase(androidx.activity.k_2.e(loginManager), itemId, orderId, 4, amount, String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).I(new d_2<PaymentResponse>() {
                @Override
                public void onResponse(b_2<PaymentResponse> call, x_2<PaymentResponse> response) {
                    paymentListener.dismissProgress();
                    if (response.a()) {
                        sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
                        resetPurchaseModel();
                        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
                        activity.finish();
                    } else {
                        insertComboLead(activity, "Purchase Table not Updated", paymentListener);
                    }
                }

                @Override
                public void onFailure(b_2<PaymentResponse> call, Throwable t) {
                    a_2.b("onFailure : onPaymentSuccess");
                    // Keep retrying until the purchase is recorded
                    callComboPaymentApi(activity, paymentListener, orderId, amount, isStudyMaterialSelected, isBookSelected);
                }
            });
        }
    }


    public void callPurchaseApi(PaymentListener paymentListener, String orderId, int type, String amount, int isStudyMaterialSelected, int isBookSelected) {
        paymentListener.showProgress();
        a_2.b("callPurchaseApi : " + loginManager.getUserId() + " " + itemId + " " + orderId + " " + itemType + " " + amount);
        api.savePurchase(androidx.activity.k_2.e(loginManager), itemId, orderId, type, amount, String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).I(new d_2<PaymentResponse>() {
            @Override
            public void onResponse(b_2<PaymentResponse> call, x_2<PaymentResponse> response) {
                paymentListener.dismissProgress();
                if (response.a()) {
                    sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
                    resetPurchaseModel();
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
                } else {
                    insertLead("Purchase Table not Updated", paymentListener);
                }
            }

            @Override
            public void onFailure(b_2<PaymentResponse> call, Throwable t) {
                a_2.b("onFailure : onPaymentSuccess");
                // Keep retrying until the purchase is recorded
                callPurchaseApi(paymentListener, orderId, type, amount, isStudyMaterialSelected, isBookSelected);
            }
        });
    }

    public void discount(CouponCallback paymentDiscountListener, DiscountRequestModel model) {
        model.setUserId(loginManager.getUserId());
        a_2.b(model.toString());
        paymentDiscountListener.showDiscountProgress();
        api.applyCoupon(model.getCouponCode(), model.getUserId(), model.getItemType(), model.getItemId()).I(new d_2<DiscountResponseModel>() {
            @Override
            public void onResponse(b_2<DiscountResponseModel> call, x_2<DiscountResponseModel> response) {
                a_2.b("discount onResponse " + response.a.z);
                if (response.a() && response.a.z < 300) {
                    if (response.b != null) {
                        a_2.b("discount Response :" + response.b.toString());
                    }
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.coupon_applied_successfully), Toast.LENGTH_SHORT).show();
                    editor.putString("DISCOUNT_MODEL", new j_2().g(response.b.getDiscount()));
                    editor.commit();
                    paymentDiscountListener.onDiscountResult(response.b.getDiscount());
                } else if (response.a.z == 401) {
                    a_2.b(getApplication().getResources().getString(R.string.authentication_error));
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.authentication_error), Toast.LENGTH_SHORT).show();
                    paymentDiscountListener.onDiscountError();
                    paymentDiscountListener.onUnauthorized();
                } else if (response.a.z == 404) {
                    a_2.b(getApplication().getResources().getString(R.string.invalid_coupon));
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.invalid_coupon), Toast.LENGTH_SHORT).show();
                    paymentDiscountListener.onDiscountResult(null);
                } else if (response.a.z == 500) {
                    a_2.b(getApplication().getResources().getString(R.string.failure_message));
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.failure_message), Toast.LENGTH_SHORT).show();
                    paymentDiscountListener.onDiscountError();
                } else if (response.a.z == 504) {
                    a_2.b(getApplication().getResources().getString(R.string.timeout_message));
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.timeout_message), Toast.LENGTH_SHORT).show();
                    paymentDiscountListener.onDiscountError();
                } else {
                    a_2.b(getApplication().getResources().getString(R.string.server_error));
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    paymentDiscountListener.onDiscountError();
                }
            }

            @Override
            public void onFailure(b_2<DiscountResponseModel> call, Throwable t) {
                a_2.b(LayoutInflaterUtils.buildErrorMessage(t, new StringBuilder("discount onFailure ")));
                c_2.p(t, getApplication(), 1);
                paymentDiscountListener.onDiscountResult(null);
            }
        });
    }

    public void generateChecksum(Activity activity, PaymentListener paymentListener, String amount, int itemId, int itemType, int type, int isStudyMaterialSelected, int isBookSelected) {
        a_2.b("generateChecksum");
        this.itemId = itemId;
        this.itemType = itemType;
        a_2.b("Amount : %s", amount);
        Paytm paytm = new Paytm(
                "PAYTM_MERCHANT_ID",
                "WAP",
                amount,
                "WEBSTAGING",
                "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp",
                "Retail102");
        api.generateChecksum(paytm.getmId(), paytm.getOrderId(), paytm.getCustId(), paytm.getChannelId(), paytm.getTxnAmount(), paytm.getWebsite(), paytm.getCallBackUrl(), paytm.getIndustryTypeId()).I(new d_2<Checksum>() {
            @Override
            public void onResponse(b_2<Checksum> call, x_2<Checksum> response) {
                if (response.a()) {
                    initializePayTMPayment(activity, paymentListener, response.b.getChecksumHash(), paytm, type, itemType, isStudyMaterialSelected, isBookSelected);
                } else {
                    a_2.b("error" + response);
                }
            }

            @Override
            public void onFailure(b_2<Checksum> call, Throwable t) {

            }
        });
    }

    public String getRazorPayOrderId() {
        return sharedpreferences.getString("RAZORPAY_ORDER_ID", "");
    }

    @Override
    public DiscountModel getDiscount() {
        type = new af.a_2<DiscountModel>() {
        }.getType();
        return new j_2().c(sharedpreferences.getString("DISCOUNT_MODEL", null), type);
    }

    public String getNearestTransactionPrice(String price) {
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

    public void insertComboLead(Activity activity, String message, PaymentListener paymentListener) {
        a_2.b(loginManager.getUserId() + " " + itemId + " " + itemType + " " + message);
        paymentListener.onPaymentFailed();
        api.insertLead(loginManager.getUserId(), itemId, 1, message).I(new d_2<PaymentResponse>() {
            @Override
            public void onResponse(b_2<PaymentResponse> call, x_2<PaymentResponse> response) {
                a_2.b("insertLead onResponse " + response.a.z);
                activity.finish();
            }

            @Override
            public void onFailure(b_2<PaymentResponse> call, Throwable t) {
                a_2.b(LayoutInflaterUtils.buildErrorMessage(t, new StringBuilder("insertLead onFailure ")));
                c_2.p(t, getApplication(), 1);
                activity.finish();
            }
        });
    }

    public void insertLead(String message, PaymentListener paymentListener) {
        a_2.b("insertLead : " + loginManager.getUserId() + " " + itemId + " " + itemType + " " + message);
        paymentListener.onPaymentFailed();
        api.insertLead(loginManager.getUserId(), itemId, itemType, message).I(new d_2<PaymentResponse>() {
            @Override
            public void onResponse(b_2<PaymentResponse> call, x_2<PaymentResponse> response) {
                a_2.b("insertLead onResponse " + response.a.z);
            }

            @Override
            public void onFailure(b_2<PaymentResponse> call, Throwable t) {
                a_2.b(LayoutInflaterUtils.buildErrorMessage(t, new StringBuilder("insertLead onFailure ")));
                c_2.p(t, getApplication(), 1);
            }
        });
    }

    public boolean isDiscountEnabled() {
        type = new af.a_2<ConfigurationModel>() {
        }.getType();
        ConfigurationModel model = new j_2().c(sharedpreferences.getString("CONFIGURATION_MODEL", null), type);
        if (model == null) {
            return false;
        } else {
            return model.getDiscountEnabled();
        }
    }

    public void resetDiscountModel() {
        a_2.b("resetDiscountModel");
        editor.putString("DISCOUNT_MODEL", null);
        editor.commit();
    }

    public void resetPurchaseModel() {
        editor.putString("LAST_PURCHASE_MODEL", null);
        editor.commit();
    }

    public void savePurchaseModel(PurchaseModel model) {
        editor.putString("LAST_PURCHASE_MODEL", new j_2().g(model));
        editor.commit();
    }

    public void testDiscountModel() {
        a_2.b("testDiscountModel");
        editor.putString("DISCOUNT_MODEL", new j_2().g(new DiscountModel("1", "AS", "53", loginManager.getUserId(), "1", "1", "1", "1", "Flat 1% off")));
        editor.commit();
    }
}
