/*
 * Adds to CommonListener an optional form-submitted hook that does nothing by default.
 */
package listeners;

import d3.CommonListener;

public interface TestAttemptListener extends CommonListener {
    default void onFormSubmitted() {
    }
}
