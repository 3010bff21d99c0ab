package app.home;

import com.tornevo.core.model.ProductResponse;
import com.tornevo.dream_classes.R;

import javax.net.ssl.HttpsURLConnection;

import kl.Call;
import kl.Callback;
import kl.Response;
import ue.Gson;

/**
 * Caches the store list in shared preferences on success and ends the session on a 401.
 */
public final class StoreListCallback implements Callback<ProductResponse> {

    public final StoreFragment fragment;

    public StoreListCallback(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
        // Both a successful status and a non-null body are needed before anything is written.
        if (response.a() && response.b != null) {
            // The data is stored as JSON under STORE_LIST_DATA; commit writes synchronously on the
            // calling thread.
            fragment.editor.putString("STORE_LIST_DATA", new Gson().g(response.b.getData()));
            fragment.editor.commit();
        } else if (HttpsURLConnection.HTTP_UNAUTHORIZED == response.a.z) {
            android.support.v4.media.c_2.n(fragment.fragmentActivity, R.string.session_timeout, fragment.fragmentActivity, 0);
            fragment.handleSessionTimeout();
        }
    }

    @Override
    public final void onFailure(Call<ProductResponse> call, Throwable t) {

    }

}
