/*
 * One options object, built once and shared by every embedded YouTube player; controls(1) has the
 * IFrame player show its own control bar.
 */
package app.helpers;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

/** Settings of the app's embedded YouTube players. */
public final class PlayerConstants {

    /** The IFrame player with its controls shown. */
    public static final IFramePlayerOptions PLAYER_OPTIONS = new IFramePlayerOptions.Builder().controls(1).build();

    private PlayerConstants() {
    }
}
