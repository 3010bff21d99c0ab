/*
 * Fetches playable video links for four kinds of model through overloads of fetchVideoLinks that
 * differ only in input model, listener type and what they pass on. Each overload builds its own
 * Retrofit client with a lenient Gson, based at the model's file link plus "/", and calls
 * getVimeoVideo on it. Each reports no connectivity as 1001, a non-2xx code as that code, an empty
 * progressive list as 404 and a transport failure as 500, all through handleError. On success the
 * listener gets either the progressive file list or the whole request object, depending on the
 * overload.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.VimeoVideoRequestResponse;

import listeners.ActionClickListener;
import listeners.OptionClickListener;
import listeners.RecordActionListener;
import listener.RecordListener;

import app.network.ApiService;

import app.helpers.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import app.logging.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class VimeoVideoViewModel extends CustomViewModel {

    public VimeoVideoViewModel(Application application) {
        super(application);
    }

    /**
     * Sends the progressive file list together with the AllRecordModel to an OptionClickListener.
     */
    public void fetchVideoLinks(OptionClickListener listener, AllRecordModel allRecordModel) {
        Logger.log("fetchVideoLinks");
        if (!AppHelper.isNetworkConnected(getApplication())) {
            handleError(listener, 1001);
            return;
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept JSON that strict mode would reject.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        // Retrofit rejects a base URL that does not end in "/", so one is appended to the file
        // link.
        String link = allRecordModel.getFileLink() + "/";
        // A new Retrofit client is built on every call because the base URL is different for each
        // video.
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(link)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(ApiService.class);
        apiService.getVimeoVideo().enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<VimeoVideoRequestResponse> call, Response<VimeoVideoRequestResponse> response) {
                Logger.log("fetchVideoLinks Code : " + response.code());
                // A response counts as good only when it is successful and its code is below 300;
                // otherwise the raw HTTP code goes to handleError.
                if (!(response.isSuccessful() && response.code() < 300)) {
                    handleError(listener, response.code());
                    return;
                }

                // A missing body, request or files section is reported the same way as an empty
                // progressive list.
                if (response.body() == null || response.body().getRequest() == null
                        || response.body().getRequest().getFiles() == null
                        || AppHelper.isListEmpty(response.body().getRequest().getFiles().getProgressive())) {
                    handleError(listener, 404);
                    return;
                }

                Logger.log("fetchVideoLinks Response :%s", response.body());
                listener.onVimeoLinksFetched(allRecordModel, response.body().getRequest().getFiles().getProgressive());
            }

            @Override
            public void onFailure(Call<VimeoVideoRequestResponse> call, Throwable t) {
                Logger.log(t.getMessage());
                // Every transport failure is reported as 500, whatever its cause.
                handleError(listener, 500);
            }
        });
    }

    /**
     * Sends the whole request object, not only the progressive list, to an ActionClickListener
     * with the LiveVideoModel.
     */
    public void fetchVideoLinks(ActionClickListener listener, LiveVideoModel liveVideoModel) {
        Logger.log("fetchVideoLinks");
        if (!AppHelper.isNetworkConnected(getApplication())) {
            handleError(listener, 1001);
            return;
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        String link = liveVideoModel.getFileLink() + "/";
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(link)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(ApiService.class);
        apiService.getVimeoVideo().enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<VimeoVideoRequestResponse> call, Response<VimeoVideoRequestResponse> response) {
                Logger.log("fetchVideoLinks Code : " + response.code());
                if (!(response.isSuccessful() && response.code() < 300)) {
                    handleError(listener, response.code());
                    return;
                }

                // An empty progressive list is reported as 404 even though the HTTP call itself
                // succeeded.
                if (AppHelper.isListEmpty(response.body().getRequest().getFiles().getProgressive())) {
                    handleError(listener, 404);
                    return;
                }

                Logger.log("fetchVideoLinks Response :%s", response.body());
                listener.onVimeoLinksFetched(liveVideoModel, response.body().getRequest());
            }

            @Override
            public void onFailure(Call<VimeoVideoRequestResponse> call, Throwable t) {
                Logger.log(t.getMessage());
                handleError(listener, 500);
            }
        });
    }

    /**
     * Same flow for a FreeClassModel with its file_link; a RecordActionListener receives the whole
     * request object.
     */
    public void fetchVideoLinks(RecordActionListener listener, FreeClassModel freeClassModel) {
        Logger.log("fetchVideoLinks");
        if (!AppHelper.isNetworkConnected(getApplication())) {
            handleError(listener, 1001);
            return;
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        String link = freeClassModel.getFile_link() + "/";
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(link)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(ApiService.class);
        apiService.getVimeoVideo().enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<VimeoVideoRequestResponse> call, Response<VimeoVideoRequestResponse> response) {
                Logger.log("fetchVideoLinks Code : " + response.code());
                if (!(response.isSuccessful() && response.code() < 300)) {
                    handleError(listener, response.code());
                    return;
                }

                if (AppHelper.isListEmpty(response.body().getRequest().getFiles().getProgressive())) {
                    handleError(listener, 404);
                    return;
                }

                Logger.log("fetchVideoLinks Response :%s", response.body());
                // The listener gets the request object, so it reads the progressive files from it.
                listener.onVimeoLinksFetched(freeClassModel, response.body().getRequest());
            }

            @Override
            public void onFailure(Call<VimeoVideoRequestResponse> call, Throwable t) {
                Logger.log(t.getMessage());
                handleError(listener, 500);
            }
        });
    }

    /**
     * Same flow for an AllRecordYoutubeClassModel; a RecordListener receives the progressive list
     * through onVideoLinksLoaded.
     */
    public void fetchVideoLinks(RecordListener listener, AllRecordYoutubeClassModel allRecordYoutubeClassModel) {
        Logger.log("fetchVideoLinks");
        if (!AppHelper.isNetworkConnected(getApplication())) {
            handleError(listener, 1001);
            return;
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        String link = allRecordYoutubeClassModel.getFile_link() + "/";
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(link)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(ApiService.class);
        apiService.getVimeoVideo().enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<VimeoVideoRequestResponse> call, Response<VimeoVideoRequestResponse> response) {
                Logger.log("fetchVideoLinks Code : " + response.code());
                if (!(response.isSuccessful() && response.code() < 300)) {
                    handleError(listener, response.code());
                    return;
                }

                if (AppHelper.isListEmpty(response.body().getRequest().getFiles().getProgressive())) {
                    handleError(listener, 404);
                    return;
                }

                Logger.log("fetchVideoLinks Response :%s", response.body());
                // Unlike the overloads above, this one passes only the progressive list and calls
                // onVideoLinksLoaded.
                listener.onVideoLinksLoaded(allRecordYoutubeClassModel, response.body().getRequest().getFiles().getProgressive());
            }

            @Override
            public void onFailure(Call<VimeoVideoRequestResponse> call, Throwable t) {
                Logger.log(t.getMessage());
                handleError(listener, 500);
            }
        });
    }
}
