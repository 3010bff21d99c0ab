/*
 * Joins PopUpListener and PaymentListener, so a single implementer gets both sets of hooks.
 */
package listeners;

public interface ProgressListener extends PopUpListener, PaymentListener {
}
