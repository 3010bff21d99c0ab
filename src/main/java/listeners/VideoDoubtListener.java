/*
 * One required callback that receives the list of user video-doubt models.
 */
package listeners;

import com.tornevo.core.model.VideoDoubtUserDataModel;
import d3.CommonListener;
import java.util.List;

public interface VideoDoubtListener extends CommonListener {
    void showVideoDoubts(List<VideoDoubtUserDataModel> doubts);
}
