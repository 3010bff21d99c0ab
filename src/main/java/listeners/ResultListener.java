/*
 * Has no methods of its own; it only extends CommonListener.
 */
package listeners;

import d3.CommonListener;

public interface ResultListener extends CommonListener {
}
