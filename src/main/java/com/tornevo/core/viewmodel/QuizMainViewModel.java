/*
 * Serves the quiz screens by sending Retrofit requests through getApi() and passing each result to
 * a listener that is cast to the fragment type it expects. Each request method calls isOnline()
 * first. When offline, it passes 1001 to handleError and sends nothing. Most transport failures go
 * to handleError with 500, rejected responses go with their status code, and accepted bodies are
 * unwrapped with getData() before they reach the fragment. saveResponse is the one multi-stage
 * path: it writes the answers to a local JSON file, uploads that file through Amplify Storage, and
 * only then posts the uploaded key to the server to get the solution.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;

import app.home.BaseFragment;
import app.home.QuizAttemptFragment;
import app.home.QuizResultFragment;

import app.helpers.ApiVersionHelper;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.StorageException;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.QuizExamsResponse;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.model.TopScorersResponseModel;

import app.util.LayoutInflaterUtils;

import d3.QuizDataCallback;
import callbacks.QuizHost;
import callbacks.QuizResultCallback;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

/**
 * All methods share getApi(), getLoginManager() and the error handlers inherited from
 * CustomViewModel; this class keeps no state of its own between calls.
 */
public final class QuizMainViewModel extends com.tornevo.core.viewmodel.CustomViewModel {

    public QuizMainViewModel(Application application) {
        super(application);
    }

