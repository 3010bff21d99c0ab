/*
 * Its one abstract method receives the HLS quality links as an ArrayList.
 */
package listener;

import com.tornevo.core.model.HlsQualityModel;
import d3.CommonListener;
import java.util.ArrayList;

public interface HlsLinksListener extends CommonListener {
    void onHlsLinks(ArrayList<HlsQualityModel> links);
}
