/*
 * Lists CaModel items in daily item rows, showing each title and date time. Each holder wires its
 * open button once, when it is created, to an ActionClickListener2 of kind 6 that receives the
 * holder. The handler reaches items and listener through holder.adapter, which onCreateViewHolder
 * sets right after construction.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener2;

import com.tornevo.core.model.CaModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;

/** Daily current-affairs list: title and date of each item; its View button goes to {@link #listener}. */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    /** Receives the item the user tapped. */
    public interface DailyAdapterListener {
        void onModelClicked(CaModel model);
    }

    public final FragmentActivity activity;

    public final ArrayList<CaModel> items;

    /** The kind of list shown, e.g. "Daily". */
    public final String type;

    public final FragmentActivity hostActivity;

    /**
     * Non-final and null until the host sets it, so button taps need it assigned first.
     */
    public DailyAdapterListener listener;

    public CouponAdapter(FragmentActivity activity, ArrayList<CaModel> items, String type, FragmentActivity hostActivity) {
        this.activity = activity;
        this.items = items;
        this.type = type;
        this.hostActivity = hostActivity;
    }

    /** Row of one item; its button is turned off for a moment after a tap. */
    public static class CouponViewHolder extends RecyclerView.ViewHolder {

        public CouponAdapter adapter;

        public Button button;

        public Button actionButton;

        public TextView titleView;

        public TextView dateView;

        public CouponViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.daily_title);
            dateView = itemView.findViewById(R.id.daily_date);
            // Both fields refer to the same button view.
            button = actionButton = itemView.findViewById(R.id.daily_open);
            // Wired in the constructor rather than on each bind, before adapter is assigned, so
            // the handler can rely on holder.adapter only once a tap happens.
            button.setOnClickListener(new ActionClickListener2(this, 6));
        }
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's activity rather than the parent's context, so the rows take
        // that activity's theme.
        CouponViewHolder holder = new CouponViewHolder(LayoutInflater.from(activity).inflate(R.layout.daily_item, parent, false));
        // Set after construction because the static holder has no outer instance, and click
        // handling through the holder depends on it.
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        CaModel model = items.get(position);
        holder.titleView.setText(model.getTitle());
        holder.dateView.setText(model.getDateTime());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
