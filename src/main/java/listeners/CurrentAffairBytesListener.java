/*
 * A CommonListener subtype that declares nothing of its own.
 */
package listeners;

import d3.CommonListener;

public interface CurrentAffairBytesListener extends CommonListener {
}
