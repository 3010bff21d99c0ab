/*
 * Stores every new rating in a shared float holder that the submit button reads later.
 */
package app.listeners;

import android.widget.RatingBar;

import kotlin.jvm.internal.Ref;

/**
 * Keeps the rating chosen last in a holder shared with the dialog's submit button, which reads it
 * when the rating is sent.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final Ref.FloatRef ratingHolder;

    public RatingChangeListener(Ref.FloatRef ratingHolder) {
        this.ratingHolder = ratingHolder;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is ignored, so a rating set from code also lands here; e.g. 3.5 stars stores
        // 3.5f.
        this.ratingHolder.element = rating;
    }
}
