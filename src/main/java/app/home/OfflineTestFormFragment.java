package app.home;

import app.ui.binding.OfflineTestFormBinding;

import com.tornevo.core.model.OfflineTestFormModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import listeners.TestAttemptListener;

/**
 * Enrolment form of an offline test, opened from a test title; ClickDispatcher checks the fields
 * and posts {@link #formModel} through {@link #viewModel}.
 */
public class OfflineTestFormFragment extends BaseFragment implements TestAttemptListener {

    public OfflineTestFormBinding binding;

    public OfflineTestFormModel formModel;

    public TestSeriesViewModel viewModel;

    /** The test title screen that opened the form. */
    public final TestTitleFragment testTitleFragment;

    /** The test series the form is for. */
    public final String testSeriesId;

    public OfflineTestFormFragment(TestTitleFragment testTitleFragment, String testSeriesId) {
        this.testTitleFragment = testTitleFragment;
        this.testSeriesId = testSeriesId;
    }

    /** Called when the form was sent. */
    public void onFormSubmitted() {
    }
}
