/*
 * Sends an eligibility search for the logged-in user and fills the result screen with the matching
 * courses and test series. fetch checks connectivity, stamps the user id onto the request and
 * enqueues it. Each callback casts the listener to EligibilityCalculatorResultActivity and writes
 * straight into it, so the listener passed in must be that activity. Success appends rows to its
 * items list and sets a new adapter. Server errors, transport failures and offline state each show
 * an empty-state message, and the last two also show a toast.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.tornevo.core.activity.EligibilityCalculatorResultActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.EligibilityListModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.dream_classes.R;

import listeners.EligibilityListener;

import app.network.ApiService;
import app.network.ApiClient;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import app.adapter.EligibilityListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

import java.util.List;

public class EligibilityCalculatorViewModel extends CustomViewModel {
    /**
     * Retrofit service taken from the shared ApiClient singleton in the constructor.
     */
    private ApiService api;
    /**
     * Supplies the user id that is written into every request.
     */
    private LoginManager loginManager;

    public EligibilityCalculatorViewModel(Application application){
        super(application);
        api = ApiClient.getInstance().getApiService();
        AppHelper.getAppPreferences(getApplication()).edit();
        loginManager = new LoginManager(getApplication());
    }

    public void fetch(EligibilityListener eligibilityListener, EligibilityCalculatorModel request){
        Logger.debug("search");
        if (AppHelper.isNetworkConnected(getApplication())) {
            // Changes the caller's request object: any user id it held is replaced by the stored
            // one before sending.
            request.setUserId(loginManager.getUserId());
            Call<SearchResponseModel> call = api.searchEligibility(request);

            call.enqueue(new Callback<SearchResponseModel>() {
                @Override
                public void onResponse(Call<SearchResponseModel> call, Response<SearchResponseModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        // Results are shown when both lists are present and either holds rows; if
                        // either is missing, nothing is added and no empty state is shown.
                        if (response.body() != null
                                && response.body().getCourseList() != null
                                && response.body().getTestSeriesList() != null
                                && (response.body().getCourseList().size() > 0
                                || response.body().getTestSeriesList().size() > 0)) {
                            List<CourseModel> courseList = response.body().getCourseList();
                            List<TestSeriesModel> testSeriesList = response.body().getTestSeriesList();
                            // Throws ClassCastException if the listener is any other
                            // implementation.
                            EligibilityCalculatorResultActivity activity = (EligibilityCalculatorResultActivity) eligibilityListener;
                            for (CourseModel course : courseList) {
                                // Kind 1 marks a course row, and only courses carry a demo video.
                                // Rows are appended to the activity's existing list, which is not
                                // cleared here; for example, 2 courses and 3 test series add 5
                                // rows, courses first.
                                activity.items.add(new EligibilityListModel(course.getId(), 1, course.getEligibility_name(),
                                        course.getCourseDemoVideo(), course.getCourseName()));
                            }
                            for (TestSeriesModel testSeries : testSeriesList) {
                                // Kind 2 marks a test-series row; test series have no video, hence
                                // null.
                                activity.items.add(new EligibilityListModel(testSeries.getId(), 2, testSeries.getEligibility_name(),
                                        null, testSeries.getTitle()));
                            }
                            // A new adapter over the same list is set on each success instead of
                            // notifying the old one.
                            activity.eligibilityListRecycler.setAdapter(new EligibilityListAdapter(activity.getApplicationContext(), activity.items));
                        }
                    } else {
                        // Auth handling runs first, then the server-error empty state is shown
                        // whatever the status code was.
                        handleErrorAuth(eligibilityListener, response.code());
                        ((EligibilityCalculatorResultActivity) eligibilityListener).showEmptyState(getApplication().getResources().getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<SearchResponseModel> call, Throwable t) {
                    // A transport failure shows the no-result empty state but toasts the
                    // server-error text.
                    Logger.debug("search Failure : " + t.getMessage());
                    ((EligibilityCalculatorResultActivity) eligibilityListener).showEmptyState(getApplication().getResources().getString(R.string.no_result_found));
                    Toast.makeText(getApplication(),getApplication().getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Logger.debug("search No Network");
            ((EligibilityCalculatorResultActivity) eligibilityListener).showEmptyState(getApplication().getResources().getString(R.string.no_connection));
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }

    }
}
