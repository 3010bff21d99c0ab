/*
 * Requires implementers to show the loaded slider list.
 */
package listener;

import com.tornevo.core.model.SliderModel;
import d3.CommonListener;
import java.util.List;

public interface StudyPassSliderListener extends CommonListener {
    void showSliders(List<SliderModel> sliders);
}
