/*
 * Holds the views of the up-sell sheet, made either by inflating its layout with no parent or by
 * binding an existing root. bind requires all three views and throws naming the first one that is
 * missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the up-sell sheet (up_sell_dialog): the items offered with the course, their
 * total and the buy button.
 */
public final class UpSellDialogBinding {
    public final LinearLayout root;
    public final RecyclerView upSellList;
    public final TextView totalPrice;
    public final Button buyNow;

    public UpSellDialogBinding(LinearLayout root, RecyclerView upSellList, TextView totalPrice, Button buyNow) {
        this.root = root;
        this.upSellList = upSellList;
        this.totalPrice = totalPrice;
        this.buyNow = buyNow;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static UpSellDialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.up_sell_dialog, null, false));
    }

    public static UpSellDialogBinding bind(View rootView) {
        int id;
        // Lookups run in the order list, total, button; id is set before each one so that a break
        // leaves it on the view that failed.
        missingId: {
            id = R.id.up_sell_list;
            RecyclerView upSellList = ViewBindings.findChildViewById(rootView, id);
            if (upSellList == null) {
                break missingId;
            }
            id = R.id.total_price;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }
            id = R.id.buy_now;
            Button buyNow = ViewBindings.findChildViewById(rootView, id);
            if (buyNow == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so binding any other root type throws
            // ClassCastException.
            return new UpSellDialogBinding((LinearLayout) rootView, upSellList, totalPrice, buyNow);
        }
        // Example: if buy_now is absent, the first two lookups pass, id is left at R.id.buy_now
        // and the exception names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
