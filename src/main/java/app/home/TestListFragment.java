package app.home;

import com.tornevo.core.viewmodel.VideoQuizViewModel;

/**
 * Tests of a recorded class; its result buttons fetch attempts through {@link
 * #videoQuizViewModel}.
 */
public class TestListFragment extends BaseFragment {

    /** Read by TestResultClickListener before it handles a click. */
    public static int TAG_UNUSED;

    public VideoQuizViewModel videoQuizViewModel;
}
