/*
 * Holds a root container and seven child views for nine related layout forms, with kind recording
 * which constructor built the instance (0 to 7, with two constructors sharing kind 2). The fields
 * are typed Object because the same name holds different widgets from form to form, and in some
 * forms a nested binding, so callers must cast according to kind. label is a TextView in every
 * form. The four named fields give the views of kind 3 plain names.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.dream_classes.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;

import app.ui.binding.IncludedLayoutBinding;

public final class StyleBinding {

    public final Object primary;

    /**
     * Every branch makes the same cast. It succeeds for kinds 5 and 7, whose roots are
     * LinearLayouts, and throws ClassCastException for every other kind.
     */
    public final LinearLayout asLinearLayout() { switch (kind) { case 5: return (LinearLayout) primary; default: return (LinearLayout) primary; } }
    /**
     * Every branch makes the same cast, so it also works for kind 4 even though the switch does
     * not list it. Kinds 0, 5, 6 and 7 throw ClassCastException.
     */
    public final RelativeLayout asRelativeLayout() { switch (kind) { case 1: return (RelativeLayout) primary; case 2: return (RelativeLayout) primary; case 3: return (RelativeLayout) primary; default: return (RelativeLayout) primary; } }

    /**
     * Kinds 0, 1 and 3 to 7 each come from one constructor. Kind 2 comes from either of two
     * constructors that differ only in the type of included binding stored in secondary.
     */
    public final int kind;
    public final Object secondary;
    public final Object tertiary;
    public final Object label;
    public final Object caption;
    public final Object footer;
    public final Object input;
    public final Object decor;

    // Named views of the folder row (kind 3); null for the other forms.
    public TextView contents;
    public ImageView enter;
    public TextView title;
    public TextView view;

    /**
     * Kind 0 is the only form with a ConstraintLayout root; both input and secondary are
     * EditTexts.
     */
    public StyleBinding(ConstraintLayout arg0, Button arg1, TextView arg2, EditText arg3, ImageView arg4, EditText arg5, TextView arg6, TextView arg7) {
        kind = 0;
        primary = arg0;
        this.tertiary = arg1;
        this.label = arg2;
        this.input = arg3;
        this.decor = arg4;
        this.secondary = arg5;
        this.caption = arg6;
        this.footer = arg7;
    }

    /**
     * Kind 3: the named fields alias label (contents), decor (enter), caption (title) and footer
     * (view).
     */
    public StyleBinding(RelativeLayout arg0, TextView arg1, ImageView arg2, ImageView arg3, ImageView arg4, LinearLayout arg5, TextView arg6, TextView arg7) {
        kind = 3;
        primary = arg0;
        this.label = arg1;
        this.decor = arg2;
        this.tertiary = arg3;
        this.input = arg4;
        this.secondary = arg5;
        this.caption = arg6;
        this.footer = arg7;
        this.contents = arg1;
        this.enter = arg2;
        this.title = arg6;
        this.view = arg7;
    }

    /**
     * Kind 7; tertiary holds a QrMatrixReader.
     */
    public StyleBinding(LinearLayout arg0, QrMatrixReader arg1, RecyclerView arg2, RelativeLayout arg3, LinearLayout arg4, SliderView arg5, TextView arg6, TextView arg7) {
        kind = 7;
        primary = arg0;
        this.tertiary = arg1;
        this.footer = arg2;
        this.input = arg3;
        this.secondary = arg4;
        this.decor = arg5;
        this.label = arg6;
        this.caption = arg7;
    }

    /**
     * Kind 1; decor holds the included binding rather than a View.
     */
    public StyleBinding(RelativeLayout arg0, FrameLayout arg1, FloatingActionButton arg2, TextView arg3, LinearLayout arg4, TextView arg5, RecyclerView arg6, IncludedLayoutBinding arg7) {
        kind = 1;
        primary = arg0;
        this.tertiary = arg1;
        this.footer = arg2;
        this.label = arg3;
        this.input = arg4;
        this.caption = arg5;
        this.secondary = arg6;
        this.decor = arg7;
    }

    /**
     * Kind 2; secondary holds the included binding object rather than a View.
     */
    public StyleBinding(RelativeLayout arg0, RecyclerView arg1, FrameLayout arg2, TextView arg3, LinearLayout arg4, TabLayout arg5, IncludedLayoutBinding arg6, ViewPager arg7) {
        kind = 2;
        primary = arg0;
        this.tertiary = arg1;
        this.caption = arg2;
        this.label = arg3;
        this.footer = arg4;
        this.input = arg5;
        this.secondary = arg6;
        this.decor = arg7;
    }

    /** Kind 2 as PDFNotesDynamicActivity builds it, with the included toolbar's binding. */
    public StyleBinding(RelativeLayout arg0, RecyclerView arg1, FrameLayout arg2, TextView arg3, LinearLayout arg4, TabLayout arg5, ToolbarBinding arg6, ViewPager arg7) {
        kind = 2;
        primary = arg0;
        this.tertiary = arg1;
        this.caption = arg2;
        this.label = arg3;
        this.footer = arg4;
        this.input = arg5;
        this.secondary = arg6;
        this.decor = arg7;
    }

    /**
     * Kind 5; besides label, caption, footer and decor are also TextViews.
     */
    public StyleBinding(LinearLayout arg0, TextView arg1, EditText arg2, TextView arg3, LinearLayout arg4, TextView arg5, LinearLayout arg6, TextView arg7) {
        kind = 5;
        primary = arg0;
        this.label = arg1;
        this.input = arg2;
        this.caption = arg3;
        this.tertiary = arg4;
        this.footer = arg5;
        this.secondary = arg6;
        this.decor = arg7;
    }

    public StyleBinding(RelativeLayout arg0, NestedScrollView arg1, ImageView arg2, RelativeLayout arg3, TextView arg4, LinearLayout arg5, SwipeRefreshLayout arg6, RecyclerView arg7) {
        kind = 4;
        primary = arg0;
        this.tertiary = arg1;
        this.decor = arg2;
        this.caption = arg3;
        this.label = arg4;
        this.footer = arg5;
        this.input = arg6;
        this.secondary = arg7;
    }

    /**
     * Kind 6 has a CardView root that neither accessor can cast, so read primary directly. input
     * and secondary are also CardViews.
     */
    public StyleBinding(CardView arg0, CardView arg1, TextView arg2, TextView arg3, ImageView arg4, CardView arg5, TextView arg6, Button arg7) {
        kind = 6;
        primary = arg0;
        this.input = arg1;
        this.label = arg2;
        this.caption = arg3;
        this.decor = arg4;
        this.secondary = arg5;
        this.footer = arg6;
        this.tertiary = arg7;
    }
}
