package d3;

import com.tornevo.core.model.ShortsDataModel;
import java.util.List;

/**
 * setShorts is the one required callback beside the shared ones.
 */
public interface ShortsListener extends CommonListener {
    void setShorts(List<ShortsDataModel> shorts);
}
