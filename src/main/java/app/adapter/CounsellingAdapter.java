/*
 * Binds each CounsellingDataModel in items to a counselling row, showing its title and its price
 * after the rs string and a space. The Buy button gets a ClickHandler2 that holds this adapter and
 * the row's model, so the handler reaches the activity through the adapter. The activity fills
 * items and must notify the adapter afterwards before rows appear.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ClickHandler2;

/**
 * Counselling session list of {@link CounsellingActivity}; the activity fills {@link #items}. A row
 * shows the session and its price; Buy opens the session's payment sheet (ClickHandler2 kind 5).
 */
public class CounsellingAdapter extends RecyclerView.Adapter<CounsellingAdapter.CounsellingViewHolder> {

    public final CounsellingActivity activity;

    /**
     * Final, so the activity fills this list in place rather than replacing it.
     */
    public final List<CounsellingDataModel> items = new ArrayList<>();

    public CounsellingAdapter(CounsellingActivity activity) {
        this.activity = activity;
    }

    @Override
    public CounsellingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CounsellingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.counselling_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CounsellingViewHolder holder, int position) {
        CounsellingDataModel model = items.get(position);
        holder.title.setText(model.getCTitle());
        // The text is the rs string, a space, then the price. For example, a price of "499" gives
        // the rs string followed by " 499".
        holder.price.setText(activity.getResources().getString(R.string.rs) + " " + model.getCPrice());
        // Kind 5 selects the handler's branch. A new handler on each bind keeps the model tied to
        // the row showing it now.
        holder.buy.setOnClickListener(new ClickHandler2(this, model, 5));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CounsellingViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView price;
        public final Button buy;

        /**
         * Views are looked up once per holder, not on every bind, and are reused when the row is
         * recycled.
         */
        public CounsellingViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            price = view.findViewById(R.id.price);
            buy = view.findViewById(R.id.buy);
        }
    }
}
