/*
 * Whatever the outcome, the dialog passed in is closed first. Only a successful response with a
 * body goes on to toast and reload the user. A 401 toasts the timeout text and logs out. Any other
 * error code only closes the dialog, and a network failure toasts the throwable's message.
 */
package app.home;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.dream_classes.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of renaming the user from the general settings screen: closes the progress dialog the
 * click opened, shows the server's message and loads the user's details again; an expired
 * session (401) logs out.
 */
public final class UpdateNameCallback implements Callback<UpdateNameResponse> {
    public final GeneralFragment fragment;
    public final ProgressDialog dialog;

    public UpdateNameCallback(GeneralFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
        // Closing the dialog first means no path leaves it on screen.
        dialog.dismiss();
        // A 2xx response with no body fails this test and is not a 401, so it only closes the
        // dialog.
        if (response.isSuccessful() && response.body() != null) {
            Toast.makeText(fragment.getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
            fragment.loadUserDetails();
        } else if (response.code() == 401) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
            fragment.logout();
        }
    }

    @Override
    public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
        dialog.dismiss();
        // A failure shows the exception's message and does not log out.
        Toast.makeText(fragment.getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
