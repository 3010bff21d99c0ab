package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.QuizTestAdapter;
import app.dispatch.TaskDispatcher;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import listeners.DownloadCallback;
import listeners.TestSeriesCallback;

/**
 * Quiz test series list shown by QuizTestSeriesActivity; loads it through {@link #viewModel}. A
 * tapped series becomes the selected one and the activity loads its subjects.
 */
public class QuizTestSeriesActivity2 extends BaseFragment implements TestSeriesCallback {

    public TestSeriesViewModel viewModel;

    /** Title of the screen. */
    public String title;

    public RecyclerView recyclerView;

    public SwipeRefreshLayout refreshLayout;

    public TextView noDataView;

    public QuizTestSeriesActivity2() {
    }

    public QuizTestSeriesActivity2(String title) {
        // The title is kept in the arguments too, so a recreated list shows the same heading.
        this.title = title;
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz_test_series_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = requireArguments().getString("title");
        ((TextView) view.findViewById(R.id.quiz_series_heading)).setText(title);
        noDataView = view.findViewById(R.id.quiz_series_no_data);
        recyclerView = view.findViewById(R.id.quiz_series_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        refreshLayout = view.findViewById(R.id.quiz_series_refresh);
        refreshLayout.setOnRefreshListener(new TaskDispatcher(this, 19));
        viewModel = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class);
        viewModel.fetchQuizTestSeries(this);
    }

    /** Receives the quiz test series. */
    public void showQuizTestSeries(List<QuizTestSeriesDataModel> series) {
        refreshLayout.setRefreshing(false);
        boolean empty = series == null || series.isEmpty();
        noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            recyclerView.setAdapter(new QuizTestAdapter(requireContext(), this, series));
        }
    }

    /** Called when the list could not be loaded. */
    public void onError() {
        refreshLayout.setRefreshing(false);
        noDataView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /** Opens the quiz tests of the series: the activity loads its subjects and goes on from them. */
    public void openQuizTest(QuizTestSeriesDataModel series) {
        viewModel.setSelectedQuizTestSeries(series);
        ((DownloadCallback) requireActivity()).loadTestSeriesSubjects(series.getExam());
    }

    /** Opens the series. */
    public void openTestSeries(QuizTestSeriesDataModel series) {
        openQuizTest(series);
    }
}
