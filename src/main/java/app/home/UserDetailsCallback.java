package app.home;

import android.widget.Toast;

import com.tornevo.core.model.GeneralResponse;
import com.tornevo.dream_classes.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's details for the change-password screen: closes the please-wait dialog the screen
 * opened, keeps the details under "USER_DETAILS" as the general settings screen does, and logs
 * out when the session has expired (401).
 */
public final class UserDetailsCallback implements Callback<GeneralResponse> {
    public final ChangePasswordFragment fragment;

    public UserDetailsCallback(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        fragment.dismissPleaseWaitDialog();
        if (response.isSuccessful()) {
            GeneralResponse body = response.body();
            if (body != null && body.getData() != null && !body.getData().isEmpty()) {
                fragment.sharedPreferences.edit().putString("USER_DETAILS", body.getData().get(0).toStoredJson()).apply();
            }
        } else if (response.code() == 401) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
            fragment.logout();
        }
    }

    @Override
    public void onFailure(Call<GeneralResponse> call, Throwable t) {
        fragment.dismissPleaseWaitDialog();
    }
}
