/*
 * Shows a pull-to-refresh feed list, optionally tied to a course through the "courseid" argument.
 * onViewCreated wires the adapter and the refresh listener, then triggers the first load by
 * calling that listener directly. The loaded list comes back through onFeedLoaded to setFeed.
 * setFeed ends both loading indicators and then shows either the empty layout or the items.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.FeedAdapter;
import app.helpers.AppHelper;
import app.notify.CoursesRefreshListener;
import app.ui.binding.RefreshListBinding;

import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.viewmodel.FeedViewModel;

import java.util.List;

import listeners.HomeActionListener;

/**
 * Feed screen, a tab of the main screen and of a course; reloads through {@link #feedViewModel}.
 */
public class FeedFragment extends BaseFragment implements HomeActionListener {

    public FeedAdapter feedAdapter;

    public FeedViewModel feedViewModel;

    /** The category whose feed is shown; blank for the general feed. */
    public String categoryId;

    /** Whether the feed is listed folder-wise. */
    public boolean feedType;

    public RefreshListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /** Loads the feed of the course in "courseid" the way a pull to refresh does (kind 13). */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No arguments or no "courseid" key leave categoryId null.
        categoryId = getArguments() != null ? getArguments().getString("courseid") : null;
        feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        feedAdapter = new FeedAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(feedAdapter);
        CoursesRefreshListener refresh = new CoursesRefreshListener(this, 13);
        binding.swipeRefreshLayout.setOnRefreshListener(refresh);
        // Calling onRefresh by hand runs the same load a pull gesture does, so the first load and
        // later refreshes share one path.
        refresh.onRefresh();
    }

    @Override
    public void onFeedLoaded(List<FeedDataModel> feeds) {
        setFeed(feeds);
    }

    /** Receives the loaded feed. */
    public void setFeed(List<FeedDataModel> feed) {
        // Both indicators are cleared before the empty check, so neither stays on when nothing is
        // loaded.
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.loadingLayout.rootLayout.setVisibility(View.GONE);
        if (AppHelper.isListEmpty(feed)) {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        binding.noDataLayout.setVisibility(View.GONE);
        // Items are appended to what the adapter already holds. notifyDataSetChanged rebinds every
        // row, since no inserted range is tracked.
        feedAdapter.items.addAll(feed);
        feedAdapter.notifyDataSetChanged();
    }
}
