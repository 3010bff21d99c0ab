/*
 * Holds the views of the purchase sheet, made either by inflating its layout or by binding an
 * already inflated root. bind looks each required view up by id and fails at once with the missing
 * id's name, so a layout that lacks one breaks at creation rather than on first use.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the sheet that offers a course's study material or book (purchase_item_dialog):
 * the item, its prices and the two choices.
 */
public final class PurchaseItemDialogBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final TextView title;
    public final TextView price;
    public final ImageView priceIcon;
    public final TextView discountPrice;
    public final Button firstOption;
    public final Button secondOption;

    public PurchaseItemDialogBinding(LinearLayout root, ImageView image, TextView title, TextView price, ImageView priceIcon, TextView discountPrice, Button firstOption, Button secondOption) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.price = price;
        this.priceIcon = priceIcon;
        this.discountPrice = discountPrice;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PurchaseItemDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller decides where the root
        // goes.
        return bind(inflater.inflate(R.layout.purchase_item_dialog, null, false));
    }

    public static PurchaseItemDialogBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the view that was not
        // found, and the code after the block turns that id into the message.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.price_icon;
            ImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
            if (priceIcon == null) {
                break missingId;
            }
            id = R.id.discount_price;
            TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
            if (discountPrice == null) {
                break missingId;
            }
            id = R.id.first_option;
            Button firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }
            id = R.id.second_option;
            Button secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }
            // All seven views were found; the root must be a LinearLayout, or the cast throws
            // ClassCastException.
            return new PurchaseItemDialogBinding((LinearLayout) rootView, image, title, price, priceIcon, discountPrice, firstOption, secondOption);
        }
        // getResourceName gives the package, type and entry of the id, so a missing price view is
        // reported by its full name ending in id/price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
