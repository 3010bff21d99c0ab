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

import kl.b_2;
import kl.d_2;
import kl.x_2;

import ol.a_2;

public class SearchViewModel extends CustomViewModel {

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Searches instructors by keyword. A success code with an empty body hides the progress
     * indicator and changes nothing else.
     */
    public void instructorSearch(final InstructorSearchListener searchListener, String keyword) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            searchListener.showProgress();
            getApi().searchInstructors(keyword).I(new d_2<InstructorSearchResponseModel>() {
                @Override
                public void onResponse(@NonNull b_2<InstructorSearchResponseModel> call, @NonNull x_2<InstructorSearchResponseModel> response) {
                    searchListener.hideProgress();
                    if (response.a() && response.a.z < 300) {
                        if (response.b != null) {
                            searchListener.setInstructors(response.b.getData());
                        }
                    } else {
                        // Non-success codes go to handleErrorAuth rather than handleError.
                        handleErrorAuth(searchListener, response.a.z);
                    }
                }

                @Override
                public void onFailure(@NonNull b_2<InstructorSearchResponseModel> call, @NonNull Throwable t) {
                    searchListener.hideProgress();
                    // A transport failure shows only a toast. The listener gets no error callback
                    // apart from hideProgress.
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs a search for the logged-in user. onSearchStarted fires before the network check, so the
     * listener always gets a follow-up: results, no result or a failure message.
     */
    public void search(final SearchListener searchListener, final SearchRequestModel searchRequestModel) {
        a_2.b("search");
        searchListener.onSearchStarted();
        if (AppHelper.isNetworkConnected(getApplication())) {
            // The user id is written into the caller's request model. That model is changed even
            // when the request later fails.
            searchRequestModel.setUserId(getLoginManager().getUserId());
            getApi().search(searchRequestModel).I(new d_2<SearchResponseModel>() {
                @Override
                public void onResponse(@NonNull b_2<SearchResponseModel> call, @NonNull x_2<SearchResponseModel> response) {
                    if (response.a() && response.a.z < 300) {
                        if (response.b != null) {
                            // Result kinds take priority in order. Non-empty free records win,
                            // then paid records, and the course, test series, folder course and
                            // product lists are shown only when neither record list has items.
                            if (response.b.getFreeRecordsList() != null && response.b.getFreeRecordsList().size() > 0) {
                                searchListener.setFreeRecords(response.b.getFreeRecordsList());
                            } else if (response.b.getPaidRecordsList() != null && response.b.getPaidRecordsList().size() > 0) {
                                searchListener.setPaidRecords(response.b.getPaidRecordsList());
                            } else if (AppHelper.isListEmpty(response.b.getCourseList()) && AppHelper.isListEmpty(response.b.getTestSeriesList()) && AppHelper.isListEmpty(response.b.getCourseWithFolderList()) && AppHelper.isListEmpty(response.b.getProductsList())) {
                                // When all lists are empty, start 0 means the search found
                                // nothing. Any later start means paging has run out.
                                if (searchRequestModel.getStart() == 0) {
                                    searchListener.showNoResult(getApplication().getResources().getString(R.string.no_result_found));
                                } else {
                                    searchListener.onNoMoreResults();
                                }
                            } else {
                                // The course list is passed even when it is empty, because one of
                                // the other three lists is known to have items. The remaining
                                // lists are passed only when non-empty.
                                searchListener.setCourses(response.b.getCourseList());
                                if (!AppHelper.isListEmpty(response.b.getTestSeriesList())) {
                                    searchListener.setTestSeries(response.b.getTestSeriesList());
                                }
                                if (!AppHelper.isListEmpty(response.b.getProductsList())) {
                                    searchListener.setProducts(response.b.getProductsList());
                                }
                                if (!AppHelper.isListEmpty(response.b.getCourseWithFolderList())) {
                                    searchListener.setCoursesWithFolder(response.b.getCourseWithFolderList());
                                }
                            }
                        }
                    } else {
                        // The listener gets a server error message before the auth-aware error
                        // handling runs.
                        searchListener.showNoResult(getApplication().getResources().getString(R.string.server_error));
                        SearchViewModel.this.handleErrorAuth(searchListener, response.a.z);
                    }
                }

                @Override
                public void onFailure(@NonNull b_2<SearchResponseModel> call, @NonNull Throwable t) {
                    a_2.b("search Failure : %s", t.toString());
                    searchListener.showNoResult(getApplication().getResources().getString(R.string.no_result_found));
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            a_2.b("search No Network");
            searchListener.showNoResult(getApplication().getResources().getString(R.string.no_connection));
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Searches the store. The progress indicator is shown only for the first page (start 0), so
     * loading more pages does not cover the list.
     */
    public void storeSearch(final StoreSearchListener listener, SearchRequestModel requestModel) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            if (requestModel.getStart() == 0) {
                listener.showProgress();
            }
            getApi().searchStore(requestModel).I(new d_2<StoreSearchResponseModel>() {
                @Override
                public void onResponse(@NonNull b_2<StoreSearchResponseModel> call, @NonNull x_2<StoreSearchResponseModel> response) {
                    // hideProgress is called on every reply, even for later pages where it was
                    // never shown.
                    listener.hideProgress();
                    if (response.a() && response.a.z < 300) {
                        // The body is used without a null check, so a success code with no body
                        // throws a NullPointerException here.
                        listener.setProductResults(response.b.getProductRecords());
                    } else {
                        listener.onSearchFailed();
                        handleErrorAuth(listener, response.a.z);
                    }
                }

                @Override
                public void onFailure(@NonNull b_2<StoreSearchResponseModel> call, @NonNull Throwable t) {
                    listener.hideProgress();
                    a_2.b("Failure : %s", t.toString());
                    listener.onSearchFailed();
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            listener.onSearchFailed();
            a_2.b("No Network");
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
