/*
 * Registered on the course pager. For each selected page, it looks up the tab at the same index in
 * the fragment's tab bar and selects it.
 */
package app.home;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the tab bar in step with the view pager: a page swiped to selects its tab (the other way
 * round is TabPageSyncListener).
 */
public final class ViewPagerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final CourseWithSliderFragment fragment;

    public ViewPagerPageChangeCallback(CourseWithSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // getTabAt returns null for an index with no tab. For example, a fifth page with only four
        // tabs selects nothing.
        TabLayout.Tab tab = ((TabLayout) fragment.binding.courseTabs).getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }
}
