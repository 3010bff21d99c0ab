/*
 * Shows home-screen tiles in a RecyclerView, with one visual theme for the whole adapter chosen by
 * the viewType passed to the constructor. The tiles live in an AsyncListDiffer, and its current
 * list drives both the item count and binding. onCreateViewHolder picks a layout and holder class
 * from that fixed theme, and each holder looks up its child views once, when it is created. Each
 * bind then sets the title, text color, click handlers and a per-theme style key. Every click on a
 * tile's root or card reports the tile's type and title to the shared ItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import app.helpers.AppHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.tiles.TileStyler;
import app.ui.binding.AudioItemBinding;
import app.ui.binding.ApplyViewBinding;
import app.ui.binding.CardPairHolder;
import app.ui.binding.MixedRowHolder;
import app.ui.binding.OnlyBooksBinding;
import kotlin.Lazy;
import app.util.ViewFinder;

import com.tornevo.core.model.Tile;
import com.tornevo.dream_classes.R;

/**
 * Holders are inner (non-static) classes, so their click lambdas and style choice can reach this
 * adapter's listener and viewType.
 */
public final class HomeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed theme number for every row. onCreateViewHolder switches on this value rather than on
     * its own viewType argument, and ThemeOneHolder reads it again to choose a style key.
     */
    public final int viewType;
    /**
     * Receives every tile click. It is called with no null check, so it must be non-null before
     * any row can be tapped.
     */
    public final ItemClickListener listener;

    /**
     * Kotlin Lazy built from TileDiffFactory. It is forced right away on the next line, so the
     * diff callback is created while the adapter is constructed. It must stay declared before
     * differ, because field initializers run in order and differ reads it.
     */
    public final Lazy configLazy = (Lazy) LazyKt.lazy(TileDiffFactory.INSTANCE);
    /**
     * Holds the tile list, works out changes between submitted lists with TileDiffCallback off the
     * main thread, and then notifies this adapter. getItemCount and onBindViewHolder both read its
     * current list.
     */
    public final AsyncListDiffer<Tile> differ = new AsyncListDiffer<>(this,
            (TileDiffCallback)configLazy.getValue());

    public HomeGridAdapter(int viewType, ItemClickListener listener) {
        this.viewType = viewType;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Zero until a list has been submitted to differ, since its current list starts empty.
        return this.differ.getCurrentList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's theme, not the per-position viewType argument, so all rows
        // share one layout. Themes 1, 7, 8 and 11 all use theme_one_layout with ThemeOneHolder.
        // Theme 3 and any unlisted value, such as 10, both use GridHolder, with theme_three_layout
        // and element_home_grid respectively.
        switch (this.viewType) {
            case 1:
                // Inflating with attachToRoot false lets the RecyclerView attach the row itself,
                // while parent still supplies the layout params.
                return new ThemeOneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_one_layout, parent, false));
            case 2:
                return new ThemeTwoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_two_layout, parent, false));
            case 3:
                return new GridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_three_layout, parent, false));
            case 4:
                return new ThemeFourHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_four_layout, parent, false));
            case 5:
                return new ThemeFiveHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_five_layout, parent, false));
            case 6:
                return new ThemeSixHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_six_layout, parent, false));
            case 7:
                return new ThemeOneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_one_layout, parent, false));
            case 8:
                return new ThemeOneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_one_layout, parent, false));
            case 9:
                return new ThemeNineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_nine_layout, parent, false));
            case 11:
                return new ThemeOneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_one_layout, parent, false));
            default:
                return new GridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_home_grid, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Looks up the tile by position in the differ's current list, then dispatches on the
        // holder's class. The classes are distinct, so the order of the checks does not change
        // which bind runs.
        Tile item = this.differ.getCurrentList().get(position);
        if (holder instanceof ThemeOneHolder) {
            ((ThemeOneHolder)holder).bind(item);
        } else if (holder instanceof ThemeTwoHolder) {
            ((ThemeTwoHolder)holder).bind(item);
        } else if (holder instanceof GridHolder) {
            ((GridHolder)holder).bind(item);
        } else if (holder instanceof ThemeFourHolder) {
            ((ThemeFourHolder)holder).bind(item);
        } else if (holder instanceof ThemeFiveHolder) {
            ((ThemeFiveHolder)holder).bind(item);
        } else if (holder instanceof ThemeSixHolder) {
            ((ThemeSixHolder)holder).bind(item);
        } else if (holder instanceof ThemeNineHolder) {
            ((ThemeNineHolder)holder).bind(item);
        }
    }

    /**
     * Callback for tile clicks. Every holder passes the tile's type first and its title second.
     */
    public interface ItemClickListener {
        void onItemSelected(String str, String str2);
    }

    /**
     * Holder for themes 1, 7, 8 and 11. Its root view must be a CardView, or the cast in the
     * constructor throws ClassCastException.
     */
    public final class ThemeOneHolder extends RecyclerView.ViewHolder {

        public final MixedRowHolder binding;

        // Looks up the row's child views; a missing one fails with its resource name.
        public ThemeOneHolder(View itemView) {
            // id always holds the ID being looked up, so when a lookup returns null the exception
            // names exactly that view. For example, a layout without a title view fails naming the
            // title ID.
            super(itemView);
            int id = R.id.home_layout;
            LinearLayout homeLayout = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.home_layout);
            if (homeLayout != null) {
                id = com.razorpay.R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.image);
                if (image != null) {
                    // The root itself serves as the card, so it fills two slots of the binding.
                    CardView card = (CardView) itemView;
                    id = com.razorpay.R.id.title;
                    TextView title = (TextView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.title);
                    if (title != null) {
                        binding = new MixedRowHolder(card, homeLayout, image, card, title);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final void bind(Tile item) {
            ((TextView) this.binding.title).setText(item.getTitle());
            // The text color is changed only when the tile supplies one. Color.parseColor accepts
            // a form like "#FF0000" and throws IllegalArgumentException for a string it cannot
            // parse.
            if (!AppHelper.isNullOrEmpty(item.getTextColor())) {
                ((TextView) this.binding.title).setTextColor(Color.parseColor(item.getTextColor()));
            }

            // The root and card listeners send the same type and title to the adapter's listener.
            this.binding.root.setOnClickListener(v -> {
                HomeGridAdapter.this.listener.onItemSelected(item.getType(), item.getTitle());
            });

            this.binding.lytParent.setOnClickListener(v -> {
                HomeGridAdapter.this.listener.onItemSelected(item.getType(), item.getTitle());
            });

            // Taps on the image are forwarded to the root's click handler, so they reach the
            // listener the same way a row tap does.
            this.binding.image.setOnClickListener(v -> this.binding.root.performClick());

            // Themes 7, 8 and 11 share the first layout but keep their own style key.
            ImageView imageView = (ImageView) this.binding.image;
            Context context = this.binding.root.getContext();
            // Trace of the style key: viewType 7 gives "t7", 8 gives "t8" and 11 gives "t11",
            // while 1 falls through all three tests to "t1".
            TileStyler.loadTileImage(imageView, context, item,
                    HomeGridAdapter.this.viewType != 7 ? HomeGridAdapter.this.viewType != 8 ? HomeGridAdapter.this.viewType != 11 ? "t1" : "t11" : "t8" : "t7");
            CardView cardView = (CardView) this.binding.lytParent;
            Context context2 = this.binding.root.getContext();
            // Built from the same expression as the image load, so the image and the card style
            // always use the same theme key.
            TileStyler.applyTileStyle(cardView, context2, item,
                    HomeGridAdapter.this.viewType != 7 ? HomeGridAdapter.this.viewType != 8 ? HomeGridAdapter.this.viewType != 11 ? "t1" : "t11" : "t8" : "t7");
        }
    }

    /**
     * Holder for theme 2. Like ThemeOneHolder it needs a CardView root, but its home_layout must
     * be a RelativeLayout.
     */
    public final class ThemeTwoHolder extends RecyclerView.ViewHolder {

        public final AudioItemBinding binding;

        public ThemeTwoHolder(View itemView) {
            super(itemView);
            int id = R.id.home_layout;
            RelativeLayout homeLayout = (RelativeLayout) ViewFinder.findChildViewById(itemView, R.id.home_layout);
            if (homeLayout != null) {
                id = com.razorpay.R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.image);
                if (image != null) {
                    CardView card = (CardView) itemView;
                    id = com.razorpay.R.id.title;
                    TextView title = (TextView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.title);
                    if (title != null) {
                        binding = new AudioItemBinding(card, homeLayout, image, card, title, 10);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final void bind(Tile item) {
            ((TextView) this.binding.title).setText(item.getTitle());
            if (!AppHelper.isNullOrEmpty(item.getTextColor())) {
                ((TextView) this.binding.title).setTextColor(Color.parseColor(item.getTextColor()));
            }
            this.binding.getRoot().setOnClickListener(view ->
                    HomeGridAdapter.this.listener.onItemSelected(item.getType(), item.getTitle()));
            this.binding.lytParent.setOnClickListener(view ->
                    HomeGridAdapter.this.listener.onItemSelected(item.getType(), item.getTitle()));
            // Image taps go to an ActionClickListener built from the binding, not straight to the
            // tile listener.
            this.binding.image.setOnClickListener(new ActionClickListener(this.binding, 12));

            ImageView imageView = (ImageView) this.binding.image;
            Context context = this.binding.getRoot().getContext();
            // Theme 2 always uses the fixed style key "t2".
            TileStyler.loadTileImage(imageView, context, item, "t2");
            CardView cardView = (CardView) this.binding.lytParent;
            Context context2 = this.binding.getRoot().getContext();
            TileStyler.applyTileStyle(cardView, context2, item, "t2");
        }
    }

    /**
     * Shared by theme 3 and every unlisted theme. Both theme_three_layout and element_home_grid
     * must therefore provide a CardView root with home_layout, image and title views, and both are
     * styled with "t3".
     */
    public final class GridHolder extends RecyclerView.ViewHolder {

        public final OnlyBooksBinding binding;

        public GridHolder(View itemView) {
            super(itemView);
            int id = R.id.home_layout;
            LinearLayout homeLayout = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.home_layout);
            if (homeLayout != null) {
                id = com.razorpay.R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.image);
                if (image != null) {
                    CardView card = (CardView) itemView;
                    id = com.razorpay.R.id.title;
                    TextView title = (TextView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.title);
                    if (title != null) {
                        binding = new OnlyBooksBinding(card, homeLayout, image, card, title);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final void bind(Tile item) {
            ((TextView) this.binding.title).setText(item.getTitle());
            if (!AppHelper.isNullOrEmpty(item.getTextColor())) {
                ((TextView) this.binding.title).setTextColor(Color.parseColor(item.getTextColor()));
            }
            this.binding.getCardRoot().setOnClickListener(view ->
                    HomeGridAdapter.this.listener.onItemSelected(item.getType(), item.getTitle()));
            this.binding.lytParent.setOnClickListener(view ->
                    HomeGridAdapter.this.listener.onItemSelected(item.getType(), item.getTitle()));
            this.binding.image.setOnClickListener(new ActionClickListener(this.binding, 11));

            ImageView imageView = (ImageView) this.binding.image;
            Context context = this.binding.getCardRoot().getContext();
            TileStyler.loadTileImage(imageView, context, item, "t3");
            CardView cardView = (CardView) this.binding.lytParent;
            Context context2 = this.binding.getCardRoot().getContext();
            TileStyler.applyTileStyle(cardView, context2, item, "t3");
        }
    }

    /**
     * Holder for theme 4. Unlike the other themes, its root is a LinearLayout and the card is a
     * separate lyt_parent child, which adds a fourth required lookup.
     */
    public final class ThemeFourHolder extends RecyclerView.ViewHolder {

        public final OnlyBooksBinding binding;

        public ThemeFourHolder(View itemView) {
            super(itemView);
            int id = R.id.home_layout;
            LinearLayout homeLayout = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.home_layout);
            if (homeLayout != null) {
                id = com.razorpay.R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.image);
                if (image != null) {
                    // Checked after image and before title, so a layout missing several views
                    // reports the first one in this order.
                    id = R.id.lyt_parent;
                    CardView lytParent = (CardView) ViewFinder.findChildViewById(itemView, R.id.lyt_parent);
                    if (lytParent != null) {
                        id = com.razorpay.R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.title);
                        if (title != null) {
                            binding = new OnlyBooksBinding((LinearLayout) itemView, homeLayout, image, lytParent, title);
                            return;
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final void bind(Tile item) {
            ((TextView) this.binding.title).setText(item.getTitle());
            if (!AppHelper.isNullOrEmpty(item.getTextColor())) {
                ((TextView) this.binding.title).setTextColor(Color.parseColor(item.getTextColor()));
            }
            this.binding.getLayoutRoot().setOnClickListener(view ->
                    HomeGridAdapter.this.listener.onItemSelected(item.getType(), item.getTitle()));
            this.binding.lytParent.setOnClickListener(view ->
                    HomeGridAdapter.this.listener.onItemSelected(item.getType(), item.getTitle()));
            // Image taps go to ClickHandler with mode 7 here and mode 8 in theme 5.
            this.binding.image.setOnClickListener(new ClickHandler(this.binding, 7));

            ImageView imageView = (ImageView) this.binding.image;
            Context context = this.binding.getLayoutRoot().getContext();
            TileStyler.loadTileImage(imageView, context, item, "t4");
            CardView cardView = (CardView) this.binding.lytParent;
            Context context2 = this.binding.getLayoutRoot().getContext();
            TileStyler.applyTileStyle(cardView, context2, item, "t4");
        }
    }

    /**
     * Holder for theme 5. home_layout must exist as a RelativeLayout but is not kept in the
     * binding, which holds only root, image, card and title.
     */
    public final class ThemeFiveHolder extends RecyclerView.ViewHolder {

        public final ApplyViewBinding binding;

        public ThemeFiveHolder(View itemView) {
            super(itemView);
            int id = R.id.home_layout;
            // This lookup only confirms that the view is present; its result is dropped after the
            // null check.
            if ((RelativeLayout) ViewFinder.findChildViewById(itemView, R.id.home_layout) != null) {
                id = com.razorpay.R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.image);
                if (image != null) {
                    CardView card = (CardView) itemView;
                    id = com.razorpay.R.id.title;
                    TextView title = (TextView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.title);
                    if (title != null) {
                        binding = new ApplyViewBinding(card, image, card, title, 0);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final void bind(Tile item) {
            this.binding.title.setText(item.getTitle());
            if (!AppHelper.isNullOrEmpty(item.getTextColor())) {
                this.binding.title.setTextColor(Color.parseColor(item.getTextColor()));
            }
            this.binding.getRoot().setOnClickListener(view ->
                    HomeGridAdapter.this.listener.onItemSelected(item.getType(), item.getTitle()));
            this.binding.lytParent.setOnClickListener(view ->
                    HomeGridAdapter.this.listener.onItemSelected(item.getType(), item.getTitle()));
            this.binding.image.setOnClickListener(new ClickHandler(this.binding, 8));

            ImageView imageView = this.binding.image;
            Context context = this.binding.getRoot().getContext();
            TileStyler.loadTileImage(imageView, context, item, "t5");
            CardView cardView = this.binding.lytParent;
            Context context2 = this.binding.getRoot().getContext();
            TileStyler.applyTileStyle(cardView, context2, item, "t5");
        }
    }

    /**
     * Holder for theme 6. It builds the same ApplyViewBinding shape as theme 5 and differs only in
     * the binding's trailing number, the image click listener and the "t6" key.
     */
    public final class ThemeSixHolder extends RecyclerView.ViewHolder {

        public final ApplyViewBinding binding;

        public ThemeSixHolder(View itemView) {
            super(itemView);
            int id = R.id.home_layout;
            if ((RelativeLayout) ViewFinder.findChildViewById(itemView, R.id.home_layout) != null) {
                id = com.razorpay.R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.image);
                if (image != null) {
                    CardView card = (CardView) itemView;
                    id = com.razorpay.R.id.title;
                    TextView title = (TextView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.title);
                    if (title != null) {
                        binding = new ApplyViewBinding(card, image, card, title, 1);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final void bind(Tile item) {
            this.binding.title.setText(item.getTitle());
            if (!AppHelper.isNullOrEmpty(item.getTextColor())) {
                this.binding.title.setTextColor(Color.parseColor(item.getTextColor()));
            }
            this.binding.getRoot().setOnClickListener(view ->
                    HomeGridAdapter.this.listener.onItemSelected(item.getType(), item.getTitle()));
            this.binding.lytParent.setOnClickListener(view ->
                    HomeGridAdapter.this.listener.onItemSelected(item.getType(), item.getTitle()));
            this.binding.image.setOnClickListener(new ActionClickListener2(this.binding, 9));

            ImageView imageView = this.binding.image;
            Context context = this.binding.getRoot().getContext();
            TileStyler.loadTileImage(imageView, context, item, "t6");
            CardView cardView = this.binding.lytParent;
            Context context2 = this.binding.getRoot().getContext();
            TileStyler.applyTileStyle(cardView, context2, item, "t6");
        }
    }

    /**
     * Holder for theme 9. It requires only image and title under a CardView root, with no
     * home_layout check.
     */
    public final class ThemeNineHolder extends RecyclerView.ViewHolder {

        public final CardPairHolder binding;

        public ThemeNineHolder(View itemView) {
            super(itemView);
            int id = com.razorpay.R.id.image;
            ImageView image = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.image);
            if (image != null) {
                CardView card = (CardView) itemView;
                id = com.razorpay.R.id.title;
                TextView title = (TextView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.title);
                if (title != null) {
                    binding = new CardPairHolder(card, image, card, title, 1);
                    return;
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final void bind(Tile item) {
            this.binding.title.setText(item.getTitle());
            if (!AppHelper.isNullOrEmpty(item.getTextColor())) {
                this.binding.title.setTextColor(Color.parseColor(item.getTextColor()));
            }
            this.binding.getRoot().setOnClickListener(view ->
                    HomeGridAdapter.this.listener.onItemSelected(item.getType(), item.getTitle()));
            this.binding.lytParent.setOnClickListener(view ->
                    HomeGridAdapter.this.listener.onItemSelected(item.getType(), item.getTitle()));
            // Image taps replay a click on the root, so they reach the tile listener just as a row
            // tap does.
            this.binding.image.setOnClickListener(v -> this.binding.getRoot().performClick());

            ImageView imageView = this.binding.image;
            Context context = this.binding.getRoot().getContext();
            TileStyler.loadTileImage(imageView, context, item, "t9");
            CardView cardView = this.binding.lytParent;
            Context context2 = this.binding.getRoot().getContext();
            TileStyler.applyTileStyle(cardView, context2, item, "t9");
        }
    }

    /**
     * Zero-argument Kotlin function that configLazy calls to create the diff callback. INSTANCE is
     * the one shared instance.
     */
    public static final class TileDiffFactory extends Lambda implements Function0 {

        public static final TileDiffFactory INSTANCE
                = new TileDiffFactory();

        public TileDiffFactory() {
            // Arity 0 matches Function0, the no-argument function type.
            super(0);
        }

        @Override
        public final Object invoke() {
            // Creates a fresh callback on each call. Lazy caches the first result, so each adapter
            // keeps one callback.
            return new TileDiffCallback();
        }
    }

}
