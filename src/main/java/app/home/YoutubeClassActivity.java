/*
 * Lists the study subjects of one exam. onCreate gets a fragment-scoped free-courses view model
 * and reads the exam id; the arguments must exist, or requireArguments throws. onViewCreated finds
 * the list, the no-data text and the refresh layout, hides the no-internet view, and hands both
 * the first load and every pull to one dispatcher of kind 0. Both result methods stop the loading
 * and pull spinners. They then show either a new adapter of subjects or the no-data text, hiding
 * the other view.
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

import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import app.adapter.FreeCourseAdapter;
import app.dispatch.TaskDispatcher;
import listeners.LiveAndUpcomingView;

/**
 * The study-classes tab of YoutubeClassFragment (a fragment despite its name) for the exam id of
 * its "examid" argument; TaskDispatcher loads its classes through {@link #viewModel}.
 */
public class YoutubeClassActivity extends BaseFragment implements LiveAndUpcomingView {

    /** Read by TaskDispatcher before it loads the classes. */
    public static int INIT_MARKER;

    public FreeCoursesViewModel viewModel;

    /** The exam whose classes are shown. */
    public String classId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        classId = requireArguments().getString("examid");
    }

    public RecyclerView subjectList;

    public TextView noDataText;

    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.youtube_upcoming_fragment, container, false);
    }

    /** Loads the exam's subjects through TaskDispatcher, also on a pull. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subjectList = view.findViewById(R.id.eBook_rcv);
        subjectList.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDataText = view.findViewById(R.id.ebookNoData);
        // The no-internet view is hidden here and is never shown by this class.
        view.findViewById(R.id.ebookNoInternet).setVisibility(View.GONE);
        swipeRefresh = view.findViewById(R.id.ebookRefresh);
        // The same dispatcher instance serves both the pull-to-refresh and the first load below.
        TaskDispatcher loader = new TaskDispatcher(this, 0);
        swipeRefresh.setOnRefreshListener(loader);
        // Calling onRefresh directly starts the first load without showing the pull spinner.
        loader.onRefresh();
    }

    /** Subject rows; a tapped subject opens its topics. */
    @Override
    public void onStudyClassesLoaded(List<? extends YoutubeClassStudyModel> studyClasses) {
        hideLoading();
        // Stops the pull spinner. This does nothing harmful when no pull was in progress.
        swipeRefresh.setRefreshing(false);
        // The raw cast passes the wildcard list to the adapter unchecked. A fresh adapter replaces
        // the old one on every load.
        subjectList.setAdapter(new FreeCourseAdapter(getActivity(), classId, (List) studyClasses));
        noDataText.setVisibility(View.GONE);
        subjectList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        hideLoading();
        swipeRefresh.setRefreshing(false);
        // The text is set on every empty result, so the no-data view always shows this string.
        noDataText.setText(R.string.no_data_available);
        noDataText.setVisibility(View.VISIBLE);
        subjectList.setVisibility(View.GONE);
    }
}
