package app.home;

/**
 * The test tab of CourseTabsFragment: the course's test series, as {@link CourseTestSeriesFragment}
 * shows them from the same "courseid", "testid" and "isPurchased" arguments.
 */
public class TestTabFragment extends CourseTestSeriesFragment {
}
