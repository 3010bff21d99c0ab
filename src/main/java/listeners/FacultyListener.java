/*
 * Requires implementers to accept the faculty list; nothing has a default.
 */
package listeners;

import com.tornevo.core.model.FacultyDataModel;
import d3.CommonListener;
import java.util.List;

public interface FacultyListener extends CommonListener {
    void setFaculties(List<FacultyDataModel> faculties);
}
