/*
 * Requires implementers to accept the content counts as a string-to-string map.
 */
package listener;

import d3.CommonListener;
import java.util.Map;

public interface StudyPassContentListener extends CommonListener {
    void setStudyPassContentCount(Map<String, String> counts);
}
