/*
 * Loads what a finished test's result screen needs through a chain of requests: the attempt, then
 * the answered test paper, then the question solutions, plus a translated set when a second
 * solution URL is set. fetchTestAttemptWithUrl is the entry point, and it skips the first two
 * steps when testViewModel already holds a current test paper. testViewModel's selected test title
 * supplies the ids and URLs for each step, and the fetched paper is saved back into it. The
 * listener must be a TestActivity, since results and most errors are delivered by casting it.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestAttemptModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionSolutionModel;

import listeners.TestListener;

import app.helpers.AppHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

public class TestResultViewModel extends CustomViewModel {

    /**
     * A separate TestViewModel on the same application; this class reads the selected test title
     * and current test paper from it and saves the fetched paper into it.
     */
    public TestViewModel testViewModel;

    public TestResultViewModel(Application application) {
        super(application);
        testViewModel = new TestViewModel(application);
    }

    public void fetchTestAttemptWithUrl(TestListener testListener) {
        Logger.log("fetchTestAttemptWithUrl");
        // If a paper is already held, the attempt and paper requests are skipped and only the
        // solutions are fetched.
        if (testViewModel.getCurrentTestPaper() != null)
            this.fetchTestQuestionsSolution(testListener);
        else {
            if (AppHelper.isNetworkConnected(this.getApplication()))
                getApi().fetchTestAttempt(testViewModel.getSelectedTestTitle().getId(), this.getLoginManager().getUserId()).enqueue(new Callback<TestAttemptServerResponseModel>() {

                    @Override
                    public void onResponse(Call<TestAttemptServerResponseModel> call, Response<TestAttemptServerResponseModel> response) {
                        Logger.log("fetchTestAttemptWithUrl Code :%s", response.code());
                        if (response.isSuccessful() && response.code() < 300) {
                            if (response.body() != null) {
                                Logger.log("fetchTestAttemptWithUrl Response :%s", response.body());
                                // An attempt response without a result model is reported as code
                                // 404. Otherwise its attempt, which carries the answer URL, is
                                // passed to fetchTestPaper.
                                if (response.body().getTestResultResponseModel() == null)
                                    handleErrorAndDismissDialog(testListener, 404);
                                else
                                    fetchTestPaper(testListener, response.body().getTestResultResponseModel().getTestAttempt());
                            }
                        } else {
                            // An error code goes first to handleErrorAuth, then to
                            // handleErrorAndDismissDialog, which closes the activity and calls
                            // handleError with the same code.
                            handleErrorAuth(testListener, response.code());
                            handleErrorAndDismissDialog(testListener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<TestAttemptServerResponseModel> call, Throwable t) {
                        // Throughout this class, transport failures are reported as code 500 and
                        // an offline device as code 1001.
                        handleErrorAndDismissDialog(testListener, 500);
                    }
                });
            else
                handleErrorAndDismissDialog(testListener, 1001);
        }
    }

    public void fetchTestPaper(TestListener testListener, TestAttemptModel testAttemptModel) {
        Logger.log("fetchTestPaper");
        if (AppHelper.isNetworkConnected(this.getApplication())) {
            getApi().fetchTestPaper(testAttemptModel.getAnswerUrl()).enqueue(new Callback<TestPaperModel>() {

                @Override
                public void onResponse(Call<TestPaperModel> call, Response<TestPaperModel> response) {
                    Logger.log("fetchTestPaper Code :%s", response.code());
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log("fetchTestPaper Response :%s", response.body());
                            TestPaperModel testPaperModel = response.body();
                            if (testPaperModel == null) {
                                Toast.makeText(getApplication(), "Error while retrieving the result. Please try again!", Toast.LENGTH_SHORT).show();
                                ((TestActivity) testListener).close();
                            } else {
                                // The paper must be saved before fetchTestQuestionsSolution runs,
                                // because that step shows the result using
                                // testViewModel.getCurrentTestPaper().
                                testViewModel.saveTestPaper(testPaperModel);
                                fetchTestQuestionsSolution(testListener);
                            }
                        }
                    } else
                        handleErrorAndDismissDialog(testListener, response.code());
                }

                @Override
                public void onFailure(Call<TestPaperModel> call, Throwable t) {
                    Logger.log("fetchTestPaper onFailure :%s", t.toString());
                    handleErrorAndDismissDialog(testListener, 500);
                }
            });
        } else
            handleErrorAndDismissDialog(testListener, 1001);
    }

    public void fetchTestQuestionsSolution(TestListener testListener) {
        Logger.log("fetchTestQuestionsSolution");
        if (AppHelper.isNetworkConnected(this.getApplication()))
            getApi().fetchTestQuestions(testViewModel.getSelectedTestTitle().getTestQuestionUrl()).enqueue(new Callback<List<TestQuestionSolutionModel>>() {
                @Override
                public void onResponse(Call<List<TestQuestionSolutionModel>> call, Response<List<TestQuestionSolutionModel>> response) {
                    Logger.log("fetchTestQuestionsSolution Code :%s", response.code());
                    if (response.isSuccessful() && response.code() < 300) {
                        final List<TestQuestionSolutionModel> questionSolutionModelList = response.body();
                        // A null list shows a toast and closes the activity without dismissing the
                        // loading dialog. If the second question URL is not empty, the translated
                        // fetch runs; otherwise the result is shown with null for the translated
                        // list.
                        if (questionSolutionModelList == null) {
                            Toast.makeText(getApplication(), "Error while retrieving the result. Please try again!", Toast.LENGTH_SHORT).show();
                            ((TestActivity) testListener).close();
                        } else if (!AppHelper.isNullOrEmpty(testViewModel.getSelectedTestTitle().getTestQuestionUrl2())) // translated solution
                            fetchTestQuestionsSolutionTranslated(testListener, questionSolutionModelList);
                        else
                            ((TestActivity) testListener).showResultFragment(testViewModel.getCurrentTestPaper(), questionSolutionModelList, null);
                    } else
                        handleErrorAndDismissDialog(testListener, response.code());
                }
                @Override
                public void onFailure(Call<List<TestQuestionSolutionModel>> call, Throwable t) {
                    handleErrorAndDismissDialog(testListener, 500);
                }
            });
        else
            handleErrorAndDismissDialog(testListener, 1001);
    }

    /**
     * Fetches the translated solutions from the second question URL, then shows the result with
     * both lists; the original list is passed in from fetchTestQuestionsSolution.
     */
    public void fetchTestQuestionsSolutionTranslated(TestListener testListener, List<TestQuestionSolutionModel> questionSolutionModelList) {
        Logger.log("fetchTestQuestionsSolutionTranslated");
        if (AppHelper.isNetworkConnected(this.getApplication()))
            getApi().fetchTestQuestions(testViewModel.getSelectedTestTitle().getTestQuestionUrl2()).enqueue(new Callback<List<TestQuestionSolutionModel>>() {
                @Override
                public void onResponse(Call<List<TestQuestionSolutionModel>> call, Response<List<TestQuestionSolutionModel>> response) {
                    Logger.log("fetchTestQuestionsSolutionTranslated Code :%s", response.code());
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log("fetchTestQuestionsSolutionTranslated Response :%s", response.body());

                            final List<TestQuestionSolutionModel> questionSolutionModelListTranslated = response.body();
                            ((TestActivity) testListener).showResultFragment(testViewModel.getCurrentTestPaper(), questionSolutionModelList, questionSolutionModelListTranslated);
                        }
                    } else
                        handleErrorAndDismissDialog(testListener, response.code());
                }

                @Override
                public void onFailure(Call<List<TestQuestionSolutionModel>> call, Throwable t) {
                    handleErrorAndDismissDialog(testListener, 500);
                }
            });
        else
            handleErrorAndDismissDialog(testListener, 1001);
    }

    /**
     * The loading dialog is dismissed and the activity closed before handleError processes the
     * code. Both casts throw ClassCastException if the listener is not a TestActivity.
     */
    public void handleErrorAndDismissDialog(TestListener listener, int code) {
        ((TestActivity) listener).dismissLoadingDialog();
        ((TestActivity) listener).close();
        handleError(listener, code);
    }
}
