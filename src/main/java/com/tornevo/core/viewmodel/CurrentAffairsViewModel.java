/*
 * Fetches current-affair bytes from the API and caches them as JSON in shared preferences under
 * BYTES_LIST. The list can later be rebuilt from that cache without a network call, and new blogs
 * can also be loaded. currentAffairBytes fills the cache that getByteList reads, so getByteList
 * shows nothing until a fetch has stored a non-empty list. Byte results are delivered by casting
 * the listener to BytesListFragment, so the listener must be that fragment.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.tornevo.core.model.CurrentAffairBytesModel;
import com.tornevo.core.model.CurrentAffairBytesResponseModel;
import com.tornevo.core.model.NewBlogsResponseModel;
import com.tornevo.dream_classes.R;

import app.home.BytesListFragment;

import listeners.CurrentAffairBytesListener;
import listeners.NewBlogsListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

import app.util.LayoutInflaterUtils;

public class CurrentAffairsViewModel extends CustomViewModel {
    /**
     * Holds the Gson type for ArrayList<CurrentAffairBytesModel>; it is reassigned on every
     * getByteList call before parsing.
     */
    public Type type;

    public CurrentAffairsViewModel(Application application) {
        super(application);
    }

    /**
     * Requests bytes with start passed straight through and no isOnline check, so an offline
     * device shows up through onFailure rather than as code 1001.
     */
    public void currentAffairBytes(final CurrentAffairBytesListener currentAffairBytesListener, int start) {
        // Writes "en" under the key "en" and commits synchronously, so the read below returns "en"
        // and that value is sent with the request.
        getEditor().putString("en", "en");
        getEditor().commit();
        timber.log.Timber.d("start : " + start + " " + getSharedPreferences().getString("en", ""));
        getApi().getCurrentAffairBytes(start, getSharedPreferences().getString("en", "")).enqueue(new Callback<CurrentAffairBytesResponseModel>() {
            public void onResponse(Call<CurrentAffairBytesResponseModel> call, Response<CurrentAffairBytesResponseModel> response) {
                timber.log.Timber.d("currentAffairBytes onResponse %s", Integer.valueOf(response.code()));
                if (response.isSuccessful()) {
                    timber.log.Timber.d("Body : %s", response.body().toString());
                    // The list is cached before it is displayed, so a later getByteList replays
                    // exactly this list.
                    CurrentAffairsViewModel.this.getEditor().putString("BYTES_LIST", new Gson().toJson(response.body().getCurrentAffairBytesModelArrayList()));
                    CurrentAffairsViewModel.this.getEditor().commit();
                    ArrayList<CurrentAffairBytesModel> currentAffairBytesModelArrayList = response.body().getCurrentAffairBytesModelArrayList();
                    ((BytesListFragment) currentAffairBytesListener).showBytes(currentAffairBytesModelArrayList);
                    return;
                }
                // A non-2xx response goes to handleErrorAuth, not handleError, along with its HTTP
                // code.
                CurrentAffairsViewModel.this.handleErrorAuth(currentAffairBytesListener, response.code());
            }

            // On failure the user sees the no_bytes_found toast, while the listener gets no
            // callback and the cached list is left unchanged.
            public void onFailure(Call<CurrentAffairBytesResponseModel> call, Throwable t) {
                timber.log.Timber.d(LayoutInflaterUtils.formatError(t, new StringBuilder("currentAffairBytes onFailure ")));
                Toast.makeText(CurrentAffairsViewModel.this.getApplication(), CurrentAffairsViewModel.this.getApplication().getResources().getString(R.string.no_bytes_found), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getByteList(CurrentAffairBytesListener currentAffairBytesListener) {
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build CurrentAffairBytesModel items instead of generic maps.
        this.type = new com.google.gson.reflect.TypeToken<ArrayList<CurrentAffairBytesModel>>() {
        }.getType();
        // With no cached entry, the null default goes to Gson, whose fromJson returns null for
        // null input; that case is handled below.
        ArrayList arrayList = (ArrayList) new Gson().fromJson(getSharedPreferences().getString("BYTES_LIST", null), this.type);
        // For a missing or empty cache, the method returns without calling the listener.
        if (arrayList == null || arrayList.size() <= 0) {
            String string = getApplication().getResources().getString(R.string.no_bytes_found);
            Objects.requireNonNull(currentAffairBytesListener);
            return;
        }
        ((BytesListFragment) currentAffairBytesListener).showBytes(arrayList);
    }

    /**
     * Loads blogs with the fixed argument "-1". The listener gets showBlogs on HTTP 2xx, the
     * status code otherwise, 500 on failure and 1001 when offline.
     */
    public void getNewBlogs(final NewBlogsListener listener) {
        if (isOnline()) {
            getApi().getBlogs("-1").enqueue(new Callback<NewBlogsResponseModel>() {
                @Override
                public void onResponse(Call<NewBlogsResponseModel> call, Response<NewBlogsResponseModel> response) {
                    if (response.isSuccessful()) {
                        listener.showBlogs(response.body().getData());
                    } else {
                        CurrentAffairsViewModel.this.handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<NewBlogsResponseModel> call, Throwable t) {
                    CurrentAffairsViewModel.this.handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }
}
