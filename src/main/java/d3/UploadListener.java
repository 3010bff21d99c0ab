package d3;

import listeners.ImageUploadListener;

/**
 * Adds no methods; implementers fulfil ImageUploadListener alone.
 */
public interface UploadListener extends ImageUploadListener {
}
