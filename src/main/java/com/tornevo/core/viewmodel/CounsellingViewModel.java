package com.tornevo.core.viewmodel;

import utils.LayoutInflaterUtils;

import android.app.Application;
import android.support.v4.media.c_2;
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

import g5.f_2;

import kl.b_2;
import kl.d_2;
import kl.x_2;

import ue.j_2;

import java.util.Map;

/**
 * View model for counselling data and payments; failures go to the listener's handleError with a
 * status code.
 */
public final class CounsellingViewModel extends CustomViewModel {
    public CounsellingViewModel(@NonNull Application application) {
        super(application);
    }

    public final void getCounsellingData(CategoryListener listener) {
        f_2.l(listener, "listener");
        if (isOnline()) {
            getApi().fetchCounsellingData().I(new d_2<CounsellingResponseModel>() {
                @Override
                public void onResponse(b_2<CounsellingResponseModel> call, x_2<CounsellingResponseModel> response) {
                    // A successful response with no body is reported as 404.
                    if(LayoutInflaterUtils.checkCallAndResponse(call, "call", response, "response") && response.a.z < 300) {
                        if(response.b != null) {
                            listener.onDataLoaded(response.b.getData());
                        } else {
                            handleError(listener, 404);
                        }
                    } else {
                        handleError(listener, response.a.z);
                    }
                }

                @Override
                public void onFailure(b_2<CounsellingResponseModel> call, Throwable t) {
                    f_2.l(call, "call");
                    f_2.l(t, "t");
                    // Transport failures are reported as 500 and offline as 1001, so listeners can
                    // tell them apart from HTTP codes.
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    public final void createRazorPayApi(CategoryListener listener, int productId, int productType) {
        f_2.l(listener, "listener");
        // Clears any earlier order id so a failed create leaves it empty.
        getEditor().putString("RAZORPAY_ORDER_ID", "");
        getEditor().commit();
        j_2 gson = new j_2();
        // Upsell items and installment data come from preferences; when they are missing, empty
        // strings are sent for those fields.
        Map upsellItems = gson.c(getSharedPreferences().getString("COURSE_UPSELL_ITEMS", null), new af.a_2<Map<String, ? extends String>>() {
        }.getType());
        CourseModel courseModel = new j_2().b(getSharedPreferences().getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);

        // Both study material and book flags are "0", and the price plan id is fixed to "-1" for
        // counselling orders.
        getApi().createRazorPayOrder(getLoginManager().getUserId(), productId, productType, getDiscount() == null ? "" : getDiscount().getCouponCode(), AppHelper.getReferralCreditsText(getSharedPreferences()), "0", "0", !AppHelper.isMapEmpty(upsellItems) ? AppHelper.joinKeys(upsellItems) : "", !AppHelper.isMapEmpty(upsellItems) ? new j_2().g(upsellItems) : "", courseModel != null ? AppHelper.joinInstallationNumbers(courseModel.getInstallationModels()) : "", "-1").I(new d_2<RazorPayOrderModel>() {
            @Override
            public void onResponse(b_2<RazorPayOrderModel> call, x_2<RazorPayOrderModel> response) {
                f_2.l(call, "call");
                f_2.l(response, "response");
                ol.a_2.b("createRazorPayOrder onResponse %s", response.a.z);
                if(response.a()) {
                    ol.a_2.b("Body : %s", String.valueOf(response.b));
                    getEditor().putString("RAZORPAY_ORDER_ID", response.b.getOrderId());
                    getEditor().commit();
                    listener.onOrderCreated();
                }
            }

            @Override
            public void onFailure(b_2<RazorPayOrderModel> call, Throwable t) {
                f_2.l(call, "call");
                f_2.l(t, "t");
                ol.a_2.b("createRazorPayOrder onFailure %s", t.getMessage());
                c_2.p(t, getApplication(), Toast.LENGTH_LONG);
            }
        });
    }

    public final void paymentSuccessAPI(CategoryListener listener, CounsellingDataModel model, String paymentId) {
        f_2.l(listener, "listener");
        f_2.l(model, "model");
        if (isOnline()) {
            // The user id and model.getCId() must be numeric strings, or Integer.parseInt throws
            // before any request is sent.
            getApi().initiatePayment(Integer.parseInt(getLoginManager().getUserId()), Integer.parseInt(model.getCId()), paymentId, PurchaseType.Counselling.getKey(), model.getCPrice(), "0", "0", "-1").I(new d_2<PaymentResponse>() {
                @Override
                public void onResponse(b_2<PaymentResponse> call, x_2<PaymentResponse> response) {
                    // Any response that fails this check is reported as a purchase table that was
                    // not updated.
                    if(LayoutInflaterUtils.checkCallAndResponse(call, "call", response, "response")) {
                        listener.onPaymentSuccess();
                    } else {
                        listener.onError("Purchase Table not Updated");
                    }
                }

                @Override
                public void onFailure(b_2<PaymentResponse> call, Throwable t) {
                    f_2.l(call, "call");
                    f_2.l(t, "t");
                    ol.a_2.b("onFailure : onPaymentSuccess");
                    // Each failure retries at once with the same arguments, with no limit and no
                    // delay.
                    paymentSuccessAPI(listener, model, paymentId);
                }
            });
        }
    }

    public final void resetPurchaseModel() {
        // Stores a null value under this key rather than calling remove.
        getEditor().putString("LAST_PURCHASE_MODEL", null);
        getEditor().commit();
    }

    public final void savePurchaseModel(PurchaseModel purchaseModel) {
        getEditor().putString("LAST_PURCHASE_MODEL", new j_2().g(purchaseModel));
        getEditor().commit();
    }

    /**
     * Registers the purchase, then starts Razorpay order creation or Paytm; a rejected response is
     * silently ignored.
     */
    public final void startPaymentApi(CategoryListener listener, int itemId, int itemType, String amount, PaymentType type) {
        f_2.l(listener, "listener");
        f_2.l(type, "type");
        if (isOnline()) {
            getApi().initiatePayment(Integer.parseInt(getLoginManager().getUserId()), itemId, "0", itemType, amount, "0", "0", "-1").I(new d_2<PaymentResponse>() {
                @Override
                public void onResponse(b_2<PaymentResponse> call, x_2<PaymentResponse> response) {
                    if(LayoutInflaterUtils.checkCallAndResponse(call, "call", response, "response")) {
                        if(type == PaymentType.RAZORPAY) {
                            createRazorPayApi(listener, itemId, itemType);
                        } else if(type == PaymentType.PAYTM) {
                            listener.onPaytmPayment(itemId, amount, 1, 0, 0);
                        }
                    }
                }

                @Override
                public void onFailure(b_2<PaymentResponse> call, Throwable t) {
                    f_2.l(call, "call");
                    f_2.l(t, "t");
                    Toast.makeText(CounsellingViewModel.this.getApplication(), CounsellingViewModel.this.getApplication().getResources().getString(R.string.transaction_initiation_failed), Toast.LENGTH_LONG).show();
                    ol.a_2.b("onFailure : callPaymentApi");
                }
            });
        }
    }
}
