/*
 * Adds no methods; implementers fulfil EligibilityListener alone.
 */
package d3;

import listeners.EligibilityListener;

public interface EligibilityCalculatorView extends EligibilityListener {
}
