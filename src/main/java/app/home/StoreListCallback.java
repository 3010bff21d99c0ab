/*
 * Handles the store product list request. A successful response with a body has its data
 * serialized to JSON with Gson and committed through the fragment's editor under
 * "STORE_LIST_DATA". An HTTP 401 shows the session-timeout toast and calls the fragment's
 * handleSessionTimeout. Any other status, and any network failure, leaves stored data untouched.
 */
package app.home;

import com.tornevo.core.model.ProductResponse;
import com.tornevo.dream_classes.R;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;
import android.widget.Toast;

public final class StoreListCallback implements Callback<ProductResponse> {

    public final StoreFragment fragment;

    public StoreListCallback(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            fragment.editor.putString("STORE_LIST_DATA", new Gson().toJson(response.body().getData()));
            fragment.editor.commit();
        } else if (HttpsURLConnection.HTTP_UNAUTHORIZED == response.code()) {
            Toast.makeText(fragment.fragmentActivity, fragment.fragmentActivity.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
            fragment.handleSessionTimeout();
        }
    }

    @Override
    public final void onFailure(Call<ProductResponse> call, Throwable t) {

    }

}
