/*
 * Abstract data-binding base for a purchased-course list item: four buttons, a thumbnail, a card
 * and several text views, plus the course model. Subclasses supply setCourse, which receives the
 * PurchasedCourseModel for the item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.PurchasedCourseModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PurchasedCourseItemBinding extends ViewDataBinding{
    public final MaterialButton buttonOne;
    public final MaterialButton buttonTwo;
    public final MaterialButton buttonThree;
    public final MaterialButton buttonFour;
    public final ImageView thumbnail;
    public final MaterialCardView cardView;
    /**
     * Receives the constructor's titleText argument; there is no field called titleText.
     */
    public final MaterialTextView expiryText;
    public final MaterialTextView priceText;
    public final MaterialTextView offerPriceText;
    public final MaterialTextView validityText;
    public final MaterialTextView descriptionText;
    public final MaterialTextView categoryText;
    public final MaterialTextView dateText;
    /**
     * Public and not final, and the code here does not assign it, so its value depends on the
     * setCourse implementation.
     */
    public PurchasedCourseModel course;

    public PurchasedCourseItemBinding(View view, MaterialButton buttonOne,
                                      MaterialButton buttonTwo, MaterialButton buttonThree,
                                      MaterialButton buttonFour, MaterialTextView titleText,
                                      ImageView thumbnail, MaterialCardView cardView,
                                      MaterialTextView priceText, MaterialTextView offerPriceText,
                                      MaterialTextView validityText, MaterialTextView descriptionText,
                                      MaterialTextView categoryText, MaterialTextView dateText) {
        // No binding component and zero observed local fields are passed to ViewDataBinding.
        super((Object) null, view, 0);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.expiryText = titleText;
        this.thumbnail = thumbnail;
        this.cardView = cardView;
        this.priceText = priceText;
        this.offerPriceText = offerPriceText;
        this.validityText = validityText;
        this.descriptionText = descriptionText;
        this.categoryText = categoryText;
        this.dateText = dateText;
    }

    /**
     * Each subclass decides how the model reaches the views and whether it is stored in course.
     */
    public abstract void setCourse(PurchasedCourseModel course);
}