    // In the responses below, a.z is the HTTP status code of the raw response and b is the parsed body.
    public final void getQuizTitles(int offset, String filter, QuizHost listener) {
        // Requests one page of quiz titles with the caller's offset and filter plus the login
        // token. enqueue returns at once, and the result arrives later in one of the two callbacks
        // below.
        if (isOnline()) {
            getApi()
                .getQuizTitles(offset, getLoginManager().getToken(), filter)
                .enqueue(new Callback<QuizTitlesResponseModel>() {
                    @Override
                    public void onFailure(Call<QuizTitlesResponseModel> call, Throwable t) {
                        // On a transport failure, showTitles(null) runs and then handleError runs,
                        // in that order. A rejected response on the other path calls only
                        // handleError and never calls showTitles.
                        listener.showTitles(null);
                        handleError(listener, 500);
                    }

                    @Override
                    public void onResponse(Call<QuizTitlesResponseModel> call, Response<QuizTitlesResponseModel> response) {
                        Response<QuizTitlesResponseModel> quizTitlesResponseResponse = response;
                        // A response is accepted only if checkCallAndResponse passes and the
                        // status is below 300. Any 3xx status, for example 304, is therefore
                        // reported through handleError like a 4xx or 5xx.
                        if (!LayoutInflaterUtils.checkCallAndResponse(call, "call", quizTitlesResponseResponse, "response") || quizTitlesResponseResponse.code() >= 300) {
                            handleError(listener, quizTitlesResponseResponse.code());
                        } else {
                            QuizTitlesResponseModel body = quizTitlesResponseResponse.body();
                            // An accepted response without a body still reaches showTitles, with
                            // null in place of the list.
                            listener.showTitles(body != null ? body.getData() : null);
                        }
                    }
                });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Unlike the title requests, the exams request sends no token, offset or filter.
     */
    public final void getQuizExams(QuizHost listener) {
        if (isOnline()) {
            getApi()
                .getQuizExams()
                .enqueue(new Callback<QuizExamsResponse>() {
                    @Override
                    public void onResponse(Call<QuizExamsResponse> call, Response<QuizExamsResponse> response) {
                        Response<QuizExamsResponse> quizResponseResponse = response;
                        if (!LayoutInflaterUtils.checkCallAndResponse(call, "call", quizResponseResponse, "response") || quizResponseResponse.code() >= 300) {
                            handleError(listener, quizResponseResponse.code());
                        } else {
                            QuizExamsResponse body = quizResponseResponse.body();
                            // An accepted response with no body calls onExamsLoaded(null) instead
                            // of reporting an error.
                            listener.onExamsLoaded(body != null ? body.getData() : null);
                        }
                    }

                    @Override
                    public void onFailure(Call<QuizExamsResponse> call, Throwable t) {
                        // onExamsLoaded(null) runs before handleError so the listener receives
                        // both calls on a transport failure.
                        listener.onExamsLoaded(null);
                        handleError(listener, 500);
                    }
                });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Calls the same getQuizTitles endpoint as getQuizTitles with an empty filter. The page goes
     * to showQuizzes instead of showTitles, so the two methods feed different views from one
     * endpoint.
     */
    public final void getLatestQuiz(int offset, QuizHost listener) {
        if (isOnline()) {
            getApi()
                .getQuizTitles(offset, getLoginManager().getToken(), "")
                .enqueue(new Callback<QuizTitlesResponseModel>() {
                    @Override
                    public void onFailure(Call<QuizTitlesResponseModel> call, Throwable t) {
                        listener.showQuizzes(null);
                        handleError(listener, 500);
                    }

                    @Override
                    public void onResponse(Call<QuizTitlesResponseModel> call, Response<QuizTitlesResponseModel> response) {
                        Response<QuizTitlesResponseModel> quizTitlesResponseModelResponse = response;
                        if (!LayoutInflaterUtils.checkCallAndResponse(call, "call", quizTitlesResponseModelResponse, "response") || quizTitlesResponseModelResponse.code() >= 300) {
                            handleError(listener, quizTitlesResponseModelResponse.code());
                        } else {
                            QuizTitlesResponseModel body = quizTitlesResponseModelResponse.body();
                            listener.showQuizzes(body != null ? body.getData() : null);
                        }
                    }
                });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Precondition: listener must be a QuizAttemptFragment, because both the success and failure
     * callbacks cast to it. Any other QuizDataCallback would throw ClassCastException when the
     * first callback runs. handleError receives the listener uncast.
     */
    public final void getQuizQuestions(int quizId, int subscriptionId, QuizDataCallback listener) {
        if (isOnline()) {
            getApi()
                .getQuizQuestions(quizId, subscriptionId)
                .enqueue(new Callback<QuizQuestionsResponse>() {
                    @Override
                    public void onFailure(Call<QuizQuestionsResponse> call, Throwable t) {
                        ((QuizAttemptFragment) listener).showQuestions((List<QuizQuestionsModel>) null);
                        handleError(listener, 500);
                    }

                    @Override
                    public void onResponse(Call<QuizQuestionsResponse> call, Response<QuizQuestionsResponse> response) {
                        Response<QuizQuestionsResponse> quizQuestionsResponseResponse = response;
                        if (!LayoutInflaterUtils.checkCallAndResponse(call, "call", quizQuestionsResponseResponse, "response") || quizQuestionsResponseResponse.code() >= 300) {
                            handleError(listener, quizQuestionsResponseResponse.code());
                        } else {
                            QuizQuestionsResponse body = quizQuestionsResponseResponse.body();
                            ((QuizAttemptFragment) listener).showQuestions(body != null ? body.getData() : null);
                        }
                    }
                });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Precondition: listener must be both a BaseFragment and a QuizAttemptFragment. The loader is
     * shown and hidden through the first type, and the solution is delivered through the second.
     */
    public final void saveResponse(Context context, int quizId, String response, QuizDataCallback listener) {
        if (isOnline()) {
            ((BaseFragment) listener).showLoading();
            // Example: quizId 42 gives the key prefix sample_institute/42/ and a file named
            // quiz_response_, then the current millisecond count, then .json. Saves made in
            // different milliseconds therefore get distinct names.
            String path = "sample_institute/" + quizId + "/";
            String file = "quiz_response_" + System.currentTimeMillis() + ".json";
            // The local file sits in the app's private files directory under the bare file name.
            // The storage key built from path + file adds the quiz folder in front of that name.
            File file2 = new File(context.getFilesDir(), file);
            try {
                // FileWriter without an append flag creates or truncates the file, so the file
                // holds exactly the response string once the writer is closed.
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file2));
                bufferedWriter.append(response);
                bufferedWriter.close();
            } catch (Exception exception) {
                // A failed write only hides the loader and logs; no upload is made.
                Logger.log("Upload failed - %s", exception.getMessage());
                ((BaseFragment) listener).hideLoading();
                return;
            }
            // model is this view model. The upload callback uses it to reach getApi() and
            // getLoginManager().
            QuizMainViewModel model = this;
            // The server hears about the answers only after Amplify reports a successful upload.
            // An upload error goes to the StorageErrorConsumer instead, and no saveQuizResponse
            // request is made on that path.
            Amplify.Storage.uploadFile(path + file, file2, result -> {
                Logger.log("Successfully uploaded: %s", result.getKey());
                // The request sends the token, the quiz id as a string, and a URL formed by
                // appending the uploaded key to a fixed bucket prefix. The server therefore needs
                // the same key that was used for the upload.
                model.getApi()
                    .saveQuizResponse(model.getLoginManager().getToken(), String.valueOf(quizId), "https://media-bucket.example/public/" + result.getKey())
                    .enqueue(new Callback<QuizSolutionResponseModel>() {
                        @Override
                        public void onFailure(Call<QuizSolutionResponseModel> call, Throwable t) {
                            ((BaseFragment) listener).hideLoading();
                            ((QuizAttemptFragment) listener).showSolution(null);
                            // A transport failure hides the loader, clears the solution with null,
                            // and reports 500, in that order.
                            handleError(listener, 500);
                        }

                        @Override
                        public void onResponse(Call<QuizSolutionResponseModel> call, Response<QuizSolutionResponseModel> response) {
                            ((BaseFragment) listener).hideLoading();
                            // Unlike the other calls, this checks response.isSuccessful() directly instead of
                            // checkCallAndResponse, and still treats any status of 300 or above as
                            // an error.
                            if (!(response.isSuccessful() && response.code() < 300)) {
                                handleError(listener, response.code());
                                return;
                            }
                            // A 2xx response without a body calls showSolution(null) rather than
                            // reporting an error.
                            QuizSolutionResponseModel body = response.body();
                            QuizSolutionModel requestResponse = body != null ? body.getData() : null;
                            ((QuizAttemptFragment) listener).showSolution(requestResponse);
                        }
                    });
            }, new StorageErrorConsumer(listener, 2));
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Logs the storage error and hides the loader, but calls no handleError, so the listener gets
     * no error code. listener must be a BaseFragment for the cast to succeed.
     */
    public static void handleUploadFailure(QuizDataCallback listener, StorageException storageFailure) {
        Logger.log("Upload failed - %s", storageFailure.getMessage());
        ((BaseFragment) listener).hideLoading();
    }

    /**
     * The loading flag is cleared only when a non-null body arrives. The rejected-status,
     * null-body and transport-failure paths never call setLoading.
     */
    public final void fetchQuizTopScorers(QuizResultCallback listener, int quizId) {
        if (isOnline()) {
            getApi()
                .getTopScorers(quizId)
                .enqueue(new Callback<TopScorersResponseModel>() {
                    @Override
                    public void onResponse(Call<TopScorersResponseModel> call, Response<TopScorersResponseModel> response) {
                        Response<TopScorersResponseModel> topScorerResponseResponse = response;
                        Logger.log("fetchQuizTopScorers Code :%s", topScorerResponseResponse.code());
                        // This checks isSuccessful() and the status directly, without
                        // checkCallAndResponse, and rejects anything outside 200–299.
                        if (!(topScorerResponseResponse.isSuccessful() && topScorerResponseResponse.code() < 300)) {
                            handleError(listener, topScorerResponseResponse.code());
                            return;
                        }
                        // A success with no body returns silently: no setLoading(false), no error
                        // and no scorers reach the listener.
                        if (topScorerResponseResponse.body() == null) {
                            return;
                        }
                        Logger.log("fetchQuizTopScorers Response :%s", topScorerResponseResponse.body());
                        ((QuizResultFragment) listener).setLoading(false);
                        TopScorersResponseModel body = topScorerResponseResponse.body();
                        // An empty scorer list is turned into a 404 through handleError instead of
                        // being shown as an empty list.
                        if (body.getData().size() == 0) {
                            handleError(listener, 404);
                        } else {
                            QuizResultCallback quizResultCallback = listener;
                            TopScorersResponseModel body2 = topScorerResponseResponse.body();
                            List<TopScorerItem> data = body2.getData();
                            ((QuizResultFragment) quizResultCallback).showTopScorers(data);
                        }
                    }

                    @Override
                    public void onFailure(Call<TopScorersResponseModel> call, Throwable t) {
                        handleError(listener, 500);
                    }
                });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Loading is switched on before the request and switched off after the rank is shown or on a
     * transport failure. The transport-failure path shows no error at all.
     */
    public final void getQuizRank(int courseId, String userId, int examId, int essayId, QuizResultCallback listener) {
        if (isOnline()) {
            ((QuizResultFragment) listener).setLoading(true);
            getApi()
                .getQuizRank(courseId, userId, examId, essayId)
                .enqueue(new Callback<RankResponse>() {
                    @Override
                    public void onResponse(Call<RankResponse> call, Response<RankResponse> response) {
                        Response<RankResponse> rankResponseResponse = response;
                        // A failed check or a missing body goes to handleErrorAuth rather than
                        // handleError, and the status is not compared with 300.
                        if (!LayoutInflaterUtils.checkCallAndResponse(call, "call", rankResponseResponse, "response") || rankResponseResponse.body() == null) {
                            handleErrorAuth(listener, rankResponseResponse.code());
                            return;
                        }
                        QuizResultCallback quizResultCallback = listener;
                        RankResponse body = rankResponseResponse.body();
                        int rank = body.getData().getRank();
                        RankResponse body2 = rankResponseResponse.body();
                        // Example: rank 3 with total 120 writes 3/120 into rankText. Arrays.copyOf
                        // only returns the same two values for the format arguments.
                        int total = body2.getData().getTotal();
                        ((QuizResultFragment) quizResultCallback).binding.rankText.setText(String.format("%d/%d", Arrays.copyOf(new Object[]{rank, total}, 2)));
                        ((QuizResultFragment) listener).setLoading(false);
                    }

                    @Override
                    public void onFailure(Call<RankResponse> call, Throwable t) {
                        ((QuizResultFragment) listener).setLoading(false);
                    }
                });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * The popup request is sent only when ApiVersionHelper already holds POPUP_API_VERSION. If the
     * key is absent, the method returns without a request, a callback or an error.
     */
    public final void getPopups(QuizResultCallback listener) {
        if (isOnline()) {
            ApiVersionHelper helper = new ApiVersionHelper(getApplication());
            if (helper.hasKey("POPUP_API_VERSION")) {
                getApi()
                    .getPopups(0, getLoginManager().getToken())
                    .enqueue(new Callback<PopUpResponseModel>() {
                        @Override
                        public void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
                            Response<PopUpResponseModel> popUpResponseResponse = response;
                            if (!LayoutInflaterUtils.checkCallAndResponse(call, "call", popUpResponseResponse, "response") || popUpResponseResponse.code() >= 300) {
                                handleError(listener, popUpResponseResponse.code());
                                return;
                            }
                            // putKey runs only after an accepted response, and before the body is
                            // examined. A success without a body therefore still stores the key.
                            helper.putKey("POPUP_API_VERSION");
                            // A null body still calls showPopups, passing null.
                            if (popUpResponseResponse.body() != null) {
                                QuizResultCallback quizResultCallback = listener;
                                PopUpResponseModel body = popUpResponseResponse.body();
                                ArrayList<PopUpModel> popupModels = body.getPopUpModelArrayList();
                                ((QuizResultFragment) quizResultCallback).showPopups(popupModels);
                                return;
                            }
                            ((QuizResultFragment) listener).showPopups(null);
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
}
