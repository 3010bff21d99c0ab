/*
 * Shows test series in item_test_series rows whose views TestSeriesViewHolder looks up once, with
 * prices, a logo and a buy button. A row can be left two ways. The buy button, shown only for a
 * series not bought that has a price, calls listener.showTestSeriesDetail. A tap on the row builds
 * a ClickListener from this adapter, false and the series. showTestSeries opens the titles: it
 * hands the series to listener.onTestSeriesSelected, then starts NewTestTitleActivity from the
 * held fragment. The list is the caller's, held by reference.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.dream_classes.R;

import app.helpers.ImageLoader;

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

    /**
     * listener and callback are separate fields that may hold the same object. Only callback is
     * documented as nullable, while listener is called without a check by both the buy button and
     * showTestSeries.
     */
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

        public final ImageView logo;
        public final TextView title;
        public final TextView tests;
        public final TextView price;
        public final TextView mrp;
        public final Button buy;

        public TestSeriesViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.test_series_logo);
            title = itemView.findViewById(R.id.test_series_title);
            tests = itemView.findViewById(R.id.test_series_tests);
            price = itemView.findViewById(R.id.test_series_price);
            mrp = itemView.findViewById(R.id.test_series_mrp);
            buy = itemView.findViewById(R.id.test_series_buy);
        }
    }

    /**
     * Opens the test titles of the series: it is stored as the selected one (read by the titles
     * screen), then NewTestTitleActivity opens with its purchase status and testid -1, as
     * CourseTestSeriesFragment opens it.
     */
    public void showTestSeries(TestSeriesModel testSeries) {
        // Order matters: the series is stored first because the titles screen reads the selected
        // one when it opens.
        listener.onTestSeriesSelected(testSeries);
        // The fragment must be attached when this runs, because both its context and its
        // startActivity need that.
        Intent intent = new Intent(fragment.getContext(), NewTestTitleActivity.class);
        // isPaid is passed as the model's string as is; bind treats "0" as not bought.
        intent.putExtra("isPurchased", testSeries.getIsPaid());
        // testid is always -1 here, whatever the series.
        intent.putExtra("testid", -1);
        fragment.startActivity(intent);
    }

    @Override
    public TestSeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestSeriesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_series, parent, false));
    }

    @Override
    public void onBindViewHolder(TestSeriesViewHolder holder, int position) {
        TestSeriesModel testSeries = items.get(position);
        String rs = holder.itemView.getResources().getString(R.string.rs);
        holder.title.setText(testSeries.getTitle());
        holder.tests.setText(String.format("%s %s", testSeries.getTotalTestTitle(), holder.itemView.getResources().getString(R.string.tests)));
        holder.price.setText(String.format("%s %s", rs, testSeries.getOfferPrice()));
        // The MRP shows struck through only when it is above the offer price.
        boolean discounted = testSeries.getPrice() != null && testSeries.getOfferPrice() != null
                && Double.parseDouble(testSeries.getPrice()) > Double.parseDouble(testSeries.getOfferPrice());
        // Visibility is set on every bind, so a recycled row never keeps the previous row's state.
        // For example, price "1200" with offer "799" shows the MRP, while "799" with "799" hides
        // it.
        holder.mrp.setVisibility(discounted ? View.VISIBLE : View.GONE);
        holder.mrp.setText(String.format("%s %s", rs, testSeries.getPrice()));
        holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageLoader.loadImage(holder.itemView.getContext(), holder.logo, testSeries.getLogo());
        // A series not bought ("0") with a price offers the detail sheet with its coupon and payment.
        boolean buyable = "0".equals(testSeries.getIsPaid()) && testSeries.getOfferPrice() != null
                && Double.parseDouble(testSeries.getOfferPrice()) > 0;
        // For example, isPaid "0" with offer "299" shows the button. Any other isPaid, a null
        // offer, or an offer of "0" hides it. A non-numeric offer makes parseDouble throw.
        holder.buy.setVisibility(buyable ? View.VISIBLE : View.GONE);
        // The click listener is attached even while the button is hidden, and it captures the
        // series bound here.
        holder.buy.setOnClickListener(v -> listener.showTestSeriesDetail(testSeries));
        // The listener gets this adapter, so it can reach listener, callback and showTestSeries
        // along with the captured series.
        holder.itemView.setOnClickListener(new ClickListener(this, false, testSeries));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
