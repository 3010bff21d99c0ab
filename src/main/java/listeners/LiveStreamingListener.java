/*
 * Declares nothing beyond CommonListener; VideoPermissionListener builds on it.
 */
package listeners;

import d3.CommonListener;

public interface LiveStreamingListener extends CommonListener {
}
