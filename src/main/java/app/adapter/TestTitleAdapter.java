package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.ArrayList;
import java.util.List;

/** Test titles of a test series; a tapped title goes to {@link #listener}. */
public class TestTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the title the user tapped. */
    public interface TestTitleAdapterListener {
        void onTestTitleClicked(TestTitleModel testTitle, boolean openDirectly);
    }

    public final Context context;

    public final TestTitleAdapterListener listener;

    public final TestSeriesModel testSeries;

    /** The screen that shows the list. */
    public final Fragment host;

    /** Purchase status of the course; "0" when it is not bought. */
    public final String courseFlag;

    public List<TestTitleModel> items = new ArrayList<>();

    public TestTitleAdapter(Context context, TestTitleAdapterListener listener, TestSeriesModel testSeries, Fragment host, String courseFlag) {
        this.context = context;
        this.listener = listener;
        this.testSeries = testSeries;
        this.host = host;
        this.courseFlag = courseFlag;
    }

    /** Prepares the list. */
    public void setup() {
    }

    /** Shows the given titles. */
    public void showItems(List<TestTitleModel> titles) {
        items = new ArrayList<>(titles);
        notifyDataSetChanged();
    }

    /** Redraws the list after {@link #items} changed. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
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
