/*
 * Holds a root container and five child views for several related layouts, with variant recording
 * which constructor built the instance. The fields are typed View or Object because each form puts
 * different widgets in them; text, for instance, may be a TabLayout, TextView, AdvancedWebView or
 * IncludedLayoutBinding. inflate() builds the variant 5 form from the element_options layout. It
 * finds five required children by ID and throws a NullPointerException naming the first one
 * missing.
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
import androidx.viewpager.widget.ViewPager;

import com.tornevo.dream_classes.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import im.delight.android.webview.AdvancedWebView;

import app.ui.binding.IncludedLayoutBinding;

import io.github.kexanie.library.MathView;

import app.util.ViewFinder;

public final class ElementOptionsBinding {

    public final ViewGroup root;

    // The root is cast to the container type of the layout this instance was built for.
    public final CardView asCardView() { switch (variant) { case 3: return (CardView) root; default: return (CardView) root; } }
    /**
     * Every branch makes the same cast, so the result does not depend on variant. It throws
     * ClassCastException when root is not a LinearLayout, such as the RelativeLayout root of
     * variant 4.
     */
    public final LinearLayout asLinearLayout() { switch (variant) { case 0: return (LinearLayout) root; case 1: return (LinearLayout) root; case 2: return (LinearLayout) root; default: return (LinearLayout) root; } }
    public final RelativeLayout asRelativeLayout() { switch (variant) { case 4: return (RelativeLayout) root; default: return (RelativeLayout) root; } }

    /**
     * The fixed constructors set 0, 4 or 5. The two constructors with an int parameter store
     * whatever value the caller passes.
     */
    public final int variant;
    public final View layout;
    public final View number;
    public final View image;
    public final Object text;
    public final View textMaths;

    public ElementOptionsBinding(LinearLayout arg0, RecyclerView arg1, LinearLayout arg2, TabLayout arg3, TextView arg4, ViewPager arg5) {
        variant = 0;
        root = arg0;
        this.image = arg1;
        this.layout = arg2;
        this.text = arg3;
        this.number = arg4;
        this.textMaths = arg5;
    }

    /**
     * Generic form: the caller supplies the variant, and arg1 may be any View.
     */
    public ElementOptionsBinding(ViewGroup arg0, View arg1, TextView arg2, ImageView arg3, TextView arg4, TextView arg5, int v) {
        variant = v;
        root = arg0;
        layout = arg1;
        number = arg2;
        image = arg3;
        text = arg4;
        textMaths = arg5;
    }

    public ElementOptionsBinding(LinearLayout arg0, ImageView arg1, LinearLayout arg2, TextView arg3, AdvancedWebView arg4, MathView arg5) {
        variant = 5;
        root = arg0;
        this.image = arg1;
        this.layout = arg2;
        this.number = arg3;
        this.text = arg4;
        this.textMaths = arg5;
    }

    /**
     * Form in which text holds a nested binding object rather than a view.
     */
    public ElementOptionsBinding(LinearLayout arg0, ViewGroup arg1, View arg2, TextView arg3, IncludedLayoutBinding arg4, View arg5, int v) {
        variant = v;
        root = arg0;
        layout = arg1;
        image = arg2;
        number = arg3;
        text = arg4;
        textMaths = arg5;
    }

    public ElementOptionsBinding(RelativeLayout arg0, TabLayout arg1, ViewPager arg2, RelativeLayout arg3, ImageView arg4, FloatingActionButton arg5) {
        variant = 4;
        root = arg0;
        this.text = arg1;
        this.textMaths = arg2;
        this.layout = arg3;
        this.image = arg4;
        this.number = arg5;
    }

    public static ElementOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters for the root, and the
        // caller must add the view itself.
        View root = inflater.inflate(R.layout.element_options, parent, false);
        // id tracks the lookup in progress so the exception below can name the first missing
        // child. The image and text IDs come from com.razorpay.R.
        int id = com.razorpay.R.id.image;
        ImageView image = (ImageView) ViewFinder.findChildViewById(root, com.razorpay.R.id.image);
        if (image != null) {
            id = R.id.layout;
            LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.layout);
            if (layout != null) {
                id = R.id.number;
                TextView number = (TextView) ViewFinder.findChildViewById(root, R.id.number);
                if (number != null) {
                    id = com.razorpay.R.id.text;
                    AdvancedWebView textView = (AdvancedWebView) ViewFinder.findChildViewById(root, com.razorpay.R.id.text);
                    if (textView != null) {
                        id = R.id.text_maths;
                        MathView textMaths = (MathView) ViewFinder.findChildViewById(root, R.id.text_maths);
                        if (textMaths != null) {
                            // The root cast throws ClassCastException only after all five lookups
                            // succeed.
                            return new ElementOptionsBinding((LinearLayout) root,
                                    image, layout, number, textView, textMaths);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, without text_maths the message names
        // R.id.text_maths.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
