/*
 * Holds the views of one of four layouts, chosen by constructor, and can also inflate and bind the
 * up-sell sheet itself. Every path goes through one private constructor that copies a single list,
 * total and button into each name the screens use for them, so those aliases always point at the
 * same view. bind checks the sheet's three views in order and throws, naming the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of four layouts the code reaches through this one class:
 * <ul>
 * <li>the up-sell sheet (audio_item.xml, from {@link #inflate}): its list of items, their total
 * and its button, which the screens name differently (upSellList, upSellRecycler,
 * itemsRecycler and recyclerView are the list; totalPrice and totalPriceText the total;
 * proceedButton, payButton, buyButton and submitButton the button);</li>
 * <li>a home tile of theme two (theme_two_layout, built by HomeGridAdapter): image, title and
 * the card in lytParent;</li>
 * <li>an audio row (element_audio, built by AudioAdapter): titleText, dateText and
 * playLayout;</li>
 * <li>the test password dialog (test_password_dialog_layout, built by TestTitleFragment).</li>
 * </ul>
 * Each constructor fills the fields of its layout and leaves the others null.
 */
public final class AudioItemBinding {
    public final View root;
    public final ImageView image;
    public final TextView title;
    public final CardView lytParent;
    public final TextView titleText;
    public final TextView dateText;
    public final LinearLayout playLayout;
    /**
     * The four list names hold one object, or are all null, so setting an adapter through any of
     * them reaches the same RecyclerView.
     */
    public final RecyclerView upSellList;
    public final RecyclerView upSellRecycler;
    public final RecyclerView itemsRecycler;
    public final RecyclerView recyclerView;
    public final TextView totalPrice;
    public final TextView totalPriceText;
    public final Button proceedButton;
    public final Button payButton;
    public final Button buyButton;
    public final Button submitButton;
    /** The password field of the test password dialog; null in the other layouts. */
    public EditText passwordInput;

    /**
     * Each of list, total and button is written to all of its alias fields, so a null here leaves
     * every alias of it null.
     */
    private AudioItemBinding(View root, ImageView image, TextView title, CardView lytParent,
                             TextView titleText, TextView dateText, LinearLayout playLayout,
                             RecyclerView list, TextView total, Button button) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.lytParent = lytParent;
        this.titleText = titleText;
        this.dateText = dateText;
        this.playLayout = playLayout;
        this.upSellList = list;
        this.upSellRecycler = list;
        this.itemsRecycler = list;
        this.recyclerView = list;
        this.totalPrice = total;
        this.totalPriceText = total;
        this.proceedButton = button;
        this.payButton = button;
        this.buyButton = button;
        this.submitButton = button;
    }

    /**
     * A home tile of theme two.
     */
    public AudioItemBinding(CardView root, RelativeLayout homeLayout, ImageView image, CardView lytParent, TextView title, int variant) {
        // Only image, title and lytParent are kept; the row, sheet and dialog slots are null.
        this(root, image, title, lytParent, null, null, null, null, null, null);
    }

    /**
     * An audio row.
     */
    public AudioItemBinding(LinearLayout root, TextView dateText, LinearLayout rowLayout, LinearLayout playLayout, TextView titleText, int variant) {
        // Keeps the title, date and play views; image, title, lytParent and the sheet slots are
        // null.
        this(root, null, null, null, titleText, dateText, playLayout, null, null, null);
    }

    /**
     * The test password dialog.
     */
    public AudioItemBinding(RelativeLayout root, FrameLayout header, EditText password, Button submit, TextView title) {
        // The dialog's title goes into title and its submit button into all four button aliases,
        // so submitButton and proceedButton are the same view here.
        this(root, null, title, null, null, null, null, null, null, submit);
        this.passwordInput = password;
    }

    public View getRoot() {
        return root;
    }

    public static AudioItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.audio_item, null, false));
    }

    public static AudioItemBinding bind(View rootView) {
        int id;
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
            id = R.id.proceed_button;
            Button proceedButton = ViewBindings.findChildViewById(rootView, id);
            if (proceedButton == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast. The tile, row and dialog fields stay
            // null for a sheet bound here.
            return new AudioItemBinding((LinearLayout) rootView, null, null, null, null, null, null, upSellList, totalPrice, proceedButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
