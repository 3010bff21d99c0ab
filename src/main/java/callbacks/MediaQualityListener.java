/*
 * Receives a chosen quality paired with its live video, and a list of loaded HLS qualities. Both
 * default to doing nothing, so an implementer overrides only what it uses.
 */
package callbacks;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import d3.CommonListener;
import java.util.List;

public interface MediaQualityListener extends CommonListener {
    default void onLiveVideoPicked(QualityModel quality, LiveVideoModel liveVideo) {
    }

    default void onHlsQualitiesLoaded(List<HlsQualityModel> qualities) {
    }
}
