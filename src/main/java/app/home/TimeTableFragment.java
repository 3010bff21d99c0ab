package app.home;

import app.adapter.TimeTableAdapter;

import com.tornevo.core.model.LiveVideoModel;

import java.util.ArrayList;
import java.util.List;

/** Time table of live classes, filled by TimeTableViewModel. */
public class TimeTableFragment extends BaseFragment {

    public TimeTableAdapter.TimeTableAdapterListener adapterListener;

    /** Display settings of the adapter. */
    public Object adapterConfig;

    /** The classes of the time table to show. */
    public List<LiveVideoModel> getFilteredList(ArrayList<LiveVideoModel> classes) {
        return classes;
    }
}
