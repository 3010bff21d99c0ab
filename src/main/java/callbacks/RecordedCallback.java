/*
 * Recorded-class callbacks; adds no members beyond those of CommonListener.
 */
package callbacks;

import d3.CommonListener;

public interface RecordedCallback extends CommonListener {
}
