/*
 * Runs three kinds of search over Retrofit (instructors, the general catalogue and the store) and
 * reports results, progress and errors to listener callbacks. Each method checks the network
 * first. Offline and transport failures are shown as toasts built from string resources, while
 * non-2xx responses go to handleErrorAuth. The general search also stamps the logged-in user's id
 * onto the request and tells the listener when a later page is empty, so paging can stop.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornevo.core.model.InstructorSearchResponseModel;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.StoreSearchResponseModel;
import com.tornevo.dream_classes.R;

import d3.InstructorSearchListener;
import d3.SearchListener;
import d3.StoreSearchListener;

import app.helpers.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SearchViewModel extends CustomViewModel {

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Shows progress before the request and hides it in both callbacks. When offline, no progress
     * is shown and the listener gets no call, only a toast.
     */
    public void instructorSearch(final InstructorSearchListener searchListener, String keyword) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            searchListener.showProgress();
            getApi().searchInstructors(keyword).enqueue(new Callback<InstructorSearchResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<InstructorSearchResponseModel> call, @NonNull Response<InstructorSearchResponseModel> response) {
                    searchListener.hideProgress();
                    if (response.isSuccessful() && response.code() < 300) {
                        // A 2xx response with no body leaves the listener with progress hidden and
                        // no data.
                        if (response.body() != null) {
                            searchListener.setInstructors(response.body().getData());
                        }
                    } else {
                        handleErrorAuth(searchListener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<InstructorSearchResponseModel> call, @NonNull Throwable t) {
                    searchListener.hideProgress();
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * onSearchStarted fires before the connectivity check, so the listener sees it even when the
     * search ends at once for lack of a connection.
     */
    public void search(final SearchListener searchListener, final SearchRequestModel searchRequestModel) {
        Timber.d("search");
        searchListener.onSearchStarted();
        if (AppHelper.isNetworkConnected(getApplication())) {
            // Sets the user id on the caller's own request model, which changes that model.
            searchRequestModel.setUserId(getLoginManager().getUserId());
            getApi().search(searchRequestModel).enqueue(new Callback<SearchResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<SearchResponseModel> call, @NonNull Response<SearchResponseModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            // Result kinds are chosen in this order: a non-empty free list wins,
                            // then a non-empty paid list. Courses and the other lists are
                            // considered only when both are empty. For example, a body with both
                            // free and paid records delivers only the free ones.
                            if (response.body().getFreeRecordsList() != null && response.body().getFreeRecordsList().size() > 0) {
                                searchListener.setFreeRecords(response.body().getFreeRecordsList());
                            } else if (response.body().getPaidRecordsList() != null && response.body().getPaidRecordsList().size() > 0) {
                                searchListener.setPaidRecords(response.body().getPaidRecordsList());
                            } else if (AppHelper.isListEmpty(response.body().getCourseList()) && AppHelper.isListEmpty(response.body().getTestSeriesList()) && AppHelper.isListEmpty(response.body().getCourseWithFolderList()) && AppHelper.isListEmpty(response.body().getProductsList())) {
                                // Start 0 is the first page, so an empty result there is shown as
                                // no results; on a later page it only signals the end of paging.
                                if (searchRequestModel.getStart() == 0) {
                                    searchListener.showNoResult(getApplication().getResources().getString(R.string.no_result_found));
                                } else {
                                    searchListener.onNoMoreResults();
                                }
                            } else {
                                // Reached when at least one of the four lists is non-empty, so
                                // setCourses is called even if the course list itself is empty or
                                // null. The other three lists are passed only when non-empty.
                                searchListener.setCourses(response.body().getCourseList());
                                if (!AppHelper.isListEmpty(response.body().getTestSeriesList())) {
                                    searchListener.setTestSeries(response.body().getTestSeriesList());
                                }
                                if (!AppHelper.isListEmpty(response.body().getProductsList())) {
                                    searchListener.setProducts(response.body().getProductsList());
                                }
                                if (!AppHelper.isListEmpty(response.body().getCourseWithFolderList())) {
                                    searchListener.setCoursesWithFolder(response.body().getCourseWithFolderList());
                                }
                            }
                        }
                    } else {
                        // The listener is shown the server-error text before the code-specific
                        // handling runs.
                        searchListener.showNoResult(getApplication().getResources().getString(R.string.server_error));
                        SearchViewModel.this.handleErrorAuth(searchListener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SearchResponseModel> call, @NonNull Throwable t) {
                    Timber.d("search Failure : %s", t.toString());
                    // A transport failure shows the no-result text in the list and a server-error
                    // toast.
                    searchListener.showNoResult(getApplication().getResources().getString(R.string.no_result_found));
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Timber.d("search No Network");
            searchListener.showNoResult(getApplication().getResources().getString(R.string.no_connection));
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public void storeSearch(final StoreSearchListener listener, SearchRequestModel requestModel) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            // Progress is shown only for the first page, while hideProgress runs in both callbacks
            // for every page.
            if (requestModel.getStart() == 0) {
                listener.showProgress();
            }
            getApi().searchStore(requestModel).enqueue(new Callback<StoreSearchResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<StoreSearchResponseModel> call, @NonNull Response<StoreSearchResponseModel> response) {
                    listener.hideProgress();
                    if (response.isSuccessful() && response.code() < 300) {
                        // A success code with no body changes nothing beyond hiding progress.
                        if (response.body() != null) {
                            listener.setProductResults(response.body().getProductRecords());
                        }
                    } else {
                        listener.onSearchFailed();
                        handleErrorAuth(listener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<StoreSearchResponseModel> call, @NonNull Throwable t) {
                    listener.hideProgress();
                    Timber.d("Failure : %s", t.toString());
                    listener.onSearchFailed();
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // When offline, the listener gets onSearchFailed with no change to progress.
            listener.onSearchFailed();
            Timber.d("No Network");
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
