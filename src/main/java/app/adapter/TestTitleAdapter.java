/*
 * Lists the tests of one test series as rows with a title and a details line built from questions,
 * marks and minutes. The owner passes titles to showItems, which replaces the adapter's own copy
 * and redraws; RecyclerView then calls onCreateViewHolder, onBindViewHolder and getItemCount
 * against that copy. A row tap either forwards the title to the listener or shows a purchase
 * toast. The choice rests on the title's free flag, the purchase flag given at construction and,
 * when that flag is null, the series' own isPaid value.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

/** Test titles of a test series; a tapped title goes to {@link #listener}. */
public class TestTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the title the user tapped. */
    public interface TestTitleAdapterListener {
        /**
         * Row taps in this adapter always pass false for openDirectly.
         */
        void onTestTitleClicked(TestTitleModel testTitle, boolean openDirectly);
    }

    public final Context context;

    public final TestTitleAdapterListener listener;

    public final TestSeriesModel testSeries;

    /** The screen that shows the list. */
    public final Fragment host;

    /** Purchase status of the course; "0" when it is not bought. */
    public final String courseFlag;

    /**
     * Starts empty, so getItemCount is 0 until showItems runs; because it is public, a caller may
     * change it directly and then call notifyDataChanged.
     */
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
        // The given list is copied, so later edits to the caller's list do not reach the rows
        // until showItems is called again.
        items = new ArrayList<>(titles);
        notifyDataSetChanged();
    }

    /** Redraws the list after {@link #items} changed. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; views are
        // looked up by id on every bind rather than cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_title, parent, false)) {
        };
    }

    /**
     * A row shows the test with its questions, marks and minutes; a tap opens it through the
     * listener, unless it is a paid test of a course not bought (as TestSubjectiveAdapter checks).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestTitleModel testTitle = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.test_title_name)).setText(testTitle.getTitle());
        ((TextView) row.findViewById(R.id.test_title_details)).setText(row.getResources().getString(R.string.test_title_details,
                testTitle.getQuestions(), testTitle.getMarks(), testTitle.getTime()));
        // The listener is set again on each bind, so a recycled row acts on the title bound last;
        // the flags are read when the row is tapped, not when it is bound.
        row.setOnClickListener(v -> {
            // A paid test opens only for a bought series: the stack's purchase flag, else the
            // series' own; a missing flag counts as not bought, as ActionClickListener2 case 10.
            String bought = courseFlag != null ? courseFlag : testSeries != null ? testSeries.isPaid() : null;
            // Example: free flag "1" always opens; free flag "0" with courseFlag null and isPaid
            // "1" opens; courseFlag "0" shows the toast even when isPaid is "1", because a
            // non-null courseFlag wins.
            if (!"0".equals(testTitle.getFreeFlag()) || (bought != null && !"0".equals(bought))) {
                listener.onTestTitleClicked(testTitle, false);
            } else {
                Toast.makeText(context, "You have to purchase the course to attempt this test", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
