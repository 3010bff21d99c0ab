/*
 * Adapter for a mixed search result list whose elements may be TestSeriesModel,
 * AllRecordYoutubeClassModel or AllRecordModel, with one row layout for all three. Binding checks
 * the element's type in that order, fills in the title and image, shows a formatted price only for
 * a test series, and wires the tap to the matching SearchActivity method. An element of any other
 * type leaves the recycled row's title, image and listener as they were, with only the price
 * hidden.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;

import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.dream_classes.R;

import java.util.List;

/**
 * Search results that no first-commit list shows outside the home screen: test series and records.
 * A row shows the item's image, title and (test series) price; a tapped test series opens in
 * {@link SearchActivity#openTestSeries}, a tapped record plays ({@link SearchActivity#openFreeRecord},
 * {@link SearchActivity#openPaidRecord}).
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder> {

    public final SearchActivity activity;

    /** TestSeriesModel, AllRecordYoutubeClassModel or AllRecordModel items. */
    public final List<?> items;

    /**
     * The list may be of any element type, and rows are told apart at bind time with instanceof.
     */
    public SearchResultAdapter(SearchActivity activity, List<?> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        Object item = items.get(position);
        // The price is hidden first so that a recycled row that last showed a test series does not
        // keep its price for a record. Only the test series branch turns it back on.
        holder.price.setVisibility(View.GONE);
        if (item instanceof TestSeriesModel) {
            TestSeriesModel testSeries = (TestSeriesModel) item;
            holder.title.setText(testSeries.getTitle());
            holder.price.setVisibility(View.VISIBLE);
            holder.price.setText(AppHelper.formatRs(testSeries.getPrice()));
            ImageLoader.loadImage(activity, holder.image, testSeries.getLogo());
            holder.itemView.setOnClickListener(v -> activity.openTestSeries(testSeries));
        } else if (item instanceof AllRecordYoutubeClassModel) {
            AllRecordYoutubeClassModel record = (AllRecordYoutubeClassModel) item;
            holder.title.setText(record.getTitle());
            ImageLoader.loadImage(activity, holder.image, record.getThumbnail());
            // The tapped view goes along with the record here, whereas the AllRecordModel branch
            // passes only the record.
            holder.itemView.setOnClickListener(v -> activity.openFreeRecord(record, v));
        } else if (item instanceof AllRecordModel) {
            AllRecordModel record = (AllRecordModel) item;
            holder.title.setText(record.getTitle());
            ImageLoader.loadImage(activity, holder.image, record.getThumbnail());
            holder.itemView.setOnClickListener(v -> activity.openPaidRecord(record));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title, price;

        public ResultViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.result_image);
            title = itemView.findViewById(R.id.result_title);
            price = itemView.findViewById(R.id.result_price);
        }
    }
}
