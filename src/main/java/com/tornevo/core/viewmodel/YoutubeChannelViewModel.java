package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornevo.core.activity.YoutubeChannelActivity;
import com.tornevo.core.model.YoutubeDataApiModel;

import d3.ScrollChangeListener;

import app.helpers.AppHelper;

import java.lang.reflect.Type;
import java.util.Objects;

import kl.Call;
import kl.Callback;
import kl.Response;

import w2.AppConstants;

import f3.ApiService;
import f3.YoutubeApiClient;

import ue.Gson;

import ol.a_2;

import af.TypeToken;

/**
 * Fetches a channel's videos newest first, 50 per page, caching the first page in preferences and
 * keeping the page token in AppConstants.
 */
public class YoutubeChannelViewModel extends CustomViewModel {

    private String YOUTUBE_API = AppConstants.YOUTUBE_API_KEY;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private ApiService api = YoutubeApiClient.getInstance().getApi();
    private String nextPageToken;
    private Type type;

    public YoutubeChannelViewModel(@NonNull Application application) {
        super(application);
        sharedPreferences = AppHelper.getSharedPreferences(application);
        editor = sharedPreferences.edit();
        // The type token lets Gson rebuild the cached JSON as a YoutubeDataApiModel.
        type = new TypeToken<YoutubeDataApiModel>() {
        }.getType();
    }

    /**
     * Pages onward from the token saved by the previous call; when there is no token there is
     * nothing more to fetch and no request is made.
     */
    public void getNextYoutubeVideos(ScrollChangeListener ytListener) {
        if (AppConstants.youtubeNextPageToken != null) {
            api.searchChannelVideosPage("snippet,id", YOUTUBE_API, "YOUR_CHANNEL_ID", "date", AppConstants.youtubeNextPageToken, 50).I(new Callback<YoutubeDataApiModel>() {
                @Override
                public void onResponse(Call<YoutubeDataApiModel> call, Response<YoutubeDataApiModel> response) {
                    // The token is replaced only on a successful body, so a failed page can be
                    // retried with the same token.
                    if (response.a() && response.b != null) {
                        AppConstants.youtubeNextPageToken = response.b.getNextPageToken();
                        a_2.b("onResponse: " + AppConstants.youtubeNextPageToken);
                        ((YoutubeChannelActivity) ytListener).showNextVideos(response.b);
                    } else if (response.a.z == 403) {
                        Toast.makeText(getApplication(), "Error in response - " + response.a.z, Toast.LENGTH_SHORT).show();
                    } else if (response.a.z == 400) {
                        Toast.makeText(getApplication(), "Invalid Channel ID" + response.a.z, Toast.LENGTH_SHORT).show();
                    } else {
                        // Codes other than 403 and 400 go to the shared auth error handling with
                        // the listener.
                        handleErrorAuth(ytListener, response.a.z);
                    }
                }

                // Network failures are ignored, leaving the token unchanged.
                @Override
                public void onFailure(Call<YoutubeDataApiModel> call, Throwable throwable) {
                }
            });
        } else {
            Objects.requireNonNull(ytListener);
        }

    }

    /**
     * Loads the first page and caches it only when it is successful and reports at least one
     * result, so an empty channel never overwrites an earlier cache.
     */
    public void getYoutubeVideos() {
        api.searchChannelVideos("snippet,id", YOUTUBE_API, "YOUR_CHANNEL_ID", "date", 50).I(new Callback<YoutubeDataApiModel>() {
            @Override
            public void onResponse(Call<YoutubeDataApiModel> call, Response<YoutubeDataApiModel> response) {
                Log.d("URL", response.a.w.b.j);
                if (response.a() && response.b != null && response.b.getYoutubeChannelVideoPageInfoModel().getTotalResults() > 0) {
                    editor.putString("YOUTUBE_RESPONSE", new Gson().g(response.b));
                    // commit writes synchronously, so the cache is on disk before the token is
                    // updated.
                    editor.commit();
                    AppConstants.youtubeNextPageToken = response.b.getNextPageToken();
                    a_2.b("onResponse: Stored in preferences");
                }
            }

            @Override
            public void onFailure(Call<YoutubeDataApiModel> call, Throwable throwable) {
            }
        });
    }

    /**
     * Returns what Gson yields for a missing key, since the default passed is null.
     */
    public YoutubeDataApiModel getFromSharedPreferences() {
        return new Gson().c(sharedPreferences.getString("YOUTUBE_RESPONSE", null), type);
    }
}
