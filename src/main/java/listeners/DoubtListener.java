/*
 * Adds no methods to CommonListener; it serves as a separate type.
 */
package listeners;

import d3.CommonListener;

public interface DoubtListener extends CommonListener {
}
