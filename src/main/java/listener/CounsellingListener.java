/*
 * Adds nothing to CategoryListener, so onCounsellingLoaded stays the one required method.
 */
package listener;

import listeners.CategoryListener;

public interface CounsellingListener extends CategoryListener {
}
