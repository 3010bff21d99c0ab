/*
 * Fetches the current user's time table and fills the TimeTableFragment's list directly from the
 * view model. The listener passed in is cast to TimeTableFragment, so it must be one or the cast
 * throws ClassCastException. Entries are deduplicated by title and filtered by the fragment. The
 * result is then shown through a TimeTableAdapter, or replaced by the no-data view when it is
 * empty. A null body is reported as 404, a non-2xx response by its code, a transport failure as
 * 500 and being offline as 1001.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.TimeTableFragment;

import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.TimeTableResponse;

import d3.TimeTableListener;

import app.helpers.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.adapter.TimeTableAdapter;

import app.ui.binding.LoadingLayoutBinding;

public class TimeTableViewModel extends CustomViewModel {

    public TimeTableViewModel(Application application) {
        super(application);
    }

    public void fetchTimeTable(TimeTableListener timeTableListener) {
        Timber.d("fetchTimeTable");
        if (AppHelper.isOnline(getApplication())) {
            // Request parameters: the logged-in user id and a fixed type of "1".
            HashMap<String, String> map = new HashMap<>();
            map.put("userid", getLoginManager().getUserId());
            map.put("type", "1");

            getApi().getTimeTable(map).enqueue(new Callback<TimeTableResponse>() {
                @Override
                public void onResponse(Call<TimeTableResponse> call, Response<TimeTableResponse> response) {
                    Timber.d("fetchTimeTable Code :%s", response.code());
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Timber.d("fetchTimeTable Response :%s", response.body());
                            List<LiveVideoModel> data = response.body().getData();
                            // The listener is used as the fragment for direct access to its
                            // bindings, activity, adapter listener and config.
                            TimeTableFragment fragment = (TimeTableFragment) timeTableListener;
                            ((SwipeRefreshLayout) fragment.binding.swipeRefreshLayout).setRefreshing(false);
                            ((RecyclerView) fragment.binding.recyclerView).setHasFixedSize(true);
                            ((RecyclerView) fragment.binding.recyclerView).setLayoutManager(new LinearLayoutManager(fragment.activity));
                            // Keep only the first entry for each title
                            ArrayList<LiveVideoModel> list = new ArrayList<>();
                            // Keeps the first entry for each title, in response order, with a
                            // linear scan per entry. For titles Math, Physics, Math, the list
                            // becomes Math, Physics, holding the first Math entry.
                            for (LiveVideoModel model : data) {
                                boolean found = false;
                                Iterator<LiveVideoModel> iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next().getTitle().equals(model.getTitle())) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    list.add(model);
                                }
                            }
                            // The fragment's filter decides emptiness, so a non-empty deduplicated
                            // list can still lead to the no-data view if the filter drops every
                            // entry.
                            if (AppHelper.isListEmpty(fragment.getFilteredList(list))) {
                                ((RecyclerView) fragment.binding.recyclerView).setVisibility(View.GONE);
                                ((LinearLayout) ((LoadingLayoutBinding) fragment.binding.loadingLayout).rootLayout).setVisibility(View.GONE);
                                ((RelativeLayout) fragment.binding.noDataLayout).setVisibility(View.VISIBLE);
                            } else {
                                // getFilteredList runs a second time here, and that second result
                                // is what the adapter displays.
                                RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new TimeTableAdapter(fragment.activity, fragment.adapterListener, fragment.getFilteredList(list), fragment.adapterConfig);
                                ((RecyclerView) fragment.binding.recyclerView).setAdapter(adapter);
                                // The loading view is hidden on both branches; the no-data view is
                                // hidden here and made visible only in the empty branch.
                                adapter.notifyDataSetChanged();
                                ((RecyclerView) fragment.binding.recyclerView).setVisibility(View.VISIBLE);
                                ((LinearLayout) ((LoadingLayoutBinding) fragment.binding.loadingLayout).rootLayout).setVisibility(View.GONE);
                                ((RelativeLayout) fragment.binding.noDataLayout).setVisibility(View.GONE);
                            }
                        } else {
                            // A 2xx response with no body is reported as 404.
                            handleError(timeTableListener, 404);
                        }
                    } else {
                        handleError(timeTableListener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<TimeTableResponse> call, Throwable t) {
                    handleError(timeTableListener, 500);
                }
            });
        } else {
            handleError(timeTableListener, 1001);
        }
    }
}
