/*
 * Empty interface; unlike most listeners here, it does not extend CommonListener.
 */
package listeners;

public interface PaymentFlowListener {
}
