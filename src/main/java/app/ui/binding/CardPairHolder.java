/*
 * Holds the views of a card layout that has a nested card, an image and a title, and publishes the
 * last three under two sets of names so screens using either naming reach the same objects. The
 * int id records which layout built the holder, but both accessors return the main card whatever
 * its value.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardPairHolder {
    // Tells which layout this holder was built for.
    public final int id;
    public final CardView mainCardView;
    public final ImageView promoImageView;
    public final CardView themeCardView;
    public final TextView topicNameTextView;
    // The same views under the names of the home tile layout.
    public final ImageView image;
    public final CardView lytParent;
    public final TextView title;

    public CardPairHolder(CardView mainCardView, ImageView promoImageView, CardView themeCardView, TextView topicNameTextView, int id) {
        this.id = id;
        this.mainCardView = mainCardView;
        this.promoImageView = promoImageView;
        this.themeCardView = themeCardView;
        this.topicNameTextView = topicNameTextView;
        this.image = promoImageView;
        this.lytParent = themeCardView;
        this.title = topicNameTextView;
    }

    /**
     * The outer card is the root of the row.
     */
    public CardView getRoot() {
        return this.mainCardView;
    }

    /**
     * Every id, including 0, yields the main card view, so this returns the same object as
     * getRoot.
     */
    public CardView getCardView() {
        switch (this.id) {
            case 0:
                return this.mainCardView;
            default:
                return this.mainCardView;
        }
    }
}
