/*
 * Stands alone without CommonListener; only recordVideoView is required, onRecordOpened is
 * optional.
 */
package d3;

/**
 * A recorded video being opened from a list (its views are counted).
 */
public interface VideoCallback {
    void recordVideoView(String videoId, int ytFlag);

    default void onRecordOpened(String videoId, int ytFlag) {
    }
}
