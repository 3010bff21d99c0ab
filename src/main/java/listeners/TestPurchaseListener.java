/*
 * Takes all of PaymentListener2's no-op purchase hooks and adds nothing.
 */
package listeners;

public interface TestPurchaseListener extends PaymentListener2 {
}
