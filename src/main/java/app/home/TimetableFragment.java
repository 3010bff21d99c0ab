/*
 * Adds loading to the time-table page. After the base view exists, it gets a fragment-scoped
 * time-table view model, connects the swipe refresh to a dispatch listener of kind 19, and fetches
 * at once. It passes itself as the listener that receives the result.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.TimeTableViewModel;

import d3.TimeTableListener;

/**
 * Time table of a course, a course tab: TimeTableViewModel fills the time table page it extends;
 * its refresh (DispatchListener kind 19) reloads it.
 */
public class TimetableFragment extends TimeTableFragment implements TimeTableListener {

    /** Read by the dispatcher before it handles this fragment's refresh. */
    public static int classInit;

    public TimeTableViewModel viewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TimeTableViewModel.class);
        // binding is set in the base onCreateView, which always runs before onViewCreated.
        binding.swipeRefreshLayout.setOnRefreshListener(new app.dispatch.DispatchListener(this, 19));
        // The first load runs straight away rather than waiting for a pull.
        refreshData();
    }

    /** Reloads the time table. */
    public void refreshData() {
        // This fragment is the TimeTableListener that the fetch reports back to.
        viewModel.fetchTimeTable(this);
    }
}
