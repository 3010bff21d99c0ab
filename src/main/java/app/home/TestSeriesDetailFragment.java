package app.home;

import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

/**
 * Details of a test series; its refresh reloads the titles through {@link #testSeriesViewModel}.
 */
public class TestSeriesDetailFragment extends BaseFragment {

    /** Read by the dispatcher before it handles this fragment's refresh. */
    public static int INIT_FLAG;

    public TestSeriesViewModel testSeriesViewModel;

    public TestSeriesModel testSeriesModel;

    /** The test title to show first, if any. */
    public String testTitleId;
}
