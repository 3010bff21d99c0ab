/*
 * Comments arrive as a list of maps from a string key to a comment model, and they must be
 * handled. The two reply hooks each take one such map and do nothing by default.
 */
package listeners;

import com.tornevo.core.model.RecordedCommentModel;
import d3.CommonListener;
import java.util.List;
import java.util.Map;

/**
 * Comments of a recorded video (FirebaseViewModel.getRecordedComments) and a reply being started.
 */
public interface RecordedCommentsListener extends CommonListener {
    void onRecordedCommentsLoaded(List<? extends Map<String, ? extends RecordedCommentModel>> comments);

    default void onReplyClick(Map<String, ? extends RecordedCommentModel> comment) {
    }

    default void onCommentReplyClicked(Map<String, ? extends RecordedCommentModel> comment) {
    }
}
