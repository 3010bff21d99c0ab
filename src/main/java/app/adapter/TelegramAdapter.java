package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TelegramModel;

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
