/*
 * Adds no methods; implementers fulfil EmiListener alone.
 */
package d3;

import interfaces.EmiListener;

public interface EmiView extends EmiListener {
}
