/*
 * Has no methods of its own; it just extends CommonListener.
 */
package listeners;

import d3.CommonListener;

public interface TestOverviewListener extends CommonListener {
}
