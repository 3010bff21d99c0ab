/*
 * Shows a course's test series in item_test_series rows. Each row shows the title, the number of
 * tests, the offer price, a logo, and a struck-through MRP that appears only when it is above the
 * offer price. The buy button is always hidden here. A tap builds a DispatchClickListener of kind
 * 11 from this adapter and the series. The adapter offers its listener, SelectionHandler,
 * PaidStatusHandler and downloadListener to whatever handles that tap. items starts empty and is
 * filled from outside.
 */
package app.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.dream_classes.R;

import app.helpers.ImageLoader;
import app.listeners.DispatchClickListener;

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

    /**
     * Neither handler is set by the constructor, so both are null until they are assigned from
     * outside.
     */
    public SelectionHandler selectionHandler;

    public PaidStatusHandler paidStatusHandler;

    /** The screen's download handling. */
    public final Object downloadListener;

    /**
     * The list is never replaced, only filled, and no shown method notifies the adapter after it
     * changes.
     */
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
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_series, parent, false)) {
        };
    }

    /** A row shows the series; a tap hands it to the listener (DispatchClickListener kind 11). */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseTestSeriesDataModel item = items.get(position);
        View row = holder.itemView;
        // The currency label is read once per bind and prefixed, followed by a space, to both
        // prices. For example, an offer price of "499" shows as the rs string, a space, then 499.
        String rs = row.getResources().getString(R.string.rs);
        ((TextView) row.findViewById(R.id.test_series_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.test_series_tests)).setText(String.format("%s %s", item.getTotaltesttitle(), row.getResources().getString(R.string.tests)));
        ((TextView) row.findViewById(R.id.test_series_price)).setText(String.format("%s %s", rs, item.getOfferPrice()));
        TextView mrp = row.findViewById(R.id.test_series_mrp);
        mrp.setText(String.format("%s %s", rs, item.getPrice()));
        // OR-ing the strike flag on every bind keeps it set on recycled rows without dropping
        // other paint flags.
        mrp.setPaintFlags(mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both prices are strings. The MRP shows only when both are present and the price parses
        // higher, so price "999" with offer "499" shows it, while equal values or a null hide it.
        // A non-numeric value makes parseDouble throw during the bind.
        mrp.setVisibility(item.getPrice() != null && item.getOfferPrice() != null
                && Double.parseDouble(item.getPrice()) > Double.parseDouble(item.getOfferPrice()) ? View.VISIBLE : View.GONE);
        ImageLoader.loadImage(row.getContext(), (ImageView) row.findViewById(R.id.test_series_logo), item.getLogo());
        // The button is hidden on every bind, so this list never offers buying from the row.
        row.findViewById(R.id.test_series_buy).setVisibility(View.GONE);
        // The series itself is captured, not the position, so the tap acts on the row bound here.
        row.setOnClickListener(new DispatchClickListener(this, item, 11));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
