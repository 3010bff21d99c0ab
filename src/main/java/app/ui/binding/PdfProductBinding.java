/*
 * Holds the views of one product card as the constructor receives them. There is no inflate or
 * bind here, so the caller finds each view and passes it in.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of a study material product card (element_pdf_product), built by StudyAdapter.
 */
public final class PdfProductBinding {
    public final CardView root;
    public final Button buyButton;
    public final Button demoButton;
    public final ImageView image;
    public final TextView mrpText;
    public final TextView priceText;
    public final TextView title;
    public final Button viewButton;

    /**
     * card and shareLayout are accepted but not kept, so no field exposes them. The other views
     * are stored unchecked.
     */
    public PdfProductBinding(CardView root, Button buyButton, Button demoButton, ImageView image, CardView card, TextView mrpText, TextView priceText, LinearLayout shareLayout, TextView title, Button viewButton) {
        this.root = root;
        this.buyButton = buyButton;
        this.demoButton = demoButton;
        this.image = image;
        this.mrpText = mrpText;
        this.priceText = priceText;
        this.title = title;
        this.viewButton = viewButton;
    }
}
