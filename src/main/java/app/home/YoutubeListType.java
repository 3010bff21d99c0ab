package app.home;

import com.tornevo.core.model.YoutubeApiResponseItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Gson type token for the stored YouTube API list
class YoutubeListType extends TypeToken<List<YoutubeApiResponseItem>> {

    /**
     * Instances are created only to call getType().
     */
    public YoutubeListType() {
    }
}
