/*
 * Receiving the audio list is required; selecting an audio is optional and does nothing by
 * default.
 */
package listeners;

import com.tornevo.core.model.AudioModel;
import d3.CommonListener;
import java.util.List;

public interface AudioCallback extends CommonListener {
    void onDataLoaded(List<AudioModel> audioList);

    /** The play area of an audio row was tapped (AudioPlayClickListener): play this audio. */
    default void onAudioSelected(AudioModel audio) {
    }
}
