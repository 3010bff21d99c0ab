/*
 * Adds no methods; implementers fulfil LiveClassPollListener alone.
 */
package d3;

import listeners.LiveClassPollListener;

public interface LivePollListener extends LiveClassPollListener {
}
