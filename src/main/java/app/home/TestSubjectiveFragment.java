package app.home;

import app.adapter.TestSubjectiveAdapter;
import app.ui.binding.PagedListBinding;

import com.tornevo.core.model.TestSubjectiveModel;

import java.util.List;

/**
 * Subjective tests, a tab of NewTestTitleActivity; ScrollEndListener pages more rows into the
 * list.
 */
public class TestSubjectiveFragment extends BaseFragment {

    /** "1" when the test series is bought (the isPurchased argument). */
    public String isPurchased;

    /** The subject shown. */
    public String subjectId;

    public PagedListBinding binding;

    public TestSubjectiveAdapter recyclerAdapter;

    /** All the subjective tests; the adapter shows them page by page. */
    public List<TestSubjectiveModel> recyclerList;

    /** Set while the next page is pending. */
    public boolean loadingMore;
}
