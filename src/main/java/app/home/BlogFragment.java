package app.home;

import com.tornevo.core.viewmodel.CurrentAffairsViewModel;

/** Blog list screen; its refresh callback asks {@link #currentAffairsViewModel} for new blogs. */
public class BlogFragment extends BaseFragment {

    /** Read by the dispatcher before it handles this fragment's refresh. */
    public static int INIT_FLAG;

    public CurrentAffairsViewModel currentAffairsViewModel;
}
