package app.home;

import com.tornevo.core.viewmodel.TestSubjectiveViewModel;

import d3.MainListener;

/** Results of a subjective test, a tab of TabPagerAdapter; a result opens its PDF. */
public class PurchasesFragment extends BaseFragment {

    public TestSubjectiveViewModel viewModel;

    public final MainListener listener;

    public PurchasesFragment(MainListener listener) {
        this.listener = listener;
    }
}
