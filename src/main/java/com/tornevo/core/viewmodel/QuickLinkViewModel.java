/*
 * Loads one page of quick links from a given offset and writes the results straight into
 * QuickLinksActivity's adapter and views. The listener must be a QuickLinksActivity. Its loading
 * state is turned on before the request and off again on both response and failure. Every error
 * goes through handleError with a code: the HTTP status, 404 for an empty first page, 500 for a
 * failed call, and 1001 when offline.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.model.QuickLinkDataModel;
import com.tornevo.core.model.QuickLinkResponseModel;
import com.tornevo.dream_classes.R;

import listeners.QuickLinkListener;

import app.adapter.QuickLinksAdapter;

import app.helpers.AppHelper;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class QuickLinkViewModel extends CustomViewModel {
    public QuickLinkViewModel(Application application) {
        super(application);
    }

    public void getQuickLinks(final QuickLinkListener listener, int offset) {
        if (isOnline()) {
            // Any other listener type makes this cast throw ClassCastException before the request
            // is sent.
            QuickLinksActivity activity = (QuickLinksActivity) listener;
            activity.setLoading(true);
            // Offset is passed through unchanged; each page received is appended to what the
            // adapter already holds.
            getApi().getQuickLinks(offset).enqueue(new Callback<QuickLinkResponseModel>() {
                @Override
                public void onResponse(Call<QuickLinkResponseModel> call, Response<QuickLinkResponseModel> response) {
                    Timber.d("Code :%s", response.raw().code());
                    ((QuickLinksActivity) listener).setLoading(false);
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        QuickLinkResponseModel responseModel = response.body();
                        if (responseModel != null) {
                            Timber.d("Response :%s", responseModel);
                            // An empty first page reports 404, and execution then carries on into
                            // the handling below.
                            if (offset == 0 && response.body().getData().size() == 0) {
                                handleError(listener, 404);
                            }
                            List<QuickLinkDataModel> data = response.body().getData();
                            QuickLinksActivity quickLinksActivity = (QuickLinksActivity) listener;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) quickLinksActivity.binding.swipeRefreshLayout;
                            // Stops the pull-to-refresh spinner if this load came from a swipe.
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // The else branch runs whenever the adapter already has items; with 10
                            // items shown and an empty page, the list is made visible and nothing
                            // is added.
                            if (quickLinksActivity.adapter.getItemCount() == 0 && AppHelper.isListEmpty(data)) {
                                quickLinksActivity.getString(R.string.no_data_available);
                            } else {
                                ((RelativeLayout) quickLinksActivity.binding.noDataLayout).setVisibility(View.GONE);
                                ((RecyclerView) quickLinksActivity.binding.recyclerView).setVisibility(View.VISIBLE);
                                QuickLinksAdapter adapter = quickLinksActivity.adapter;
                                // Appends directly to the adapter's list and redraws every row,
                                // since the exact inserted range is not reported.
                                adapter.list.addAll(data);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        handleError(listener, response.raw().code());
                    }

                }

                @Override
                public void onFailure(Call<QuickLinkResponseModel> call, Throwable t) {
                    ((QuickLinksActivity) listener).setLoading(false);
                    // Network or parsing failures are reported as 500 regardless of cause.
                    handleError(listener, 500);
                }
            });
        } else {
            // Offline is reported with code 1001 and no loading state is set.
            handleError(listener, 1001);
        }
    }
}
