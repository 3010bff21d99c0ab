package listeners;

import com.tornevo.core.model.AudioModel;
import d3.CommonListener;
import java.util.List;

public interface AudioCallback extends CommonListener {
    void onDataLoaded(List<AudioModel> audioList);
}
