/*
 * A view model that decides what happens when a test or quiz entry is tapped, and it stores the
 * chosen mode as an int under "SHOW_RESULT" before handing the test to the listener's startTest. A
 * tap normally goes from setTestTitleClick to offlineTestAttemptClick, then to
 * getTestAttemptsCount on the server, then to testAttemptCountSuccess, and finally to
 * reattemptTest when a reattempt was asked for. Locally saved test papers are read from shared
 * preferences as Gson JSON, and a copy with sections emptied is cached under a second key. A
 * non-empty "SELECTED_STACK" preference sends the attempt and reattempt calls to URL-based
 * endpoints instead of the default ones.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleByIdResponseModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.dream_classes.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import listeners.VideoQuizListener;

import app.network.ApiClient;
import app.network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.ViewFinder;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

public class VideoQuizViewModel extends CustomViewModel {
    /**
     * Pattern used to turn the model's start and end date strings into millis for the attempt
     * window check.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
    public LoginManager loginManager;
    /**
     * Gson generic list type, reassigned on every preference read instead of being built once.
     */
    private Type type;
    private ApiService api;
    /**
     * Empty means the default ApiService endpoints are used; otherwise it prefixes the URL-based
     * variants.
     */
    private final String baseUrl;

    public VideoQuizViewModel(Application application) {
        super(application);
        this.api = ApiClient.getInstance().getApiService();
        // Read once here, so a later change to the preference is not seen by this instance.
        this.baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
        this.loginManager = new LoginManager(getApplication());
    }

    /**
     * Applies the local window and state checks first, so a finished or resumable test can open
     * without a server round trip.
     */
    private void offlineTestAttemptClick(VideoQuizListener testListener, TestTitleModel model, boolean isReattemptClick) {
        long startMillis = AppHelper.parseDateToMillis(model.getDateTime(), format);
        long endMillis = AppHelper.parseDateToMillis(model.getEndDateTime(), format);
        long now = System.currentTimeMillis();
        // When the two times are equal, the window check is skipped and the test goes straight to
        // the attempt logic below.
        boolean isStartEndSame = startMillis == endMillis;
        // A test outside its window is refused with the reason, as the quiz list shows it
        if ((now < startMillis || now > endMillis) && !isStartEndSame && ((now < startMillis) || (startMillis <= endMillis))) {
            // Inside the refused range, a message appears only when one of the two AppHelper
            // checks agrees; otherwise control falls through. Example: start 10:00, end 11:00, now
            // 09:30 gives now < start, so the "live at" toast shows. If end is earlier than start,
            // only a time before start enters this block.
            if (AppHelper.isDateFuture(model.getDateTime())) {
                Toast.makeText(getApplication(), AppHelper.getStringRes(R.string.quiz_will_go_live_at) + " " + model.getDateTime(), Toast.LENGTH_SHORT).show();
                return;
            }
            if (AppHelper.isDatePast(model.getEndDateTime())) {
                Toast.makeText(getApplication(), AppHelper.getStringRes(R.string.test_has_ended), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Order matters here: an attempted and completed test opens in mode 3, and a locally saved
        // paper resumes in mode 2. A reattempt click skips both and always asks the server.
        if (!isReattemptClick && model.isAttempted() && model.isCompleted()) {
            setTestMode(3);
            testListener.startTest(model);
        } else if (isTestPaperPresent(model) && !isReattemptClick) {
            setTestMode(2);
            testListener.startTest(model);
        } else {
            getTestAttemptsCount(testListener, model, isReattemptClick);
        }
    }

    /**
     * Shows loading first and hides it on every exit: offline, failed call, or any response. A 2xx
     * response with a body sends its data to openQuizAttempt; any other response goes to
     * handleError with the HTTP code.
     */
    public void fetchQuizByTitleId(VideoQuizListener videoQuizListener, String titleId) {
        videoQuizListener.showLoading(true);
        if (!AppHelper.isNetworkConnected(getApplication())) {
            Toast.makeText(getApplication(), "Please check your connection", Toast.LENGTH_SHORT).show();
            videoQuizListener.showLoading(false);
            return;
        }
        this.api.getQuizByTitleId(titleId, this.loginManager.getUserId()).enqueue(new Callback<QuizTitleByIdResponse>() {
            @Override
            public void onFailure(Call<QuizTitleByIdResponse> call, Throwable t) {
                timber.log.Timber.d("onFailure: " + t);
                Toast.makeText(getApplication(), "Failed to fetch quiz", Toast.LENGTH_SHORT).show();
                videoQuizListener.showLoading(false);
            }

            @Override
            public void onResponse(Call<QuizTitleByIdResponse> call, Response<QuizTitleByIdResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    timber.log.Timber.d("onResponse: " + response.body().toString());
                    videoQuizListener.openQuizAttempt(response.body().getData());
                } else {
                    VideoQuizViewModel.this.handleError(videoQuizListener, response.code());
                }
                videoQuizListener.showLoading(false);
            }
        });
    }

    public void fetchTestByTitleId(VideoQuizListener videoQuizListener, String titleId, boolean isReattemptClick) {
        videoQuizListener.showLoading(true);
        if (!AppHelper.isNetworkConnected(getApplication())) {
            Toast.makeText(getApplication(), "Please check your connection", Toast.LENGTH_SHORT).show();
            videoQuizListener.showLoading(false);
            return;
        }
        this.api.getTestByTitleId(titleId, this.loginManager.getUserId()).enqueue(new Callback<TestTitleByIdResponseModel>() {
            @Override
            public void onResponse(Call<TestTitleByIdResponseModel> call, Response<TestTitleByIdResponseModel> response) {
                // Loading is hidden before the result is delivered, so the listener's next step
                // starts with the spinner gone.
                videoQuizListener.showLoading(false);
                if (response.isSuccessful() && response.body() != null) {
                    timber.log.Timber.d("onResponse: " + response.body().toString());
                    // The caller's reattempt flag is passed back unchanged with the fetched model.
                    videoQuizListener.onTestFetched(response.body().getTestTitleModel(), isReattemptClick);
                } else {
                    VideoQuizViewModel.this.handleError(videoQuizListener, response.code());
                }
            }

            @Override
            public void onFailure(Call<TestTitleByIdResponseModel> call, Throwable t) {
                timber.log.Timber.d("onFailure: " + t);
                Toast.makeText(getApplication(), "Failed to fetch test", Toast.LENGTH_SHORT).show();
                videoQuizListener.showLoading(false);
            }
        });
    }

    /**
     * Returns the cached shortened list when the key holds JSON. Otherwise it builds one from the
     * full list, which also writes the cache. A stored "[]" parses to an empty list and is not
     * rebuilt. The result is never null.
     */
    public ArrayList<TestPaperModel> getShortenTestPaperList() {
        this.type = new TypeToken<ArrayList<TestPaperModel>>() {
        }.getType();
        ArrayList<TestPaperModel> list = new Gson().fromJson(getSharedPreferences().getString("TEST_PAPER_LIST_SHORTENED", null), this.type);
        if (list == null) {
            if (getTestPaperList() != null) {
                list = shortenTestPaperList(getTestPaperList());
            }
            return list == null ? new ArrayList<>() : list;
        }
        return list;
    }

    /**
     * Opens the test directly in mode 3; the reattempt flag is not consulted.
     */
    public void getTestAttempt(VideoQuizListener testListener, TestTitleModel model, boolean isReattemptClick) {
        setTestMode(3);
        testListener.startTest(model);
    }

    /**
     * Does nothing when offline, and the listener gets no callback. The test id must parse as an
     * int, or Integer.parseInt throws NumberFormatException before any call is made.
     */
    public void getTestAttemptsCount(VideoQuizListener testListener, TestTitleModel testTitleModel, boolean isReattemptClick) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            if (AppHelper.isNullOrEmpty(this.baseUrl)) {
                getApi().checkTestAttempts(Integer.parseInt(testTitleModel.getId()), getLoginManager().getUserId()).enqueue(new Callback<AttemptTestModel>() {

                    public void onResponse(Call<AttemptTestModel> call, Response<AttemptTestModel> response) {
                        timber.log.Timber.d("OnResponse : %s", response.code());
                        // Only a 2xx response with a body counts as allowed; any other code first
                        // goes to handleErrorAuth.
                        if (response.isSuccessful() && response.body() != null) {
                            VideoQuizViewModel.this.testAttemptCountSuccess(testListener, testTitleModel, isReattemptClick);
                        } else {
                            VideoQuizViewModel.this.handleErrorAuth(testListener, response.code());
                            // A normal tap reports the limit to the listener, while a reattempt
                            // tap only shows a toast.
                            if (!isReattemptClick) {
                                testListener.onAttemptLimitReached(testTitleModel, isReattemptClick);
                            } else {
                                Toast.makeText(VideoQuizViewModel.this.getApplication(), getApplication().getResources().getString(R.string.test_series_count_limit), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    public void onFailure(Call<AttemptTestModel> call, Throwable t) {
                        // A transport failure continues exactly as an allowed attempt would, so
                        // being unable to reach the server does not block the test.
                        VideoQuizViewModel.this.testAttemptCountSuccess(testListener, testTitleModel, isReattemptClick);
                    }
                });
            } else {
                // The path is appended directly, so the stored base value must already end with a
                // separator for the URL to be well formed.
                getApi().checkTestAttemptsAtUrl(this.baseUrl +
                                "Test_Series/check_test_attempts",
                        Integer.parseInt(testTitleModel.getId()), getLoginManager().getUserId()).enqueue(new Callback<AttemptTestModel>() {
                    public void onResponse(Call<AttemptTestModel> call, Response<AttemptTestModel> response) {
                        timber.log.Timber.d("OnResponse : %s", response.code());
                        if (response.isSuccessful() && response.body() != null) {
                            VideoQuizViewModel.this.testAttemptCountSuccess(testListener, testTitleModel, isReattemptClick);
                        } else {
                            VideoQuizViewModel.this.handleErrorAuth(testListener, response.code());
                            if (!isReattemptClick) {
                                testListener.onAttemptLimitReached(testTitleModel, isReattemptClick);
                            } else {
                                Toast.makeText(VideoQuizViewModel.this.getApplication(), getApplication().getResources().getString(R.string.test_series_count_limit), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    public void onFailure(Call<AttemptTestModel> call, Throwable t) {
                        VideoQuizViewModel.this.testAttemptCountSuccess(testListener, testTitleModel, isReattemptClick);
                    }
                });
            }
        }
    }

    /**
     * Full saved papers, sections included. A missing key parses to null and becomes an empty
     * list, so callers never see null.
     */
    public ArrayList<TestPaperModel> getTestPaperList() {
        this.type = new TypeToken<ArrayList<TestPaperModel>>() {
        }.getType();
        ArrayList<TestPaperModel> list = new Gson().fromJson(getSharedPreferences().getString("TEST_PAPER_LIST", null), this.type);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Linear scan matching ids as strings; returns the first match or null. Each call parses the
     * preference JSON again.
     */
    public TestPaperModel getTestPaperPresent(TestTitleModel testTitle) {
        for (TestPaperModel testPaperModel : getShortenTestPaperList()) {
            if (testTitle.getId().equals(testPaperModel.getId())) {
                return testPaperModel;
            }
        }
        return null;
    }

    /**
     * Same scan as getTestPaperPresent, reporting only whether a match exists.
     */
    public boolean isTestPaperPresent(TestTitleModel testTitle) {
        for (TestPaperModel testPaperModel : getShortenTestPaperList()) {
            if (testTitle.getId().equals(testPaperModel.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Offline, nothing is sent. Any HTTP response, error codes included, sets mode 1 and starts
     * the test, and codes of 400 and above are also passed to handleErrorAuth after the start. A
     * transport failure is only logged.
     */
    public void reattemptTest(TestTitleModel testTitleModel, VideoQuizListener testListener, boolean isReattemptClick) {
        ReattemptTestModel reattemptTestModel = new ReattemptTestModel(testTitleModel.getId(), getLoginManager().getUserId());
        if (AppHelper.isNetworkConnected(getApplication())) {
            if (AppHelper.isNullOrEmpty(this.baseUrl)) {
                getApi().reattemptTest(reattemptTestModel).enqueue(new Callback<StatusResponseModel>() {
                    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                        timber.log.Timber.d("Reattempt Test Failed : " + t);
                    }
                    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                        timber.log.Timber.d("Reattempt Test Submitted");
                        VideoQuizViewModel.this.setTestMode(1);
                        testListener.startTest(testTitleModel);
                        if (response.code() >= 400) {
                            VideoQuizViewModel.this.handleErrorAuth(testListener, response.code());
                        }
                    }
                });
            } else {
                getApi().reattemptTestAtUrl(this.baseUrl + "Test_Series/reattempt_test", reattemptTestModel).enqueue(new Callback<StatusResponseModel>() {
                    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                        timber.log.Timber.d("Reattempt Test Failed : " + t);
                    }

                    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                        timber.log.Timber.d("Reattempt Test Submitted");
                        VideoQuizViewModel.this.setTestMode(1);
                        testListener.startTest(testTitleModel);
                        if (response.code() >= 400) {
                            VideoQuizViewModel.this.handleErrorAuth(testListener, response.code());
                        }
                    }
                });
            }
        }
    }

    /**
     * Entry point for a tap, with checks applied in order: published question URL, attempt
     * enabled, purchase, then the offline checks. Example: test free flag "0" with caller flag
     * null or "0" shows the purchase toast; a caller flag of "1" lets it continue. When attempts
     * are disabled, the message depends on whether a saved paper exists and is completed.
     */
    public void setTestTitleClick(VideoQuizListener videoQuizListener, TestTitleModel testTitleModel, String freeFlag, boolean isReattemptClick) {
        if (AppHelper.isNullOrEmpty(testTitleModel.getTestQuestionUrl())) {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.test_not_published), Toast.LENGTH_SHORT).show();
        } else if ("1".equals(testTitleModel.getAttemptEnabled())) {
            ViewFinder.prepare();
            if ("0".equals(testTitleModel.getFreeFlag()) && (freeFlag == null || "0".equals(freeFlag))) {
                Toast.makeText(getApplication(), "You have to purchase the course to attempt this test", Toast.LENGTH_SHORT).show();
            } else {
                offlineTestAttemptClick(videoQuizListener, testTitleModel, isReattemptClick);
            }
        } else if (isTestPaperPresent(testTitleModel) && getTestPaperPresent(testTitleModel).isCompleted()) {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
        } else if (isTestPaperPresent(testTitleModel)) {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.resume_disabled_error), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.attempt_disabled_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empties each paper's section list in place, so the objects passed in are changed as well.
     * The result holds those same objects and is cached as JSON under the shortened key.
     */
    public ArrayList<TestPaperModel> shortenTestPaperList(ArrayList<TestPaperModel> testPaperList) {
        ArrayList<TestPaperModel> shortenTestPaperList = new ArrayList<>();
        Iterator<TestPaperModel> it = testPaperList.iterator();
        while (it.hasNext()) {
            TestPaperModel testPaper = it.next();
            testPaper.setTestSectionModelArrayList(new ArrayList<>());
            shortenTestPaperList.add(testPaper);
        }
        getSharedPreferences().edit().putString("TEST_PAPER_LIST_SHORTENED", new Gson().toJson(shortenTestPaperList)).apply();
        return shortenTestPaperList;
    }

    /**
     * The flag is a boxed Boolean, so a null value throws when it is unboxed in the first test.
     */
    public void testAttemptCountSuccess(VideoQuizListener testListener, TestTitleModel testTitleModel, Boolean isReattemptClick) {
        if (isReattemptClick) {
            // A reattempt goes to the server's reattempt call, which itself sets mode 1 before
            // starting.
            reattemptTest(testTitleModel, testListener, isReattemptClick);
        } else if (AppHelper.isNetworkConnected(getApplication())) {
            // Mode 1 when no paper is saved, 2 when a saved paper is incomplete, 3 when it is
            // completed. When offline, nothing happens.
            if (!isTestPaperPresent(testTitleModel) || !getTestPaperPresent(testTitleModel).isCompleted()) {
                setTestMode(isTestPaperPresent(testTitleModel) ? 2 : 1);
                boolean booleanValue = isReattemptClick.booleanValue();
                testListener.startTest(testTitleModel);
            } else {
                setTestMode(3);
                boolean booleanValue2 = isReattemptClick.booleanValue();
                testListener.startTest(testTitleModel);
            }
        }
    }

    /**
     * Id-based overload of the lookup, for callers that have only the test id string.
     */
    public TestPaperModel getTestPaperPresent(String testId) {
        for (TestPaperModel testPaperModel : getShortenTestPaperList()) {
            if (testId.equals(testPaperModel.getId())) {
                return testPaperModel;
            }
        }
        return null;
    }

    /**
     * Id-based overload of the presence check; it logs each compared id pair during the scan.
     */
    public boolean isTestPaperPresent(String testId) {
        for (TestPaperModel testPaperModel : getShortenTestPaperList()) {
            timber.log.Timber.d("Uy : " + testId + " ------- " + testPaperModel.getId());
            if (testId.equals(testPaperModel.getId())) {
                return true;
            }
        }
        return false;
    }


    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * reader right after startTest sees the new mode.
     */
    public void setTestMode(int i) {
        getSharedPreferences().edit().putInt("SHOW_RESULT", i).apply();
    }
}
