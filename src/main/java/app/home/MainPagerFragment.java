package app.home;

import app.ui.binding.TabPagerBinding;

import com.tornevo.core.viewmodel.TestSeriesViewModel;

import listeners.TestSeriesCallback;

/**
 * Pager of the user's test series inside TestSeriesFragment3; reloads through {@link #viewModel}.
 */
public class MainPagerFragment extends BaseFragment {

    public TabPagerBinding binding;

    public TestSeriesViewModel viewModel;

    /** Receives the user's test series. */
    public final TestSeriesCallback listener;

    public MainPagerFragment(TestSeriesCallback listener) {
        this.listener = listener;
    }
}
