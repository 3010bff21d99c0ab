/*
 * Shows each Telegram channel's link in an item_telegram row and passes the tapped TelegramModel
 * to the TelegramAdapterListener given at construction. The list is the caller's, held by
 * reference and never edited here. When the caller changes it, the caller must also notify the
 * adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TelegramModel;
import com.tornevo.dream_classes.R;

import java.util.List;

/** Telegram channel list; a tapped channel goes to {@link #listener}. */
public class TelegramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the channel the user tapped. */
    public interface TelegramAdapterListener {
        void onTelegramClick(TelegramModel telegram);
    }

    public final Context context;

    public final List<TelegramModel> items;

    public final TelegramAdapterListener listener;

    public TelegramAdapter(Context context, List<TelegramModel> items, TelegramAdapterListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // On bind the row view itself is cast to TextView, so item_telegram's root must be a
        // TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_telegram, parent, false)) {
        };
    }

    /** A row shows the channel's link; a tap hands the channel to the listener. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TelegramModel telegram = items.get(position);
        ((TextView) holder.itemView).setText(telegram.getLink());
        // The lambda captures the model bound here, not the position. The listener is called
        // without a check, so it must be non-null whenever a row can be tapped.
        holder.itemView.setOnClickListener(v -> listener.onTelegramClick(telegram));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
