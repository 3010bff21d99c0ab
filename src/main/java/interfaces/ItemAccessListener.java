/*
 * Requires every implementer to supply close; it has no default.
 */
package interfaces;

import d3.CommonListener;

public interface ItemAccessListener extends CommonListener {
    void close();
}
