/*
 * Looks up the three views of LiveTestSeriesFragment in its inflated layout and assigns them to
 * the fragment's fields, then sets those fields back to null on unbind. findRequiredView throws,
 * naming the field, when an id is missing from the layout, and castView throws when the view found
 * is not of the expected type.
 */
package com.tornevo.core.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.tornevo.dream_classes.R;

import butterknife.internal.Utils;

public class LiveTestSeriesFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind, which is how a repeated unbind is detected.
     */
    private LiveTestSeriesFragment target;


    public LiveTestSeriesFragment_ViewBinding(LiveTestSeriesFragment liveTestSeriesFragment, View view) {
        this.target = liveTestSeriesFragment;
        liveTestSeriesFragment.testSeriesList = Utils.castView(Utils.findRequiredView(view, R.id.test_series_list, "field 'testSeriesList'"), R.id.test_series_list, "field 'testSeriesList'", RecyclerView.class);
        liveTestSeriesFragment.noNetworkLayout = Utils.castView(Utils.findRequiredView(view, R.id.no_network_layout, "field 'noNetworkLayout'"), R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
        liveTestSeriesFragment.testSeriesSwipeRefresh = Utils.castView(Utils.findRequiredView(view, R.id.test_series_swipe_refresh, "field 'testSeriesSwipeRefresh'"), R.id.test_series_swipe_refresh, "field 'testSeriesSwipeRefresh'", SwipeRefreshLayout.class);
    }

    /** Clears the bound views, as the generated binding does; a second call throws. */
    @Override
    public void unbind() {
        LiveTestSeriesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.testSeriesList = null;
        target.noNetworkLayout = null;
        target.testSeriesSwipeRefresh = null;
    }
}
