/*
 * Carries the views of either the quiz test series screen or a notification row, chosen by which
 * constructor is called. There is no inflate, no bind and no root field, so every view must
 * already be found before construction.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of two layouts: the quiz test series screen (activity_quiz_test_title, built by
 * QuizTestTitleActivity) and a job notification row (notes_list_content, built by
 * JobNotificationAdapter). Each constructor fills the fields of its layout and leaves the
 * others null.
 */
public final class ActivityQuizTestTitleBinding {
    public final LinearLayout infoButton;
    public final TextView title;
    public final LinearLayout shareLayout;
    public final FrameLayout fragmentContainer;
    public final RelativeLayout noDataLayout;
    public final TabLayout tabLayout;
    public final ViewPager tabViewPager;
    public final TextView testSeriesHeading;
    /**
     * Holds the included toolbar's binding rather than a view, and is null for a notification row.
     */
    public final ToolbarBinding toolbarBinding;

    /**
     * A notification row: the three row fields are set and the six screen fields are null, so
     * screen code must not read a binding built here.
     */
    public ActivityQuizTestTitleBinding(LinearLayout root, ImageView icon, LinearLayout infoButton, LinearLayout rowLayout, TextView title, ImageButton share, LinearLayout shareLayout, TextView shareTv, TextView viewButton) {
        this.infoButton = infoButton;
        this.title = title;
        this.shareLayout = shareLayout;
        this.fragmentContainer = null;
        this.noDataLayout = null;
        this.tabLayout = null;
        this.tabViewPager = null;
        this.testSeriesHeading = null;
        this.toolbarBinding = null;
    }

    /**
     * The quiz screen, the mirror case: the row fields are null and the six screen fields are set.
     */
    public ActivityQuizTestTitleBinding(LinearLayout root, FrameLayout fragmentContainer, ImageView noDataImage, RelativeLayout noDataLayout, TextView noDataText, TabLayout tabLayout, ViewPager tabViewPager, TextView testSeriesHeading, ToolbarBinding toolbarBinding) {
        this.infoButton = null;
        this.title = null;
        this.shareLayout = null;
        this.fragmentContainer = fragmentContainer;
        this.noDataLayout = noDataLayout;
        this.tabLayout = tabLayout;
        this.tabViewPager = tabViewPager;
        this.testSeriesHeading = testSeriesHeading;
        this.toolbarBinding = toolbarBinding;
    }
}
