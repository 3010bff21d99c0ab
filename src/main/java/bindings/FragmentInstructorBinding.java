/*
 * Holds a few views of the instructor screen, set once through the constructor.
 */
package bindings;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of the instructor screen (fragment_instructor). startLayout is the course search bar,
 * hidden until the instructor's courses are searched.
 */
public final class FragmentInstructorBinding {
    public final FrameLayout clear;
    public final LinearLayout startLayout;
    public final FrameLayout search;
    public final EditText searchText;
    public final EditText searchInput;
    public final FrameLayout progressLayout;
    public final FrameLayout emptyLayout;

    public FragmentInstructorBinding(ScrollView root, FrameLayout clear, RecyclerView courseRecycler, LinearLayout startLayout, TextView features, ImageView header, TextView headline, TextView name, LinearLayout nameLayout, CircleImageView picture, TextView plans, FrameLayout search, EditText searchText) {
        this.clear = clear;
        this.startLayout = startLayout;
        this.search = search;
        this.searchText = searchText;
        // searchInput is the same EditText as searchText, so reading or changing either one acts
        // on a single view.
        this.searchInput = searchText;
        // progressLayout is the same FrameLayout as search, and emptyLayout below is the same as
        // clear, so showing or hiding one of a pair changes the other too.
        this.progressLayout = search;
        this.emptyLayout = clear;
    }
}
