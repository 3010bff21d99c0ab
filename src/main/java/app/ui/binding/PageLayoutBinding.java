/*
 * Holds the thirteen views of two page layouts, one rooted in a RelativeLayout and one in a
 * ConstraintLayout, in shared fields with types broad enough for both. Unlike the other bindings
 * here it has no variant field, so the only way to tell the two forms apart is the runtime type of
 * rootView.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PageLayoutBinding {
    public final ViewGroup rootView;

    public final LinearLayout contentLayout;

    public final TextView titleView;

    public final LinearLayout footerLayout;

    public final ImageView imageView;

    public final Button actionButton;

    public final LinearLayout bottomLayout;

    public final View closeButton;

    public final View overlayLayout;

    public final View thumbnailView;

    public final Button secondaryButton;

    /**
     * A plain View: an ImageButton in the first form, an EditText in the second.
     */
    public final View clearButton;

    /**
     * Typed TextView so it can hold the Button of the first form and the EditText of the second.
     */
    public final TextView inputField;

    /**
     * RelativeLayout form. Every argument goes into the field of the same name; closeButton and
     * clearButton are ImageButtons and inputField is a Button.
     */
    public PageLayoutBinding(RelativeLayout rootView,
                        LinearLayout contentLayout,
                        TextView titleView,
                        LinearLayout footerLayout,
                        ImageView imageView,
                        Button actionButton,
                        LinearLayout bottomLayout,
                        ImageButton closeButton,
                        RelativeLayout overlayLayout,
                        ImageView thumbnailView,
                        Button secondaryButton,
                        ImageButton clearButton,
                        Button inputField) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.bottomLayout = bottomLayout;
        this.closeButton = closeButton;
        this.overlayLayout = overlayLayout;
        this.thumbnailView = thumbnailView;
        this.secondaryButton = secondaryButton;
        this.clearButton = clearButton;
        this.inputField = inputField;
    }

    /**
     * ConstraintLayout form; here closeButton, overlayLayout and thumbnailView hold TextViews.
     */
    public PageLayoutBinding(ConstraintLayout rootView,
                        LinearLayout contentLayout,
                        TextView titleView,
                        LinearLayout footerLayout,
                        EditText inputField,
                        ImageView imageView,
                        EditText clearButton,
                        TextView closeButton,
                        LinearLayout bottomLayout,
                        TextView overlayLayout,
                        Button actionButton,
                        TextView thumbnailView,
                        Button secondaryButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
        // The names cross here: the inputField argument is stored in clearButton and the
        // clearButton argument in inputField. Callers of this form must pass the two EditTexts
        // with that mapping in mind.
        this.clearButton = inputField;
        this.imageView = imageView;
        this.inputField = clearButton;
        this.closeButton = closeButton;
        this.bottomLayout = bottomLayout;
        this.overlayLayout = overlayLayout;
        this.actionButton = actionButton;
        this.thumbnailView = thumbnailView;
        this.secondaryButton = secondaryButton;
    }
}
