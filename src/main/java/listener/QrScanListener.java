/*
 * A subtype of CommonListener that declares no members of its own.
 */
package listener;

import d3.CommonListener;

public interface QrScanListener extends CommonListener {
}
