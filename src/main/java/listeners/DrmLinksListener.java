/*
 * Its single callback takes the links as an ArrayList and does nothing unless overridden.
 */
package listeners;

import com.tornevo.core.model.QualityModel;
import d3.CommonListener;
import java.util.ArrayList;

/**
 * Receives the MPD/DRM quality links of a recorded video.
 */
public interface DrmLinksListener extends CommonListener {
    default void onVideoLinksFetched(ArrayList<QualityModel> links) {
    }
}
