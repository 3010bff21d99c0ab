/*
 * Fetches test-series catalogues, test titles, attempt status, subjects and payment orders over
 * Retrofit, stores results as Gson JSON in shared preferences, and reports them to UI listener
 * interfaces. Each network method first checks connectivity, then calls either an endpoint built
 * from the stored base URL or the matching default endpoint, and the two branches handle responses
 * nearly alike. The paid, free, live and quiz catalogues are requested only when ApiVersionHelper
 * reports a version for their key or their cached list is empty; otherwise the cache goes to the
 * listener. The getters further down read only what earlier fetches or setters wrote, so a getter
 * called before its fetch returns an empty list or a blank model.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.helpers.AppHelper;

import app.helpers.ApiVersionHelper;
import app.firebase.FirebaseTopicSubscriber;

import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.CourseTestSeriesResponseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.OfflineTestFormModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.QuizTestSeriesResponseModel;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesByIdResponseModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.model.TestSeriesSubjectResponseModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TestTitleResponseModel;
import com.tornevo.dream_classes.R;

import listeners.DownloadCallback;
import listeners.PaymentListener2;
import listeners.TelegramItemListener;
import listeners.TestAttemptListener;
import listeners.TestResumeListener;
import listeners.TestSeriesCallback;
import listeners.TestSeriesCourseCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Extends CustomViewModel for getApi, getSharedPreferences, getLoginManager and the handleError
 * and handleErrorAuth routines. Apart from the three fields below, all state lives in preference
 * keys that the fetch methods write and the getters read back.
 */
public class TestSeriesViewModel extends CustomViewModel {

    private static final String TAG = "TestSeriesViewModel";
    /**
     * Read once in the constructor from SELECTED_STACK, so a later change to that preference
     * reaches only new instances. An empty value selects the default endpoints in every method
     * that branches on it. A non-empty value is joined directly to relative paths such as
     * get/test_series, so it needs a trailing separator for the URL to form.
     */
    private final String baseUrl;
    /**
     * Scratch holder that each JSON getter reassigns just before its fromJson call; no method
     * relies on the value another method left in it.
     */
    private Type type;
    /**
     * Separate preference file, read only for its isdeeplink flag in the three-argument
     * fetchTestSeriesById.
     */
    private final SharedPreferences deepLinkSharedPrefs;

    public TestSeriesViewModel(Application application) {
        super(application);
        // An absent SELECTED_STACK falls back to the empty string, which sends every branching
        // method to its default endpoint.
        this.baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
        this.deepLinkSharedPrefs = application.getSharedPreferences("IS_DEEP_LINK", Context.MODE_PRIVATE);
    }

