package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Holds two cards, an image and a topic title. The caller supplies the id.
 */
public final class CardPairHolder {
    // Tells which layout this holder was built for.
    public final int id;
    public final CardView mainCardView;
    public final ImageView promoImageView;
    public final CardView themeCardView;
    public final TextView topicNameTextView;

    public CardPairHolder(CardView mainCardView, ImageView promoImageView, CardView themeCardView, TextView topicNameTextView, int id) {
        this.id = id;
        this.mainCardView = mainCardView;
        this.promoImageView = promoImageView;
        this.themeCardView = themeCardView;
        this.topicNameTextView = topicNameTextView;
    }

    /**
     * Every id returns mainCardView, never themeCardView.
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
