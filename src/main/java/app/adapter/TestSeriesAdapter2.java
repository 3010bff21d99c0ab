package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

import listeners.PaymentListener2;

/** Test series list of the test series screens; a tapped series goes to the listeners. */
public class TestSeriesAdapter2 extends RecyclerView.Adapter<TestSeriesAdapter2.TestSeriesViewHolder> {

    /**
     * Receives the series the user tapped, and (through CourseActionListener) the share of a
     * series: by name, or as a dynamic link.
     */
    public interface TestSeriesAdapterListener extends app.callbacks.CourseActionListener {
        void onTestSeriesSelected(TestSeriesModel testSeries);
    }

    public final TestSeriesAdapterListener listener;

    public final PaymentListener2 paymentListener;

    /** The screen that shows the list. */
    public final Fragment fragment;

    /** Receives the series the user tapped; may be null. */
    public final TestSeriesAdapterListener callback;

    public final List<TestSeriesModel> items;

    public TestSeriesAdapter2(TestSeriesAdapterListener listener, PaymentListener2 paymentListener, Fragment fragment,
            TestSeriesAdapterListener callback, List<TestSeriesModel> items) {
        this.listener = listener;
        this.paymentListener = paymentListener;
        this.fragment = fragment;
        this.callback = callback;
        this.items = items;
    }

    /** Row of one test series. */
    public static class TestSeriesViewHolder extends RecyclerView.ViewHolder {

        public TestSeriesViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Shows the details of the series. */
    public void showTestSeries(TestSeriesModel testSeries) {
    }

    @Override
    public TestSeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestSeriesViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(TestSeriesViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
