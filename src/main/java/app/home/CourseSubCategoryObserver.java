/*
 * Passes each non-null sub-category response it observes to the owning CourseListActivity's
 * onSubCategoriesLoaded, and drops null updates, so the activity is never handed null.
 */
package app.home;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tornevo.core.model.CourseSubCategoryResponse;

public final class CourseSubCategoryObserver implements Observer<CourseSubCategoryResponse> {
    public final CourseListActivity owner;

    public CourseSubCategoryObserver(CourseListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(@Nullable final CourseSubCategoryResponse courses) {
        if (courses != null) {
            owner.onSubCategoriesLoaded(courses);
        }
    }
}
