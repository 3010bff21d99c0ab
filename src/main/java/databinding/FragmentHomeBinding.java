/*
 * Holds six views of the home screen that its caller has already found. No lookup or null check
 * happens here, and there is no getRoot.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.QrMatrixReader;
import com.smarteist.autoimageslider.SliderView;

/**
 * Binding of the home screen (fragment_home), built by HomeFragment4.
 */
public final class FragmentHomeBinding {
    public final QrMatrixReader cardSliderLayout;
    public final FrameLayout featuredVideoContainer;
    public final RelativeLayout languageHolder;
    public final RecyclerView tilesRecycler;
    public final SliderView slider;
    public final TextView greeting;

    /**
     * Of the nine arguments, only six are kept; root, featuredVideoRecycler and title are not
     * stored. Code that needs those views must hold its own references. Several arguments share a
     * type, so passing two of them in swapped order still compiles.
     */
    public FragmentHomeBinding(LinearLayout root, QrMatrixReader cardSliderLayout, FrameLayout featuredVideoContainer, RecyclerView featuredVideoRecycler, RelativeLayout languageHolder, RecyclerView tilesRecycler, SliderView slider, TextView title, TextView greeting) {
        this.cardSliderLayout = cardSliderLayout;
        this.featuredVideoContainer = featuredVideoContainer;
        this.languageHolder = languageHolder;
        this.tilesRecycler = tilesRecycler;
        this.slider = slider;
        this.greeting = greeting;
    }
}
