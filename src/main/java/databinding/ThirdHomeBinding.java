/*
 * Holds the views of the third home screen, found and passed in by its caller. No lookup or null
 * check happens here.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.QrMatrixReader;
import app.ui.binding.SmallListBinding;
import com.smarteist.autoimageslider.SliderView;

/**
 * Binding of the third home screen (fragment_third_home_layout), built by ThirdHomeFragment.
 */
public final class ThirdHomeBinding {
    public final LinearLayout root;
    public final QrMatrixReader cardSlider;
    public final LinearLayout courseLayout;
    public final RecyclerView courseRecycler;
    public final Button getHelp;
    public final RelativeLayout languageHolder;
    public final LinearLayout recentVideosLayout;
    public final RecyclerView recentVideosRecycler;
    public final SliderView slider;
    public final SmallListBinding socials;
    public final RecyclerView tilesRecycler;
    public final TextView usernamemain;

    /**
     * watermarkLayout is accepted but not stored, so a caller that needs it must keep its own
     * reference. Several arguments share the types RecyclerView and LinearLayout, so passing two
     * of them in swapped order still compiles.
     */
    public ThirdHomeBinding(LinearLayout root, QrMatrixReader cardSlider, LinearLayout courseLayout, RecyclerView courseRecycler, Button getHelp, RelativeLayout languageHolder, LinearLayout recentVideosLayout, RecyclerView recentVideosRecycler, SliderView slider, SmallListBinding socials, RecyclerView tilesRecycler, TextView usernamemain, LinearLayout watermarkLayout) {
        this.root = root;
        this.cardSlider = cardSlider;
        this.courseLayout = courseLayout;
        this.courseRecycler = courseRecycler;
        this.getHelp = getHelp;
        this.languageHolder = languageHolder;
        this.recentVideosLayout = recentVideosLayout;
        this.recentVideosRecycler = recentVideosRecycler;
        this.slider = slider;
        this.socials = socials;
        this.tilesRecycler = tilesRecycler;
        this.usernamemain = usernamemain;
    }
}
