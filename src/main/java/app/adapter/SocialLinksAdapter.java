/*
 * Shows social link icons in a RecyclerView whose data lives in an AsyncListDiffer, so both the
 * item count and the bound items come from the differ's current list. Updates are diffed with
 * SocialLinksDiffCallback. Each row inflates social_links_item_layout and needs an icon_view
 * child. The icon is loaded with Glide from the model's icon URL or, when that is empty, from a
 * drawable named "ic_" plus the lowercased link type. A click listener built from the model and
 * the binding is attached on each bind.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.ui.binding.IconItemBinding;

import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.LazyKt;
import kotlin.Lazy;
import app.util.ViewFinder;

import java.util.Locale;
import android.view.LayoutInflater;

public final class SocialLinksAdapter extends RecyclerView.Adapter {

    public final AsyncListDiffer<SocialLinksModel> differ;
    /**
     * Created from DiffCallbackProvider.INSTANCE and read once in the constructor to give the
     * differ its callback; the cast requires the provided value to be a SocialLinksDiffCallback.
     */
    public final Lazy diffCallbackLazy;
    /**
     * When false, each bound root gets RelativeLayout params of -2 by -2 (WRAP_CONTENT on both
     * axes); when true, the inflated params stay as they are.
     */
    public boolean wrapContent;

    public SocialLinksAdapter(boolean wrapContent) {
        this.wrapContent = wrapContent;
        this.diffCallbackLazy = (Lazy) LazyKt.lazy(DiffCallbackProvider.INSTANCE);
        this.differ = new AsyncListDiffer<>(this, (SocialLinksDiffCallback) this.diffCallbackLazy.getValue());
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public final class SocialLinkViewHolder extends RecyclerView.ViewHolder {
        public final IconItemBinding binding;

        public SocialLinkViewHolder(View view) {
            super(view);
            int iconViewId = R.id.icon_view;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, iconViewId);
            // A layout without an icon_view child makes the constructor throw a
            // NullPointerException naming the missing id, so the error shows up when the holder is
            // created instead of at bind time.
            if (imageView != null) {
                this.binding = new IconItemBinding((RelativeLayout) view, imageView, 1);
                return;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(iconViewId)));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SocialLinkViewHolder socialLinkViewHolder = (SocialLinkViewHolder) viewHolder;
        SocialLinksModel model = this.differ.getCurrentList().get(position);
        IconItemBinding binding = socialLinkViewHolder.binding;
        if (!wrapContent) {
            // requestLayout makes the new params take effect on a root that has already been laid
            // out.
            binding.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
            binding.getRoot().requestLayout();
        }
        if (AppHelper.isNullOrEmpty(model.getIcon())) {
            RequestManager requestManager = Glide.with(binding.getRoot());
            Context context = binding.getRoot().getContext();
            StringBuilder builder = new StringBuilder("ic_");
            String type = model.getType();
            // Locale.ROOT makes the lowercasing independent of the device language, e.g. type
            // "Web" gives "ic_web"; a null type throws here.
            String lowerCase = type.toLowerCase(Locale.ROOT);
            requestManager.load(AppHelper.getDrawableId(context, builder.append(lowerCase).toString())).into(binding.icon);
        } else {
            Glide.with(binding.getRoot()).load(model.getIcon()).into(binding.icon);
        }
        // The listener is created per bind, so a recycled row follows the link now shown.
        binding.getRoot().setOnClickListener(new DispatchClickListener2(model, binding, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.social_links_item_layout, viewGroup, false);
        return new SocialLinkViewHolder(rootView);
    }
}
