/*
 * A single retry hook whose default does nothing.
 */
package app.callbacks;

public interface DiscountListener {
    default void onRetry() {
    }
}
