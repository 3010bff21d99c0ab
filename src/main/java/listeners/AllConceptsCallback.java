/*
 * Requires implementers to accept the loaded concept list; nothing has a default.
 */
package listeners;

import com.tornevo.core.model.AllConceptModel;
import d3.CommonListener;
import java.util.List;

public interface AllConceptsCallback extends CommonListener {
    void onDataLoaded(List<AllConceptModel> concepts);
}
