package app.home;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

/** Courses of one exam category, shown inside CourseActivity and the course tabs. */
public class CategoryCoursesFragment extends BaseFragment {

    public CourseViewModel courseViewModel;

    public CourseViewModel viewModel;

    /** The exam category whose courses are shown. */
    public String categoryId;

    public CourseCategoryItem categoryItem;

    public CategoryCoursesFragment() {
    }

    public CategoryCoursesFragment(String categoryId) {
        this.categoryId = categoryId;
    }

    public CategoryCoursesFragment(CourseCategoryItem categoryItem) {
        this.categoryItem = categoryItem;
        this.categoryId = categoryItem.getExamCategory();
    }

    /** Replaces the courses shown. */
    public void setCourses(List<CourseModel> courses) {
    }

    /** Shows the given courses. */
    public void showCourses(List<CourseModel> courses) {
    }
}
