/*
 * Maps the purchases screen's views. inflate builds the layout and hands its root to bind, which
 * finds the no-data row and the list under that root. bind then builds the binding, or throws
 * naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/** Binding of the purchases screen (fragment_my_purchase): the list and its no-data row. */
public final class MyPurchaseBinding {
    public final LinearLayout root;
    public final LinearLayout noDataLayout;
    public final RecyclerView purchaseList;

    public MyPurchaseBinding(LinearLayout root, LinearLayout noDataLayout, RecyclerView purchaseList) {
        this.root = root;
        this.noDataLayout = noDataLayout;
        this.purchaseList = purchaseList;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static MyPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout's own root rather than
        // parent. parent still supplies layout parameters, and it must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPurchaseBinding bind(View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id on the view that was not
        // found, and the message below names that view.
        missingId: {
            id = R.id.no_data_layout;
            LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }
            id = R.id.purchase_list;
            RecyclerView purchaseList = ViewBindings.findChildViewById(rootView, id);
            if (purchaseList == null) {
                break missingId;
            }
            return new MyPurchaseBinding((LinearLayout) rootView, noDataLayout, purchaseList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
