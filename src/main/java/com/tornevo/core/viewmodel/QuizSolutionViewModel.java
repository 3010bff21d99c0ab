/*
 * Handles the result-screen popup and top-scorer requests, passing each Retrofit result to a
 * listener that must be a QuizResultFragment. Connectivity is checked with
 * AppHelper.isNetworkConnected on the application. Offline calls pass 1001 to handleError and send
 * no request. A response is accepted only when isSuccessful() holds and the status is below 300.
 * Other statuses go to handleError with their code, and transport failures go with 500.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import app.home.QuizResultFragment;

import app.helpers.ApiVersionHelper;

import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.model.TopScorersResponseModel;

import callbacks.QuizResultCallback;

import app.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

public class QuizSolutionViewModel extends com.tornevo.core.viewmodel.CustomViewModel {

    public QuizSolutionViewModel(Application application) {
        super(application);
    }

    // In the responses below, a.z is the HTTP status code of the raw response and b is the parsed body.
    public void getPopups(QuizResultCallback listener) {
        // The request is sent only when POPUP_API_VERSION is already present in ApiVersionHelper.
        // Otherwise nothing is sent and no listener method is called.
        if (AppHelper.isNetworkConnected(getApplication())) {
            ApiVersionHelper helper = new ApiVersionHelper(getApplication());
            if (helper.hasKey("POPUP_API_VERSION")) {
                getApi().getPopups(0, getLoginManager().getToken()).enqueue(new Callback<PopUpResponseModel>() {
                    @Override
                    public void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
                        // response.isSuccessful() is checked together with the status code, and either test
                        // failing routes the code to handleError.
                        if (!response.isSuccessful() || response.code() >= 300) {
                            handleError(listener, response.code());
                            return;
                        }
                        // The key is written after both status checks pass and before the body is
                        // read. A success with no body still stores it and then calls
                        // showPopups(null).
                        helper.putKey("POPUP_API_VERSION");
                        if (response.body() != null) {
                            ArrayList<PopUpModel> popupModels = response.body().getPopUpModelArrayList();
                            ((QuizResultFragment) listener).showPopups(popupModels);
                        } else {
                            ((QuizResultFragment) listener).showPopups(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<PopUpResponseModel> call, Throwable t) {
                        handleError(listener, 500);
                    }
                });
            }
        } else {
            handleError(listener, 1001);
        }
    }


    /**
     * This log line is written on every call, before the connectivity check.
     */
    public void fetchQuizTopScorers(QuizResultCallback listener, int quizId) {
        Logger.log("fetchQuizTopScorers");
        if (AppHelper.isNetworkConnected(getApplication())) {
                getApi().getTopScorers(quizId).enqueue(new Callback<TopScorersResponseModel>() {
                    @Override
                    public void onResponse(Call<TopScorersResponseModel> call, Response<TopScorersResponseModel> response) {
                        Logger.log("fetchQuizTopScorers Code :%s", response.code());
                        if (!response.isSuccessful() || response.code() >= 300) {
                            handleError(listener, response.code());
                            return;
                        }
                        // A success without a body ends here, without clearing the loading flag or
                        // reporting an error.
                        if (response.body() == null) {
                            return;
                        }
                        Logger.log("fetchQuizTopScorers Response :%s", response.body());
                        ((QuizResultFragment) listener).setLoading(false);
                        // An empty list is reported as 404 through handleError. setLoading(false)
                        // has already run by this point.
                        if (response.body().getData().size() == 0) {
                            handleError(listener, 404);
                        }
                        else {
                            List<TopScorerItem> data = response.body().getData();
                            ((QuizResultFragment) listener).showTopScorers(data);
                        }

                    }

                    @Override
                    public void onFailure(Call<TopScorersResponseModel> call, Throwable t) {
                        // A transport failure reports 500 but never calls setLoading(false), so
                        // the flag keeps whatever value it had.
                        handleError(listener, 500);
                    }
                });
        } else {
            handleError(listener, 1001);
        }
    }
}
