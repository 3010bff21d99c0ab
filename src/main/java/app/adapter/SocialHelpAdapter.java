/*
 * Lists social help entries, each shown as an icon loaded with Glide and a title-cased label. An
 * AsyncListDiffer backs the list, so the item count and binding read the same current list. Every
 * row uses one layout and one holder, which looks up its icon and text once. Each bind sets a
 * fresh click listener that receives the entry, the binding and this adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import app.helpers.AppHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import app.listeners.IndexedClickListener;
import app.ui.binding.QrMatrixReader;
import kotlin.Lazy;
import app.util.ViewFinder;

import com.tornevo.core.model.SocialHelpModel;
import com.tornevo.dream_classes.R;

import com.bumptech.glide.Glide;

public final class SocialHelpAdapter extends RecyclerView.Adapter {

    /**
     * Forced as soon as differ is initialized, so it must stay declared above differ.
     */
    public final Lazy configLazy = (Lazy) LazyKt.lazy(SocialHelpDiffFactory.INSTANCE);
    public final AsyncListDiffer<SocialHelpModel> differ = new AsyncListDiffer<>(this,
            (SocialHelpDiffCallback)configLazy.getValue());

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SocialHelpHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.social_help_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SocialHelpHolder)holder).bind(this.differ.getCurrentList().get(position));
    }

    public final class SocialHelpHolder extends RecyclerView.ViewHolder {

        public final QrMatrixReader binding;

        /**
         * The root must be a CardView. id tracks the current lookup, so a missing icon or text
         * view is named in the NullPointerException.
         */
        public SocialHelpHolder(View itemView) {
            super(itemView);
            int id = com.razorpay.R.id.icon;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.icon);
            if (icon != null) {
                id = com.razorpay.R.id.text;
                TextView text = (TextView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.text);
                if (text != null) {
                    binding = new QrMatrixReader((CardView) itemView, icon, text, 7);
                    return;
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        /**
         * The label is the entry's type turned into a string and passed through
         * AppHelper.toTitleCase; a null type throws NullPointerException at toString.
         */
        public final void bind(SocialHelpModel item) {
            // Glide ties the load to the root view's context and puts the image into the icon
            // view.
            Glide.with(((View) this.binding.primary).getContext())
                    .load(item.getIcon())
                    .into((ImageView) this.binding.secondary);
            ((TextView) this.binding.tertiary).setText(AppHelper.toTitleCase(item.getType().toString()));
            ((View) this.binding.primary).setOnClickListener(new IndexedClickListener(item, this.binding, SocialHelpAdapter.this, 8));
        }

    }

    public static final class SocialHelpDiffFactory extends Lambda implements Function0 {
        public static final SocialHelpDiffFactory INSTANCE
                = new SocialHelpDiffFactory();

        public SocialHelpDiffFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new SocialHelpDiffCallback();
        }
    }

}
