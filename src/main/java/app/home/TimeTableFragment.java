/*
 * Base page for time tables. It inflates a refreshable list layout and exposes the binding, the
 * adapter listener and the adapter settings for subclasses such as the course timetable to fill.
 * Its filter hook returns the classes unchanged.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.TimeTableAdapter;

import com.tornevo.core.model.LiveVideoModel;

import java.util.ArrayList;
import java.util.List;

/** Time table of live classes, filled by TimeTableViewModel. */
public class TimeTableFragment extends BaseFragment {

    public TimeTableAdapter.TimeTableAdapterListener adapterListener;

    /** The list with its refresh, no-data and loading blocks. */
    public app.ui.binding.RefreshListBinding binding;

    /** Display settings of the adapter. */
    public Object adapterConfig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = app.ui.binding.RefreshListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /** The classes of the time table to show. */
    public List<LiveVideoModel> getFilteredList(ArrayList<LiveVideoModel> classes) {
        // Returns the very list it was given, so every class is shown. A subclass can override
        // this to narrow the list.
        return classes;
    }
}
