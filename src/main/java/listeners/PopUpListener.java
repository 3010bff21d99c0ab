/*
 * Declares nothing beyond CommonListener; ProgressListener extends it.
 */
package listeners;

import d3.CommonListener;

public interface PopUpListener extends CommonListener {
}
