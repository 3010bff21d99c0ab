package com.tornevo.core.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.tornevo.dream_classes.R;

import q2.c_2;

/**
 * Binds the three views by id; each lookup checks the id exists and casts to the expected class,
 * with the field name used in the error message.
 */
public class LiveTestSeriesFragment_ViewBinding implements Unbinder {

    /**
     * Runs when ButterKnife.bind is called in onCreateView, so the fields are set before
     * onViewCreated uses them.
     */
    public LiveTestSeriesFragment_ViewBinding(LiveTestSeriesFragment liveTestSeriesFragment, View view) {
        liveTestSeriesFragment.testSeriesList = c_2.a(c_2.b(view, R.id.test_series_list, "field 'testSeriesList'"), R.id.test_series_list, "field 'testSeriesList'", RecyclerView.class);
        liveTestSeriesFragment.noNetworkLayout = c_2.a(c_2.b(view, R.id.no_network_layout, "field 'noNetworkLayout'"), R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
        liveTestSeriesFragment.testSeriesSwipeRefresh = c_2.a(c_2.b(view, R.id.test_series_swipe_refresh, "field 'testSeriesSwipeRefresh'"), R.id.test_series_swipe_refresh, "field 'testSeriesSwipeRefresh'", SwipeRefreshLayout.class);
    }
}
