/*
 * An interface with no members, so implementing it adds nothing to override.
 */
package app.callbacks;

public interface PurchaseActionListener {
}
