/*
 * Holds the views of several screen and tile layouts in five generic slots, with layoutType
 * recording which constructor filled them. Each constructor maps its arguments into the slots
 * differently, so the getters cast a slot back according to layoutType: getRoot reads secondView
 * for types 4, 5, 6 and 9 and firstView otherwise. A getter used on a type whose slot holds
 * another class throws ClassCastException. Only types 8 and 9 also set the named image, lytParent
 * and title fields.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class OnlyBooksBinding {
    /**
     * Set by each constructor: 1 and 4 to 10 by the typed ones, any value by the general one.
     */
    public final int layoutType;

    // Core components
    public final ViewGroup firstView;
    /**
     * secondView and fifthView are typed Object, so getRoot casts secondView to View.
     */
    public final Object secondView;
    public final View thirdView;
    public final View fourthView;
    public final Object fifthView;

    // Named views of the home tile layouts (types 9 and 8); null for the other forms.
    public ImageView image;
    public CardView lytParent;
    public TextView title;

    // General constructor
    public OnlyBooksBinding(
            ViewGroup firstView,
            Object secondView,
            ViewGroup thirdView,
            View fourthView,
            Object fifthView,
            int layoutType
    ) {
        this.layoutType = layoutType;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    // Get primary layout
    public final LinearLayout getLinearLayout() {
        // Every case returns firstView; the cast holds for types 1, 4, 5, 6, 8, 9 and 10, while
        // type 7 keeps a ConstraintLayout there.
        switch(layoutType) {
            case 0: return (LinearLayout) firstView;
            case 1: return (LinearLayout) firstView;
            case 3: return (LinearLayout) firstView;
            case 8: return (LinearLayout) firstView;
            default: return (LinearLayout) firstView;
        }
    }

    // Get container for relative layouts
    public final RelativeLayout getRelativeLayout() {
        // Every case returns secondView; among the typed constructors only types 4, 5 and 6 store
        // a RelativeLayout there.
        switch(layoutType) {
            case 4: return (RelativeLayout) secondView;
            case 5: return (RelativeLayout) secondView;
            default: return (RelativeLayout) secondView;
        }
    }

    /**
     * The layout's root: the first constructor argument, which the type 4, 5, 6 and 9
     * constructors keep in secondView and the others in firstView.
     */
    public final View getRoot() {
        switch (layoutType) {
            case 4:
            case 5:
            case 6:
            case 9:
                return (View) secondView;
            default:
                return firstView;
        }
    }

    // Root of the type 9 tile layout, a CardView.
    public final CardView getCardRoot() {
        // Holds only when the root is a CardView, as in type 9.
        return (CardView) getRoot();
    }

    // Root of the type 8 tile layout, a LinearLayout.
    public final LinearLayout getLayoutRoot() {
        // For type 8 the root is firstView, the container argument.
        return (LinearLayout) getRoot();
    }

    // Get card view wrapper
    public final CardView getCardView() {
        // Type 2 is reachable only through the general constructor; among the typed ones only type
        // 9 keeps a CardView in secondView.
        switch(layoutType) {
            case 2: return (CardView) firstView;
            default: return (CardView) secondView;
        }
    }

    // 1. Linear Layout Based
    public OnlyBooksBinding(
        LinearLayout rootLayout,
        Toolbar toolbar,
        LinearLayout courseBooksLinear,
        RecyclerView courseBooksView,
        TextView progressStatus
    ) {
        // The toolbar goes to secondView and the RecyclerView to thirdView; getRoot returns
        // rootLayout.
        this.layoutType = 1;
        this.firstView = rootLayout;
        this.secondView = toolbar;
        this.fifthView = courseBooksLinear;
        this.thirdView = courseBooksView;
        this.fourthView = progressStatus;
    }

    // 2. Card-based Layout
    public OnlyBooksBinding(
        CardView card,
        LinearLayout container,
        ImageView icon,
        CardView image,
        TextView text
    ) {
        // Chosen over the type 8 constructor when the first argument's static type is CardView;
        // the card becomes secondView, which getRoot returns.
        this.layoutType = 9;
        this.secondView = card;
        this.firstView = container;
        this.thirdView = icon;
        this.fifthView = image;
        this.fourthView = text;
        this.image = icon;
        this.lytParent = image;
        this.title = text;
    }

    // 3. Image-focused Layout
    public OnlyBooksBinding(
        LinearLayout container,
        LinearLayout background,
        ImageView icon,
        CardView image,
        TextView text
    ) {
        // The LinearLayout root stays in firstView, so getRoot and getLayoutRoot return it.
        this.layoutType = 8;
        this.firstView = container;
        this.secondView = background;
        this.thirdView = icon;
        this.fifthView = image;
        this.fourthView = text;
        this.image = icon;
        this.lytParent = image;
        this.title = text;
    }

    // 4. Relative Layout with RecyclerView
    public OnlyBooksBinding(
        RelativeLayout screen,
        TextView message,
        LinearLayout toolbar,
        RecyclerView list,
        SwipeRefreshLayout refresh
    ) {
        // The RelativeLayout screen is secondView and therefore the root; firstView holds the
        // toolbar LinearLayout.
        this.layoutType = 4;
        this.secondView = screen;
        this.fourthView = message;
        this.firstView = toolbar;
        this.thirdView = list;
        this.fifthView = refresh;
    }

    // 5. ViewPager-based Layout
    public OnlyBooksBinding(
        RelativeLayout background,
        FrameLayout tabContainer,
        TabLayout tabs,
        ViewPager viewPager,
        LinearLayout mainContainer
    ) {
        this.layoutType = 5;
        this.secondView = background;
        this.thirdView = tabContainer;
        this.fourthView = tabs;
        this.fifthView = viewPager;
        this.firstView = mainContainer;
    }

    // 6. Nested Scroll Layout
    public OnlyBooksBinding(
        RelativeLayout mainContainer,
        NestedScrollView scrollView,
        LinearLayout header,
        SwipeRefreshLayout refreshLayout,
        RecyclerView list
    ) {
        this.layoutType = 6;
        this.secondView = mainContainer;
        this.fourthView = scrollView;
        this.firstView = header;
        this.fifthView = refreshLayout;
        this.thirdView = list;
    }

    // 7. Constraint Layout-based
    public OnlyBooksBinding(
        ConstraintLayout fragmentContainer,
        FrameLayout fragmentHolder,
        TextView title,
        TabLayout tabs,
        ViewPager viewPager
    ) {
        // getRoot returns the ConstraintLayout from firstView.
        this.layoutType = 7;
        this.firstView = fragmentContainer;
        this.secondView = fragmentHolder;
        this.fourthView = title;
        this.thirdView = tabs;
        this.fifthView = viewPager;
    }

    // 8. Icon-Title Layout
    public OnlyBooksBinding(
        LinearLayout root,
        TextView subtitle,
        CircleImageView icon,
        TextView title,
        TextView extraInfo
    ) {
        // The icon lands in secondView and the title in thirdView; getRoot returns root from
        // firstView.
        this.layoutType = 10;
        this.firstView = root;
        this.fourthView = subtitle;
        this.secondView = icon;
        this.thirdView = title;
        this.fifthView = extraInfo;
    }
}
