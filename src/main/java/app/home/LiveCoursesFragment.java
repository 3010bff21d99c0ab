/*
 * A fragment keeping its MainListener. The no-argument constructor, which the framework uses to
 * recreate it, leaves the listener null.
 */
package app.home;

import d3.MainListener;

/** Live courses, a tab of TabPagerAdapter. */
public class LiveCoursesFragment extends BaseFragment {

    public final MainListener listener;

    public LiveCoursesFragment() {
        this(null);
    }

    public LiveCoursesFragment(MainListener listener) {
        this.listener = listener;
    }
}
