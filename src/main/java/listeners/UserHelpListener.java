/*
 * Declares no methods of its own beyond those inherited from CommonListener.
 */
package listeners;

import d3.CommonListener;

public interface UserHelpListener extends CommonListener {
}
