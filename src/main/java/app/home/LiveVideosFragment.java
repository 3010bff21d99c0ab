/*
 * Loads a course's live classes from FreeCoursesViewModel and shows them in a pull-to-refresh list
 * with an empty state. onViewCreated reads the course id, finds the views and sets the adapter. It
 * then starts the first load with the spinner already showing, and the result returns through
 * showVideos or showNoData. Loaded classes are copied into LiveVideoModel rows. An empty or failed
 * load goes to onError, which clears the list and shows emptyView.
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
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.DispatchListener;
import listeners.LiveAndUpcomingView;

/**
 * Live classes of a course, a tab of the main screen; reloads through {@link #viewModel}
 * (FreeCoursesViewModel.getLive, type "1": the live ones). A pull to refresh is DispatchListener's
 * default kind. The rows are the list adapter app.adapter.LiveVideosFragment.
 */
public class LiveVideosFragment extends BaseFragment implements LiveAndUpcomingView {

    /** Read by the dispatcher before it handles this fragment's refresh. */
    public static int classInit;

    /** DispatchListener kind of the refresh: none of its listed kinds, so its default branch. */
    public static final int REFRESH = 20;

    public FreeCoursesViewModel viewModel;

    /** The course (exam) whose live classes are shown: the "courseid" argument when given. */
    public String courseId = "";

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public app.adapter.LiveVideosFragment adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_videos, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a non-null "courseid" the id stays the empty string, and that empty string is
        // what getLive receives.
        if (getArguments() != null && getArguments().getString("courseid") != null) {
            courseId = getArguments().getString("courseid");
        }
        viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        refreshLayout = view.findViewById(R.id.live_videos_refresh);
        recyclerView = view.findViewById(R.id.live_videos_list);
        emptyView = view.findViewById(R.id.live_videos_empty);
        adapter = new app.adapter.LiveVideosFragment(requireActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new DispatchListener(this, REFRESH));
        // The spinner is turned on by hand because the first load is not started by a pull
        // gesture.
        refreshLayout.setRefreshing(true);
        viewModel.getLive(courseId, "1", this);
    }

    /** Empties the list before a reload. */
    public void resetList() {
        // Replaces the adapter's rows with a new empty list.
        adapter.setVideos(new ArrayList<>());
    }

    @Override
    public void showVideos(List<? extends FreeClassModel> videos) {
        // The wildcard list is cast to the concrete element type onLiveClassesLoaded takes.
        onLiveClassesLoaded((List<FreeClassModel>) videos);
    }

    @Override
    public void showNoData() {
        onError();
    }

    /**
     * Receives the live classes. A row is the list's live video: the class's id, title, link,
     * date, live status, thumbnail and its PDF (its "ypdf_link") with the PDF's save flag.
     */
    public void onLiveClassesLoaded(List<FreeClassModel> classes) {
        // A result that arrives when no view exists is dropped here, before any view field is
        // touched.
        if (getView() == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        // An empty list is handled like a failed load and shows the empty state.
        if (classes.isEmpty()) {
            onError();
            return;
        }
        // Each class is copied field by field into a new LiveVideoModel in the same order, so row
        // i shows class i. The PDF link goes to pdfLink2.
        List<LiveVideoModel> videos = new ArrayList<>();
        for (FreeClassModel freeClass : classes) {
            LiveVideoModel video = new LiveVideoModel();
            video.setId(freeClass.getId());
            video.setTitle(freeClass.getTitle());
            video.setFileLink(freeClass.getFile_link());
            video.setDateAndTime(freeClass.getDate_and_time());
            video.setLiveStatus(freeClass.getLive_status());
            video.setThumbnail(freeClass.getThumbnail());
            video.setPdfLink2(freeClass.getPdf_link());
            video.setSaveFlag(freeClass.getSave_flag());
            videos.add(video);
        }
        // The list is shown and the empty view hidden only after the adapter holds the new rows.
        adapter.setVideos(videos);
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /** Called when the classes could not be loaded, or there are none: the empty state. */
    public void onError() {
        if (getView() == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        // Old rows are cleared so a failed refresh leaves no stale classes behind the empty view.
        adapter.setVideos(new ArrayList<>());
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
