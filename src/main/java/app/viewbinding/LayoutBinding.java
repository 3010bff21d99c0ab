/*
 * Holds the views of the course tabs screen, passed in once through the constructor and never
 * replaced; getRoot returns the root given there.
 */
package app.viewbinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the course tabs screen (fragment_course), built by CourseFragment: the tabs in
 * firstView and their pager in secondView.
 */
public final class LayoutBinding {
    public final ConstraintLayout root;
    public final TabLayout firstView;
    public final ViewPager secondView;

    /**
     * Stores the views as given, with no null checks.
     */
    public LayoutBinding(ConstraintLayout root, TabLayout firstView, ViewPager secondView, int variant) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
