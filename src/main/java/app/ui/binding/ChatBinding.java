/*
 * Holds the views of either the list screen or the live quiz result block, chosen by how the
 * binding is built. inflate builds the list layout, and bind finds its seven views in order, wraps
 * the toolbar in its own binding and hands everything to the private constructor. That constructor
 * also fills the alias fields and sets the result block to null. The public constructor does the
 * reverse for the result block, which also becomes the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of two layouts the code reaches through this one class.
 *
 * <p>The list screen (chat.xml, from {@link #inflate}) serves the topic list and the cart: the
 * toolbar (toolbar and toolbarBinding), the list (recyclerView and cartList) in its pull to
 * refresh, the no-data and no-internet texts, the cart's total and its proceed button.
 *
 * <p>The live quiz result block of LivePlayer1Activity fills resultLayout, resultIcon, scoreText,
 * scoreMessage and doneButton.
 */
public final class ChatBinding {
    public final View root;
    public final ToolbarBinding toolbar;
    /**
     * The same object as toolbar; both are null for a result block.
     */
    public final ToolbarBinding toolbarBinding;
    public final RecyclerView recyclerView;
    /**
     * The same RecyclerView as recyclerView, so the topic list and the cart reach one list through
     * either name.
     */
    public final RecyclerView cartList;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView noDataView;
    public final TextView noInternetView;
    public final TextView totalPrice;
    public final Button proceed;
    public final RelativeLayout resultLayout;
    public final ImageView resultIcon;
    public final TextView scoreText;
    public final TextView scoreMessage;
    public final Button doneButton;

    /**
     * Only bind calls this. It keeps every list screen view and sets the five result fields to
     * null.
     */
    private ChatBinding(LinearLayout root, ToolbarBinding toolbar, RecyclerView recyclerView,
                        SwipeRefreshLayout swipeRefresh, TextView noDataView, TextView noInternetView,
                        TextView totalPrice, Button proceed) {
        this.root = root;
        this.toolbar = toolbar;
        this.toolbarBinding = toolbar;
        this.recyclerView = recyclerView;
        this.cartList = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.noDataView = noDataView;
        this.noInternetView = noInternetView;
        this.totalPrice = totalPrice;
        this.proceed = proceed;
        this.resultLayout = null;
        this.resultIcon = null;
        this.scoreText = null;
        this.scoreMessage = null;
        this.doneButton = null;
    }

    /**
     * The live quiz result block.
     */
    public ChatBinding(RelativeLayout resultLayout, ImageView resultIcon, TextView scoreText, TextView scoreMessage, Button doneButton) {
        // The result block is its own root, so getRoot returns the same view as resultLayout here.
        this.root = resultLayout;
        this.toolbar = null;
        this.toolbarBinding = null;
        this.recyclerView = null;
        this.cartList = null;
        this.swipeRefresh = null;
        this.noDataView = null;
        this.noInternetView = null;
        this.totalPrice = null;
        this.proceed = null;
        this.resultLayout = resultLayout;
        this.resultIcon = resultIcon;
        this.scoreText = scoreText;
        this.scoreMessage = scoreMessage;
        this.doneButton = doneButton;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflated without a parent, so whoever uses the binding must attach the root.
     */
    public static ChatBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.chat, null, false));
    }

    /**
     * Checks toolbar, recycler_view, swipe_refresh, no_data_view, no_internet_view, total_price
     * and proceed in that order. The first absent view ends the block with id still holding its
     * id, and the exception names it.
     */
    public static ChatBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is an included layout, so its binding is built from the found view
            // before the remaining lookups.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.no_data_view;
            TextView noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }
            id = R.id.no_internet_view;
            TextView noInternetView = ViewBindings.findChildViewById(rootView, id);
            if (noInternetView == null) {
                break missingId;
            }
            id = R.id.total_price;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }
            id = R.id.proceed;
            Button proceed = ViewBindings.findChildViewById(rootView, id);
            if (proceed == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast. The root field is typed View so that
            // the result block's RelativeLayout fits too.
            return new ChatBinding((LinearLayout) rootView, binding_toolbar, recyclerView, swipeRefresh, noDataView, noInternetView, totalPrice, proceed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
