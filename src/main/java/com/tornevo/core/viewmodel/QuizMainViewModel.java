package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;

import ui.BaseFragment;
import app.home.QuizAttemptFragment;
import app.home.QuizResultFragment;

import prefs.ApiService;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.StorageException;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.QuizExamsResponse;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.model.TopScorersResponseModel;

import common.LayoutInflaterUtils;

import callbacks.QuizDataCallback;
import callbacks.QuizHost;
import callbacks.QuizResultCallback;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kl.b_2;
import kl.d_2;
import kl.x_2;

import logging.Logger;

/**
 * ViewModel that fetches quiz titles, exams, questions, ranks, top scorers and popups and hands
 * the results to the fragment acting as listener. Every request first checks connectivity and
 * reports code 1001 when offline.
 */
public final class QuizMainViewModel extends com.tornevo.core.viewmodel.CustomViewModel {

    public QuizMainViewModel(Application application) {
        super(application);
    }

    // In the responses below, a.z is the HTTP status code of the raw response and b is the parsed body.
    public final void getQuizTitles(int offset, String filter, QuizHost listener) {
        // When offline no request is made and the listener gets only handleError with 1001, never
        // onQuizTitles.
        if (isOnline()) {
            getApi()
                .getQuizTitles(offset, getLoginManager().getToken(), filter)
                .I(new d_2<QuizTitlesResponseModel>() {
                    @Override
                    public void onFailure(b_2<QuizTitlesResponseModel> call, Throwable t) {
                        // A transport failure first delivers null titles so the screen can clear
                        // its list, then reports it as code 500.
                        listener.onQuizTitles(null);
                        handleError(listener, 500);
                    }

                    @Override
                    public void onResponse(b_2<QuizTitlesResponseModel> call, x_2<QuizTitlesResponseModel> response) {
                        x_2<QuizTitlesResponseModel> quizTitlesResponseResponse = response;
                        // Any status of 300 or above counts as an error, so redirects are reported
                        // like server errors.
                        if (!LayoutInflaterUtils.checkCallAndResponse(call, "call", quizTitlesResponseResponse, "response") || quizTitlesResponseResponse.a.z >= 300) {
                            handleError(listener, quizTitlesResponseResponse.a.z);
                        } else {
                            QuizTitlesResponseModel body = quizTitlesResponseResponse.b;
                            // A 2xx response with an empty body passes null data to the listener
                            // instead of raising an error.
                            listener.onQuizTitles(body != null ? body.getData() : null);
                        }
                    }
                });
        } else {
            handleError(listener, 1001);
        }
    }

    public final void getQuizExams(QuizHost listener) {
        if (isOnline()) {
            getApi()
                .getQuizExams()
                .I(new d_2<QuizExamsResponse>() {
                    @Override
                    public void onResponse(b_2<QuizExamsResponse> call, x_2<QuizExamsResponse> response) {
                        x_2<QuizExamsResponse> quizResponseResponse = response;
                        if (!LayoutInflaterUtils.checkCallAndResponse(call, "call", quizResponseResponse, "response") || quizResponseResponse.a.z >= 300) {
                            handleError(listener, quizResponseResponse.a.z);
                        } else {
                            QuizExamsResponse body = quizResponseResponse.b;
                            listener.onQuizExams(body != null ? body.getData() : null);
                        }
                    }

                    @Override
                    public void onFailure(b_2<QuizExamsResponse> call, Throwable t) {
                        // Null is delivered before the error so the exams list is reset even when
                        // the request never reached the server.
                        listener.onQuizExams(null);
                        handleError(listener, 500);
                    }
                });
        } else {
            handleError(listener, 1001);
        }
    }

    public final void getLatestQuiz(int offset, QuizHost listener) {
        if (isOnline()) {
            getApi()
                .getQuizTitles(offset, getLoginManager().getToken(), "")
                .I(new d_2<QuizTitlesResponseModel>() {
                    @Override
                    public void onFailure(b_2<QuizTitlesResponseModel> call, Throwable t) {
                        listener.onLatestQuiz(null);
                        handleError(listener, 500);
                    }

                    @Override
                    public void onResponse(b_2<QuizTitlesResponseModel> call, x_2<QuizTitlesResponseModel> response) {
                        x_2<QuizTitlesResponseModel> quizTitlesResponseModelResponse = response;
                        if (!LayoutInflaterUtils.checkCallAndResponse(call, "call", quizTitlesResponseModelResponse, "response") || quizTitlesResponseModelResponse.a.z >= 300) {
                            handleError(listener, quizTitlesResponseModelResponse.a.z);
                        } else {
                            QuizTitlesResponseModel body = quizTitlesResponseModelResponse.b;
                            listener.onLatestQuiz(body != null ? body.getData() : null);
                        }
                    }
                });
        } else {
            handleError(listener, 1001);
        }
    }

