/*
 * All four callbacks default to doing nothing, so an uploader may call any of them on any
 * implementer.
 */
package listeners;

import d3.CommonListener;

/**
 * Hears the upload of an image (chat attachment, interactive answer).
 */
public interface ImageUploadListener extends CommonListener {
    default void showProgress() {
    }

    default void hideProgress() {
    }

    default void onImageUploaded(String url) {
    }

    default void showUploadResult(String url) {
    }
}
