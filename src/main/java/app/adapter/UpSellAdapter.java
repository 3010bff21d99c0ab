/*
 * Lists upsell courses in a RecyclerView, taking its items from an AsyncListDiffer that compares
 * them with UpSellDiffCallback. When selectedIds is empty each row uses the upsell layout;
 * otherwise it uses the cart layout. Both layouts bind the same fields: title, image loaded with
 * Glide, discount price, original price, and a checkbox that is checked when the item's id is a
 * key in selectedIds. Checkbox changes go to the listener with the item, its new state and the
 * stored course model; the adapter does not change selectedIds itself.
 */
package app.adapter;

import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.ui.binding.ElementOptionsBinding;
import app.util.ViewFinder;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;

public final class UpSellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the displayed list; both the item count and binding read the differ's current list, so
     * items change only through it.
     */
    public final AsyncListDiffer<CourseUpSellModel> differ;
    public final CourseModel courseModel;
    public final UpSellListener listener;
    /**
     * Stored as given. Only its keys are read, as item ids, and whether it is empty decides the
     * layout.
     */
    public final Map<String, String> selectedIds;

    public interface UpSellListener {
        void onItemChecked(CourseUpSellModel courseUpSellModel, boolean isChecked, CourseModel courseModel);
    }

    public UpSellAdapter(UpSellListener upSellListener, CourseModel courseModel, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(upSellListener, "listener");
        Intrinsics.checkNotNullParameter(courseModel, "courseModel");
        this.listener = upSellListener;
        this.courseModel = courseModel;
        this.selectedIds = map;
        new ArrayMap<>();
        UpSellDiffCallback usDiffCallback = new UpSellDiffCallback();
        // The differ compares old and new lists and sends the resulting change events to this
        // adapter.
        this.differ = new AsyncListDiffer<>(this, usDiffCallback);
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseUpSellModel courseUpSellModel = this.differ.getCurrentList().get(position);
        // Uses the same emptiness test as onCreateViewHolder, so the cast below matches only while
        // the map's emptiness does not change between creating and binding a holder.
        if (AppHelper.isMapEmpty(this.selectedIds)) {
            UpSellViewHolder upSellViewHolder = (UpSellViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(courseUpSellModel, "item");
            ((TextView) upSellViewHolder.binding.textMaths).setText(courseUpSellModel.getTitle());
            Glide.with(upSellViewHolder.binding.asRelativeLayout().getContext()).load(courseUpSellModel.getImage()).into((ImageView) upSellViewHolder.binding.image);
            ((TextView) upSellViewHolder.binding.number).setText("₹ " + courseUpSellModel.getDiscountPrice());
            ((TextView) upSellViewHolder.binding.text).setText("₹ " + courseUpSellModel.getPrice());
            ((TextView) upSellViewHolder.binding.text).setPaintFlags(((TextView) upSellViewHolder.binding.text).getPaintFlags() | 16);
            ((CheckBox) upSellViewHolder.binding.layout).setOnCheckedChangeListener(null);
            ((CheckBox) upSellViewHolder.binding.layout).setChecked(this.selectedIds.containsKey(courseUpSellModel.getId()));
            ((CheckBox) upSellViewHolder.binding.layout).setOnCheckedChangeListener((compoundButton, isChecked) -> this.listener.onItemChecked(courseUpSellModel, isChecked, this.courseModel));
            return;
        }
        // Cart branch; it binds the same fields as above, reached when selectedIds has entries.
        CartViewHolder cartViewHolder = (CartViewHolder) holder;
        Intrinsics.checkNotNullExpressionValue(courseUpSellModel, "item");
        ((TextView) cartViewHolder.binding.textMaths).setText(courseUpSellModel.getTitle());
        Glide.with(cartViewHolder.binding.asCardView().getContext()).load(courseUpSellModel.getImage()).into((ImageView) cartViewHolder.binding.image);
        ((TextView) cartViewHolder.binding.number).setText("₹ " + courseUpSellModel.getDiscountPrice());
        ((TextView) cartViewHolder.binding.text).setText("₹ " + courseUpSellModel.getPrice());
        ((TextView) cartViewHolder.binding.text).setPaintFlags(((TextView) cartViewHolder.binding.text).getPaintFlags() | 16);
        ((CheckBox) cartViewHolder.binding.layout).setOnCheckedChangeListener(null);
        ((CheckBox) cartViewHolder.binding.layout).setChecked(this.selectedIds.containsKey(courseUpSellModel.getId()));
        ((CheckBox) cartViewHolder.binding.layout).setOnCheckedChangeListener((compoundButton, isChecked) -> this.listener.onItemChecked(courseUpSellModel, isChecked, this.courseModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Returns an UpSellViewHolder for an empty map and a CartViewHolder otherwise, which are
        // the types onBindViewHolder casts to.
        if (AppHelper.isMapEmpty(this.selectedIds)) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.upsell_item_layout, viewGroup, false);
            return new UpSellViewHolder(view);
        }
        View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cart_item_layout, viewGroup, false);
        return new CartViewHolder(view2);
    }

    public final class UpSellViewHolder extends RecyclerView.ViewHolder {
        public final ElementOptionsBinding binding;

        public UpSellViewHolder(View view) {
            super(view);
            int missingId;
            // Views are looked up in the order check box, discount price, image, price, title; the
            // first one missing stops the lookup and is named in the exception below.
            CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(view, R.id.check_box);
            if (checkBox != null) {
                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.discount_price);
                if (textView == null) {
                    missingId = R.id.discount_price;
                } else {
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                    if (imageView == null) {
                        missingId = com.razorpay.R.id.image;
                    } else {
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.price);
                        if (textView2 == null) {
                            missingId = R.id.price;
                        } else {
                            TextView textView3 = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                            if (textView3 != null) {
                                // The root view is cast to RelativeLayout, so the upsell layout's
                                // root must be one.
                                this.binding = new ElementOptionsBinding((RelativeLayout) view, checkBox, textView, imageView, textView2, textView3, 7);
                                return;
                            }
                            missingId = com.razorpay.R.id.title;
                        }
                    }
                }
            } else {
                missingId = R.id.check_box;
            }
            // Turns the missing id into its resource name so the exception message names the view.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final class CartViewHolder extends RecyclerView.ViewHolder {
        public final ElementOptionsBinding binding;

        public CartViewHolder(View view) {
            super(view);
            int missingId;
            CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(view, R.id.check_box);
            if (checkBox != null) {
                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.discount_price);
                if (textView == null) {
                    missingId = R.id.discount_price;
                } else {
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                    if (imageView == null) {
                        missingId = com.razorpay.R.id.image;
                    } else {
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.price);
                        if (textView2 == null) {
                            missingId = R.id.price;
                        } else {
                            TextView textView3 = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                            if (textView3 != null) {
                                // Same lookup as UpSellViewHolder, but the root is cast to
                                // CardView, so the cart layout's root must be a CardView.
                                this.binding = new ElementOptionsBinding((CardView) view, checkBox, textView, imageView, textView2, textView3, 3);
                                return;
                            }
                            missingId = com.razorpay.R.id.title;
                        }
                    }
                }
            } else {
                missingId = R.id.check_box;
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
