/*
 * Opens a folder course either by id, name and source, or by course name alone.
 */
package callbacks;

public interface DynamicLinkListener {
    void openFolderCourse(String id, String name, String source);

    void openFolderCourseByName(String courseName);
}
