package app.home;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.FreeCoursesViewModel;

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
}
