/*
 * Adds no methods; implementers fulfil MessagesListener alone.
 */
package d3;

import listeners.MessagesListener;

public interface AdminPinnedListener extends MessagesListener {
}
