package app.home;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import listeners.TestSeriesCallback;

/** Quiz test series list shown by QuizTestSeriesActivity; loads it through {@link #viewModel}. */
public class QuizTestSeriesActivity2 extends BaseFragment implements TestSeriesCallback {

    public TestSeriesViewModel viewModel;

    /** Title of the screen. */
    public final String title;

    public QuizTestSeriesActivity2(String title) {
        this.title = title;
    }

    /** Receives the quiz test series. */
    public void showQuizTestSeries(List<QuizTestSeriesDataModel> series) {
    }

    /** Called when the list could not be loaded. */
    public void onError() {
    }

    /** Opens the quiz tests of the series. */
    public void openQuizTest(QuizTestSeriesDataModel series) {
    }

    /** Opens the series. */
    public void openTestSeries(QuizTestSeriesDataModel series) {
    }
}
