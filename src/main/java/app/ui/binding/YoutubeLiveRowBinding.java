/*
 * Holds the views of one of three inflated layouts in nine untyped final slots, and each
 * constructor assigns its arguments to those slots in its own fixed order, so the widget type in a
 * slot depends on which constructor ran. In every case contextProvider receives the first
 * LinearLayout argument. Only the second constructor also fills the six typed view fields, which
 * then refer to the same objects as configProvider, secondaryProvider, settingsProvider,
 * executorProvider, storeProvider and primaryProvider.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.smarteist.autoimageslider.SliderView;




public final class YoutubeLiveRowBinding {
    public final Object contextProvider;
    public final Object configProvider;
    public final Object secondaryProvider;
    public final Object settingsProvider;
    public final Object cacheProvider;
    public final Object loaderProvider;
    public final Object executorProvider;
    public final Object storeProvider;
    public final Object primaryProvider;

    // Named views of the live class row (youtubeliverow); null for the other forms.
    public ImageView thumbnail;
    public TextView viewPdfButton;
    public LinearLayout rowLayout;
    public TextView title;
    public LinearLayout watchLayout;
    public TextView liveText;

    /**
     * Form with seven TextViews. The order is not positional: the third TextView goes to
     * configProvider and the second to cacheProvider, and the second LinearLayout goes to
     * loaderProvider. The typed fields stay null.
     */
    public YoutubeLiveRowBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout2, TextView textView5, TextView textView6, TextView textView7) {
        this.contextProvider = linearLayout;
        this.secondaryProvider = textView;
        this.cacheProvider = textView2;
        this.configProvider = textView3;
        this.settingsProvider = textView4;
        this.loaderProvider = linearLayout2;
        this.executorProvider = textView5;
        this.storeProvider = textView6;
        this.primaryProvider = textView7;
    }

    public YoutubeLiveRowBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, LinearLayout linearLayout2, TextView textView2, ImageView imageView2, TextView textView3, LinearLayout linearLayout3, TextView textView4) {
        this.contextProvider = linearLayout;
        this.configProvider = imageView;
        this.secondaryProvider = textView;
        this.settingsProvider = linearLayout2;
        this.cacheProvider = textView2;
        this.loaderProvider = imageView2;
        this.executorProvider = textView3;
        this.storeProvider = linearLayout3;
        this.primaryProvider = textView4;
        // Each typed field repeats an object already stored in a slot, so the thumbnail is the
        // same object as configProvider and liveText the same as primaryProvider.
        this.thumbnail = imageView;
        this.viewPdfButton = textView;
        this.rowLayout = linearLayout2;
        this.title = textView3;
        this.watchLayout = linearLayout3;
        this.liveText = textView4;
    }

    /**
     * Form whose configProvider holds a QrMatrixReader and whose primaryProvider holds a
     * SliderView; the two RecyclerViews go to loaderProvider and executorProvider, and the typed
     * fields stay null.
     */
    public YoutubeLiveRowBinding(LinearLayout linearLayout, QrMatrixReader qrMatrixReader, FrameLayout frameLayout, RecyclerView recyclerView, RelativeLayout relativeLayout, RecyclerView recyclerView2, SliderView sliderView, TextView textView, TextView textView2) {
        this.contextProvider = linearLayout;
        this.configProvider = qrMatrixReader;
        this.settingsProvider = frameLayout;
        this.loaderProvider = recyclerView;
        this.storeProvider = relativeLayout;
        this.executorProvider = recyclerView2;
        this.primaryProvider = sliderView;
        this.secondaryProvider = textView;
        this.cacheProvider = textView2;
    }
}
