package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.ArrayList;
import java.util.List;

/** Test series of a course; a tapped series is selected, or opened when the list is locked. */
public class TestSeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen that shows the list; receives the tapped course test series. */
    public interface TestSeriesAdapterListener {
        void onCourseSelected(CourseTestSeriesDataModel item);
    }

    /** Keeps which test series is selected. */
    public interface SelectionHandler {
        void clearSelection();

        void setSelectedTestSeries(QuizTestSeriesDataModel testSeries);
    }

    /** Keeps whether the selected test series is paid. */
    public interface PaidStatusHandler {
        void setIsPaid(String isPaid);
    }

    public final TestSeriesAdapterListener listener;

    public SelectionHandler selectionHandler;

    public PaidStatusHandler paidStatusHandler;

    /** The screen's download handling. */
    public final Object downloadListener;

    public final List<CourseTestSeriesDataModel> items = new ArrayList<>();

    public TestSeriesAdapter(TestSeriesAdapterListener listener, Object downloadListener) {
        this.listener = listener;
        this.downloadListener = downloadListener;
    }

    /** Opens the given test series. */
    public void openTestSeries(TestSeriesModel testSeries) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
