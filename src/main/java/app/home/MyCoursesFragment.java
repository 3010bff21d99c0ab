package app.home;

import app.ui.binding.FormItemBinding;

import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;

import d3.MainListener;

/**
 * Subjective test of a course, a tab of TabPagerAdapter: uploads the answer file with the text in
 * {@link #binding} and opens the checked answer sheet.
 */
public class MyCoursesFragment extends BaseFragment {

    /** Read by DispatchClickListener2 before it handles a click. */
    public static int UNUSED_CODE;

    /** The host screen. */
    public TestSubjectiveActivity activity;

    public TestSubjectiveViewModel viewModel;

    public FormItemBinding binding;

    /** Path of the answer file chosen for upload. */
    public String filePath;

    /** Receives the upload result. */
    public MainListener testId;

    public final d3.MainListener listener;

    public MyCoursesFragment(d3.MainListener listener) {
        this.listener = listener;
    }
}
