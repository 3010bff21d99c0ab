/*
 * Every method has an empty default body, so an implementer overrides only the actions its screen
 * handles, and any other call does nothing. Courses, test series and quiz test series each have
 * their own selection methods. The interface also inherits the members of
 * listeners.TestSeriesShareListener.
 */
package app.callbacks;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

/**
 * Actions on a course (or test series) row: open, share, download.
 */
public interface CourseActionListener extends listeners.TestSeriesShareListener {
    default void onCourseClicked(CourseModel course) {
    }

    default void onFolderClicked(CourseModel course) {
    }

    default void openCourse(CourseModel course) {
    }

    default void openCourseByName(String courseName) {
    }

    default void openCourseFromSource(String id, String name, String source) {
    }

    default void openFreeCourse(CourseModel course) {
    }

    default void openPaidCourse(CourseModel course) {
    }

    default void shareByName(String courseName) {
    }

    default void shareWithLink(String id, String name, String type) {
    }

    /**
     * onCourseSelected is overloaded for CourseModel and CourseTestSeriesDataModel, so a bare null
     * argument is ambiguous and fails to compile unless it is cast.
     */
    default void onCourseSelected(CourseModel course) {
    }

    default void selectCourse(CourseModel course) {
    }

    default void createDynamicLink(String title, String subtitle, String imageUrl) {
    }

    default void downloadCourse(String courseName) {
    }

    /**
     * Has the same signature as CourseActionCallback's shareDynamicLink, which overrides it there.
     */
    default void shareDynamicLink(String id, String description, String imageUrl) {
    }

    default void shareCourse(String courseName) {
    }

    default void selectTestSeries(TestSeriesModel testSeries) {
    }

    default void onTestSeriesSelected(TestSeriesModel testSeries) {
    }

    default void onQuizTestSeriesSelected(QuizTestSeriesDataModel quizTestSeries) {
    }

    default void showTestSeriesDetail(TestSeriesModel testSeries) {
    }

    default void openTestSeries(TestSeriesModel testSeries) {
    }

    default void requestDownload(String title) {
    }

    default void onCourseSelected(CourseTestSeriesDataModel course) {
    }
}
