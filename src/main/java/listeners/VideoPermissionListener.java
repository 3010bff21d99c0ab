/*
 * One required callback with an allowed flag and a message string; through LiveStreamingListener,
 * it is also a CommonListener.
 */
package listeners;

/**
 * Whether the user may still watch the video, with the time left (VideoRecordViewModel).
 */
public interface VideoPermissionListener extends LiveStreamingListener {
    void handleVideoPermission(boolean allowed, String message);
}
