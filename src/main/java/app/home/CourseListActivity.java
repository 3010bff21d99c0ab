/*
 * Fragment that accepts course-list callbacks and holds a course view model; its only behavior
 * here is the sub-category receiver, whose body is empty, so loaded sub-categories change nothing
 * on screen.
 */
package app.home;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

import interfaces.CourseListCallback;

/** Course list with sub-categories; reloads through {@link #courseViewModel}. */
public class CourseListActivity extends BaseFragment implements CourseListCallback {

    public CourseViewModel courseViewModel;

    /** Receives the sub-categories of the courses. */
    public void onSubCategoriesLoaded(CourseSubCategoryResponse subCategories) {
    }
}
