/*
 * Optional hook, a no-op by default, that receives a free-class model together with the request
 * object fetched for it.
 */
package listeners;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.Request;
import d3.CommonListener;

/**
 * Receives the Vimeo links fetched for a free class.
 */
public interface RecordActionListener extends CommonListener {
    default void onVimeoLinksFetched(FreeClassModel freeClassModel, Request request) {
    }
}
