/*
 * Loads study-material lists from the API, caches each list in shared preferences under a key
 * built from its type, and starts paid purchases. Material requests send "start" as "-1" with a
 * type and give results to a MaterialListener. Some of them store the list as JSON under
 * "STUDY_MATERIAL_" plus the type, and the is...Empty checks later parse that JSON back. Payment
 * runs in two steps: callPaymentApi registers the item, then on success either creates a Razorpay
 * order through createRazorPayApi or asks the listener to start a checksum payment.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;


import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.dream_classes.R;

import com.google.gson.reflect.TypeToken;

import d3.MaterialListener;
import listeners.PaymentListener2;

import app.helpers.AppHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

import com.google.gson.Gson;

public class StudyMaterialViewModel extends CustomViewModel {

    private static final String TAG = "StudyMaterialViewModel";

    public StudyMaterialViewModel(Application application) {
        super(application);
    }

    /**
     * Scratch holder for the Gson target type; getDiscount and each is...Empty method reassign it
     * just before parsing, so it carries nothing between calls.
     */
    private Type type;

    /**
     * The user id from the login manager must parse as an int, or Integer.parseInt throws before
     * any request is sent. When the device is offline nothing is sent and the listener gets no
     * callback.
     */
    public void callPaymentApi(PaymentListener2 testSeriesListener, int itemId, int itemType, String desc, String amount, int mode) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            getApi().payForItem(Integer.parseInt(getLoginManager().getUserId()), itemId, "0", itemType, amount, "0", "0", "-1")
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {
                                // mode picks the follow-up: 0 creates a Razorpay order, 1 hands
                                // itemId and amount to the listener for a checksum payment, and
                                // any other value stops here. A non-successful response also stops
                                // here without telling the listener.
                                if (mode == 0)
                                    createRazorPayApi(testSeriesListener, itemId, itemType, desc, amount);
                                else if (mode == 1) {
                                    testSeriesListener.startChecksumPayment(itemId, amount);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PaymentResponse> call, Throwable t) {
                            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiation_failed), Toast.LENGTH_LONG).show();
                            Logger.log("onFailure : callPaymentApi");
                        }
                    });
        }
    }

    public void createRazorPayApi(PaymentListener2 testSeriesListener, int itemId, int itemType, String desc, String amount) {
        // The stored order id is cleared and committed before the request, so a failed request
        // leaves an empty id rather than one from an earlier order.
        this.getEditor().putString("RAZORPAY_ORDER_ID", "");
        this.getEditor().commit();
        // The coupon code comes from the stored discount, or is an empty string when getDiscount
        // returns null. AppHelper builds the referral credits text from shared preferences.
        getApi().createRazorPayOrder(
                this.getLoginManager().getUserId(), itemId, itemType, this.getDiscount() != null ? this.getDiscount().getCouponCode() : "", AppHelper.getReferralCreditsText(this.getSharedPreferences()),
                "0", "0", "", "", "", "-1"
        ).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                Logger.log("createRazorPayOrder onResponse %s", response.code());
                if (response.isSuccessful()) {
                    Logger.log("Body : %s", response.body().toString());
                    // The new order id is committed before startPurchase runs, so it is already
                    // stored when the purchase starts.
                    getEditor().putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    getEditor().commit();
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.transaction_initiated), Toast.LENGTH_LONG).show();
                    testSeriesListener.startPurchase(itemId, itemType, desc, amount);
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                Logger.log("createRazorPayOrder onFailure %s", t.getMessage());
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public DiscountModel getDiscount() {
        // Parses the JSON stored under DISCOUNT_MODEL. When the key is absent, the default null
        // goes to Gson, which returns null, so callers must handle a missing discount.
        type = new TypeToken<DiscountModel>() {
        }.getType();
        return new Gson().fromJson(this.getSharedPreferences().getString("DISCOUNT_MODEL", null), type);
    }

    /**
     * Uses the same endpoint as getStudyMaterialsByType, with the course id as the type. Unlike
     * that method, it does no online check and no caching, passes the data on even when the list
     * is empty, and routes error codes to handleErrorAuth.
     */
    public void getMockTestPdf(String courseId, final MaterialListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("start", "-1");
        map.put("type", courseId);
        getApi().fetchStudyMaterials(map).enqueue(new Callback<MaterialResponse>() {
            @Override
            public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                if (response.isSuccessful())
                    listener.onStudyListLoaded(response.body().getData());
                else {
                    handleErrorAuth(listener, response.code());
                }
            }

            @Override
            public void onFailure(Call<MaterialResponse> call, Throwable t) {
                listener.showNoData();
                Logger.log("onFailure: "+t.getLocalizedMessage());
            }
        });

    }

    /**
     * Same flow as getStudyMaterialsByType but against the PDF endpoint, with no online check and
     * with handleErrorAuth for error codes. The listener may be null, in which case only the cache
     * is updated. For example, type "1" writes the list to STUDY_MATERIAL_1, which isEBooksEmpty
     * reads.
     */
    public void getPDF(String type, final MaterialListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("start", "-1");
        map.put("type", "" + type);
        getApi().fetchPdfMaterials(map).enqueue(new Callback<MaterialResponse>() {
            @Override
            public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                if (response.isSuccessful()) {
                    if (listener != null) {
                        if (!AppHelper.isListEmpty(response.body().getData()))
                            listener.onStudyListLoaded(response.body().getData());
                        else
                            listener.showNoData();
                    }

                    // The cache is written whether or not a listener is attached and even when the
                    // list is empty, replacing any earlier entry for this type.
                    getEditor().putString("STUDY_MATERIAL_" + type, new Gson().toJson(response.body().getData())).commit();
                } else
                    handleErrorAuth(listener, response.code());
            }

            @Override
            public void onFailure(Call<MaterialResponse> call, Throwable t) {
                if (listener != null)
                    listener.showNoData();

                // A failed request overwrites the cached entry for this type with an empty string,
                // which discards any list saved by an earlier success.
                getEditor().putString("STUDY_MATERIAL_" + type, "").commit();
                Logger.log("onFailure: "+t.getLocalizedMessage());
            }
        });
    }

    /**
     * Reads the cache that getPDF or getStudyMaterialsByType filled for type "11". The three
     * methods below do the same for types "4", "2" and "1".
     */
    public boolean isStudyMaterialEmpty() {
        type = new TypeToken<List<StudyModel>>() {
        }.getType();
        List<StudyModel> studyModels = new Gson().fromJson(this.getSharedPreferences().getString("STUDY_MATERIAL_11", ""), type);
        return AppHelper.isListEmpty(studyModels);
    }

    public boolean isWebStoreEmpty() {
        type = new TypeToken<List<StudyModel>>() {
        }.getType();
        List<StudyModel> studyModels = new Gson().fromJson(this.getSharedPreferences().getString("STUDY_MATERIAL_4", ""), type);
        return AppHelper.isListEmpty(studyModels);
    }

    public boolean isNotesEmpty() {
        type = new TypeToken<List<StudyModel>>() {
        }.getType();
        List<StudyModel> studyModels = new Gson().fromJson(this.getSharedPreferences().getString("STUDY_MATERIAL_2", ""), type);
        return AppHelper.isListEmpty(studyModels);
    }

    public boolean isEBooksEmpty() {
        type = new TypeToken<List<StudyModel>>() {
        }.getType();
        List<StudyModel> studyModels = new Gson().fromJson(this.getSharedPreferences().getString("STUDY_MATERIAL_1", ""), type);
        return AppHelper.isListEmpty(studyModels);
    }

    /**
     * When offline, the listener is told there is no data, and neither the API nor the cache is
     * touched.
     */
    public void getStudyMaterialsByType(String type, final MaterialListener listener) {
        if (isOnline()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("start", "-1");
            map.put("type", type);
            getApi().fetchStudyMaterials(map).enqueue(new Callback<MaterialResponse>() {
                @Override
                public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                    // A successful response with an empty list goes to showNoData instead of
                    // onStudyListLoaded. Non-successful codes go to handleError, not to
                    // handleErrorAuth as in getPDF.
                    if (response.isSuccessful()) {
                        if (listener != null) {
                            if (!AppHelper.isListEmpty(response.body().getData()))
                                listener.onStudyListLoaded(response.body().getData());
                            else
                                listener.showNoData();
                        }
                        getEditor().putString("STUDY_MATERIAL_" + type, new Gson().toJson(response.body().getData())).commit();
                    } else
                        handleError(listener, response.code());
                }

                @Override
                public void onFailure(Call<MaterialResponse> call, Throwable t) {
                    if (listener != null)
                        listener.showNoData();
                    getEditor().putString("STUDY_MATERIAL_" + type, "").commit();
                    Logger.log("onFailure: %s", t.getLocalizedMessage());
                }
            });
        } else {
            if (listener != null)
                listener.showNoData();
        }
    }

    /**
     * For SharedPreferences.Editor, putting a null string removes the key, so the purchase saved
     * by savePurchaseModel is dropped.
     */
    public void resetPurchaseModel() {
        this.getEditor().putString("LAST_PURCHASE_MODEL", null);
        this.getEditor().commit();
    }

    public void savePurchaseModel(PurchaseModel purchaseModel) {
        this.getEditor().putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchaseModel));
        this.getEditor().commit();
    }
}
