/*
 * Builds each tab's page on demand by comparing its title with localized strings, so tabTitles
 * must be filled, and arguments set, before ViewPager2 asks for pages. The comparison is exact
 * string equality, so a title differing only in case or spacing falls through to a class page.
 */
package app.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.helpers.AppHelper;
import app.home.CategoryCoursesFragment;
import app.home.ComboCoursesFragment;
import app.home.CourseByClassActivity;
import app.home.MyCourseFragment;
import app.home.TelegramFragment;

import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the course tabs of CourseWithSliderFragment, one per tab title, mapped the same way as
 * CourseWithSliderFragment.getFragmentForTab: any title that is not combo, my courses, doubts or
 * trending gets a CourseByClassActivity page carrying {@link #arguments}.
 */
public class CourseTabsPagerAdapter extends FragmentStateAdapter {

    /**
     * Position i shows the page for tabTitles.get(i).
     */
    public List<String> tabTitles = new ArrayList<>();

    /** Arguments of the hosting fragment, handed to the class pages. */
    public Bundle arguments;

    public CourseTabsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        String title = tabTitles.get(position);
        // Checks run in this order and the first match wins.
        if (title.equals(AppHelper.getString(R.string.combo))) {
            return new ComboCoursesFragment();
        }
        if (title.equals(AppHelper.getString(R.string.my_courses))) {
            return new MyCourseFragment();
        }
        if (title.equals(AppHelper.getString(R.string.doubts))) {
            return new TelegramFragment();
        }
        if (title.equals(AppHelper.getString(R.string.trending))) {
            return new CategoryCoursesFragment();
        }
        CourseByClassActivity fragment = new CourseByClassActivity();
        // If arguments is still null, the class page is created without arguments.
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // When tabTitles changes after the adapter is attached, ViewPager2 sees the change only
        // after a notify call.
        return tabTitles.size();
    }
}
