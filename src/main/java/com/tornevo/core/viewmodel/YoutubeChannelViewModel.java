/*
 * Loads a channel's video list through Retrofit in pages of 50, using the "date" ordering.
 * getYoutubeVideos fetches the first page, saves the whole response as JSON in shared preferences
 * and records its next-page token in the static AppConstants.youtubeNextPageToken.
 * getFromSharedPreferences turns that saved JSON back into a YoutubeDataApiModel.
 * getNextYoutubeVideos reads the same static token, requests the following page, stores the new
 * token and hands the page to the listener.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornevo.core.activity.YoutubeChannelActivity;
import com.tornevo.core.model.YoutubeDataApiModel;

import d3.CommonListener;

import app.helpers.AppHelper;

import java.lang.reflect.Type;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.config.AppConstants;

import app.network.ApiService;
import app.network.YoutubeApiClient;

import com.google.gson.Gson;

import timber.log.Timber;

import com.google.gson.reflect.TypeToken;

public class YoutubeChannelViewModel extends CustomViewModel {

    private String YOUTUBE_API = AppConstants.YOUTUBE_API_KEY;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private ApiService api = YoutubeApiClient.getInstance().getApi();
    private String nextPageToken;
    /**
     * The Gson target type for decoding the saved response, built once in the constructor.
     */
    private Type type;

    public YoutubeChannelViewModel(@NonNull Application application) {
        super(application);
        sharedPreferences = AppHelper.getSharedPreferences(application);
        editor = sharedPreferences.edit();
        type = new TypeToken<YoutubeDataApiModel>() {
        }.getType();
    }

    public void getNextYoutubeVideos(CommonListener ytListener) {
        // Sends a request only when a token is stored. Each successful page replaces the token
        // with its own, so paging stops after a response that carries none.
        if (AppConstants.youtubeNextPageToken != null) {
            api.searchChannelVideosPage("snippet,id", YOUTUBE_API, "YOUR_CHANNEL_ID", "date", AppConstants.youtubeNextPageToken, 50).enqueue(new Callback<YoutubeDataApiModel>() {
                @Override
                public void onResponse(Call<YoutubeDataApiModel> call, Response<YoutubeDataApiModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // The token is updated before the listener runs. The listener is then cast
                        // to YoutubeChannelActivity, so only that activity can be passed.
                        AppConstants.youtubeNextPageToken = response.body().getNextPageToken();
                        Timber.d("onResponse: " + AppConstants.youtubeNextPageToken);
                        ((YoutubeChannelActivity) ytListener).showNextVideos(response.body());
                    } else if (response.code() == 403) {
                        // Status 403 and 400 only show a toast with the code; any other
                        // unsuccessful status goes to handleErrorAuth.
                        Toast.makeText(getApplication(), "Error in response - " + response.code(), Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 400) {
                        Toast.makeText(getApplication(), "Invalid Channel ID" + response.code(), Toast.LENGTH_SHORT).show();
                    } else {
                        handleErrorAuth(ytListener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<YoutubeDataApiModel> call, Throwable throwable) {
                }
            });
        } else {
            Objects.requireNonNull(ytListener);
        }

    }

    public void getYoutubeVideos() {
        api.searchChannelVideos("snippet,id", YOUTUBE_API, "YOUR_CHANNEL_ID", "date", 50).enqueue(new Callback<YoutubeDataApiModel>() {
            @Override
            public void onResponse(Call<YoutubeDataApiModel> call, Response<YoutubeDataApiModel> response) {
                Log.d("URL", response.raw().request().url().toString());
                // Saves only when the body reports at least one result, so an empty result leaves
                // the earlier saved response and token in place.
                if (response.isSuccessful() && response.body() != null && response.body().getYoutubeChannelVideoPageInfoModel().getTotalResults() > 0) {
                    editor.putString("YOUTUBE_RESPONSE", new Gson().toJson(response.body()));
                    editor.commit();
                    AppConstants.youtubeNextPageToken = response.body().getNextPageToken();
                    Timber.d("onResponse: Stored in preferences");
                }
            }

            @Override
            public void onFailure(Call<YoutubeDataApiModel> call, Throwable throwable) {
            }
        });
    }

    public YoutubeDataApiModel getFromSharedPreferences() {
        // Returns null when nothing has been saved, because Gson yields null for null input.
        return new Gson().fromJson(sharedPreferences.getString("YOUTUBE_RESPONSE", null), type);
    }
}
