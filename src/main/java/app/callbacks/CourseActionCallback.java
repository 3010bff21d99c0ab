/*
 * Adds contents, payment, sharing and folder hooks to the course actions; each is a default no-op.
 */
package app.callbacks;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;

public interface CourseActionCallback extends CourseActionListener {
    default void onCourseContentsClick(CourseModel course) {
    }

    default void startPayment(CustomOrderModel orderModel) {
    }

    /**
     * shareCourse and shareDynamicLink repeat the parent's signatures, so these defaults override
     * the inherited ones.
     */
    default void shareCourse(String courseName) {
    }

    default void shareDynamicLink(String id, String content, String courseName) {
    }

    default void onFolderCourseAction(CourseModel folderCourse) {
    }
}
