/*
 * Retrofit callback for a profile update request. Every outcome first closes the progress dialog.
 * A successful response with a body copies the name still typed in the form into the login session
 * and toasts the server's message. A network failure toasts the exception's message.
 */
package app.home;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.dream_classes.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of the profile form: closes the progress dialog the click opened, stores the new name in
 * the session and shows the server's message; an expired session (401) logs out.
 */
public final class ProfileUpdateCallback implements Callback<StatusResponseModel> {
    public final ProfileFragment fragment;
    public final ProgressDialog dialog;

    public ProfileUpdateCallback(ProfileFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
        dialog.dismiss();
        // Success needs both a 2xx status and a parsed body, so a 2xx with an empty body does
        // nothing more.
        if (response.isSuccessful() && response.body() != null) {
            // The session keeps the name the server took, as the home greeting and menu read it.
            fragment.loginManager.setName(fragment.binding.nameInput.getText().toString());
            // Only the toast waits for an attached activity; the session name above is updated
            // even when the fragment has been detached.
            if (fragment.isAdded()) {
                Toast.makeText(fragment.getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (response.code() == 401 && fragment.isAdded()) {
            // Reached only for a 401 while the fragment is added; every other error code, and a
            // 401 after detaching, only closes the dialog.
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
            fragment.logout();
        }
    }

    @Override
    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
        dialog.dismiss();
        Toast.makeText(fragment.getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
