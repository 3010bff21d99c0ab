/*
 * Both callbacks default to doing nothing, so an implementer may handle either one alone. The
 * stack list arrives as a concrete ArrayList, the categories as any List.
 */
package interfaces;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.StudyPassDataModel;
import d3.CommonListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Study-pass list and stacked categories (DashboardViewModel, CourseViewModel).
 */
public interface InstructorListener2 extends CommonListener {
    default void showStackList(ArrayList<StudyPassDataModel> stackList) {
    }

    default void showCategories(List<CourseCategoryItem> categories) {
    }
}
