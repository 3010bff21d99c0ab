/*
 * Asks the implementer to play the given record's video through Vimeo.
 */
package callbacks;

import com.tornevo.core.model.AllRecordModel;

public interface VideoHost {
    void playVimeoVideo(AllRecordModel record);
}
