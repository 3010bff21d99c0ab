/*
 * Binds feed posts to item_feed rows that show the title, the added-on date and an image loaded
 * with Glide. Each bind gives the row a new ActionClickListener3 that holds the host's
 * HomeActionListener and the post, so a tap goes back to the host. The item list is owned by the
 * adapter and filled in place by the host.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener3;

import com.bumptech.glide.Glide;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

import listeners.HomeActionListener;

/** Feed post list of FeedFragment; a tapped post goes to the listener's onFeedItemClicked. */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Final; the host clears and refills it and must notify the adapter afterwards.
     */
    public final List<FeedDataModel> items = new ArrayList<>();

    /**
     * The host screen, passed to every row's click listener.
     */
    public final HomeActionListener listener;

    /**
     * Keeps the listener as given, without checking it for null.
     */
    public FeedAdapter(HomeActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_feed with attachToRoot false inside an anonymous holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed, parent, false)) {
        };
    }

    /** A row shows the post's image, title and date. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Views are found on each bind, because the anonymous holder caches nothing.
        FeedDataModel feed = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.feed_title)).setText(feed.getTitle());
        ((TextView) row.findViewById(R.id.feed_date)).setText(feed.getAddedOn());
        // Glide loads the image asynchronously into the row's image view.
        Glide.with(row.getContext()).load(feed.getImageUrl()).into((ImageView) row.findViewById(R.id.feed_image));
        // Kind 8 hands the post to the listener, as the home screens' feed does.
        row.setOnClickListener(new ActionClickListener3(listener, feed, 8));
    }

    @Override
    public int getItemCount() {
        // The count follows the feed list.
        return items.size();
    }
}
