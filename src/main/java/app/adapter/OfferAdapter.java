/*
 * Displays discount offers in a RecyclerView, one card per offer. onCreateViewHolder inflates the
 * offer item layout and wraps it in an OfferViewHolder, which looks up the card's child views
 * once. onBindViewHolder then fills those views from the offer at that position and attaches a
 * click handler carrying this adapter and that offer. The offers list and listener are given at
 * construction and stored as given, so the item count follows the list's current size.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.listeners.ClickHandler2;
import app.ui.binding.MixedRowHolder;


import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.dream_classes.R;

import listener.FeaturedDiscountListener;

import kotlin.jvm.internal.Intrinsics;
import app.util.ViewFinder;

import java.util.List;
import android.view.LayoutInflater;

public final class OfferAdapter extends RecyclerView.Adapter {

    public final FeaturedDiscountListener listener;
    public final List<FeaturedDiscountDataModel> offers;

    /**
     * Both arguments must be non-null; the Kotlin intrinsic checks throw on null, naming the
     * parameter.
     */
    public OfferAdapter(FeaturedDiscountListener featuredDiscountListener, List<FeaturedDiscountDataModel> list) {
        Intrinsics.checkNotNullParameter(featuredDiscountListener, "listener");
        Intrinsics.checkNotNullParameter(list, "adapterList");
        this.listener = featuredDiscountListener;
        this.offers = list;
    }

    public final class OfferViewHolder extends RecyclerView.ViewHolder {
        public final MixedRowHolder binding;

        /**
         * Each id is stored in i just before its lookup, so a missing view makes the thrown
         * exception name the first absent resource; the root view must also be a CardView for the
         * cast to succeed.
         */
        public OfferViewHolder(View view) {
            super(view);
            TextView textView;
            TextView textView2;
            RelativeLayout relativeLayout;
            TextView textView3;
            int i;
            i = R.id.coupon;
            if ((textView = (TextView) ViewFinder.find(view, R.id.coupon)) != null) {
                i = R.id.ends_on;
                if ((textView2 = (TextView) ViewFinder.find(view, R.id.ends_on)) != null) {
                    i = R.id.layout;
                    if ((relativeLayout = (RelativeLayout) ViewFinder.find(view, R.id.layout)) != null) {
                        i = R.id.offer_type;
                        if ((textView3 = (TextView) ViewFinder.find(view, R.id.offer_type)) != null) {
                            this.binding = new MixedRowHolder((CardView) view, textView, textView2, relativeLayout, textView3, 7);
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }

    // A non-empty percentage other than "0" is shown as a percent discount, otherwise the flat amount.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OfferViewHolder offerViewHolder = (OfferViewHolder) viewHolder;
        // Example: percentOff "20" gives "Flat 20% off", while percentOff "0" or empty with
        // flatPrice 150 gives "₹ 150 off". The coupon code and the short-formatted expiry date
        // fill the other two text views.
        FeaturedDiscountDataModel featuredDiscountDataModel = this.offers.get(i);
        ((TextView) offerViewHolder.binding.labelView).setText((!AppHelper.isNullOrEmpty(featuredDiscountDataModel.getPercentOff()) && !Intrinsics.areEqual(featuredDiscountDataModel.getPercentOff(), "0")) ? new StringBuilder("Flat ").append(featuredDiscountDataModel.getPercentOff()).append("% off").toString() : new StringBuilder("₹ ").append(featuredDiscountDataModel.getFlatPrice()).append(" off").toString());
        ((TextView) offerViewHolder.binding.listView).setText(featuredDiscountDataModel.getCouponCode());
        ((TextView) offerViewHolder.binding.bottomView).setText(new StringBuilder("Expires on : ").append(AppHelper.formatDateShort(featuredDiscountDataModel.getExpiryDate())).toString());
        ((RelativeLayout) offerViewHolder.binding.topView).setOnClickListener(new ClickHandler2(this, featuredDiscountDataModel, 12));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the item view to the list itself.
        return new OfferViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offer_item_layout, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.offers.size();
    }
}
