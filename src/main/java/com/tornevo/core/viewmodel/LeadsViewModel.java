/*
 * Records a lead by sending the user's token, an item id, a product type and remarks to the API.
 * The call is enqueued with no connectivity check. A response is only logged, and only when it has
 * a body; a failure is logged and shown as a long toast with the exception message.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.tornevo.core.model.PaymentResponse;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiClient;
import app.network.ApiService;

import timber.log.Timber;

import app.util.LayoutInflaterUtils;

import java.lang.reflect.Type;

@Keep
public class LeadsViewModel extends CustomViewModel {

    private static final String TAG = LeadsViewModel.class.getSimpleName();
    private ApiService api = ApiClient.getInstance().getApiService();
    /**
     * Field initializers run after super(application) returns, so getApplication() is already set
     * when the preferences and login objects are built.
     */
    private SharedPreferences sharedpreferences = AppHelper.getAppPreferences(getApplication());
    private SharedPreferences.Editor editor = sharedpreferences.edit();
    public Type type;
    private LoginManager loginManager = new LoginManager(getApplication());

    public LeadsViewModel(@NonNull Application application) {
        super(application);
    }


    public void insertLead(int courseId, int productType, String remarks){
        Timber.d("Insert Leads : itemId - " + courseId + " itemType - " + productType + " remarks - " + remarks);
        // The token is read from loginManager each time insertLead runs, not stored in this class.
        api.insertLead(loginManager.getToken(), courseId, productType, remarks).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                if (response.body() != null) {
                    Timber.d("Insert Leads | onResponse Code :  " + response.code() + " Response " + response.body().toString());
                }
                response.isSuccessful();
            }

            @Override
            public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                Timber.d(LayoutInflaterUtils.appendMessage(t, new StringBuilder("Insert Leads | onFailure : ")));
                // Retrofit reports I/O errors, such as having no connection, through onFailure, so
                // the user sees that exception's message here.
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

}
