/*
 * Shows one exam's live classes as a refreshable list. The exam id comes from the "examid"
 * argument when the view is inflated. Once the view exists, onViewCreated finds the list, the
 * empty-state text and the pull-to-refresh layout, then calls loadClasses. loadClasses turns the
 * spinner on and asks FreeCoursesViewModel for type "1" classes, passing this fragment as the
 * view. The view model answers through showVideos or showNoData, and both turn the spinner off
 * again.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import app.adapter.YoutubeLiveAdapter;
import listeners.LiveAndUpcomingView;

/** The live-classes tab of YoutubeClassFragment, for the exam id of its "examid" argument. */
public class YoutubeLiveFragment extends BaseFragment implements LiveAndUpcomingView {

    /**
     * Scoped to this fragment, so it lasts across configuration changes and is cleared when the
     * fragment is destroyed.
     */
    public FreeCoursesViewModel viewModel;

    public String examId;

    public RecyclerView classList;

    public TextView noDataText;

    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when the fragment was created without arguments, so the host
        // must always pass a Bundle. A Bundle without "examid" leaves examId null.
        examId = requireArguments().getString("examid");
        return inflater.inflate(R.layout.youtube_upcoming_fragment, container, false);
    }

    /** Loads the exam's live classes (type "1"); a pull reloads them. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before loadClasses, which sends its request through this view model.
        viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        classList = view.findViewById(R.id.eBook_rcv);
        classList.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDataText = view.findViewById(R.id.ebookNoData);
        // This screen never shows the no-internet view.
        view.findViewById(R.id.ebookNoInternet).setVisibility(View.GONE);
        swipeRefresh = view.findViewById(R.id.ebookRefresh);
        // A pull re-runs the same request; its answer replaces the list's adapter.
        swipeRefresh.setOnRefreshListener(this::loadClasses);
        loadClasses();
    }

    public void loadClasses() {
        swipeRefresh.setRefreshing(true);
        // The answer comes back on this fragment through LiveAndUpcomingView, so swipeRefresh must
        // already be set.
        viewModel.getLive(examId, "1", this);
    }

    /** Live rows, whose Watch opens the class in the player. */
    @Override
    public void showVideos(List<? extends FreeClassModel> videos) {
        swipeRefresh.setRefreshing(false);
        // An empty result shows the no-data text in place of the list.
        if (videos.isEmpty()) {
            showNoData();
            return;
        }
        // A new adapter is built on every answer, so a refresh replaces the rows rather than
        // adding to them. The raw List cast passes the wildcard list to the adapter.
        classList.setAdapter(new YoutubeLiveAdapter(getActivity(), 1, (List) videos));
        noDataText.setVisibility(View.GONE);
        classList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        swipeRefresh.setRefreshing(false);
        // Sets the text on every call, because the layout's default text for this view is not
        // relied on.
        noDataText.setText(R.string.no_data_available);
        noDataText.setVisibility(View.VISIBLE);
        classList.setVisibility(View.GONE);
    }
}
