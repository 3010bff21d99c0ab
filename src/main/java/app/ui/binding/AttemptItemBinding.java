/*
 * Holds the views of an attempt row, so callers reach them through fields instead of ID lookups.
 * Three constructors accept three root shapes (LinearLayout, RelativeLayout, CardView) and put
 * their arguments into the same field names, so what a field holds depends on which constructor
 * ran. bind() takes an already inflated RelativeLayout row, finds its nine required children by ID
 * and hands them to the RelativeLayout constructor. The first child it cannot find stops it with a
 * NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.tornevo.dream_classes.R;

import app.util.ViewFinder;

public final class AttemptItemBinding {

    /**
     * Every constructor sets each of these fields, but only root is always the first argument. For
     * example, receiver is the root in the RelativeLayout and CardView forms, but a child
     * LinearLayout in the LinearLayout form.
     */
    public final LinearLayout attempt;
    public final TextView attemptText;
    public final ViewGroup receiver;
    public final ImageView icon;
    public final ImageView lock;
    public final ViewGroup dataLayout;
    public final TextView reattempt;
    public final View container;
    public final TextView status;
    public final TextView title;
    public final View thumbnailLayout;
    /** The layout's root view, the first constructor argument. */
    public final View root;

    // Named views of the test row (the bind form): the status icon and the attempt button.
    public ImageView statusIcon;
    public LinearLayout layout;

    /**
     * LinearLayout form: arg0 is both attempt and root, and statusIcon and layout stay null.
     */
    public AttemptItemBinding(LinearLayout arg0, TextView arg1, LinearLayout arg2, ImageView arg3, ImageView arg4, LinearLayout arg5, TextView arg6, LinearLayout arg7, TextView arg8, TextView arg9, TextView arg10) {
        this.attempt = arg0;
        this.attemptText = arg1;
        this.root = arg0;
        this.receiver = arg2;
        this.icon = arg3;
        this.lock = arg4;
        this.dataLayout = arg5;
        this.reattempt = arg6;
        this.container = arg7;
        this.status = arg8;
        this.title = arg9;
        this.thumbnailLayout = arg10;
    }

    /**
     * RelativeLayout form used by bind(): arg1 becomes both attempt and layout, and arg6 becomes
     * both lock and statusIcon. Because bind() passes the root as both arg0 and arg5, root,
     * receiver and container are one view.
     */
    public AttemptItemBinding(RelativeLayout arg0, LinearLayout arg1, TextView arg2, LinearLayout arg3, ImageView arg4, RelativeLayout arg5, ImageView arg6, TextView arg7, TextView arg8, RelativeLayout arg9, TextView arg10) {
        this.receiver = arg0;
        this.attempt = arg1;
        this.root = arg0;
        this.statusIcon = arg6;
        this.layout = arg1;
        this.attemptText = arg2;
        this.dataLayout = arg3;
        this.icon = arg4;
        this.container = arg5;
        this.lock = arg6;
        this.reattempt = arg7;
        this.status = arg8;
        this.thumbnailLayout = arg9;
        this.title = arg10;
    }

    /**
     * CardView form: arg0 is both receiver and root, and statusIcon and layout stay null.
     */
    public AttemptItemBinding(CardView arg0, ImageView arg1, ImageView arg2, ImageView arg3, CardView arg4, ImageView arg5, TextView arg6, LinearLayout arg7, TextView arg8, TextView arg9, TextView arg10) {
        this.receiver = arg0;
        this.icon = arg1;
        this.root = arg0;
        this.lock = arg2;
        this.container = arg3;
        this.dataLayout = arg4;
        this.thumbnailLayout = arg5;
        this.attemptText = arg6;
        this.attempt = arg7;
        this.reattempt = arg8;
        this.status = arg9;
        this.title = arg10;
    }

    public static AttemptItemBinding bind(View view) {
        // id always holds the ID of the lookup in progress, so the exception below can name the
        // first view not found. The lookups run in a fixed order and stop at the first null.
        int id = R.id.attempt;
        LinearLayout attempt = (LinearLayout) ViewFinder.findChildViewById(view, R.id.attempt);
        if (attempt != null) {
            id = R.id.attempt_text;
            TextView attemptText = (TextView) ViewFinder.findChildViewById(view, R.id.attempt_text);
            if (attemptText != null) {
                id = R.id.data_layout;
                LinearLayout dataLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.data_layout);
                if (dataLayout != null) {
                    // The icon and title IDs come from com.razorpay.R rather than the app's own R
                    // class.
                    id = com.razorpay.R.id.icon;
                    ImageView icon = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.icon);
                    if (icon != null) {
                        // This cast runs only after four lookups succeed. A root that is not a
                        // RelativeLayout fails here with ClassCastException rather than with the
                        // missing-view exception.
                        RelativeLayout receiver = (RelativeLayout) view;
                        id = R.id.lock;
                        ImageView lock = (ImageView) ViewFinder.findChildViewById(view, R.id.lock);
                        if (lock != null) {
                            id = R.id.reattempt;
                            TextView reattempt = (TextView) ViewFinder.findChildViewById(view, R.id.reattempt);
                            if (reattempt != null) {
                                id = R.id.status;
                                TextView status = (TextView) ViewFinder.findChildViewById(view, R.id.status);
                                if (status != null) {
                                    id = R.id.thumbnail_layout;
                                    RelativeLayout thumbnailLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.thumbnail_layout);
                                    if (thumbnailLayout != null) {
                                        id = com.razorpay.R.id.title;
                                        TextView title = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                                        if (title != null) {
                                            return new AttemptItemBinding(receiver,
                                                    attempt, attemptText, dataLayout, icon, receiver, lock, reattempt, status, thumbnailLayout, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, with lock absent, id is R.id.lock
        // and the message ends with that resource's full name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
