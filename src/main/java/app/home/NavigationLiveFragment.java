/*
 * Loads live classes page by page and lists them. Once the view exists, the first page is
 * requested at offset 0. A scroll listener asks for more when the last visible row is the third
 * from the end, using the count the view model already holds as the offset. Each result rebuilds
 * the adapter while keeping the scroll position, and an empty result shows the empty view instead
 * of the list. showLoading uses a please-wait dialog except while isRefreshing is set, when only
 * the refresh spinner shows progress.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import app.adapter.LiveClassAdapter;
import app.notify.CoursesRefreshListener;
import listeners.LiveClassListener;

/**
 * Live classes of the navigation screen (NavigationLiveClassViewModel.fetchNavigationLiveClasses),
 * in LiveClassAdapter rows; a refresh reloads them through {@link #viewModel} (CoursesRefreshListener
 * kind 19), and the next page is asked for as the list nears its end, as LiveClassesFragment does.
 */
public class NavigationLiveFragment extends BaseFragment implements LiveClassListener {

    /**
     * Scoped to this fragment; its live class list size is the offset for the next page.
     */
    public NavigationLiveClassViewModel viewModel;

    /** Receives the live classes. */
    public LiveClassListener listener;

    /** Set while a refresh is running. */
    public boolean isRefreshing;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public TextView noInternetView;
    /**
     * Null until the first non-empty result, which the scroll listener checks before paging.
     */
    public LiveClassAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_navigation_live, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the first load and the scroll listener pass this field as the receiver, so results
        // always come back to this fragment.
        listener = this;
        viewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);
        refreshLayout = view.findViewById(R.id.navigation_live_refresh);
        recyclerView = view.findViewById(R.id.navigation_live_list);
        emptyView = view.findViewById(R.id.navigation_live_empty);
        noInternetView = view.findViewById(R.id.navigation_live_no_internet);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        refreshLayout.setOnRefreshListener(new CoursesRefreshListener(this, 19));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                // Fires only when the last visible position equals itemCount - 3. With 20 rows,
                // reaching position 17 requests the page whose offset is
                // viewModel.getLiveClassesList().size().
                if (adapter != null && adapter.getItemCount() != 0
                        && ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() == adapter.getItemCount() - 3) {
                    viewModel.fetchNavigationLiveClasses(listener, viewModel.getLiveClassesList().size());
                }
            }
        });
        // Offset 0 asks for the first page.
        viewModel.fetchNavigationLiveClasses(listener, 0);
    }

    @Override
    public void showLiveClasses(List<NavigationLiveClassDataModel> liveClasses) {
        // A result can arrive after the view is destroyed, and the view fields must not be touched
        // then.
        if (getView() == null) {
            return;
        }
        // Any result ends a refresh, so the next showLoading(true) opens the dialog again.
        isRefreshing = false;
        refreshLayout.setRefreshing(false);
        noInternetView.setVisibility(View.GONE);
        // Null or no items both count as empty. The list is then hidden and the old adapter stays
        // set but unseen.
        boolean empty = liveClasses == null || liveClasses.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            // The layout manager's state is saved before the adapter is replaced and restored
            // after, so a newly loaded page does not send the list back to the top.
            Parcelable listState = recyclerView.getLayoutManager().onSaveInstanceState();
            adapter = new LiveClassAdapter(liveClasses, getActivity());
            recyclerView.setAdapter(adapter);
            recyclerView.getLayoutManager().onRestoreInstanceState(listState);
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Show while not refreshing opens the dialog, and show during a refresh does nothing
        // because the swipe spinner is already running. Hide closes the dialog and stops the
        // spinner.
        if (show && !isRefreshing) {
            showPleaseWaitDialog();
        } else if (!show) {
            dismissPleaseWaitDialog();
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showNoInternet() {
        // Only the list is hidden; emptyView keeps whatever visibility it had.
        refreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        noInternetView.setVisibility(View.VISIBLE);
    }
}
