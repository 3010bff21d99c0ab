/*
 * Holds the views of one of three screens in public final fields, and every way of building goes
 * through one shared private constructor. bind looks up the test series screen's views by id in a
 * fixed order, stops at the first one that is absent and throws with that view's resource name;
 * inflate builds that layout first and then binds it. The two public constructors take views their
 * screens have already found and pass null for every field of another layout, so a field may only
 * be read by the screen whose layout filled it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;
import com.tornevo.dream_classes.R;

/**
 * Binding of three layouts the code reaches through this one class:
 * <ul>
 * <li>the test series screen (activity_new_test_title.xml, from {@link #inflate}, used by
 * NewTestTitleActivity);</li>
 * <li>the home screen (fragment_main_home_layout, built by HomeFragment);</li>
 * <li>the live classes list (fragment_dance_classes, built by LiveClassesFragment).</li>
 * </ul>
 * Each way of building it fills the fields of its layout and leaves the others null.
 */
public final class ActivityNewTestTitleBinding {
    /**
     * The one field every way of building fills. bind requires the root view to be a LinearLayout,
     * or the cast fails with ClassCastException.
     */
    public final LinearLayout root;
    // test series screen
    public final ToolbarBinding toolbar;
    public final TextView testSeriesHeading;
    public final TabLayout tabLayout;
    public final ViewPager tabViewPager;
    public final FrameLayout fragmentContainer;
    public final RelativeLayout noDataLayout;
    // home screen
    public final QrMatrixReader cardSlider;
    public final RecyclerView coursesRecycler;
    public final TextView coursesTitle;
    public final RelativeLayout languageHolder;
    public final SliderView slider;
    public final RecyclerView tilesRecycler;
    public final TextView welcomeTitle;
    // live classes list
    public final LinearLayout liveClassLayout;
    public final TextView mainTitle;
    public final RelativeLayout noLiveClassLayout;
    public final LinearLayout noNetworkLayout;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Takes all twenty views in field order, grouped as test series, home and live classes. The
     * other paths fill one group and pass null for the rest, so a new field needs a matching null
     * in each call below.
     */
    private ActivityNewTestTitleBinding(LinearLayout root, ToolbarBinding toolbar, TextView testSeriesHeading,
                                        TabLayout tabLayout, ViewPager tabViewPager, FrameLayout fragmentContainer,
                                        RelativeLayout noDataLayout, QrMatrixReader cardSlider,
                                        RecyclerView coursesRecycler, TextView coursesTitle, RelativeLayout languageHolder,
                                        SliderView slider, RecyclerView tilesRecycler, TextView welcomeTitle,
                                        LinearLayout liveClassLayout, TextView mainTitle, RelativeLayout noLiveClassLayout,
                                        LinearLayout noNetworkLayout, RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.toolbar = toolbar;
        this.testSeriesHeading = testSeriesHeading;
        this.tabLayout = tabLayout;
        this.tabViewPager = tabViewPager;
        this.fragmentContainer = fragmentContainer;
        this.noDataLayout = noDataLayout;
        this.cardSlider = cardSlider;
        this.coursesRecycler = coursesRecycler;
        this.coursesTitle = coursesTitle;
        this.languageHolder = languageHolder;
        this.slider = slider;
        this.tilesRecycler = tilesRecycler;
        this.welcomeTitle = welcomeTitle;
        this.liveClassLayout = liveClassLayout;
        this.mainTitle = mainTitle;
        this.noLiveClassLayout = noLiveClassLayout;
        this.noNetworkLayout = noNetworkLayout;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * The home screen. Its title is looked up by the fragment but not kept.
     */
    public ActivityNewTestTitleBinding(LinearLayout root, QrMatrixReader cardSlider, RecyclerView coursesRecycler,
                                       TextView coursesTitle, RelativeLayout languageHolder, SliderView slider,
                                       RecyclerView tilesRecycler, TextView title, TextView welcomeTitle) {
        // The seven test series slots come first and the six live classes slots last, all null;
        // only the home group in between is kept.
        this(root, null, null, null, null, null, null, cardSlider, coursesRecycler, coursesTitle, languageHolder,
                slider, tilesRecycler, welcomeTitle, null, null, null, null, null, null);
    }

    /**
     * The live classes list. The fragment passes its root twice; the image of the empty state is
     * looked up but not kept.
     */
    public ActivityNewTestTitleBinding(LinearLayout root, LinearLayout rootLayout, LinearLayout liveClassLayout,
                                       TextView mainTitle, RelativeLayout noLiveClassLayout, ImageView noLiveCourseImage,
                                       LinearLayout noNetworkLayout, RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
        // Fourteen nulls cover the test series and home groups, and the remaining arguments are
        // the live classes views in field order.
        this(root, null, null, null, null, null, null, null, null, null, null, null, null, null,
                liveClassLayout, mainTitle, noLiveClassLayout, noNetworkLayout, recycler, swipeRefresh);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflating with a null parent leaves the new root unattached and its XML layout parameters
     * unresolved, so whoever uses the binding must attach the root.
     */
    public static ActivityNewTestTitleBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_new_test_title, null, false));
    }

    /**
     * id always holds the id of the view being looked up. When a lookup returns null, the break
     * leaves id naming that view for the message below. Because the lookups run in a fixed order,
     * only the first absent view is reported.
     */
    public static ActivityNewTestTitleBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is an included layout, so it gets its own binding built over the found
            // view rather than being kept as a single view.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.test_series_heading;
            TextView testSeriesHeading = ViewBindings.findChildViewById(rootView, id);
            if (testSeriesHeading == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tab_view_pager;
            ViewPager tabViewPager = ViewBindings.findChildViewById(rootView, id);
            if (tabViewPager == null) {
                break missingId;
            }
            // The container is found under test_title_container, not under the name of its field.
            id = R.id.test_title_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.no_data_layout;
            RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }
            // Only the test series group is filled, so the home and live classes fields stay null
            // for a view bound here.
            return new ActivityNewTestTitleBinding((LinearLayout) rootView, binding_toolbar, testSeriesHeading, tabLayout,
                    tabViewPager, fragmentContainer, noDataLayout, null, null, null, null, null, null, null,
                    null, null, null, null, null, null);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
