/*
 * Displays one subjective-test result read from an activity-scoped view model. onCreateView looks
 * the views up once. onViewCreated fetches the view model and calls showResult, which fills the
 * views either with a pending message or with the marks, status, date and a PDF link.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.DispatchClickListener;

import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;
import com.tornevo.dream_classes.R;

import d3.MainListener;

/** Results of a subjective test, a tab of TabPagerAdapter; a result opens its PDF. */
public class PurchasesFragment extends BaseFragment {

    public TestSubjectiveViewModel viewModel;

    public final MainListener listener;

    public TextView marks, status, date, resultPdf;

    /**
     * No-argument constructor for framework re-creation; the listener is then null.
     */
    public PurchasesFragment() {
        this(null);
    }

    public PurchasesFragment(MainListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subjective_result, container, false);
        marks = view.findViewById(R.id.subjective_result_marks);
        status = view.findViewById(R.id.subjective_result_status);
        date = view.findViewById(R.id.subjective_result_date);
        resultPdf = view.findViewById(R.id.subjective_result_pdf);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope shares the stored result with the screen that set it, so this view shows
        // whatever that model holds when the view is created.
        viewModel = new ViewModelProvider(requireActivity()).get(TestSubjectiveViewModel.class);
        showResult();
    }

    /** Shows the checked result of the stored attempt, or that it is still to come. */
    public void showResult() {
        // Before onCreateView has run the views are still null, so an early call returns and does
        // nothing.
        if (marks == null) {
            return;
        }
        TestSubjectiveResultModel result = viewModel.getTestSubjectiveResult();
        // A result counts as checked only when its PDF link is non-empty; a result that has marks
        // but no link still shows as pending.
        boolean checked = result != null && result.getResultPdfLink() != null && !result.getResultPdfLink().isEmpty();
        if (!checked) {
            marks.setText(R.string.result_would_be_declared_soon);
            // Clearing status and date stops values from an earlier call from staying on screen.
            status.setText("");
            date.setText("");
            resultPdf.setVisibility(View.GONE);
            return;
        }
        marks.setText(getString(R.string.subjective_marks, result.getMarksObtained()));
        status.setText(result.getResultStatus());
        date.setText(result.getResultDatetime());
        resultPdf.setVisibility(View.VISIBLE);
        // The listener is set again on every call, so it always carries the latest result.
        resultPdf.setOnClickListener(new DispatchClickListener(this, result, 21));
    }
}