    public final void getQuizQuestions(int quizId, int subscriptionId, QuizDataCallback listener) {
        if (isOnline()) {
            getApi()
                .getQuizQuestions(quizId, subscriptionId)
                .I(new d_2<QuizQuestionsResponse>() {
                    @Override
                    public void onFailure(b_2<QuizQuestionsResponse> call, Throwable t) {
                        ((QuizAttemptFragment) listener).showQuestions(null);
                        handleError(listener, 500);
                    }

                    @Override
                    public void onResponse(b_2<QuizQuestionsResponse> call, x_2<QuizQuestionsResponse> response) {
                        x_2<QuizQuestionsResponse> quizQuestionsResponseResponse = response;
                        if (!LayoutInflaterUtils.checkCallAndResponse(call, "call", quizQuestionsResponseResponse, "response") || quizQuestionsResponseResponse.a.z >= 300) {
                            handleError(listener, quizQuestionsResponseResponse.a.z);
                        } else {
                            QuizQuestionsResponse body = quizQuestionsResponseResponse.b;
                            ((QuizAttemptFragment) listener).showQuestions(body != null ? body.getData() : null);
                        }
                    }
                });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Writes the response text to a timestamped file in app storage, uploads it with Amplify
     * Storage, then sends the resulting public URL to the server. The listener must be both a
     * BaseFragment and a QuizAttemptFragment.
     */
    public final void saveResponse(Context context, int quizId, String response, QuizDataCallback listener) {
        if (isOnline()) {
            ((BaseFragment) listener).showLoading();
            String path = "sample_institute/" + quizId + "/";
            // The millisecond timestamp keeps successive submissions from overwriting each other,
            // both locally and under the quiz's storage path.
            String file = "quiz_response_" + System.currentTimeMillis() + ".json";
            File file2 = new File(context.getFilesDir(), file);
            try {
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file2));
                bufferedWriter.append(response);
                bufferedWriter.close();
            } catch (Exception exception) {
                // A failed write only hides the loader and logs; the upload below still runs on
                // whatever file exists.
                Logger.log("Upload failed - %s", exception.getMessage());
                ((BaseFragment) listener).hideLoading();
            }
            QuizMainViewModel model = this;
            // The storage key is built from the per-quiz folder and the file name, so each upload
            // lands under its quiz id.
            Amplify.Storage.uploadFile(androidx.appcompat.widget.a_2.c(path, file), file2, result -> {
                Logger.log("Successfully uploaded: %s", result.getKey());
                // The saved URL is the public media prefix plus the key returned by the upload, so
                // it matches the stored object exactly.
                model.getApi()
                    .saveQuizResponse(model.getLoginManager().getToken(), String.valueOf(quizId), "https://media-bucket.example/public/" + result.getKey())
                    .I(new d_2<QuizSolutionResponseModel>() {
                        @Override
                        public void onFailure(b_2<QuizSolutionResponseModel> call, Throwable t) {
                            ((BaseFragment) listener).hideLoading();
                            ((QuizAttemptFragment) listener).showSolution(null);
                            handleError(listener, 500);
                        }

                        @Override
                        public void onResponse(b_2<QuizSolutionResponseModel> call, x_2<QuizSolutionResponseModel> response) {
                            ((BaseFragment) listener).hideLoading();
                            // Unlike the other calls, this checks response.a() directly instead of
                            // checkCallAndResponse, and still treats any status of 300 or above as
                            // an error.
                            if (!(response.a() && response.a.z < 300)) {
                                handleError(listener, response.a.z);
                                return;
                            }
                            QuizSolutionResponseModel body = response.b;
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
     * Error path for the upload; only logs the message and dismisses the loader, so the listener
     * gets no solution callback.
     */
    public static void handleUploadFailure(QuizDataCallback listener, StorageException storageFailure) {
        Logger.log("Upload failed - %s", storageFailure.getMessage());
        ((BaseFragment) listener).hideLoading();
    }

    public final void fetchQuizTopScorers(QuizResultCallback listener, int quizId) {
        if (isOnline()) {
            getApi()
                .getTopScorers(quizId)
                .I(new d_2<TopScorersResponseModel>() {
                    @Override
                    public void onResponse(b_2<TopScorersResponseModel> call, x_2<TopScorersResponseModel> response) {
                        x_2<TopScorersResponseModel> topScorerResponseResponse = response;
                        Logger.log("fetchQuizTopScorers Code :%s", topScorerResponseResponse.a.z);
                        if (!(topScorerResponseResponse.a() && topScorerResponseResponse.a.z < 300)) {
                            handleError(listener, topScorerResponseResponse.a.z);
                            return;
                        }
                        // A successful response with no body returns silently, and the loading
                        // indicator stays on.
                        if (topScorerResponseResponse.b == null) {
                            return;
                        }
                        Logger.log("fetchQuizTopScorers Response :%s", topScorerResponseResponse.b);
                        ((QuizResultFragment) listener).setLoading(false);
                        TopScorersResponseModel body = topScorerResponseResponse.b;
                        // An empty scorer list is reported as 404 so the screen shows its
                        // not-found state instead of an empty table.
                        if (body.getData().size() == 0) {
                            handleError(listener, 404);
                        } else {
                            QuizResultCallback quizResultCallback = listener;
                            TopScorersResponseModel body2 = topScorerResponseResponse.b;
                            List<TopScorerItem> data = body2.getData();
                            ((QuizResultFragment) quizResultCallback).showTopScorers(data);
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

    public final void getQuizRank(int courseId, String userId, int examId, int essayId, QuizResultCallback listener) {
        if (isOnline()) {
            ((QuizResultFragment) listener).setLoading(true);
            getApi()
                .getQuizRank(courseId, userId, examId, essayId)
                .I(new d_2<RankResponse>() {
                    @Override
                    public void onResponse(b_2<RankResponse> call, x_2<RankResponse> response) {
                        x_2<RankResponse> rankResponseResponse = response;
                        // The rank call does not check the status range; any response with a null
                        // body goes to handleErrorAuth, and other status codes still reach the
                        // parsing below.
                        if (!LayoutInflaterUtils.checkCallAndResponse(call, "call", rankResponseResponse, "response") || rankResponseResponse.b == null) {
                            handleErrorAuth(listener, rankResponseResponse.a.z);
                            return;
                        }
                        QuizResultCallback quizResultCallback = listener;
                        RankResponse body = rankResponseResponse.b;
                        // For example, rank 3 and total 120 are shown as "3/120".
                        int rank = body.getData().getRank();
                        RankResponse body2 = rankResponseResponse.b;
                        int total = body2.getData().getTotal();
                        ((QuizResultFragment) quizResultCallback).binding.rankText.setText(String.format("%d/%d", Arrays.copyOf(new Object[]{rank, total}, 2)));
                        ((QuizResultFragment) listener).setLoading(false);
                    }

                    // A transport failure only stops the loader; no error is reported for the
                    // rank.
                    @Override
                    public void onFailure(b_2<RankResponse> call, Throwable t) {
                        ((QuizResultFragment) listener).setLoading(false);
                    }
                });
        } else {
            handleError(listener, 1001);
        }
    }

    public final void getPopups(QuizResultCallback listener) {
        if (isOnline()) {
            ApiService helper = new ApiService(getApplication());
            // Popups are requested only when the POPUP_API_VERSION key is present; otherwise
            // nothing happens, not even an error callback.
            if (helper.hasKey("POPUP_API_VERSION")) {
                getApi()
                    .getPopups(0, getLoginManager().getToken())
                    .I(new d_2<PopUpResponseModel>() {
                        @Override
                        public void onResponse(b_2<PopUpResponseModel> call, x_2<PopUpResponseModel> response) {
                            x_2<PopUpResponseModel> popUpResponseResponse = response;
                            if (!LayoutInflaterUtils.checkCallAndResponse(call, "call", popUpResponseResponse, "response") || popUpResponseResponse.a.z >= 300) {
                                handleError(listener, popUpResponseResponse.a.z);
                                return;
                            }
                            // The key is rewritten only after a 2xx response, so failed requests
                            // leave its state as it was.
                            helper.putKey("POPUP_API_VERSION");
                            if (popUpResponseResponse.b != null) {
                                QuizResultCallback quizResultCallback = listener;
                                PopUpResponseModel body = popUpResponseResponse.b;
                                ArrayList<PopUpModel> popupModels = body.getPopUpModelArrayList();
                                ((QuizResultFragment) quizResultCallback).showPopups(popupModels);
                                return;
                            }
                            ((QuizResultFragment) listener).showPopups(null);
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
}
