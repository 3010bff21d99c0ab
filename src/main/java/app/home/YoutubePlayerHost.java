/*
 * A holder object. The screen that lays out the player assigns playerOverlay, and getOuter returns
 * this same host, so all holders reach one field.
 */
package app.home;

import android.view.View;

/**
 * Holds a YouTube player's overlay view, the view laid over the player that YoutubePlayerListener
 * hides while the video plays and shows again when it pauses or stops.
 */
public class YoutubePlayerHost {

    /** The view over the player; set by the screen that lays it out. */
    public View playerOverlay;

    /** The host whose playerOverlay the listener toggles: this one. */
    public YoutubePlayerHost getOuter() {
        return this;
    }
}
