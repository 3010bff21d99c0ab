/*
 * onRatingSubmitted is required; hideProgress defaults to doing nothing.
 */
package listeners;

import d3.CommonListener;

public interface DoubtSubmitListener extends CommonListener {
    void onRatingSubmitted();

    default void hideProgress() {
    }
}
