/*
 * Adds to DrmLinksListener an optional play-state hook that does nothing by default.
 */
package listeners;

public interface PlaybackStateListener extends DrmLinksListener {
    default void onPlayingChanged(boolean playing) {
    }
}
