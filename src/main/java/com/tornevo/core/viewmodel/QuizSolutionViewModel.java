package com.tornevo.core.viewmodel;

import android.app.Application;

import app.home.QuizResultFragment;

import prefs.ApiService;

import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.model.TopScorersResponseModel;

import callbacks.QuizResultCallback;

import app.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

import kl.b_2;
import kl.d_2;
import kl.x_2;

import logging.Logger;

/**
 * ViewModel for the quiz solution screen; repeats the popup and top-scorer requests but checks
 * connectivity with AppHelper.isNetworkConnected instead of isOnline.
 */
public class QuizSolutionViewModel extends com.tornevo.core.viewmodel.CustomViewModel {

    public QuizSolutionViewModel(Application application) {
        super(application);
    }

    // In the responses below, a.z is the HTTP status code of the raw response and b is the parsed body.
    public void getPopups(QuizResultCallback listener) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            ApiService helper = new ApiService(getApplication());
            // When POPUP_API_VERSION is missing the request is skipped and the listener gets no
            // callback of any kind.
            if (helper.hasKey("POPUP_API_VERSION")) {
                getApi().getPopups(0, getLoginManager().getToken()).I(new d_2<PopUpResponseModel>() {
                    @Override
                    public void onResponse(b_2<PopUpResponseModel> call, x_2<PopUpResponseModel> response) {
                        // response.a() is checked together with the status code, and either test
                        // failing routes the code to handleError.
                        if (!response.a() || response.a.z >= 300) {
                            handleError(listener, response.a.z);
                            return;
                        }
                        // The popup key is written only after a successful status, before the body
                        // is inspected, so an empty body still updates it.
                        helper.putKey("POPUP_API_VERSION");
                        if (response.b != null) {
                            ArrayList<PopUpModel> popupModels = response.b.getPopUpModelArrayList();
                            ((QuizResultFragment) listener).showPopups(popupModels);
                        } else {
                            ((QuizResultFragment) listener).showPopups(null);
                        }
                    }

                    @Override
                    public void onFailure(b_2<PopUpResponseModel> call, Throwable t) {
                        handleError(listener, 500);
                    }
                });
            }
        } else {
            handleError(listener, 1001);
        }
    }


    public void fetchQuizTopScorers(QuizResultCallback listener, int quizId) {
        Logger.log("fetchQuizTopScorers");
        if (AppHelper.isNetworkConnected(getApplication())) {
                getApi().getTopScorers(quizId).I(new d_2<TopScorersResponseModel>() {
                    @Override
                    public void onResponse(b_2<TopScorersResponseModel> call, x_2<TopScorersResponseModel> response) {
                        Logger.log("fetchQuizTopScorers Code :%s", response.a.z);
                        if (!response.a() || response.a.z >= 300) {
                            handleError(listener, response.a.z);
                            return;
                        }
                        // A success with a null body returns without clearing the loader or
                        // reporting an error.
                        if (response.b == null) {
                            return;
                        }
                        Logger.log("fetchQuizTopScorers Response :%s", response.b);
                        ((QuizResultFragment) listener).setLoading(false);
                        if (response.b.getData().size() == 0) {
                            // An empty list becomes a 404 error so the screen shows its empty
                            // state.
                            handleError(listener, 404);
                        }
                        else {
                            List<TopScorerItem> data = response.b.getData();
                            ((QuizResultFragment) listener).showTopScorers(data);
                        }

                    }

                    @Override
                    public void onFailure(b_2<TopScorersResponseModel> call, Throwable t) {
                        handleError(listener, 500);
                    }
                });
        } else {
            handleError(listener, 1001);
        }
    }
}
