/*
 * Starts BharatX payments and checks their status through the backend API, and marks the stored
 * selected course as paid. initiatePayment collects the user's email, name and number from
 * LoginManager and the current instructor from shared preferences, and initiateBharatX sends them
 * with the amount, item and coupon to createPayment. The returned data goes to the listener.
 * getStatus passes a transaction's status string on. Network calls are skipped while offline, and
 * failures are only logged.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.google.gson.reflect.TypeToken;

import app.helpers.AppHelper;

import com.tornevo.core.model.BharatXBodyModel;
import com.tornevo.core.model.BharatXResponseModel;
import com.tornevo.core.model.CourseModel;

import d3.BharatXListener;

import app.util.LayoutInflaterUtils;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import app.logging.Logger;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class BharatXViewModel extends CustomViewModel {
    public BharatXViewModel(Application application) {
        super(application);
    }

    /**
     * When offline it returns at once, and the listener is never called.
     */
    private void initiateBharatX(final BharatXListener listener, BharatXBodyModel model) {

        if (!AppHelper.isNetworkConnected(getApplication())) {
            return;
        }

        getApi().createPayment(
                model.getAmount(),
                model.getEmail(),
                model.getName(),
                model.getPhoneNumber(),
                model.getItemType(),
                model.getItemId(),
                model.getTeacherId(),
                model.getCouponCode(),
                "https://backend.example/"
        ).enqueue(new Callback<BharatXResponseModel>() {
            @Override
            public void onResponse(Call<BharatXResponseModel> call, Response<BharatXResponseModel> response) {
                // The listener is called only when checkCallResponse passes and the body is
                // non-null.
                if (LayoutInflaterUtils.checkCallResponse(call, "call", response, "response")) {
                    if (response.body() != null) {
                        Logger.log((((BharatXResponseModel) response.body()).getData().toString()));
                        listener.onPaymentDataReceived(((BharatXResponseModel) response.body()).getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BharatXResponseModel> call, Throwable t) {
                Logger.logError(t);
            }
        });
    }

    public final void getStatus(final BharatXListener bharatXListener, String transactionId) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            Callback<JsonObject> callback = new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (LayoutInflaterUtils.checkCallResponse(call, "call", response, "response")) {
                        if (response.body() != null) {
                            BharatXListener listener = bharatXListener;
                            JsonObject jsonObject = response.body();
                            // Reads the top-level "status" field as a string, so the reply must
                            // contain that key.
                            String asString = jsonObject.get("status").getAsString();
                            listener.onStatusReceived(asString);
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Logger.logError(t);
                }
            };
            getApi().getTransactionStatus("https://web.bharatx.tech/api/transaction/status", "YOUR_MERCHANT_ID", transactionId).enqueue(callback);
        }
    }

    public final void initiatePayment(BharatXListener listener, long amount, int itemType, int itemId, String couponText) {
        String emailId = getLoginManager().getEmailId();
        String name = getLoginManager().getName();
        String number = getLoginManager().getNumber();
        // If no instructor is stored, teacherId is an empty string.
        String teacherId = getSharedPreferences().getString("CURRENT_INSTRUCTOR", "");
        initiateBharatX(listener, new BharatXBodyModel(amount, emailId, name, number, itemType, itemId, teacherId, couponText));
    }

    public final void setSelectedCourseAsPaid() {
        Type type = new TypeToken<CourseModel>() {
        }.getType();
        // Gson returns null for an empty string, so when no course is stored nothing is written.
        // Otherwise the course is saved again with isPaid set to "1".
        CourseModel courseModel = (CourseModel) new Gson().fromJson(getSharedPreferences().getString("SELECTED_COURSE", ""), type);
        boolean isMissing;
        if (courseModel == null) {
            isMissing = true;
        } else {
            isMissing = false;
        }
        if (!isMissing) {
            courseModel.setIsPaid("1");
            getEditor().putString("SELECTED_COURSE", new Gson().toJson(courseModel));
            getEditor().commit();
        }
    }
}
