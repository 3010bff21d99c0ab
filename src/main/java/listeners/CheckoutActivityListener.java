/*
 * Adds nothing to CheckoutListener, whose callbacks all have empty defaults.
 */
package listeners;

public interface CheckoutActivityListener extends CheckoutListener {
}
