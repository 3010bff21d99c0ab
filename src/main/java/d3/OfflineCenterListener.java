/*
 * Both setters are required, one for the offline centres and one for the offline centre courses.
 */
package d3;

import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;
import java.util.List;

public interface OfflineCenterListener extends CommonListener {
    void setOfflineCenters(List<OfflineCenterModel> offlineCenters);

    void setOfflineCenterCourses(List<OfflineCenterCourseModel> courses);
}
