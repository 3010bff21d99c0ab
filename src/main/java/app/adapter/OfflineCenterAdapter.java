/*
 * Lists offline centers by name, each row a card that reacts to taps. The constructor takes the
 * hosting activity, whose inflater builds each row, and the list, kept by reference.
 * onCreateViewHolder inflates the row and resolves its three child views into an
 * OfflineCenterBinding. onBindViewHolder sets the center's name and an ActionClickListener2 on the
 * card.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import bindings.OfflineCenterBinding;
import app.util.ViewFinder;

public final class OfflineCenterAdapter extends RecyclerView.Adapter {
    public List<OfflineCenterModel> items;

    public Activity activity;

    public OfflineCenterAdapter(Activity activity, List<OfflineCenterModel> list) {

        this.items = list;
        this.activity = activity;
    }

    public final class OfflineCenterViewHolder extends RecyclerView.ViewHolder {
        public OfflineCenterBinding binding;

        public OfflineCenterViewHolder(OfflineCenterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating with the activity rather than the parent's context gives rows the activity's
        // theme; attachToRoot stays false because RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.offline_center_item, viewGroup, false);
        // i2 tracks the id being looked up, so the exception at the end names the first view that
        // was not found.
        int i2 = R.id.logo;
        ImageView imageView = (ImageView) ViewFinder.find(inflate, R.id.logo);
        if (imageView != null) {
            i2 = R.id.offlineCenterCard;
            CardView cardView = (CardView) ViewFinder.find(inflate, R.id.offlineCenterCard);
            if (cardView != null) {
                i2 = R.id.offlineCenterName;
                TextView textView = (TextView) ViewFinder.find(inflate, R.id.offlineCenterName);
                if (textView != null) {


                    // The inflated root must be a LinearLayout for this cast to succeed.
                    OfflineCenterBinding binding = new OfflineCenterBinding((LinearLayout) inflate, imageView, cardView, textView);

                    return new OfflineCenterViewHolder(binding);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OfflineCenterViewHolder holder = (OfflineCenterViewHolder) viewHolder;
        // Only the card carries the click listener, so taps on parts of the row outside the card
        // are not handled here.
        OfflineCenterModel model = this.items.get(i);

        ((TextView) holder.binding.offlineCenterName).setText(model.getOfflineCenter());
        ((CardView) holder.binding.offlineCenterCard).setOnClickListener(new ActionClickListener2(this, model, 0));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }
}
