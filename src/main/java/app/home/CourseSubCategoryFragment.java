package app.home;

import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.viewmodel.CourseViewModel;

/** Sub-categories of an exam category, one pager page each. */
public class CourseSubCategoryFragment extends BaseFragment {

    public CourseViewModel courseViewModel;

    /** The exam category shown. */
    public final String courseId;

    public ViewPager viewPager;

    public CourseSubCategoryFragment(String courseId) {
        this.courseId = courseId;
    }
}
