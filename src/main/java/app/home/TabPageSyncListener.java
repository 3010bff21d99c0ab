/*
 * Keeps the fragment's view pager on the page that matches the selected tab. Unselect and reselect
 * events do nothing.
 */
package app.home;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.CourseWithSliderBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabPageSyncListener implements TabLayout.OnTabSelectedListener {
    public final CourseWithSliderFragment fragment;

    public TabPageSyncListener(CourseWithSliderFragment courseWithSliderFragment) {
        this.fragment = courseWithSliderFragment;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    // Moves the pager to the page of the selected tab
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        CourseWithSliderFragment courseWithSliderFragment = this.fragment;
        // The tab position is used directly as the page index, so tabs and pages must share order
        // and count; for example, selecting the third tab moves to page 2.
        CourseWithSliderBinding courseWithSliderBinding = courseWithSliderFragment.binding;
        ((ViewPager2) courseWithSliderBinding.viewPager).setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
