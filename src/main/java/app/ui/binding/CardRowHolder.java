package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Fixed set of views for a single card row. It has no id because there is only one layout.
 */
public final class CardRowHolder {
    public final CardView mainCardView;
    public final CardView themeCardView;
    public final ImageView promoImageView;
    public final TextView topicNameTextView;
    public final Button buyButton;

    public CardRowHolder(CardView mainCardView, CardView themeCardView, ImageView promoImageView, TextView topicNameTextView, Button buyButton) {
        this.mainCardView = mainCardView;
        this.themeCardView = themeCardView;
        this.promoImageView = promoImageView;
        this.topicNameTextView = topicNameTextView;
        this.buyButton = buyButton;
    }
}
