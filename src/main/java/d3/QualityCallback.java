/*
 * onQualityChoosed is overloaded, so the static type of the second argument picks the record or
 * the live-video version; an HLS choice comes through onQualityChoosedd, and the HLS list through
 * onStreamQulitySuccess.
 */
package d3;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import java.util.List;

/**
 * Qualities of a record (HLS or download qualities) and the one the user picks.
 */
public interface QualityCallback extends CommonListener {
    default void onQualityChoosed(QualityModel quality, AllRecordModel record) {
    }

    default void onQualityChoosed(QualityModel quality, LiveVideoModel liveVideo) {
    }

    default void onQualityChoosedd(HlsQualityModel quality) {
    }

    default void onStreamQulitySuccess(List<HlsQualityModel> qualities) {
    }
}
