/*
 * Holds the views of ten item layouts in one class, and layoutVariant records which constructor
 * built the object (0 to 9, one value per constructor). The shared fields have broad types (View,
 * ViewGroup, Object), so each constructor stores different kinds of view under the same names, and
 * a field's name need not match what it holds. bindItem and bindCard look up the children of an
 * inflated row or card in a fixed order. They throw NullPointerException with the resource name of
 * the first missing child, then call the variant 4 or variant 9 constructor. getRelativeRoot and
 * getLinearRoot cast stored views back according to the variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.razorpay.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.ToolbarBinding;
import app.util.ViewFinder;

public final class CardItemBinding {
    /**
     * Set once by each constructor; getRelativeRoot and getLinearRoot switch on it to decide which
     * field to cast back.
     */
    public final int layoutVariant;

    public final ViewGroup rootLayout;

    public final View descriptionView;

    public final View extraView;

    public final View iconView;

    /**
     * Typed Object because some variants store a binding here rather than a view: a ToolbarBinding
     * in variant 3 and a FragmentCourseTestSeriesBinding in variants 0 and 8.
     */
    public final Object subtitleView;

    /**
     * Typed Object because variants 3, 0 and 1 store a ToolbarBinding here.
     */
    public final Object timeView;

    /**
     * Variant 4, built by bindItem. The icon image goes in descriptionView, the main layout in
     * extraView, and the time, title and view texts in iconView, subtitleView and timeView.
     */
    public CardItemBinding(LinearLayout rootLayout, ImageView descriptionView,
                            LinearLayout extraView, TextView iconView,
                            TextView subtitleView, TextView timeView) {
        this.layoutVariant = 4;
        this.rootLayout = rootLayout;
        this.descriptionView = descriptionView;
        this.extraView = extraView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
    }

    /**
     * Binds a row whose root is a LinearLayout, checking icon, main_layout, time, title and view
     * in that order. iconId always holds the ID being checked, so a null lookup falls through to
     * an exception that names that ID. For example, if the icon and main layout are present but
     * time is missing, the message carries the resource name of time. A root that is not a
     * LinearLayout fails with ClassCastException, but only after all five lookups succeed.
     */
    public static CardItemBinding bindItem(View view) {
        int iconId = R.id.icon;
        ImageView icon = ViewFinder.findChildView(view, R.id.icon);
        if (icon != null) {
            iconId = com.tornevo.dream_classes.R.id.main_layout;
            LinearLayout mainLayout = ViewFinder.findChildView(view, com.tornevo.dream_classes.R.id.main_layout);
            if (mainLayout != null) {
                iconId = R.id.time;
                TextView time = ViewFinder.findChildView(view, R.id.time);
                if (time != null) {
                    iconId = R.id.title;
                    TextView title = ViewFinder.findChildView(view, R.id.title);
                    if (title != null) {
                        iconId = com.tornevo.dream_classes.R.id.view;
                        TextView viewText = ViewFinder.findChildView(view, com.tornevo.dream_classes.R.id.view);
                        if (viewText != null) {
                            return new CardItemBinding((LinearLayout) view, icon, mainLayout, time, title, viewText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID stored last into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(iconId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds a card whose root is a CardView, checking description, thumbnail, title and viewButton
     * in that order. thumbnailId tracks the ID being checked, the same way iconId does in
     * bindItem. The root is cast as soon as description is found, so a root that is not a card
     * fails there with ClassCastException rather than with the missing-view message.
     */
    public static CardItemBinding bindCard(View view) {
        int thumbnailId = com.tornevo.dream_classes.R.id.description;
        TextView description = ViewFinder.findChildView(view, com.tornevo.dream_classes.R.id.description);
        if (description != null) {
            CardView cardView = (CardView) view;
            thumbnailId = com.tornevo.dream_classes.R.id.thumbnail;
            ImageView thumbnail = ViewFinder.findChildView(view, com.tornevo.dream_classes.R.id.thumbnail);
            if (thumbnail != null) {
                thumbnailId = R.id.title;
                TextView title = ViewFinder.findChildView(view, R.id.title);
                if (title != null) {
                    thumbnailId = com.tornevo.dream_classes.R.id.viewButton;
                    Button viewButton = ViewFinder.findChildView(view, com.tornevo.dream_classes.R.id.viewButton);
                    if (viewButton != null) {
                        // The card is passed twice, so rootLayout and descriptionView are the same
                        // object. description ends up in iconView, thumbnail in extraView and
                        // viewButton in timeView.
                        return new CardItemBinding(cardView, description, cardView, thumbnail, title, viewButton);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(thumbnailId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Variant 2. Like every constructor here, it is chosen by the static types of its arguments,
     * so the argument types a caller passes fix layoutVariant.
     */
    public CardItemBinding(LinearLayout rootLayout,
                            LinearLayout descriptionView,
                            TextView iconView,
                            EditText extraView,
                            Button subtitleView,
                            TextView timeView) {
        this.layoutVariant = 2;
        this.rootLayout = rootLayout;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.extraView = extraView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
    }

    /**
     * Variant 3; its two ToolbarBinding arguments go into subtitleView and timeView.
     */
    public CardItemBinding(LinearLayout rootLayout,
                            CircleImageView extraView,
                            ToolbarBinding subtitleView,
                            RecyclerView descriptionView,
                            TextView iconView,
                            ToolbarBinding timeView) {
        this.layoutVariant = 3;
        this.rootLayout = rootLayout;
        this.extraView = extraView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.timeView = timeView;
    }

    /**
     * Variant 9, used by bindCard.
     */
    public CardItemBinding(CardView rootLayout,
                            TextView iconView,
                            CardView descriptionView,
                            ImageView extraView,
                            TextView subtitleView,
                            Button timeView) {
        this.layoutVariant = 9;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
        this.extraView = extraView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
    }

    /**
     * Variant 5, the form rooted in a ConstraintLayout.
     */
    public CardItemBinding(ConstraintLayout rootLayout,
                            TextView iconView,
                            TextView subtitleView,
                            RecyclerView descriptionView,
                            SwipeRefreshLayout extraView,
                            TextView timeView) {
        this.layoutVariant = 5;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.extraView = extraView;
        this.timeView = timeView;
    }

    public CardItemBinding(LinearLayout rootLayout,
                            RecyclerView descriptionView,
                            SwipeRefreshLayout extraView,
                            FragmentCourseTestSeriesBinding subtitleView,
                            TextView iconView,
                            ToolbarBinding timeView) {
        this.layoutVariant = 0;
        this.rootLayout = rootLayout;
        this.descriptionView = descriptionView;
        this.extraView = extraView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.timeView = timeView;
    }

    /**
     * Variant 7 is the only form whose extraView is a RelativeLayout, which the default branch of
     * getRelativeRoot depends on.
     */
    public CardItemBinding(RelativeLayout extraView,
                            ImageView subtitleView,
                            TextView iconView,
                            LinearLayout rootLayout,
                            TextView timeView,
                            RecyclerView descriptionView) {
        this.layoutVariant = 7;
        this.extraView = extraView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.timeView = timeView;
        this.descriptionView = descriptionView;
    }

    /**
     * Variant 1: the root itself is the RelativeLayout, so getRelativeRoot returns rootLayout for
     * this form.
     */
    public CardItemBinding(RelativeLayout rootLayout,
                        FloatingActionButton descriptionView,
                        TextView iconView,
                        TabLayout extraView,
                        ToolbarBinding timeView,
                        ViewPager subtitleView) {
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.extraView = extraView;
        this.timeView = timeView;
        this.subtitleView = subtitleView;
    }

    public CardItemBinding(LinearLayout rootLayout,
                            RelativeLayout iconView,
                            ImageView timeView,
                            FragmentCourseTestSeriesBinding subtitleView,
                            RecyclerView descriptionView,
                            SwipeRefreshLayout extraView) {
        this.layoutVariant = 8;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.timeView = timeView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.extraView = extraView;
    }

    /**
     * Variant 6, the form rooted in a FrameLayout.
     */
    public CardItemBinding(FrameLayout rootLayout,
                            RelativeLayout subtitleView,
                            ImageView iconView,
                            ProgressBar timeView,
                            RecyclerView descriptionView,
                            SwipeRefreshLayout extraView) {
        this.layoutVariant = 6;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.timeView = timeView;
        this.descriptionView = descriptionView;
        this.extraView = extraView;
    }

    /**
     * Returns rootLayout for variant 1 and extraView for every other variant. The cast succeeds
     * only where the chosen field holds a RelativeLayout, which among these constructors means
     * variants 1 and 7. Any other variant throws ClassCastException.
     */
    public final RelativeLayout getRelativeRoot() {
        switch (this.layoutVariant) {
            case 1:
                return (RelativeLayout) rootLayout;
            default:
                return (RelativeLayout) extraView;
        }
    }

    /**
     * Every branch returns rootLayout, so the variant does not change the result. The cast holds
     * for variants 0, 2, 3, 4, 7 and 8, whose roots are LinearLayouts, and throws
     * ClassCastException for the others.
     */
    public final LinearLayout getLinearRoot() {
        switch (this.layoutVariant) {
            case 0:
                return (LinearLayout) rootLayout;
            case 2:
                return (LinearLayout) rootLayout;
            case 3:
                return (LinearLayout) rootLayout;
            case 4:
                return (LinearLayout) rootLayout;
            default:
                return (LinearLayout) rootLayout;
        }
    }
}
