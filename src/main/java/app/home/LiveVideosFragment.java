package app.home;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;

import java.util.List;

import listeners.LiveAndUpcomingView;

/** Live classes of a course, a tab of the main screen; reloads through {@link #viewModel}. */
public class LiveVideosFragment extends BaseFragment implements LiveAndUpcomingView {

    /** Read by the dispatcher before it handles this fragment's refresh. */
    public static int classInit;

    public FreeCoursesViewModel viewModel;

    /** The course (exam) whose live classes are shown. */
    public String courseId;

    /** Empties the list before a reload. */
    public void resetList() {
    }

    /** Receives the live classes. */
    public void onLiveClassesLoaded(List<FreeClassModel> classes) {
    }

    /** Called when the classes could not be loaded. */
    public void onError() {
    }
}
