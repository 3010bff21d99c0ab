/*
 * Loads the Telegram group list for a course and class and reports it to a TelegramListView. The
 * request goes to the API's default endpoint when no stack URL was saved, and otherwise to a URL
 * built from the saved one. Both paths handle the reply the same way: a non-empty list goes to
 * onTelegramListLoaded, an empty list or a transport failure goes to onEmpty, and an error code
 * goes to handleErrorAuth.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;


import com.tornevo.core.model.TelegramResponse;

import d3.TelegramListView;

import app.helpers.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

public class TelegramViewModel extends CustomViewModel {
    /**
     * Read once in the constructor from SELECTED_STACK, so a value saved later is seen only by a
     * new instance.
     */
    private final String baseUrl;

    public TelegramViewModel(Application application) {
        super(application);
        baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
    }

    public void fetch(TelegramListView telegramListener, String sCourseId, String course_class) {
        // When offline, no request is made and handleError gets code 1001.
        if (this.isOnline()) {
            // A missing or empty stack URL selects the default endpoint. Otherwise "get/telegram"
            // is appended directly, so the saved URL needs its own trailing separator.
            if (AppHelper.isNullOrEmpty(baseUrl)) {
                getApi().fetchTelegramGroups(sCourseId, course_class).enqueue(new Callback<TelegramResponse>() {
                    @Override
                    public void onResponse(Call<TelegramResponse> call, Response<TelegramResponse> response) {
                        // A successful response with a null body fails this test and is passed to
                        // handleErrorAuth with its code.
                        if (response.isSuccessful() && response.body() != null) {
                            if (AppHelper.isListEmpty(response.body().getData()))
                                telegramListener.onEmpty();
                            else
                                telegramListener.onTelegramListLoaded(response.body().getData());
                        } else
                            handleErrorAuth(telegramListener, response.code());
                    }

                    @Override
                    public void onFailure(Call<TelegramResponse> call, Throwable t) {
                        Logger.log("Telegram Failure : %s", t.toString());
                        telegramListener.onEmpty();
                    }
                });
            } else {
                String url = baseUrl + "get/telegram";
                getApi().fetchTelegramGroupsFromUrl(url, sCourseId, course_class).enqueue(new Callback<TelegramResponse>() {
                    @Override
                    public void onResponse(Call<TelegramResponse> call, Response<TelegramResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (AppHelper.isListEmpty(response.body().getData()))
                                telegramListener.onEmpty();
                            else
                                telegramListener.onTelegramListLoaded(response.body().getData());
                        } else
                            handleErrorAuth(telegramListener, response.code());
                    }

                    @Override
                    public void onFailure(Call<TelegramResponse> call, Throwable t) {
                        Logger.log("Telegram Failure : %s", t.toString());
                        telegramListener.onEmpty();
                    }
                });
            }
        } else
            handleError(telegramListener, 1001);
    }
}
