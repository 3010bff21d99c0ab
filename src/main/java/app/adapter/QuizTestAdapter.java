/*
 * Lists QuizTestSeriesDataModel items, and each row shows a Glide-loaded logo, a title and a price
 * prefixed with the rs string. The context passed in inflates the rows and loads the images. A row
 * tap goes through a DispatchClickListener2 built with this adapter, the row's series and kind 0.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import listeners.TestSeriesCallback;

/**
 * Quiz test series list: logo, title and price of each series; a tapped series is opened by the
 * screen in {@link #activity}.
 */
public class QuizTestAdapter extends RecyclerView.Adapter<QuizTestAdapter.QuizTestViewHolder> {

    /** The screen that shows the list. */
    public TestSeriesCallback activity;

    public final Context context;

    public final List<QuizTestSeriesDataModel> items;

    /**
     * The items list is held by reference, so changes the caller makes appear after the adapter is
     * notified.
     */
    public QuizTestAdapter(Context context, TestSeriesCallback activity, List<QuizTestSeriesDataModel> items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
    }

    public static class QuizTestViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;
        public final TextView titleView;
        public final TextView priceView;

        public QuizTestViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.quiz_series_logo);
            titleView = itemView.findViewById(R.id.quiz_series_title);
            priceView = itemView.findViewById(R.id.quiz_series_price);
        }
    }

    @Override
    public QuizTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuizTestViewHolder(LayoutInflater.from(context).inflate(R.layout.quiz_test_series_item, parent, false));
    }

    @Override
    public void onBindViewHolder(QuizTestViewHolder holder, int position) {
        QuizTestSeriesDataModel series = items.get(position);
        holder.titleView.setText(series.getTitle());
        // No space is put between the prefix and the price, so a price of "499" shows the rs
        // string directly followed by 499.
        holder.priceView.setText(context.getString(R.string.rs) + series.getPrice());
        // Loading into a recycled ImageView replaces Glide's earlier request for that view, so an
        // old logo does not land on a reused row.
        Glide.with(context).load(series.getLogo()).into(holder.logoView);
        // A new listener is set on every bind, so a recycled row dispatches the series it now
        // shows and not the one it showed before.
        holder.itemView.setOnClickListener(new DispatchClickListener2(this, series, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
