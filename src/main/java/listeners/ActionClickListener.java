/*
 * Its single callback passes the live video together with its fetched Request, and defaults to
 * doing nothing.
 */
package listeners;

import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.Request;
import d3.CommonListener;

/**
 * Receives the Vimeo progressive links fetched for a live video.
 */
public interface ActionClickListener extends CommonListener {
    default void onVimeoLinksFetched(LiveVideoModel liveVideoModel, Request request) {
    }
}
