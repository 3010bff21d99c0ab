/*
 * Reports an opened video by its id, together with its ytFlag value.
 */
package callbacks;

public interface VideoWatchListener {
    void onVideoOpened(String videoId, int ytFlag);
}
