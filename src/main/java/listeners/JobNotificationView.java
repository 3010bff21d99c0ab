/*
 * A CommonListener subtype that declares no members of its own.
 */
package listeners;

import d3.CommonListener;

public interface JobNotificationView extends CommonListener {
}
