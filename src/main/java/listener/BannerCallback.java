/*
 * Three optional callbacks with empty defaults, outside the CommonListener hierarchy.
 */
package listener;

public interface BannerCallback {
    default void onBannerClosed() {
    }

    default void onReload() {
    }

    default void onRetry() {
    }
}
