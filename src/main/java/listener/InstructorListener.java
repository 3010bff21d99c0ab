/*
 * Implementers must accept the instructor list through setInstructors; nothing has a default.
 */
package listener;

import com.tornevo.core.model.InstructorDataItem;
import d3.CommonListener;
import java.util.List;

public interface InstructorListener extends CommonListener {
    void setInstructors(List<InstructorDataItem> instructors);
}
