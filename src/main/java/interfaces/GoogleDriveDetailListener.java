/*
 * A bare subtype of CommonListener with no members of its own.
 */
package interfaces;

import d3.CommonListener;

public interface GoogleDriveDetailListener extends CommonListener {
}
