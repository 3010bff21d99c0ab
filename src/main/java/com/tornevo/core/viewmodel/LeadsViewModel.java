package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.support.v4.media.c_2;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.tornevo.core.model.PaymentResponse;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import kl.b_2;
import kl.d_2;
import kl.x_2;

import network.ApiClient;
import network.ApiService;

import ol.a_2;

import utils.LayoutInflaterUtils;

import java.lang.reflect.Type;

@Keep
public class LeadsViewModel extends CustomViewModel {

    private static final String TAG = LeadsViewModel.class.getSimpleName();
    private ApiService api = ApiClient.getInstance().getApiService();
    private SharedPreferences sharedpreferences = AppHelper.getAppPreferences(getApplication());
    private SharedPreferences.Editor editor = sharedpreferences.edit();
    public Type type;
    private LoginManager loginManager = new LoginManager(getApplication());

    public LeadsViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Fire-and-forget lead recording that sends the stored login token. Nothing is reported to the
     * caller on either outcome; results only go to the log.
     */
    public void insertLead(int courseId, int productType, String remarks){
        a_2.b("Insert Leads : itemId - " + courseId + " itemType - " + productType + " remarks - " + remarks);
        api.insertLead(loginManager.getToken(), courseId, productType, remarks).I(new d_2<PaymentResponse>() {
            @Override
            public void onResponse(@NonNull b_2<PaymentResponse> call, @NonNull x_2<PaymentResponse> response) {
                if (response.b != null) {
                    a_2.b("Insert Leads | onResponse Code :  " + response.a.z + " Response " + response.b.toString());
                }
                // The return value is discarded, so non-success responses are not handled at all.
                response.a();
            }

            @Override
            public void onFailure(@NonNull b_2<PaymentResponse> call, @NonNull Throwable t) {
                a_2.b(LayoutInflaterUtils.appendMessage(t, c_2.j("Insert Leads | onFailure : ")));
                c_2.p(t, getApplication(), 1);
            }
        });
    }

}
