/*
 * One required callback that pairs a recorded-video model with the list of progressive-link models
 * fetched for it.
 */
package listeners;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;
import d3.CommonListener;
import java.util.List;

/**
 * Receives the Vimeo progressive links fetched for a recorded video.
 */
public interface OptionClickListener extends CommonListener {
    void onVimeoLinksFetched(AllRecordModel allRecordModel, List<Progressive> progressives);
}
