/*
 * Both methods are abstract, so every implementer must handle a picked record and a Vimeo record,
 * on top of CommonListener's members.
 */
package callbacks;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import d3.CommonListener;

/**
 * Clicks of the free recorded classes list (RecordedClassAdapter): a record picked, a Vimeo record played.
 */
public interface RecordedClassListener extends CommonListener {
    void setSelectedRecord(AllRecordModel record);

    void openVimeo(AllRecordYoutubeClassModel record);
}