    /**
     * Loads the priced catalogue. Without network the listener gets onError and a no-connection
     * toast. When no refresh is due it gets the cached list at once, with no request. Otherwise a
     * request goes out, and the filtered result is cached under TEST_SERIES_LIST and then shown.
     * The listener may be null on every path, since each call on it is guarded.
     */
    public void fetchAllTestSeries(TestSeriesCallback testSeriesFragmentListener) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            ApiVersionHelper apiService = new ApiVersionHelper(getApplication());
            // A request goes out when the version helper reports this key or the cache is empty.
            // Example: with the key absent and two series cached, no request is made and those two
            // are shown; with the key absent and nothing cached, a request is made.
            if (apiService.hasVersion("PAID_TEST_SERIES_API_VERSION") || AppHelper.isListEmpty(getAllTestSeries())) {
                if (!AppHelper.isNullOrEmpty(baseUrl)) {
                    // Base-URL branch. Unlike the default branch below, it neither rebuilds the
                    // topic slug list nor subscribes to the topic.
                    getApi().getTestSeriesByUrl(baseUrl + "get/test_series", -1).enqueue(new Callback<TestSeriesResponseModel>() {
                        public void onFailure(Call<TestSeriesResponseModel> call, Throwable th) {
                            Logger.log("fetchTestSeries Failure : " + th.toString());
                            if (testSeriesFragmentListener != null) {
                                testSeriesFragmentListener.onError();
                            }
                            // The toast is shown whether or not a listener exists, so a null
                            // listener still gives the user feedback.
                            Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                        public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                            // Any status outside 2xx goes to handleErrorAuth with the raw code.
                            // This path sends no onError itself, so the listener hears of the
                            // error only through whatever handleErrorAuth does.
                            if (!response.isSuccessful() || response.raw().code() >= 300) {
                                handleErrorAuth(testSeriesFragmentListener, response.raw().code());
                                return;
                            }
                            // A null body ends the callback with no listener call, so the listener
                            // receives neither showTestSeries nor onError.
                            if (response.body() == null) {
                                return;
                            }
                            Logger.log("Number of Test Series : %s", response.body().getData().size());
                            // Only priced entries are kept: a price above zero or exactly -3.
                            // Example: prices "0", "199" and "-3" keep the second and third
                            // entries. Each price must be an integer string, since parseInt throws
                            // otherwise and the rest of the callback is skipped.
                            ArrayList<TestSeriesModel> arrayList = new ArrayList<>();
                            for (TestSeriesModel testSeriesModel : response.body().getData()) {
                                if (Integer.parseInt(testSeriesModel.getPrice()) > 0 || Integer.parseInt(testSeriesModel.getPrice()) == -3) {
                                    arrayList.add(testSeriesModel);
                                }
                            }
                            // The version is saved only after the body has been filtered. The
                            // cache holds the filtered list, so getAllTestSeries later returns
                            // only the entries that passed the price test.
                            apiService.saveVersion("PAID_TEST_SERIES_API_VERSION");
                            getSharedPreferences().edit().putString("TEST_SERIES_LIST", new Gson().toJson(arrayList)).apply();
                            TestSeriesCallback testSeriesFragmentListener2 = testSeriesFragmentListener;
                            if (testSeriesFragmentListener2 != null) {
                                Logger.log("setTestSeries 4");
                                testSeriesFragmentListener2.showTestSeries(arrayList);
                            }
                        }
                    });
                } else {
                    // Default-endpoint branch. It does everything the base-URL branch does and
                    // also rebuilds the topic slug list and subscribes to the topic.
                    getApi().getTestSeries(-1).enqueue(new Callback<TestSeriesResponseModel>() {
                        public void onFailure(Call<TestSeriesResponseModel> call, Throwable th) {
                            Logger.log("fetchTestSeries Failure : " + th.toString());
                            if (testSeriesFragmentListener != null) {
                                testSeriesFragmentListener.onError();
                            }
                            Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                        public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                            if (!response.isSuccessful() || response.raw().code() >= 300) {
                                handleErrorAuth(testSeriesFragmentListener, response.raw().code());
                                return;
                            }
                            if (response.body() == null) {
                                return;
                            }
                            Logger.log("Number of Test Series : %s", response.body().getData().size());
                            // Slugs are built from the whole unfiltered server list before the
                            // price filter runs. Entries the filter drops can therefore still get
                            // a topic name, as long as their isPaid is "0".
                            resetAllTestSeriesSlugs(response.body().getData());
                            // Runs after the reset, so the key passed to the subscriber already
                            // holds the newly built slug list.
                            new FirebaseTopicSubscriber(getApplication()).subscribe("FIREBASE_ALL_TEST_SERIES");
                            ArrayList<TestSeriesModel> arrayList = new ArrayList<>();
                            for (TestSeriesModel testSeriesModel : response.body().getData()) {
                                if (Integer.parseInt(testSeriesModel.getPrice()) > 0 || Integer.parseInt(testSeriesModel.getPrice()) == -3) {
                                    arrayList.add(testSeriesModel);
                                }
                            }
                            apiService.saveVersion("PAID_TEST_SERIES_API_VERSION");
                            getSharedPreferences().edit().putString("TEST_SERIES_LIST", new Gson().toJson(arrayList)).apply();
                            if (testSeriesFragmentListener != null) {
                                Logger.log("setTestSeries 4");
                                testSeriesFragmentListener.showTestSeries(arrayList);
                            }
                        }
                    });
                }
            } else if (testSeriesFragmentListener != null) {
                // Cache path: no request and no version update. The listener receives the list
                // stored under TEST_SERIES_LIST synchronously, inside this call.
                testSeriesFragmentListener.showTestSeries(getAllTestSeries());
            }
        } else {
            // The offline path calls onError, as the failure path does, so a listener handles both
            // through the same callback.
            Logger.log("fetchTestSeries No Network");
            if (testSeriesFragmentListener != null) {
                testSeriesFragmentListener.onError();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Same flow as fetchAllTestSeries for the free catalogue, with three differences: there is no
     * price filter, the cache key is PREVIOUS_YEAR_TEST_LIST (read back by getFreeTestSeries), and
     * neither branch touches topics.
     */
    public void fetchFreeTestSeries(TestSeriesCallback testSeriesFragmentListener) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            ApiVersionHelper apiService = new ApiVersionHelper(getApplication());
            // The same refresh rule as the paid list applies, but it is keyed on
            // FREE_TEST_SERIES_API_VERSION and the free cache, so each catalogue refreshes
            // independently.
            if (apiService.hasVersion("FREE_TEST_SERIES_API_VERSION") || AppHelper.isListEmpty(getFreeTestSeries())) {
                if (!AppHelper.isNullOrEmpty(baseUrl)) {
                    getApi().getFreeTestSeriesByUrl(baseUrl + "get/test_series_free", -1).enqueue(new Callback<TestSeriesResponseModel>() {
                        public void onFailure(Call<TestSeriesResponseModel> call, Throwable th) {
                            Logger.log("fetchTestSeries Failure : " + th.toString());
                            if (testSeriesFragmentListener != null) {
                                testSeriesFragmentListener.onError();
                            }
                            Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                        public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                            if (!response.isSuccessful() || response.raw().code() >= 300) {
                                handleErrorAuth(testSeriesFragmentListener, response.raw().code());
                                return;
                            }
                            if (response.body() != null) {
                                Logger.log("Number of Free Test Series :%s", response.body().getData().size());
                                Logger.log("Free Test Series :%s", response.body().getData().toString());
                            }
                            // The whole server list is cached and shown unfiltered, unlike the
                            // priced catalogue.
                            apiService.saveVersion("FREE_TEST_SERIES_API_VERSION");
                            getSharedPreferences().edit().putString("PREVIOUS_YEAR_TEST_LIST", new Gson().toJson(response.body().getData())).apply();
                            TestSeriesCallback testSeriesFragmentListener2 = testSeriesFragmentListener;
                            if (testSeriesFragmentListener2 != null) {
                                Logger.log("setTestSeries 4");
                                testSeriesFragmentListener2.showTestSeries(response.body().getData());
                            }
                        }
                    });
                } else {
                    getApi().getFreeTestSeries(-1).enqueue(new Callback<TestSeriesResponseModel>() {
                        public void onFailure(Call<TestSeriesResponseModel> call, Throwable th) {
                            Logger.log("fetchTestSeries Failure : %s", th.toString());
                            TestSeriesCallback testSeriesFragmentListener2 = testSeriesFragmentListener;
                            if (testSeriesFragmentListener2 != null) {
                                testSeriesFragmentListener2.onError();
                            }
                            Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                        public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                            if (!response.isSuccessful() || response.raw().code() >= 300) {
                                handleErrorAuth(testSeriesFragmentListener, response.raw().code());
                                return;
                            }
                            if (response.body() != null) {
                                Logger.log("Number of Free Test Series :%s", response.body().getData().size());
                                Logger.log("Free Test Series :%s", response.body().getData().toString());
                            }
                            apiService.saveVersion("FREE_TEST_SERIES_API_VERSION");
                            getSharedPreferences().edit().putString("PREVIOUS_YEAR_TEST_LIST", new Gson().toJson(response.body().getData())).apply();
                            if (testSeriesFragmentListener != null) {
                                Logger.log("setTestSeries 4");
                                testSeriesFragmentListener.showTestSeries(response.body().getData());
                            }
                        }
                    });
                }
            } else if (testSeriesFragmentListener != null) {
                // Served from PREVIOUS_YEAR_TEST_LIST without a request.
                testSeriesFragmentListener.showTestSeries(getFreeTestSeries());
            }
        } else {
            Logger.log("fetchTestSeries No Network");
            if (testSeriesFragmentListener != null) {
                testSeriesFragmentListener.onError();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same refresh rule and branching as the other catalogues, with LIVE_TEST_SERIES_LIST as the
     * cache key. Every response path that does not show a list also sends onError: a bad status
     * sends onError before handleErrorAuth, and a null body sends onError alone. A non-null
     * listener therefore hears back on each outcome.
     */
    public void fetchLiveTestSeries(TestSeriesCallback testSeriesFragmentListener) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            ApiVersionHelper apiService = new ApiVersionHelper(getApplication());
            if (apiService.hasVersion("LIVE_TEST_SERIES_API_VERSION") || AppHelper.isListEmpty(getLiveTestSeries())) {
                if (!AppHelper.isNullOrEmpty(baseUrl)) {
                    // The live call passes 0 where the paid and free calls pass -1.
                    getApi().getLiveTestSeriesByUrl(baseUrl + "get/test_series_live", 0).enqueue(new Callback<TestSeriesResponseModel>() {
                        public void onFailure(Call<TestSeriesResponseModel> call, Throwable th) {
                            Logger.log("fetchLiveTestSeries Failure : "+th.toString());
                            TestSeriesCallback testSeriesFragmentListener2 = testSeriesFragmentListener;
                            if (testSeriesFragmentListener2 != null) {
                                testSeriesFragmentListener2.onError();
                            }
                            Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                        public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                            Logger.log("fetchLiveTestSeries : %s", response.raw().code());
                            // The listener gets onError first, and handleErrorAuth is still called
                            // afterwards with the raw code.
                            if (!response.isSuccessful() || response.raw().code() >= 300) {
                                TestSeriesCallback testSeriesFragmentListener2 = testSeriesFragmentListener;
                                if (testSeriesFragmentListener2 != null) {
                                    testSeriesFragmentListener2.onError();
                                }
                                handleErrorAuth(testSeriesFragmentListener, response.raw().code());
                                return;
                            }
                            if (response.body() == null) {
                                TestSeriesCallback testSeriesFragmentListener2 = testSeriesFragmentListener;
                                if (testSeriesFragmentListener2 != null) {
                                    testSeriesFragmentListener2.onError();
                                }
                                return;
                            }
                            Logger.log("fetchLiveTestSeries Number of Live Test Series :%s", response.body().getData().size());
                            // The version is saved and the list cached before the listener is
                            // called. isLiveTestSeriesPresent and getLiveTestSeries read this key.
                            apiService.saveVersion("LIVE_TEST_SERIES_API_VERSION");
                            getSharedPreferences().edit().putString("LIVE_TEST_SERIES_LIST", new Gson().toJson(response.body().getData())).apply();
                            if (testSeriesFragmentListener != null) {
                                Logger.log("fetchLiveTestSeries ");
                                testSeriesFragmentListener.showTestSeries(response.body().getData());
                            }
                        }
                    });
                } else {
                    getApi().getLiveTestSeries(0).enqueue(new Callback<TestSeriesResponseModel>() {
                        public void onFailure(Call<TestSeriesResponseModel> call, Throwable th) {
                            Logger.log("fetchLiveTestSeries Failure : %s", th.toString());
                            TestSeriesCallback testSeriesFragmentListener2 = testSeriesFragmentListener;
                            if (testSeriesFragmentListener2 != null) {
                                testSeriesFragmentListener2.onError();
                            }
                            Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                        public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                            Logger.log("fetchLiveTestSeries : %s", response.raw().code());
                            if (!response.isSuccessful() || response.raw().code() >= 300) {
                                TestSeriesCallback testSeriesFragmentListener2 = testSeriesFragmentListener;
                                if (testSeriesFragmentListener2 != null) {
                                    testSeriesFragmentListener2.onError();
                                }
                                handleErrorAuth(testSeriesFragmentListener, response.raw().code());
                                return;
                            }
                            if (response.body() == null) {
                                TestSeriesCallback testSeriesFragmentListener2 = testSeriesFragmentListener;
                                if (testSeriesFragmentListener2 != null) {
                                    testSeriesFragmentListener2.onError();
                                }
                                return;
                            }
                            Logger.log("fetchLiveTestSeries Number of Live Test Series :%s", response.body().getData().size());
                            apiService.saveVersion("LIVE_TEST_SERIES_API_VERSION");
                            getSharedPreferences().edit().putString("LIVE_TEST_SERIES_LIST", new Gson().toJson(response.body().getData())).apply();
                            if (testSeriesFragmentListener != null) {
                                Logger.log("fetchLiveTestSeries ");
                                testSeriesFragmentListener.showTestSeries(response.body().getData());
                            }
                        }
                    });
                }
            } else if (testSeriesFragmentListener != null) {
                // Cached live list, delivered synchronously.
                testSeriesFragmentListener.showTestSeries(getLiveTestSeries());
            }
        } else {
            Logger.log("fetchMyTestSeries No Network");
            if (testSeriesFragmentListener != null) {
                testSeriesFragmentListener.onError();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the current user's purchased series. There is no version or cache check, so every call
     * made with network goes to the server. The login manager's user id must parse as an int,
     * since parseInt throws before any request is made otherwise. The result is cached under
     * MY_TEST_SERIES_LIST, which getMyTestSeries and isMyTestSeriesPresent read.
     */
    public void fetchMyTestSeries(TestSeriesCallback testSeriesFragmentListener) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            int parseInt = Integer.parseInt(getLoginManager().getUserId());
            if (!AppHelper.isNullOrEmpty(baseUrl)) {
                // The base-URL branch only caches and shows. The slug rebuild and the topic
                // subscription happen only in the default branch.
                getApi().getPurchasedTestSeriesByUrl(baseUrl + "get/purchasedtest_series", parseInt).enqueue(new Callback<TestSeriesResponseModel>() {
                    public void onFailure(Call<TestSeriesResponseModel> call, Throwable th) {
                        Logger.log("fetchMyTestSeries Failure : %s", th.toString());
                        TestSeriesCallback testSeriesFragmentListener2 = testSeriesFragmentListener;
                        if (testSeriesFragmentListener2 != null) {
                            testSeriesFragmentListener2.onError();
                        }
                        Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                    public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                        if (!response.isSuccessful() || response.raw().code() >= 300) {
                            handleErrorAuth(testSeriesFragmentListener, response.raw().code());
                            return;
                        }
                        if (response.body() == null) {
                            return;
                        }
                        Logger.log("Number of My Test Series :" + response.body().getData().size());
                        // The purchased list is cached before the listener is called, so a
                        // listener that reads getMyTestSeries inside showTestSeries sees the new
                        // data.
                        getSharedPreferences().edit().putString("MY_TEST_SERIES_LIST", new Gson().toJson(response.body().getData())).apply();
                        TestSeriesCallback testSeriesFragmentListener2 = testSeriesFragmentListener;
                        if (testSeriesFragmentListener2 != null) {
                            Logger.log("setTestSeries 3");
                            testSeriesFragmentListener2.showTestSeries(response.body().getData());
                        }
                    }
                });
            } else {
                getApi().getPurchasedTestSeries(parseInt).enqueue(new Callback<TestSeriesResponseModel>() {
                    public void onFailure(Call<TestSeriesResponseModel> call, Throwable th) {
                        Logger.log("fetchMyTestSeries Failure : %s", th.toString());
                        TestSeriesCallback testSeriesFragmentListener2 = testSeriesFragmentListener;
                        if (testSeriesFragmentListener2 != null) {
                            testSeriesFragmentListener2.onError();
                        }
                        Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                    public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                        if (!response.isSuccessful() || response.raw().code() >= 300) {
                            handleErrorAuth(testSeriesFragmentListener, response.raw().code());
                            return;
                        }
                        if (response.body() == null) {
                            return;
                        }
                        Logger.log("Number of My Test Series :%s", response.body().getData().size());
                        getSharedPreferences().edit().putString("MY_TEST_SERIES_LIST", new Gson().toJson(response.body().getData())).apply();
                        if (testSeriesFragmentListener != null) {
                            Logger.log("setTestSeries 3");
                            testSeriesFragmentListener.showTestSeries(response.body().getData());
                        }
                        // Slugs are rebuilt after the listener has the list, from every purchased
                        // entry, and the topic key is then subscribed.
                        resetMyTestSeriesSlugs(response.body().getData());
                        new FirebaseTopicSubscriber(getApplication()).subscribe("FIREBASE_MY_TEST_SERIES");
                    }
                });
            }
        } else {
            Logger.log("fetchMyTestSeries No Network");
            if (testSeriesFragmentListener != null) {
                testSeriesFragmentListener.onError();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes no request. It sets mode 3 on the listener and then opens the password dialog for the
     * title, so the dialog opens with the mode already set.
     */
    public void getTestAttempt(TelegramItemListener testTitleFragmentListener, TestTitleModel testTitleModel) {
        testTitleFragmentListener.setTestMode(3);
        testTitleFragmentListener.showPasswordDialog(testTitleModel);
    }

    /**
     * Sends a reattempt request for this title and user. Offline, nothing happens and the listener
     * is not called. Any HTTP response, success or error, switches the listener to mode 1 and
     * opens the password dialog. A code of 400 or more also goes to handleErrorAuth. A network
     * failure only logs, so no dialog appears.
     */
    public void reattemptTest(TestTitleModel testTitleModel, TelegramItemListener testTitleFragmentListener) {
        // Built before the connectivity check from the title id and the user id, both kept as
        // strings.
        ReattemptTestModel reattemptTestModel = new ReattemptTestModel(testTitleModel.getId(), getLoginManager().getUserId());
        if (AppHelper.isNetworkConnected(getApplication())) {
            if (!AppHelper.isNullOrEmpty(baseUrl)) {
                getApi().reattemptTestByUrl(baseUrl + "Test_Series/reattempt_test", reattemptTestModel).enqueue(new Callback<StatusResponseModel>() {
                    public void onFailure(Call<StatusResponseModel> call, Throwable th) {
                        Logger.log("Reattempt Test Failed : "+th.toString());
                    }

                    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                        Logger.log("Reattempt Test Submitted");
                        // The mode is set before the dialog opens, matching the order in
                        // getTestAttempt.
                        testTitleFragmentListener.setTestMode(1);
                        testTitleFragmentListener.showPasswordDialog(testTitleModel);
                        // The dialog has already been shown at this point, so an error code adds
                        // handleErrorAuth on top of the dialog rather than replacing it.
                        if (response.raw().code() >= 400) {
                            handleErrorAuth(testTitleFragmentListener, response.raw().code());
                        }
                    }
                });
            } else {
                getApi().reattemptTest(reattemptTestModel).enqueue(new Callback<StatusResponseModel>() {
                    public void onFailure(Call<StatusResponseModel> call, Throwable th) {
                        Logger.log("Reattempt Test Failed : "+th.toString());
                    }

                    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                        Logger.log("Reattempt Test Submitted");
                        testTitleFragmentListener.setTestMode(1);
                        testTitleFragmentListener.showPasswordDialog(testTitleModel);
                        if (response.raw().code() >= 400) {
                            handleErrorAuth(testTitleFragmentListener, response.raw().code());
                        }
                    }
                });
            }
        }
    }

    /**
     * Loads the titles for course id i and sends the folder-course setting as "1" or "0". Only
     * TEST_TITLE_LIST is cached, not TEST_TITLE_RESPONSE, so getTestTitles, getTestPDF and
     * getTestSubjective keep returning what fetchTestTitle or fetchQuizTestTitles stored earlier.
     */
    public void fetchTestTitleNew(TelegramItemListener testTitleFragmentListener, int i) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            if (!AppHelper.isNullOrEmpty(baseUrl)) {
                // The user id must parse as an int, since parseInt throws before the request is
                // enqueued otherwise.
                getApi().getTestTitleByCourseIdByUrl(baseUrl + "get/test_titlebycourseidv2", -1, i, Integer.parseInt(getLoginManager().getUserId()), AppHelper.isFolderCoursesEnabled(getTilesSharedPreferences()) ? "1" : "0").enqueue(new Callback<TestTitleResponseModel>() {
                    public void onFailure(Call<TestTitleResponseModel> call, Throwable th) {
                        Logger.log("fetchTestTitle Failure : " + th.toString());
                        TelegramItemListener testTitleFragmentListener2 = testTitleFragmentListener;
                        if (testTitleFragmentListener2 != null) {
                            testTitleFragmentListener2.showEmptyState();
                        }
                        Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                    public void onResponse(Call<TestTitleResponseModel> call, Response<TestTitleResponseModel> response) {
                        if (!response.isSuccessful() || response.raw().code() >= 300) {
                            handleErrorAuth(testTitleFragmentListener, response.raw().code());
                            return;
                        }
                        // A null body returns with no listener call, so no empty state is shown
                        // either.
                        if (response.body() == null) {
                            return;
                        }
                        Logger.log("Number of Test Title :" + response.body().getTestTitleModelList().size());
                        Logger.log("Checking Now :" + response.body().getTestPdfModelList().size());
                        for (TestTitleModel testTitleModel : response.body().getTestTitleModelList()) {
                            Logger.log(testTitleModel.toString());
                        }
                        getSharedPreferences().edit().putString("TEST_TITLE_LIST", new Gson().toJson(response.body().getTestTitleModelList())).apply();
                        TelegramItemListener testTitleFragmentListener2 = testTitleFragmentListener;
                        if (testTitleFragmentListener2 != null) {
                            // PDF and subjective lists that AppHelper reports empty are passed as
                            // null here. fetchTestTitle and fetchQuizTestTitles pass new empty
                            // lists instead, so this listener method receives both forms.
                            testTitleFragmentListener2.showTestTitles(response.body().getTestTitleModelList(), AppHelper.isListEmpty(response.body().getTestPdfModelList()) ? null : response.body().getTestPdfModelList(), AppHelper.isListEmpty(response.body().getTestSubjectiveList()) ? null : response.body().getTestSubjectiveList());
                        }
                    }
                });
            } else {
                // Same mapping as the other branch, with the condition written the other way
                // round: folders enabled gives "1", disabled gives "0".
                getApi().getTestTitleByCourseId(-1, i, Integer.parseInt(getLoginManager().getUserId()), !AppHelper.isFolderCoursesEnabled(getTilesSharedPreferences()) ? "0" : "1").enqueue(new Callback<TestTitleResponseModel>() {
                    public void onFailure(Call<TestTitleResponseModel> call, Throwable th) {
                        Logger.log("fetchTestTitle Failure : " + th.toString());
                        TelegramItemListener testTitleFragmentListener2 = testTitleFragmentListener;
                        if (testTitleFragmentListener2 != null) {
                            testTitleFragmentListener2.showEmptyState();
                        }
                        Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                    public void onResponse(Call<TestTitleResponseModel> call, Response<TestTitleResponseModel> response) {
                        if (!response.isSuccessful() || response.raw().code() >= 300) {
                            handleErrorAuth(testTitleFragmentListener, response.raw().code());
                            return;
                        }
                        if (response.body() == null) {
                            return;
                        }
                        Logger.log("Number of Test Title :" + response.body().getTestTitleModelList().size());
                        Logger.log("Checking Now :" + response.body().getTestPdfModelList().size());
                        for (TestTitleModel testTitleModel : response.body().getTestTitleModelList()) {
                            Logger.log(testTitleModel.toString());
                        }
                        getSharedPreferences().edit().putString("TEST_TITLE_LIST", new Gson().toJson(response.body().getTestTitleModelList())).apply();
                        if (testTitleFragmentListener != null) {
                            testTitleFragmentListener.showTestTitles(response.body().getTestTitleModelList(), AppHelper.isListEmpty(response.body().getTestPdfModelList()) ? null : response.body().getTestPdfModelList(), AppHelper.isListEmpty(response.body().getTestSubjectiveList()) ? null : response.body().getTestSubjectiveList());
                        }
                    }
                });
            }
        } else {
            // Offline, the listener gets showEmptyState rather than an error callback, and the
            // user gets a toast.
            Logger.log("fetchTestTitle No Network");
            if (testTitleFragmentListener != null) {
                testTitleFragmentListener.showEmptyState();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the titles for one test series and passes i as the last request argument. Unlike the
     * other title fetches, the listener is used without null checks on the network paths, so it
     * must be non-null there. When showLoading is true, setLoading(true) is called before the
     * request, and setLoading(false) is called on failure and at the end of every response,
     * including a bad status or a null body. Offline, setLoading is never called.
     */
    public void fetchTestTitle(TelegramItemListener testTitleFragmentListener, TestSeriesModel testSeriesModel, boolean showLoading, int i) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            if (showLoading) {
                testTitleFragmentListener.setLoading(true);
            }
            if (!AppHelper.isNullOrEmpty(baseUrl)) {
                // The series id is a string on the model and must parse as an int, as must the
                // user id.
                getApi().getTestTitleByUrl(baseUrl + "get/test_titleV2", -1, Integer.parseInt(testSeriesModel.getId()), Integer.parseInt(getLoginManager().getUserId()), i).enqueue(new Callback<TestTitleResponseModel>() {
                    public void onFailure(Call<TestTitleResponseModel> call, Throwable th) {
                        Logger.log("fetchTestTitle Failure : %s", th.toString());
                        testTitleFragmentListener.showEmptyState();
                        Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        if (showLoading) {
                            testTitleFragmentListener.setLoading(false);
                        }
                    }

                    public void onResponse(Call<TestTitleResponseModel> call, Response<TestTitleResponseModel> response) {
                        if (!response.isSuccessful() || response.raw().code() >= 300) {
                            // The if/else chain falls through to the loading reset below, so a bad
                            // status still clears the loading state after handleErrorAuth.
                            handleErrorAuth(testTitleFragmentListener, response.raw().code());
                        } else if (response.body() != null) {
                            // The whole response is stored under TEST_TITLE_RESPONSE, which
                            // getTestTitles, getTestPDF and getTestSubjective parse back. Lists
                            // that AppHelper reports empty are replaced by new empty lists before
                            // they reach the listener.
                            getSharedPreferences().edit().putString("TEST_TITLE_RESPONSE", new Gson().toJson(response.body())).apply();
                            testTitleFragmentListener.showTestTitles(response.body().getTestTitleModelList(), AppHelper.isListEmpty(response.body().getTestPdfModelList()) ? new ArrayList<>() : response.body().getTestPdfModelList(), AppHelper.isListEmpty(response.body().getTestSubjectiveList()) ? new ArrayList<>() : response.body().getTestSubjectiveList());
                        }
                        if (showLoading) {
                            testTitleFragmentListener.setLoading(false);
                        }
                    }
                });
            } else {
                getApi().getTestTitle(-1, Integer.parseInt(testSeriesModel.getId()), Integer.parseInt(getLoginManager().getUserId()), i).enqueue(new Callback<TestTitleResponseModel>() {
                    public void onFailure(Call<TestTitleResponseModel> call, Throwable th) {
                        Logger.log("fetchTestTitle Failure : %s", th.toString());
                        testTitleFragmentListener.showEmptyState();
                        Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        if (showLoading) {
                            testTitleFragmentListener.setLoading(false);
                        }
                    }

                    public void onResponse(Call<TestTitleResponseModel> call, Response<TestTitleResponseModel> response) {
                        if (!response.isSuccessful() || response.raw().code() >= 300) {
                            handleErrorAuth(testTitleFragmentListener, response.raw().code());
                        } else if (response.body() != null) {
                            getSharedPreferences().edit().putString("TEST_TITLE_RESPONSE", new Gson().toJson(response.body())).apply();
                            testTitleFragmentListener.showTestTitles(response.body().getTestTitleModelList(), AppHelper.isListEmpty(response.body().getTestPdfModelList()) ? new ArrayList<>() : response.body().getTestPdfModelList(), AppHelper.isListEmpty(response.body().getTestSubjectiveList()) ? new ArrayList<>() : response.body().getTestSubjectiveList());
                        }
                        if (showLoading) {
                            testTitleFragmentListener.setLoading(false);
                        }
                    }
                });
            }
        } else {
            Logger.log("fetchTestTitle No Network");
            if (testTitleFragmentListener != null) {
                testTitleFragmentListener.showEmptyState();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Quiz catalogue, with the same version-or-empty rule keyed on QUIZ_TEST_SERIES_API_VERSION.
     * Only the default branch saves the version and caches under QUIZ_TEST_SERIES. The base-URL
     * branch shows the result without either, so the cache and version stay as they were. The
     * listener is null-checked only on error paths and must be non-null for a successful response
     * or the cached path.
     */
    public void fetchQuizTestSeries(TestSeriesCallback testSeriesFragmentListener) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            ApiVersionHelper helper = new ApiVersionHelper(getApplication());
            // getCachedQuizTestSeries returns an empty list when nothing is stored, so the first
            // call made with network always fetches.
            if (helper.hasVersion("QUIZ_TEST_SERIES_API_VERSION") || AppHelper.isListEmpty(getCachedQuizTestSeries())) {
                if (!AppHelper.isNullOrEmpty(baseUrl)) {
                    getApi().getQuizTestSeriesByUrl(baseUrl + "get/quiz_test_series", -1).enqueue(new Callback<QuizTestSeriesResponseModel>() {
                        public void onFailure(Call<QuizTestSeriesResponseModel> call, Throwable th) {
                            if (testSeriesFragmentListener != null) {
                                testSeriesFragmentListener.onError();
                            }
                            Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                        public void onResponse(Call<QuizTestSeriesResponseModel> call, Response<QuizTestSeriesResponseModel> response) {
                            if (!response.isSuccessful() || response.raw().code() >= 300) {
                                handleErrorAuth(testSeriesFragmentListener, response.raw().code());
                                return;
                            }
                            if (response.body() == null) {
                                return;
                            }
                            // The base-URL result is shown but not saved, so the cached path below
                            // can only serve what the default branch stored.
                            testSeriesFragmentListener.showQuizTestSeries(response.body().getData());
                        }
                    });
                } else {
                    getApi().getQuizTestSeries(-1).enqueue(new Callback<QuizTestSeriesResponseModel>() {
                        public void onFailure(Call<QuizTestSeriesResponseModel> call, Throwable th) {
                            TestSeriesCallback testSeriesFragmentListener2 = testSeriesFragmentListener;
                            if (testSeriesFragmentListener2 != null) {
                                testSeriesFragmentListener2.onError();
                            }
                            Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                        public void onResponse(Call<QuizTestSeriesResponseModel> call, Response<QuizTestSeriesResponseModel> response) {
                            if (!response.isSuccessful() || response.raw().code() >= 300) {
                                handleErrorAuth(testSeriesFragmentListener, response.raw().code());
                                return;
                            }
                            if (response.body() == null) {
                                return;
                            }
                            // The version is saved before the cache write and the listener call,
                            // following the same order as the other catalogues.
                            helper.saveVersion("QUIZ_TEST_SERIES_API_VERSION");
                            getSharedPreferences().edit().putString("QUIZ_TEST_SERIES", new Gson().toJson(response.body().getData())).apply();
                            testSeriesFragmentListener.showQuizTestSeries(response.body().getData());
                        }
                    });
                }
            } else {
                // Served from the quiz cache without a request, synchronously.
                testSeriesFragmentListener.showQuizTestSeries(getCachedQuizTestSeries());
            }
        } else {
            if (testSeriesFragmentListener != null) {
                testSeriesFragmentListener.onError();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads titles for a quiz series. str is the series id and str2 is the value fetchTestTitle
     * passes as i; both are parsed as ints and throw on a non-numeric string before any request is
     * made. The call uses the same endpoints as fetchTestTitle. It stores both TEST_TITLE_LIST and
     * TEST_TITLE_RESPONSE, so the cached getters return this quiz's titles afterwards.
     */
    public void fetchQuizTestTitles(TelegramItemListener testTitleFragmentListener, String str, String str2) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            if (!AppHelper.isNullOrEmpty(baseUrl)) {
                getApi().getTestTitleByUrl(baseUrl + "get/test_titleV2", -1, Integer.parseInt(str), Integer.parseInt(getLoginManager().getUserId()), Integer.parseInt(str2)).enqueue(new Callback<TestTitleResponseModel>() {
                    public void onFailure(Call<TestTitleResponseModel> call, Throwable th) {
                        Logger.log("fetchTestTitle Failure : %s", th.toString());
                        TelegramItemListener testTitleFragmentListener2 = testTitleFragmentListener;
                        if (testTitleFragmentListener2 != null) {
                            testTitleFragmentListener2.showEmptyState();
                        }
                        Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                    public void onResponse(Call<TestTitleResponseModel> call, Response<TestTitleResponseModel> response) {
                        if (!response.isSuccessful() || response.raw().code() >= 300) {
                            handleErrorAuth(testTitleFragmentListener, response.raw().code());
                            return;
                        }
                        if (response.body() == null) {
                            return;
                        }
                        Logger.log("Number of Test Title :%s", response.body().getTestTitleModelList().size());
                        Logger.log("Checking Now :%s", response.body().getTestPdfModelList().size());
                        // Two separate edits write the title list and the full response. Together
                        // they keep getTestTitles and the TEST_TITLE_LIST readers on the same
                        // data.
                        getSharedPreferences().edit().putString("TEST_TITLE_LIST", new Gson().toJson(response.body().getTestTitleModelList())).apply();
                        getSharedPreferences().edit().putString("TEST_TITLE_RESPONSE", new Gson().toJson(response.body())).apply();
                        TelegramItemListener testTitleFragmentListener2 = testTitleFragmentListener;
                        if (testTitleFragmentListener2 != null) {
                            testTitleFragmentListener2.showTestTitles(response.body().getTestTitleModelList(), AppHelper.isListEmpty(response.body().getTestPdfModelList()) ? new ArrayList<>() : response.body().getTestPdfModelList(), AppHelper.isListEmpty(response.body().getTestSubjectiveList()) ? new ArrayList<>() : response.body().getTestSubjectiveList());
                        }
                    }
                });
            } else {
                getApi().getTestTitle(-1, Integer.parseInt(str), Integer.parseInt(getLoginManager().getUserId()), Integer.parseInt(str2)).enqueue(new Callback<TestTitleResponseModel>() {
                    public void onFailure(Call<TestTitleResponseModel> call, Throwable th) {
                        Logger.log("fetchTestTitle Failure : %s", th.toString());
                        TelegramItemListener testTitleFragmentListener2 = testTitleFragmentListener;
                        if (testTitleFragmentListener2 != null) {
                            testTitleFragmentListener2.showEmptyState();
                        }
                        Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                    public void onResponse(Call<TestTitleResponseModel> call, Response<TestTitleResponseModel> response) {
                        if (!response.isSuccessful() || response.raw().code() >= 300) {
                            handleErrorAuth(testTitleFragmentListener, response.raw().code());
                            return;
                        }
                        if (response.body() == null) {
                            return;
                        }
                        Logger.log("Number of Test Title :%s", response.body().getTestTitleModelList().size());
                        Logger.log("Checking Now :%s", response.body().getTestPdfModelList().size());
                        getSharedPreferences().edit().putString("TEST_TITLE_LIST", new Gson().toJson(response.body().getTestTitleModelList())).apply();
                        getSharedPreferences().edit().putString("TEST_TITLE_RESPONSE", new Gson().toJson(response.body())).apply();
                        TelegramItemListener testTitleFragmentListener2 = testTitleFragmentListener;
                        if (testTitleFragmentListener2 != null) {
                            testTitleFragmentListener2.showTestTitles(response.body().getTestTitleModelList(), AppHelper.isListEmpty(response.body().getTestPdfModelList()) ? new ArrayList<>() : response.body().getTestPdfModelList(), AppHelper.isListEmpty(response.body().getTestSubjectiveList()) ? new ArrayList<>() : response.body().getTestSubjectiveList());
                        }
                    }
                });
            }
        } else {
            Logger.log("fetchTestTitle No Network");
            if (testTitleFragmentListener != null) {
                testTitleFragmentListener.showEmptyState();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lists the test series attached to course str and sends the subscription flag as "1" or "0".
     * Nothing is cached, and results go straight to showCourses. The listener has no null checks.
     * Offline, it gets showEmptyState plus a toast.
     */
    public void fetchTestSeriesByCourseID(TestSeriesCourseCallback testSeriesFragmentListener, String str, boolean subscribedCourse) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            if (!AppHelper.isNullOrEmpty(baseUrl)) {
                // The user id and course id are sent as strings, unlike the title fetches, which
                // parse the user id to an int.
                getApi().getTestSeriesByCourseIdByUrl(baseUrl + "get/test_seriesbycourseid", -1, getLoginManager().getUserId(), str, subscribedCourse ? "1" : "0").enqueue(new Callback<CourseTestSeriesResponseModel>() {
                    public void onFailure(Call<CourseTestSeriesResponseModel> call, Throwable th) {
                        Logger.log("Failure : %s", th.toString());
                        testSeriesFragmentListener.showEmptyState();
                        Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                    public void onResponse(Call<CourseTestSeriesResponseModel> call, Response<CourseTestSeriesResponseModel> response) {
                        if (!response.isSuccessful() || response.raw().code() >= 300) {
                            handleErrorAuth(testSeriesFragmentListener, response.raw().code());
                            return;
                        }
                        // A null body returns silently, so neither showCourses nor showEmptyState
                        // is called.
                        if (response.body() == null) {
                            return;
                        }
                        testSeriesFragmentListener.showCourses(response.body().getData());
                    }
                });
            } else {
                getApi().getTestSeriesByCourseId(-1, getLoginManager().getUserId(), str, !subscribedCourse ? "0" : "1").enqueue(new Callback<CourseTestSeriesResponseModel>() {
                    public void onFailure(Call<CourseTestSeriesResponseModel> call, Throwable th) {
                        Logger.log("Failure : %s", th.toString());
                        testSeriesFragmentListener.showEmptyState();
                        Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                    public void onResponse(Call<CourseTestSeriesResponseModel> call, Response<CourseTestSeriesResponseModel> response) {
                        if (!response.isSuccessful() || response.raw().code() >= 300) {
                            handleErrorAuth(testSeriesFragmentListener, response.raw().code());
                            return;
                        }
                        if (response.body() == null) {
                            return;
                        }
                        testSeriesFragmentListener.showCourses(response.body().getData());
                    }
                });
            }
        } else {
            Logger.log("No Network");
            testSeriesFragmentListener.showEmptyState();
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports through onReattemptResult whether this title's attempt is completed. A paper stored
     * locally by saveTestPaper answers without any request. Otherwise the server is asked, and
     * that request does not use the stored base URL. A network failure, a bad status or a missing
     * result all report false. Offline, the listener is not called at all.
     */
    public void fetchTestAttemptWithUrl(TestResumeListener testResumeListener, TestTitleModel testTitleModel) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            // The local check reads the shortened list. Completion therefore comes from the copy
            // that saveTestPaper flagged before shortening.
            if (isTestAttemptPresent(testTitleModel)) {
                testResumeListener.onReattemptResult(getTestAttemptPresent(testTitleModel).isCompleted(), testTitleModel);
            } else {
                getApi().fetchTestAttempt(testTitleModel.getId(), getLoginManager().getUserId()).enqueue(new Callback<TestAttemptServerResponseModel>() {
                    public void onFailure(Call<TestAttemptServerResponseModel> call, Throwable th) {
                        testResumeListener.onReattemptResult(false, testTitleModel);
                    }

                    public void onResponse(Call<TestAttemptServerResponseModel> call, Response<TestAttemptServerResponseModel> response) {
                        if (response.isSuccessful() && response.raw().code() < 300) {
                            TestAttemptServerResponseModel body = response.body();
                            boolean z = false;
                            // Completion needs a body with a result model whose attempt's
                            // isCompleted string equals "1". Example: "1" gives true; "0" or null
                            // gives false, since "1".equals(null) is false.
                            if (!(body == null || body.getTestResultResponseModel() == null)) {
                                z = "1".equals(response.body().getTestResultResponseModel().getTestAttempt().isCompleted());
                            }
                            testResumeListener.onReattemptResult(z, testTitleModel);
                            return;
                        }
                        // Any status outside 2xx reports false, the same as a failed call.
                        testResumeListener.onReattemptResult(false, testTitleModel);
                    }
                });
            }
        }
    }

    /**
     * Linear scan of the shortened paper list, comparing ids as strings with equals. The title id
     * must be non-null because it is the receiver of equals.
     */
    public boolean isTestAttemptPresent(TestTitleModel testTitleModel) {
        for (TestPaperModel testPaperModel : getShortenTestPaperList()) {
            if (testTitleModel.getId().equals(testPaperModel.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first shortened paper with the title's id, or null. fetchTestAttemptWithUrl
     * calls isTestAttemptPresent first, so the null return is not reached on that path.
     */
    public TestPaperModel getTestAttemptPresent(TestTitleModel testTitleModel) {
        for (TestPaperModel testPaperModel : getShortenTestPaperList()) {
            if (testTitleModel.getId().equals(testPaperModel.getId())) {
                return testPaperModel;
            }
        }
        return null;
    }

    /**
     * Asks the server whether another attempt is allowed for this title and user. A 2xx with a
     * body calls onAttemptAllowed and passes the isReattempt flag through. Anything else goes to
     * handleErrorAuth, followed by a limit toast for a reattempt or showAttemptDialog for a first
     * attempt. A network failure only toasts, and offline nothing happens.
     */
    public void getTestAttemptsCount(TelegramItemListener testTitleFragmentListener, TestTitleModel testTitleModel, boolean isReattempt) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            if (!AppHelper.isNullOrEmpty(baseUrl)) {
                // The title id is parsed to an int here, while the user id stays a string.
                getApi().checkTestAttemptsByUrl(baseUrl + "Test_Series/check_test_attempts", Integer.parseInt(testTitleModel.getId()), getLoginManager().getUserId()).enqueue(new Callback<AttemptTestModel>() {
                    public void onFailure(Call<AttemptTestModel> call, Throwable th) {
                        Logger.log("checkTestAttempts Failure : " + th.toString());
                        Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                    public void onResponse(Call<AttemptTestModel> call, Response<AttemptTestModel> response) {
                        Logger.log("OnResponse : %s", response.raw().code());
                        boolean allowed = false;
                        // Only the HTTP outcome and the presence of a body decide the result; the
                        // AttemptTestModel's contents are not read.
                        if (response.isSuccessful() && response.body() != null) {
                            allowed = true;
                        }
                        if (allowed) {
                            testTitleFragmentListener.onAttemptAllowed(testTitleModel, isReattempt);
                            return;
                        }
                        // handleErrorAuth runs before the toast or dialog, so both reactions
                        // happen for one refusal.
                        handleErrorAuth(testTitleFragmentListener, response.raw().code());
                        if (isReattempt) {
                            Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.test_series_count_limit), Toast.LENGTH_SHORT).show();
                        } else {
                            testTitleFragmentListener.showAttemptDialog(testTitleModel);
                        }
                    }
                });
            } else {
                getApi().checkTestAttempts(Integer.parseInt(testTitleModel.getId()), getLoginManager().getUserId()).enqueue(new Callback<AttemptTestModel>() {
                    public void onFailure(Call<AttemptTestModel> call, Throwable th) {
                        Logger.log("checkTestAttempts Failure : " + th.toString());
                        Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                    public void onResponse(Call<AttemptTestModel> call, Response<AttemptTestModel> response) {
                        Logger.log("OnResponse : %s", response.raw().code());
                        boolean allowed = false;
                        if (response.isSuccessful() && response.body() != null) {
                            allowed = true;
                        }
                        if (allowed) {
                            testTitleFragmentListener.onAttemptAllowed(testTitleModel, isReattempt);
                            return;
                        }
                        handleErrorAuth(testTitleFragmentListener, response.raw().code());
                        if (isReattempt) {
                            Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.test_series_count_limit), Toast.LENGTH_SHORT).show();
                        } else {
                            testTitleFragmentListener.showAttemptDialog(testTitleModel);
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns the full stored papers with their sections. Gson returns null for a missing key, so
     * that case becomes a new empty list and callers never receive null.
     */
    public ArrayList<TestPaperModel> getTestPaperList() {
        this.type = new TypeToken<ArrayList<TestPaperModel>>() {
        }.getType();
        ArrayList<TestPaperModel> arrayList = (ArrayList<TestPaperModel>) new Gson().fromJson(getSharedPreferences().getString("TEST_PAPER_LIST", null), this.type);
        if (arrayList == null) {
            return new ArrayList<>();
        }
        return arrayList;
    }

    /**
     * Marks the paper completed before anything is stored, so both the full and the shortened
     * copies carry the flag that fetchTestAttemptWithUrl reads. Any exception, such as one from a
     * null id, is caught and printed, so the caller is not told that the save failed.
     */
    public void saveTestPaper(TestPaperModel testPaperModel) {
        try {
            testPaperModel.setCompleted(true);
            ArrayList<TestPaperModel> testPaperList = getTestPaperList();
            TestPaperModel testPaperModel2 = null;
            // The loop keeps the last entry whose id matches. That entry is removed and the new
            // paper appended, so saving a paper again moves it to the end instead of adding a
            // duplicate. Example: ids [5, 7] and saving 5 again gives [7, 5].
            for (TestPaperModel next : testPaperList) {
                if (testPaperModel.getId().equals(next.getId())) {
                    testPaperModel2 = next;
                }
            }
            if (testPaperModel2 != null) {
                testPaperList.remove(testPaperModel2);
            }
            testPaperList.add(testPaperModel);
            // shortenTestPaperList also stores the shortened copy that isTestAttemptPresent reads.
            // Only that key holds the stripped copies, and TEST_PAPER_LIST keeps the sections.
            shortenTestPaperList(testPaperList);
            getSharedPreferences().edit().putString("TEST_PAPER_LIST", new Gson().toJson(testPaperList)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stripped copies that shortenTestPaperList wrote. When that key has never been
     * written, it shortens the full list, which also stores the result, so the next call reads the
     * key directly. The result is never null; an empty list comes back when no paper was ever
     * saved.
     */
    public ArrayList<TestPaperModel> getShortenTestPaperList() {
        this.type = new TypeToken<ArrayList<TestPaperModel>>() {
        }.getType();
        ArrayList<TestPaperModel> arrayList = (ArrayList<TestPaperModel>) new Gson().fromJson(getSharedPreferences().getString("TEST_PAPER_LIST_SHORTENED", null), this.type);
        if (arrayList == null) {
            arrayList = getTestPaperList() != null ? shortenTestPaperList(getTestPaperList()) : null;
            if (arrayList == null) {
                return new ArrayList<>();
            }
        }
        return arrayList;
    }

    /**
     * Each model passed in is copied, and only the copy has its section list replaced with an
     * empty list, so the caller's list keeps its sections. saveTestPaper therefore writes the
     * full list under TEST_PAPER_LIST.
     */
    public ArrayList<TestPaperModel> shortenTestPaperList(ArrayList<TestPaperModel> arrayList) {
        ArrayList<TestPaperModel> arrayList2 = new ArrayList<>();
        Iterator<TestPaperModel> it = arrayList.iterator();
        while (it.hasNext()) {
            // A JSON round trip through Gson gives an independent copy of each model, so clearing
            // the copy's sections leaves the original untouched. Only fields that Gson serializes
            // survive the copy.
            TestPaperModel next = new Gson().fromJson(new Gson().toJson(it.next()), TestPaperModel.class);
            next.setTestSectionModelArrayList(new ArrayList<>());
            arrayList2.add(next);
        }
        // Each call overwrites the shortened key with copies of exactly the list passed in,
        // including when getShortenTestPaperList calls it as a fallback.
        getSharedPreferences().edit().putString("TEST_PAPER_LIST_SHORTENED", new Gson().toJson(arrayList2)).apply();
        return arrayList2;
    }

    /**
     * Submits the offline-test registration form as a string map. Offline it passes code 1001 to
     * handleError, the same code fetchTestSeriesSubject uses offline, and a network failure passes
     * 500. Only a successful response with status exactly 200 calls onFormSubmitted, so another
     * 2xx status such as 201 goes to handleError with its code.
     */
    public void postOfflineTestData(OfflineTestFormModel offlineTestFormModel, TestAttemptListener testAttemptListener) {
        if (isOnline()) {
            androidx.collection.ArrayMap<String, String> paramsMap = new androidx.collection.ArrayMap<>();
            paramsMap.put("test_series_id", offlineTestFormModel.getTestSeriesID());
            paramsMap.put("name", offlineTestFormModel.getFullName());
            paramsMap.put("phone", offlineTestFormModel.getMobile());
            paramsMap.put("email", offlineTestFormModel.getEmail());
            paramsMap.put("father_name", offlineTestFormModel.getCareOf());
            paramsMap.put("dob", offlineTestFormModel.getDob());
            paramsMap.put("exam", offlineTestFormModel.getSelectedExam());
            paramsMap.put("language_1", offlineTestFormModel.getLanguage1());
            paramsMap.put("language_2", offlineTestFormModel.getLanguage2());
            paramsMap.put("exam_center_city", offlineTestFormModel.getExamCenterCity());
            paramsMap.put("city", offlineTestFormModel.getDistrict());
            paramsMap.put("address", offlineTestFormModel.getAddress());
            paramsMap.put("tahsil", offlineTestFormModel.getTehsil());
            // An enrolled value equal to "yes" in any letter case becomes "1", and any other value
            // becomes "0". The value must be non-null because it is the receiver of
            // equalsIgnoreCase.
            paramsMap.put("enrolled_in_course", offlineTestFormModel.getEnrolled().equalsIgnoreCase("yes") ? "1" : "0");
            paramsMap.put("reason", offlineTestFormModel.getSelectedOption());
            getApi().submitOfflineTest(paramsMap).enqueue(new Callback<GenericModel>() {
                public void onResponse(Call<GenericModel> call, Response<GenericModel> response) {
                    // Unlike the other methods, this check requires exactly 200 rather than any
                    // code below 300.
                    if (!response.isSuccessful() || response.raw().code() != 200) {
                        handleError(testAttemptListener, response.raw().code());
                    } else {
                        testAttemptListener.onFormSubmitted();
                    }
                }

                public void onFailure(Call<GenericModel> call, Throwable th) {
                    handleError(testAttemptListener, 500);
                }
            });
            return;
        }
        handleError(testAttemptListener, 1001);
    }

    /**
     * Loads the subjects for series id str. showProgress is called only after the connection check
     * passes, and hideProgress runs first in both callbacks, so the indicator is cleared on every
     * network outcome. The result is cached under TEST_SERIES_SUBJECT for getTestSeriesSubject and
     * passed to showSubjects. A null body clears the progress but calls nothing else.
     */
    public void fetchTestSeriesSubject(DownloadCallback listener, String str) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            listener.showProgress();
            if (!AppHelper.isNullOrEmpty(baseUrl)) {
                getApi().getTestSeriesSubjectsByUrl(baseUrl + "get/testseries_subjects", str).enqueue(new Callback<TestSeriesSubjectResponseModel>() {
                    public void onFailure(Call<TestSeriesSubjectResponseModel> call, Throwable th) {
                        listener.hideProgress();
                        handleError(listener, 500);
                    }

                    public void onResponse(Call<TestSeriesSubjectResponseModel> call, Response<TestSeriesSubjectResponseModel> response) {
                        listener.hideProgress();
                        if (!response.isSuccessful() || response.raw().code() >= 300) {
                            handleError(listener, response.raw().code());
                            return;
                        }
                        if (response.body() == null) {
                            return;
                        }
                        // Subjects are cached before showSubjects, so getTestSeriesSubject returns
                        // the new list inside that callback.
                        getSharedPreferences().edit().putString("TEST_SERIES_SUBJECT", new Gson().toJson(response.body().getData())).apply();
                        listener.showSubjects(response.body().getData());
                    }
                });
            } else {
                getApi().getTestSeriesSubjects(str).enqueue(new Callback<TestSeriesSubjectResponseModel>() {
                    public void onFailure(Call<TestSeriesSubjectResponseModel> call, Throwable th) {
                        listener.hideProgress();
                        handleError(listener, 500);
                    }

                    public void onResponse(Call<TestSeriesSubjectResponseModel> call, Response<TestSeriesSubjectResponseModel> response) {
                        listener.hideProgress();
                        if (!response.isSuccessful() || response.raw().code() >= 300) {
                            handleError(listener, response.raw().code());
                            return;
                        }
                        if (response.body() == null) {
                            return;
                        }
                        getSharedPreferences().edit().putString("TEST_SERIES_SUBJECT", new Gson().toJson(response.body().getData())).apply();
                        listener.showSubjects(response.body().getData());
                    }
                });
            }
        } else {
            // Offline, progress was never shown, so only handleError is called.
            handleError(listener, 1001);
        }
    }

    /**
     * Makes no connectivity check and always calls the default by-id endpoint. On a 2xx it stores
     * the series as selected and then chains into fetchTestSeriesSubject with the same id, so the
     * subjects request starts only after the selection is saved. A failure only logs and a bad
     * status does nothing, so the listener hears nothing from this first step. The id must parse
     * as an int.
     */
    public void fetchTestSeriesSlider(DownloadCallback listener, String testSeriesId) {
        getApi().getTestSeriesById(Integer.parseInt(testSeriesId), AppHelper.isFolderCoursesEnabled(getTilesSharedPreferences()) ? "1" : "0").enqueue(new Callback<TestSeriesByIdResponseModel>() {
            public void onFailure(Call<TestSeriesByIdResponseModel> call, Throwable th) {
                Logger.log("fetchTestSeriesById Failure : " + th.toString());
            }

            public void onResponse(Call<TestSeriesByIdResponseModel> call, Response<TestSeriesByIdResponseModel> response) {
                if (response.isSuccessful() && response.raw().code() < 300) {
                    setSelectedTestSeries(response.body().getTestSeriesModel());
                    fetchTestSeriesSubject(listener, testSeriesId);
                }
            }
        });
    }

    /**
     * Parses the whole cached title response. An absent key yields the empty default string, which
     * Gson reads as null, so the result is an empty list. Only fetchTestTitle and
     * fetchQuizTestTitles write this key.
     */
    public List<TestSubjectiveModel> getTestSubjective() {
        this.type = new TypeToken<TestTitleResponseModel>() {
        }.getType();
        TestTitleResponseModel modal = new Gson().fromJson(getSharedPreferences().getString("TEST_TITLE_RESPONSE", ""), this.type);
        if (modal != null) {
            if (AppHelper.isListEmpty(modal.getTestSubjectiveList())) {
                return new ArrayList<>();
            }
            return modal.getTestSubjectiveList();
        }
        return new ArrayList<>();
    }

    /**
     * Same source and fallback as getTestSubjective, returning the PDF list. Each of these three
     * getters parses the full stored response again.
     */
    public List<TestPdfModel> getTestPDF() {
        this.type = new TypeToken<TestTitleResponseModel>() {
        }.getType();
        TestTitleResponseModel modal = new Gson().fromJson(getSharedPreferences().getString("TEST_TITLE_RESPONSE", ""), this.type);
        if (modal != null) {
            if (AppHelper.isListEmpty(modal.getTestPdfModelList())) {
                return new ArrayList<>();
            }
            return modal.getTestPdfModelList();
        }
        return new ArrayList<>();
    }

    /**
     * Same source as the two getters above, returning the title list. fetchTestTitleNew does not
     * update it, so after that method this still reflects an earlier fetch.
     */
    public List<TestTitleModel> getTestTitles() {
        this.type = new TypeToken<TestTitleResponseModel>() {
        }.getType();
        TestTitleResponseModel modal = new Gson().fromJson(getSharedPreferences().getString("TEST_TITLE_RESPONSE", ""), this.type);
        if (modal != null) {
            if (AppHelper.isListEmpty(modal.getTestTitleModelList())) {
                return new ArrayList<>();
            }
            return modal.getTestTitleModelList();
        }
        return new ArrayList<>();
    }

    /**
     * Reads LIVE_TEST_SERIES_LIST, which fetchLiveTestSeries writes. Missing data gives an empty
     * list, and fetchLiveTestSeries treats that as a reason to request.
     */
    public List<TestSeriesModel> getLiveTestSeries() {
        this.type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        List<TestSeriesModel> arrayList = new Gson().fromJson(getSharedPreferences().getString("LIVE_TEST_SERIES_LIST", null), this.type);
        if (arrayList == null) {
            return new ArrayList<>();
        }
        return arrayList;
    }

    /**
     * The free catalogue is stored under PREVIOUS_YEAR_TEST_LIST, the key fetchFreeTestSeries
     * writes.
     */
    public List<TestSeriesModel> getFreeTestSeries() {
        this.type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        List<TestSeriesModel> arrayList = new Gson().fromJson(getSharedPreferences().getString("PREVIOUS_YEAR_TEST_LIST", null), this.type);
        if (arrayList == null) {
            return new ArrayList<>();
        }
        return arrayList;
    }

    /**
     * Pushes the stored selection to the listener, substituting a blank TestSeriesModel when none
     * is stored, so the listener never receives null.
     */
    public void getSelectedTestSeries(TelegramItemListener testTitleFragmentListener) {
        this.type = new TypeToken<TestSeriesModel>() {
        }.getType();
        TestSeriesModel testSeriesModel = new Gson().fromJson(getSharedPreferences().getString("SELECTED_TEST_SERIES", ""), this.type);
        if (testSeriesModel == null) {
            testSeriesModel = new TestSeriesModel();
        }
        testTitleFragmentListener.showSelectedSeries(testSeriesModel);
    }

    /**
     * Returns null when no discount was stored. createRazorPayApi checks for that before reading
     * the coupon code.
     */
    @Override
    public DiscountModel getDiscount() {
        this.type = new TypeToken<DiscountModel>() {
        }.getType();
        return new Gson().fromJson(getSharedPreferences().getString("DISCOUNT_MODEL", null), this.type);
    }

    /**
     * Returns the stored selection or a blank model. The key is written by both
     * setSelectedTestSeries and setSelectedCourseTestSeries, so whichever ran last is read back as
     * a TestSeriesModel.
     */
    public TestSeriesModel getSelectedTestSeries() {
        this.type = new TypeToken<TestSeriesModel>() {
        }.getType();
        TestSeriesModel courseTestSeriesDataModel = new Gson().fromJson(getSharedPreferences().getString("SELECTED_TEST_SERIES", ""), this.type);
        if (courseTestSeriesDataModel == null) {
            return new TestSeriesModel();
        }
        return courseTestSeriesDataModel;
    }

    /**
     * Quiz counterpart of the listener form of getSelectedTestSeries. It delivers through
     * onQuizDataLoaded and falls back to a blank model.
     */
    public void getSelectedQuizTestSeries(TelegramItemListener testTitleFragmentListener) {
        this.type = new TypeToken<QuizTestSeriesDataModel>() {
        }.getType();
        QuizTestSeriesDataModel courseTestSeriesDataModel = new Gson().fromJson(getSharedPreferences().getString("SELECTED_QUIZ_TEST_SERIES", ""), this.type);
        if (courseTestSeriesDataModel == null) {
            courseTestSeriesDataModel = new QuizTestSeriesDataModel();
        }
        testTitleFragmentListener.onQuizDataLoaded(courseTestSeriesDataModel);
    }

    /**
     * Returns the stored quiz selection or a blank model, never null.
     */
    public QuizTestSeriesDataModel getSelectedQuizTestSeries() {
        this.type = new TypeToken<QuizTestSeriesDataModel>() {
        }.getType();
        QuizTestSeriesDataModel courseTestSeriesDataModel = new Gson().fromJson(getSharedPreferences().getString("SELECTED_QUIZ_TEST_SERIES", ""), this.type);
        if (courseTestSeriesDataModel == null) {
            return new QuizTestSeriesDataModel();
        }
        return courseTestSeriesDataModel;
    }

    /**
     * Returns the purchased list as last fetched by fetchMyTestSeries, or an empty list when it
     * was never fetched.
     */
    public List<TestSeriesModel> getMyTestSeries() {
        this.type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        List<TestSeriesModel> arrayList = new Gson().fromJson(getSharedPreferences().getString("MY_TEST_SERIES_LIST", null), this.type);
        if (arrayList == null) {
            return new ArrayList<>();
        }
        return arrayList;
    }

    /**
     * Reads the list that fetchAllTestSeries cached after its price filter, so entries the filter
     * dropped never appear here.
     */
    public List<TestSeriesModel> getAllTestSeries() {
        this.type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        List<TestSeriesModel> arrayList = new Gson().fromJson(getSharedPreferences().getString("TEST_SERIES_LIST", null), this.type);
        if (arrayList == null) {
            return new ArrayList<>();
        }
        return arrayList;
    }

    /**
     * Uses a local Type instead of the shared field. Any list that AppHelper reports empty is
     * replaced by a new empty list, and fetchQuizTestSeries treats that as a reason to fetch.
     */
    public List<QuizTestSeriesDataModel> getCachedQuizTestSeries() {
        Type quizListType = new TypeToken<List<QuizTestSeriesDataModel>>() {
        }.getType();
        List<QuizTestSeriesDataModel> list = new Gson().fromJson(getSharedPreferences().getString("QUIZ_TEST_SERIES", null), quizListType);
        if (!AppHelper.isListEmpty(list)) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Two-argument form. It shows the fetched series to the listener but, unlike the
     * three-argument form, does not store it as the selected series. Error statuses go to
     * handleErrorAuth with this listener. A network failure or no network gives showEmptyState and
     * a toast.
     */
    public void fetchTestSeriesById(TelegramItemListener testTitleFragmentListener, int i) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            if (!AppHelper.isNullOrEmpty(baseUrl)) {
                getApi().getTestSeriesByIdByUrl(baseUrl + "Test_Series/test_series_by_id", i, !AppHelper.isFolderCoursesEnabled(getTilesSharedPreferences()) ? "0" : "1").enqueue(new Callback<TestSeriesByIdResponseModel>() {
                    public void onFailure(Call<TestSeriesByIdResponseModel> call, Throwable th) {
                        Logger.log("fetchTestSeriesById Failure : "+th.toString());
                        TelegramItemListener testTitleFragmentListener2 = testTitleFragmentListener;
                        if (testTitleFragmentListener2 != null) {
                            testTitleFragmentListener2.showEmptyState();
                        }
                        Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                    public void onResponse(Call<TestSeriesByIdResponseModel> call, Response<TestSeriesByIdResponseModel> response) {
                        if (!response.isSuccessful() || response.raw().code() >= 300) {
                            handleErrorAuth(testTitleFragmentListener, response.raw().code());
                            return;
                        }
                        TelegramItemListener testTitleFragmentListener2 = testTitleFragmentListener;
                        if (testTitleFragmentListener2 != null) {
                            testTitleFragmentListener2.showSelectedSeries(response.body().getTestSeriesModel());
                        }
                    }
                });
                // Returns after enqueuing the base-URL request, so the default call below is not
                // also made.
                return;
            }
            getApi().getTestSeriesById(i, !AppHelper.isFolderCoursesEnabled(getTilesSharedPreferences()) ? "0" : "1").enqueue(new Callback<TestSeriesByIdResponseModel>() {
                public void onFailure(Call<TestSeriesByIdResponseModel> call, Throwable th) {
                    Logger.log("fetchTestSeriesById Failure : " + th.toString());
                    TelegramItemListener testTitleFragmentListener2 = testTitleFragmentListener;
                    if (testTitleFragmentListener2 != null) {
                        testTitleFragmentListener2.showEmptyState();
                    }
                    Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

                public void onResponse(Call<TestSeriesByIdResponseModel> call, Response<TestSeriesByIdResponseModel> response) {
                    if (!response.isSuccessful() || response.raw().code() >= 300) {
                        handleErrorAuth(testTitleFragmentListener, response.raw().code());
                        return;
                    }
                    TelegramItemListener testTitleFragmentListener2 = testTitleFragmentListener;
                    if (testTitleFragmentListener2 != null) {
                        testTitleFragmentListener2.showSelectedSeries(response.body().getTestSeriesModel());
                    }
                }
            });
        } else {
            Logger.log("fetchTestSeriesById No Network");
            if (testTitleFragmentListener != null) {
                testTitleFragmentListener.showEmptyState();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Three-argument form. On a 2xx it stores the series as selected and then shows it. When the
     * IS_DEEP_LINK preference holds "true" in any letter case under isdeeplink, it also calls
     * onDeepLinkPaid on the payment listener with the series' paid flag; a missing flag reads as
     * "false". Error statuses go to handleErrorAuth with the payment listener, while a network
     * failure and the offline path use the title listener.
     */
    public void fetchTestSeriesById(TelegramItemListener testTitleFragmentListener, int i, PaymentListener2 testSeriesFragmentListener1) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            if (!AppHelper.isNullOrEmpty(baseUrl)) {
                getApi().getTestSeriesByIdByUrl(baseUrl + "Test_Series/test_series_by_id", i, !AppHelper.isFolderCoursesEnabled(getTilesSharedPreferences()) ? "0" : "1").enqueue(new Callback<TestSeriesByIdResponseModel>() {
                    @Override
                    public void onFailure(Call<TestSeriesByIdResponseModel> call, Throwable th) {
                        Logger.log("fetchTestSeriesById Failure : " + th.toString());
                        TelegramItemListener testTitleFragmentListener2 = testTitleFragmentListener;
                        if (testTitleFragmentListener2 != null) {
                            testTitleFragmentListener2.showEmptyState();
                        }
                        Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<TestSeriesByIdResponseModel> call, Response<TestSeriesByIdResponseModel> response) {
                        if (!response.isSuccessful() || response.raw().code() >= 300) {
                            handleErrorAuth(testSeriesFragmentListener1, response.raw().code());
                            return;
                        }
                        // The selection is saved before showSelectedSeries, so the listener can
                        // read getSelectedTestSeries inside that callback and get this series.
                        setSelectedTestSeries(response.body().getTestSeriesModel());
                        TelegramItemListener testTitleFragmentListener2 = testTitleFragmentListener;
                        if (testTitleFragmentListener2 != null) {
                            testTitleFragmentListener2.showSelectedSeries(response.body().getTestSeriesModel());
                        }
                        if ("true".equalsIgnoreCase(deepLinkSharedPrefs.getString("isdeeplink", "false"))) {
                            // Saves the same model again before the deep-link callback, so the
                            // selection matches the series whose paid flag is reported.
                            setSelectedTestSeries(response.body().getTestSeriesModel());
                            testSeriesFragmentListener1.onDeepLinkPaid(response.body().getTestSeriesModel().isPaid());
                        }
                    }
                });
            } else {
                getApi().getTestSeriesById(i, !AppHelper.isFolderCoursesEnabled(getTilesSharedPreferences()) ? "0" : "1").enqueue(new Callback<TestSeriesByIdResponseModel>() {
                    public void onFailure(Call<TestSeriesByIdResponseModel> call, Throwable th) {
                        Logger.log("fetchTestSeriesById Failure : "+th.toString());
                        TelegramItemListener testTitleFragmentListener2 = testTitleFragmentListener;
                        if (testTitleFragmentListener2 != null) {
                            testTitleFragmentListener2.showEmptyState();
                        }
                        Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                    public void onResponse(Call<TestSeriesByIdResponseModel> call, Response<TestSeriesByIdResponseModel> response) {
                        if (!response.isSuccessful() || response.raw().code() >= 300) {
                            handleErrorAuth(testSeriesFragmentListener1, response.raw().code());
                            return;
                        }
                        setSelectedTestSeries(response.body().getTestSeriesModel());
                        TelegramItemListener testTitleFragmentListener2 = testTitleFragmentListener;
                        if (testTitleFragmentListener2 != null) {
                            testTitleFragmentListener2.showSelectedSeries(response.body().getTestSeriesModel());
                        }
                        if ("true".equalsIgnoreCase(deepLinkSharedPrefs.getString("isdeeplink", "false"))) {
                            setSelectedTestSeries(response.body().getTestSeriesModel());
                            testSeriesFragmentListener1.onDeepLinkPaid(response.body().getTestSeriesModel().isPaid());
                        }
                    }
                });
            }
        } else {
            Logger.log("fetchTestSeriesById No Network");
            if (testTitleFragmentListener != null) {
                testTitleFragmentListener.showEmptyState();
            }
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Records a payment start for this item and user with the given amount; the remaining
     * arguments are fixed. On any 2xx response, mode 0 continues to createRazorPayApi and mode 1
     * to startChecksumPayment; any other mode does nothing. A non-2xx response and the offline
     * path do nothing, and a network failure shows a toast. The user id must parse as an int.
     */
    public void callPaymentApi(PaymentListener2 testSeriesFragmentListener1, int itemId, int itemType, String desc, String amount, int mode) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            getApi().initiatePayment(Integer.parseInt(getLoginManager().getUserId()), itemId, "0", itemType, amount, "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
                public void onFailure(Call<PaymentResponse> call, Throwable th) {
                    Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.transaction_initiation_failed), Toast.LENGTH_LONG).show();
                    Logger.log("onFailure : callPaymentApi");
                }

                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    if (response.isSuccessful()) {
                        if (mode == 0) {
                            createRazorPayApi(testSeriesFragmentListener1, itemId, itemType, desc, amount);
                        } else if (mode == 1) {
                            testSeriesFragmentListener1.startChecksumPayment(itemId, amount);
                        }
                    }
                }
            });
        }
    }

    /**
     * Creates a payment order for item i of type i2. On a 2xx it saves the order id, shows a toast
     * and calls startPurchase with the same four arguments. The stored order id is cleared first,
     * so after a failed or rejected request it stays empty rather than holding an older order's
     * id. The coupon code comes from the stored discount, or is empty when there is none.
     */
    public void createRazorPayApi(PaymentListener2 testSeriesFragmentListener1, int i, int i2, String str, String str2) {
        getSharedPreferences().edit().putString("RAZORPAY_ORDER_ID", "").apply();
        getApi().createRazorPayOrder(getLoginManager().getUserId(), i, i2, getDiscount() != null ? getDiscount().getCouponCode() : "", AppHelper.getReferralCreditsText(getSharedPreferences()), "0", "0", "", "", "", "-1").enqueue(new Callback<RazorPayOrderModel>() {
            public void onFailure(Call<RazorPayOrderModel> call, Throwable th) {
                Logger.log("createRazorPayOrder onFailure "+th.toString());
                Toast.makeText(getApplication(), th.getMessage(), Toast.LENGTH_LONG).show();
            }

            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                Logger.log("createRazorPayOrder onResponse " + response.raw().code());
                // A non-2xx response ends here silently, and the cleared order id stays empty.
                if (response.isSuccessful()) {
                    Logger.log("Body : " + response.body().toString());
                    // The order id is saved before startPurchase, so the purchase flow can read it
                    // from preferences.
                    getSharedPreferences().edit().putString("RAZORPAY_ORDER_ID", response.body().getOrderId()).apply();
                    Toast.makeText(getApplication(), TestSeriesViewModel.this.getApplication().getResources().getString(R.string.transaction_initiated), Toast.LENGTH_LONG).show();
                    testSeriesFragmentListener1.startPurchase(i, i2, str, str2);
                }
            }
        });
    }

    /**
     * Writes the same SELECTED_TEST_SERIES key as setSelectedTestSeries. getSelectedTestSeries
     * later parses this course model as a TestSeriesModel, matching fields by JSON name.
     */
    public void setSelectedCourseTestSeries(CourseTestSeriesDataModel courseTestSeriesDataModel) {
        getSharedPreferences().edit().putString("SELECTED_TEST_SERIES", new Gson().toJson(courseTestSeriesDataModel)).apply();
    }

    /**
     * Read back by both forms of getSelectedQuizTestSeries.
     */
    public void setSelectedQuizTestSeries(QuizTestSeriesDataModel courseTestSeriesDataModel) {
        getSharedPreferences().edit().putString("SELECTED_QUIZ_TEST_SERIES", new Gson().toJson(courseTestSeriesDataModel)).apply();
    }

    public void setSelectedTestTitle(TestTitleModel testTitleModel) {
        getSharedPreferences().edit().putString("SELECTED_TEST_TITLE", new Gson().toJson(testTitleModel)).apply();
    }

    public void setSelectedTestSubjective(TestSubjectiveModel testSubjectiveModel) {
        getSharedPreferences().edit().putString("TEST_SUBJECTIVE_MODEL", new Gson().toJson(testSubjectiveModel)).apply();
    }

    public void setSelectedTestSeries(TestSeriesModel testSeriesModel) {
        getSharedPreferences().edit().putString("SELECTED_TEST_SERIES", new Gson().toJson(testSeriesModel)).apply();
    }

    /**
     * Defaults to false when the flag was never set.
     */
    public boolean getHideSolution() {
        return getSharedPreferences().getBoolean("HIDE_TEST_SOLUTION", false);
    }

    public void setHideSolution(boolean z) {
        getSharedPreferences().edit().putBoolean("HIDE_TEST_SOLUTION", z).apply();
    }

    /**
     * Stored under SHOW_RESULT; defaults to 1 when never set.
     */
    public int getTestMode() {
        return getSharedPreferences().getInt("SHOW_RESULT", 1);
    }

    public void setTestMode(int i) {
        getSharedPreferences().edit().putInt("SHOW_RESULT", i).apply();
    }

    /**
     * A flag read back by isMyTestSeries, which defaults to false when it was never set.
     */
    public void setMyTestSeries(boolean z) {
        getSharedPreferences().edit().putBoolean("IS_MY_TEST_SERIES", z).apply();
    }

    public boolean isMyTestSeries() {
        return getSharedPreferences().getBoolean("IS_MY_TEST_SERIES", false);
    }

    /**
     * Storing null through the editor removes the key, so a later read finds no purchase model.
     */
    public void resetPurchaseModel() {
        getSharedPreferences().edit().putString("LAST_PURCHASE_MODEL", null).apply();
    }

    /**
     * Overwrites any earlier purchase model under LAST_PURCHASE_MODEL.
     */
    public void savePurchaseModel(PurchaseModel purchaseModel) {
        getSharedPreferences().edit().putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchaseModel)).apply();
    }

    /**
     * True when the cached purchased list has at least one entry; a missing key counts as empty.
     */
    public boolean isMyTestSeriesPresent() {
        this.type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        List<TestSeriesModel> arrayList = new Gson().fromJson(getSharedPreferences().getString("MY_TEST_SERIES_LIST", null), this.type);
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        return arrayList.size() > 0;
    }

    /**
     * Same test as isMyTestSeriesPresent, applied to the cached live list.
     */
    public boolean isLiveTestSeriesPresent() {
        this.type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        List<TestSeriesModel> arrayList = new Gson().fromJson(getSharedPreferences().getString("LIVE_TEST_SERIES_LIST", null), this.type);
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        return arrayList.size() > 0;
    }

    /**
     * An absent key yields the empty default string, which Gson reads as null, so the result is an
     * empty list.
     */
    public List<TestSeriesSubjectDataModel> getTestSeriesSubject() {
        this.type = new TypeToken<List<TestSeriesSubjectDataModel>>() {
        }.getType();
        List<TestSeriesSubjectDataModel> fromJson = new Gson().fromJson(getSharedPreferences().getString("TEST_SERIES_SUBJECT", ""), this.type);
        if (fromJson == null) {
            return new ArrayList<>();
        }
        return fromJson;
    }

    /**
     * Rebuilds the catalogue topic names. Only entries whose isPaid is "0" get a name, made from a
     * fixed prefix ending in -np- followed by the slug, and the new JSON list replaces the stored
     * one. Example: three entries with isPaid "0", "1" and "0" store two names.
     */
    private void resetAllTestSeriesSlugs(List<TestSeriesModel> list) {
        getSharedPreferences().edit().remove("FIREBASE_ALL_TEST_SERIES").apply();
        ArrayList<String> arrayList = new ArrayList<String>();
        for (TestSeriesModel next : list) {
            if (next.getIsPaid().equals("0")) {
                arrayList.add("com.tornevo.dream_classes-np-" + next.getTestSeriesSlug());
            }
        }
        getSharedPreferences().edit().putString("FIREBASE_ALL_TEST_SERIES", new Gson().toJson(arrayList)).apply();
    }

    /**
     * Rebuilds the purchased-series topic names. Every entry gets one, using the fixed prefix
     * without the -np segment, so its name differs from the catalogue name for the same slug.
     */
    private void resetMyTestSeriesSlugs(List<TestSeriesModel> list) {
        getSharedPreferences().edit().remove("FIREBASE_MY_TEST_SERIES").apply();
        ArrayList<String> arrayList = new ArrayList<String>();
        for (TestSeriesModel next : list) {
            arrayList.add("com.tornevo.dream_classes-" + next.getTestSeriesSlug());
        }
        getSharedPreferences().edit().putString("FIREBASE_MY_TEST_SERIES", new Gson().toJson(arrayList)).apply();
    }
}
