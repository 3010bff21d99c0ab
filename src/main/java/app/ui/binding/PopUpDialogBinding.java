/*
 * Holds the views of one of several small layouts, tagged by layoutType, in generic slots whose
 * contents depend on which constructor ran. Only the pop-up dialog form (type 1) can be created
 * here from its layout resource, and only that form fills the named fields. The layout-specific
 * getters cast a slot to the type it holds for the forms they expect. Calling one on an instance
 * of another form throws a ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.dream_classes.R;

import de.hdodenhof.circleimageview.CircleImageView;
import app.ui.binding.ToolbarBinding;

public final class PopUpDialogBinding {
    public final View groupView;
    public final Object imageHolder;
    public final ViewGroup containerView;
    public final View cardView;
    /**
     * The fixed-shape constructors set this to 1, 2, 4 or 5; the six-argument constructor accepts
     * any value.
     */
    public final int layoutType;
    public final Object titleHolder;

    // Named views of the pop-up dialog (type 1, dialog_pop_up); null for the other forms.
    public ImageView closeButton;
    public ImageView popUpImage;
    public CardView popUpCard;
    public TextView titleText;

    /** The root of the pop-up layout (type 1), kept in containerView. */
    public ViewGroup getRoot() {
        return containerView;
    }

    /**
     * Generic form: the caller chooses layoutType, which the getters then switch on, and the named
     * fields stay null.
     */
    public PopUpDialogBinding(LinearLayout linearLayout, ViewGroup viewGroup, Object object, View view, Object object2, int type) {
        this.layoutType = type;
        this.containerView = linearLayout;
        this.groupView = viewGroup;
        this.imageHolder = object;
        this.cardView = view;
        this.titleHolder = object2;
    }

    /**
     * Inflates the dialog layout with no parent and then looks up its four required children in
     * turn. openCCID is updated before each lookup, so the exception can name the first view that
     * is not found.
     */
    public static PopUpDialogBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_pop_up, null, false);
        int openCCID = R.id.close;
        ImageView closeIV = (ImageView)app.util.ViewFinder.findChildViewById(view, R.id.close);
        if(closeIV != null) {
            openCCID = com.razorpay.R.id.image;
            ImageView imageIV = (ImageView)app.util.ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
            if(imageIV != null) {
                openCCID = R.id.layout;
                CardView cardNumberCV = (CardView)app.util.ViewFinder.findChildViewById(view, R.id.layout);
                if(cardNumberCV != null) {
                    openCCID = com.razorpay.R.id.title;
                    TextView titleTV = (TextView)app.util.ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                    if(titleTV != null) {
                        // The root is cast to RelativeLayout, and the argument types select the
                        // type-1 constructor.
                        return new PopUpDialogBinding(
                                (RelativeLayout)view, closeIV, imageIV, cardNumberCV, titleTV);
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the last id tried into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(openCCID)));
    }


    /**
     * Returns containerView cast to LinearLayout for every type. The cast holds for types 2, 4 and
     * 5 and for the generic form, but type 1 keeps a RelativeLayout there.
     */
    public final LinearLayout getContainerLayout() {
        switch (this.layoutType) {
            case 0:
                return (LinearLayout) this.containerView;
            case 3:
                return (LinearLayout) this.containerView;
            default:
                return (LinearLayout) this.containerView;
        }
    }

    /**
     * Type 1 keeps its RelativeLayout in containerView. Every other type reads imageHolder, which
     * holds a RelativeLayout only in type 5 or when the generic form was given one.
     */
    public final RelativeLayout getGroupLayout() {
        switch (this.layoutType) {
            case 1:
                return (RelativeLayout) this.containerView;
            default:
                return (RelativeLayout) this.imageHolder;
        }
    }

    /**
     * Type-1 form: the generic slots take the views in parameter order, so titleHolder holds the
     * CardView and cardView holds the TextView. The named fields expose the same views by role.
     */
    public PopUpDialogBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2,
                              CardView cardView, TextView textView) {
        this.layoutType = 1;
        this.containerView = relativeLayout;
        this.groupView = imageView;
        this.imageHolder = imageView2;
        this.titleHolder = cardView;
        this.cardView = textView;
        this.closeButton = imageView;
        this.popUpImage = imageView2;
        this.popUpCard = cardView;
        this.titleText = textView;
    }

    /**
     * Type 4: imageHolder keeps the toolbar binding and titleHolder the refresh layout, while the
     * named fields stay null.
     */
    public PopUpDialogBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, ToolbarBinding toolbarLayout, SwipeRefreshLayout swipeRefreshLayout) {
        this.layoutType = 4;
        this.containerView = linearLayout;
        this.groupView = recyclerView;
        this.cardView = textView;
        this.imageHolder = toolbarLayout;
        this.titleHolder = swipeRefreshLayout;
    }

    /**
     * Type 2: the CardView argument goes to groupView, so getRoot returns the LinearLayout rather
     * than the card.
     */
    public PopUpDialogBinding(CardView cardView, LinearLayout linearLayout, CircleImageView circleImageView, TextView textView, TextView textView2) {
        this.layoutType = 2;
        this.groupView = cardView;
        this.containerView = linearLayout;
        this.imageHolder = circleImageView;
        this.cardView = textView;
        this.titleHolder = textView2;
    }

    /**
     * Type 5: the RelativeLayout argument sits in imageHolder, which is what getGroupLayout
     * returns for this type.
     */
    public PopUpDialogBinding(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, RecyclerView recyclerView) {
        this.layoutType = 5;
        this.imageHolder = relativeLayout;
        this.titleHolder = imageView;
        this.containerView = linearLayout;
        this.cardView = textView;
        this.groupView = recyclerView;
    }
}
