/*
 * Sends a help request with the user's name, email, phone, category, message and encoded image,
 * and resets the help form once the server answers. The listener given to callHelp is cast to
 * HelpFragment throughout, so it must be one. Its progress dialog is dismissed on every outcome. A
 * toast reports success, a transport failure or no connection, while other responses go to
 * handleError.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.tornevo.core.model.HelpResponseModel;
import com.tornevo.dream_classes.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.home.HelpFragment;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import listeners.HelpListener;

import app.network.ApiClient;
import app.network.ApiService;

import timber.log.Timber;

@Keep
public class HelpViewModel extends CustomViewModel {

    private static final String TAG = HelpViewModel.class.getSimpleName();
    /**
     * Field initializers run after super(application) returns, so getApplication() already holds
     * the application here and on the next line.
     */
    private ApiService api = ApiClient.getInstance().getApiService();
    private LoginManager loginManager = new LoginManager(getApplication());

    public HelpViewModel(@NonNull Application application) {
        super(application);
    }

    public void callHelp(HelpListener helpListener, String name, String email, String phoneNumber, String category, String message, String encodedImage){
        // Offline, the request is never sent: the dialog is dismissed and the form keeps what the
        // user typed.
        if (AppHelper.isNetworkConnected(getApplication())) {
            api.submitHelp(name, email, phoneNumber, category, message, encodedImage).enqueue(new Callback<HelpResponseModel>() {
                // The form is cleared for any response, error codes included, before the status is
                // checked. Subject, message, name and email are emptied, the category spinner
                // returns to its first item, the image container and preview are hidden, and the
                // fragment's encoded image is reset to an empty string.
                @Override
                public void onResponse(@NonNull Call<HelpResponseModel> call, @NonNull Response<HelpResponseModel> response) {
                    ((HelpFragment) helpListener).progressDialog.dismiss();
                    ((EditText) ((HelpFragment) helpListener).binding.subject).setText("");
                    ((EditText) ((HelpFragment) helpListener).binding.message).setText("");
                    ((EditText) ((HelpFragment) helpListener).binding.name).setText("");
                    ((EditText) ((HelpFragment) helpListener).binding.email).setText("");
                    ((Spinner) ((HelpFragment) helpListener).binding.category).setSelection(0);
                    ((HelpFragment) helpListener).binding.imageContainer.setVisibility(View.GONE);
                    ((CircleImageView) ((HelpFragment) helpListener).binding.imagePreview).setVisibility(View.GONE);
                    ((HelpFragment) helpListener).encodedImage = "";

                    // Only a 2xx code counts as submitted. Any other code is passed on to
                    // handleError.
                    if (response.isSuccessful() && response.code() < 300) {
                        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.issue_submitted_successfully), Toast.LENGTH_SHORT).show();
                    } else {
                        handleError(helpListener, response.code());
                    }
                }

                // A transport failure leaves the form as typed and only dismisses the dialog after
                // the server_error toast.
                @Override
                public void onFailure(@NonNull Call<HelpResponseModel> call, @NonNull Throwable t) {
                    Timber.d("callHelp Failure : " + t.getMessage());
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    ((HelpFragment) helpListener).progressDialog.dismiss();
                }
            });
        } else {
            Timber.d("callHelp No Network");
            ((HelpFragment) helpListener).progressDialog.dismiss();
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

}
