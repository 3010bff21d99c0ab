/*
 * Holds one course row. inflate builds it and can add it to a parent, and bind finds the image,
 * name, price and MRP views in that order, throwing with the name of the first one that is absent.
 * The card is the layout root, so getRoot returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/** Binding of one course row (course_list_item.xml): the card, the course image, name, price and MRP. */
public final class CourseListItemBinding {
    /**
     * This is the root view itself, not a child; bind casts the root to CardView and fails with
     * ClassCastException for any other root.
     */
    public final CardView card;
    public final ImageView image;
    public final TextView name;
    public final TextView price;
    public final TextView mrp;

    public CourseListItemBinding(CardView card, ImageView image, TextView name, TextView price, TextView mrp) {
        this.card = card;
        this.image = image;
        this.name = name;
        this.price = price;
        this.mrp = mrp;
    }

    public CardView getRoot() {
        return card;
    }

    public static CourseListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies the root's layout parameters even when the row is not attached.
        // addView attaches it only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.course_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the current lookup, so after a break it names the view the message reports.
     */
    public static CourseListItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.mrp;
            TextView mrp = ViewBindings.findChildViewById(rootView, id);
            if (mrp == null) {
                break missingId;
            }
            return new CourseListItemBinding((CardView) rootView, image, name, price, mrp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
