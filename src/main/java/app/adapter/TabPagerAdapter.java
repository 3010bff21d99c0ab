/*
 * Supplies the pages of a ViewPager2: live courses at position 0, my courses at 1 and, when the
 * third tab is enabled, purchases at 2.
 */
package app.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.LiveCoursesFragment;
import app.home.MyCoursesFragment;
import app.home.PurchasesFragment;

import d3.MainListener;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public MainListener listener;
    public boolean hasThirdTab;

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Activity activity, boolean hasThirdTab) {
        super(fragmentManager, lifecycle);
        // The hosting activity must implement MainListener or this cast throws ClassCastException;
        // every page fragment receives this same listener.
        this.listener = (MainListener) activity;
        this.hasThirdTab = hasThirdTab;
    }

    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            return new LiveCoursesFragment(this.listener);
        }
        if (position == 1) {
            return new MyCoursesFragment(this.listener);
        }
        if (position != 2) {
            return null;
        }
        return new PurchasesFragment(this.listener);
    }

    @Override
    public final int getItemCount() {
        // With hasThirdTab false only positions 0 and 1 exist, leaving out the purchases page.
        return this.hasThirdTab ? 3 : 2;
    }
}
