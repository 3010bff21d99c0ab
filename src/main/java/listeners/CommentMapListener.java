/*
 * One optional reply callback that takes the comment as a string-keyed map and does nothing by
 * default.
 */
package listeners;

import com.tornevo.core.model.RecordedCommentModel;
import java.util.Map;

public interface CommentMapListener {
    default void onReplyClicked(Map<String, ? extends RecordedCommentModel> comment) {
    }
}
