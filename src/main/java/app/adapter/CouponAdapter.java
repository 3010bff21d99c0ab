package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CaModel;

import java.util.ArrayList;

/** Daily current-affairs list; a tapped item goes to {@link #listener}. */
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

        public CouponViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CouponViewHolder holder = new CouponViewHolder(new View(parent.getContext()));
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
