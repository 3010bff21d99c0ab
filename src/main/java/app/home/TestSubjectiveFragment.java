/*
 * Shows subjective tests twenty at a time from the full list the view model already holds.
 * Arguments, when present, override isPurchased and subjectId. The view model then supplies both
 * the list and the selected series for the adapter. The scroll listener is attached to the
 * enclosing scroll view and built with this fragment. Tapping a test records it as selected in the
 * view model and opens the subjective test screen.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.TestSubjectiveAdapter;
import app.ui.binding.PagedListBinding;

import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import listeners.TelegramItemListener;

/**
 * Subjective tests, a tab of NewTestTitleActivity; ScrollEndListener pages more rows into the
 * list.
 */
public class TestSubjectiveFragment extends BaseFragment implements TelegramItemListener {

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

    public TestSeriesViewModel testSeriesViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PagedListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The default is the current field value, so a missing key keeps whatever was set
            // before the view was created.
            isPurchased = getArguments().getString("isPurchased", isPurchased);
            subjectId = getArguments().getString("subjectId", subjectId);
        }
        // The view model is scoped to this fragment, so it is not the activity's instance.
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The tests came with the series' titles (TEST_TITLE_RESPONSE); the first 20 show, the rest
        // come in as the list is scrolled to its end.
        recyclerList = testSeriesViewModel.getTestSubjective();
        recyclerAdapter = new TestSubjectiveAdapter(getContext(), this, testSeriesViewModel.getSelectedTestSeries(), isPurchased);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the outer NestedScrollView does all the scrolling. The
        // scroll-end check therefore watches that outer view, not the list.
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setAdapter(recyclerAdapter);
        // Math.min caps the first page. For example, 7 tests add all 7, 45 tests add the first 20,
        // and an empty list adds nothing. subList is a view backed by recyclerList, not a copy.
        recyclerAdapter.addItems(recyclerList.subList(0, Math.min(20, recyclerList.size())));
        ((NestedScrollView) binding.tertiary).getViewTreeObserver().addOnScrollChangedListener(new ScrollEndListener(this, 0));
    }

    /** Attempt on a test the user may take: it is stored as the selected test and its page opens. */
    @Override
    public void openSubjectiveTest(TestSubjectiveModel subjective) {
        // The test is stored in the view model before the screen starts.
        testSeriesViewModel.setSelectedTestSubjective(subjective);
        startActivity(new Intent(getContext(), TestSubjectiveActivity.class));
    }
}
