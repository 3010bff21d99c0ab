/*
 * Adds nothing to HomeActionListener, whose feed callbacks all default to doing nothing.
 */
package listener;

import listeners.HomeActionListener;

public interface FeedListener extends HomeActionListener {
}
