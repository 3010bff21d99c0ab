/*
 * Plain holder for a card row with two card views, an image, a title and a button, all stored as
 * given and never reassigned.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardRowHolder {
    public final CardView cardView;
    public final CardView cardView2;
    public final ImageView image;
    public final TextView title;
    public final Button button;

    /**
     * Parameter names differ from field names: mainCardView becomes cardView, themeCardView
     * becomes cardView2 and buyButton becomes button.
     */
    public CardRowHolder(CardView mainCardView, CardView themeCardView, ImageView promoImageView, TextView topicNameTextView, Button buyButton) {
        this.cardView = mainCardView;
        this.cardView2 = themeCardView;
        this.image = promoImageView;
        this.title = topicNameTextView;
        this.button = buyButton;
    }
}
