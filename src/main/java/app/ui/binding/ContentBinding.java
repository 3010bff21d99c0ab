/*
 * Holds direct references to the twenty-one views of a screen layout so callers can reach them
 * without repeated lookups. Three constructors each take all twenty-one views, but each gives some
 * slots a different widget type, which is why many fields are declared with broad types such as
 * View and ViewGroup. Nothing records which constructor built an instance, so code reading a
 * broadly typed field must already know the form before casting it. For example, listContainer is
 * a RelativeLayout from the first constructor and a RecyclerView from the other two. Every field
 * is final and is assigned exactly once in each constructor.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ContentBinding {
    public final LinearLayout bodyLayout;
    /**
     * A FrameLayout in the first form, an EditText in the second and a RelativeLayout in the
     * third.
     */
    public final View frameView;
    public final LinearLayout footerLayout;
    public final RelativeLayout headerLayout;
    public final ImageView iconView;
    public final LinearLayout actionLayout;
    public final LinearLayout buttonLayout;
    public final TextView labelView;
    public final TextView valueView;
    /**
     * A RelativeLayout in the first form, an ImageView in the second and a TextView in the third;
     * leftPanel follows the same pattern.
     */
    public final View rightPanel;
    public final View leftPanel;
    public final TextView statusView;

    public final ImageView logoView;
    public final ViewGroup listContainer;     // RecyclerView OR RelativeLayout (depends on XML)
    public final TextView titleView;

    /**
     * A LinearLayout in the first two forms and a FrameLayout in the third.
     */
    public final ViewGroup scrollContainer;
    /**
     * A TextView in the first form, a Button in the second and a SwipeRefreshLayout in the third.
     */
    public final View dividerThree;
    /**
     * A LinearLayout in the first two forms and a NestedScrollView in the third.
     */
    public final ViewGroup pagerContainer;
    /**
     * A TextView in the first and third forms and a Spinner in the second.
     */
    public final View dividerTwo;

    /**
     * A TextView in the first and third forms and a RecyclerView in the second.
     */
    public final View emptyView;
    /**
     * A LinearLayout in the first form, a Spinner in the second and an ImageButton in the third.
     */
    public final View dividerOne;

    /**
     * Java chooses among the three constructors by the static types of the arguments. Their first
     * parameters are FrameLayout, LinearLayout and RelativeLayout, none of which extends another,
     * so typed arguments always select exactly one constructor.
     */
    public ContentBinding(
            FrameLayout frameView,
            TextView titleView,
            LinearLayout bodyLayout,
            RelativeLayout headerLayout,
            RelativeLayout leftPanel,
            RelativeLayout rightPanel,
            ImageView iconView,
            RelativeLayout listContainer,
            ImageView logoView,
            TextView labelView,
            LinearLayout footerLayout,
            TextView valueView,
            TextView statusView,
            LinearLayout buttonLayout,
            TextView emptyView,
            LinearLayout actionLayout,
            LinearLayout scrollContainer,
            LinearLayout pagerContainer,
            LinearLayout dividerOne,
            TextView dividerTwo,
            TextView dividerThree
    ) {
        this.frameView = frameView;
        this.titleView = titleView;
        this.bodyLayout = bodyLayout;
        this.headerLayout = headerLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.iconView = iconView;
        this.listContainer = listContainer;
        this.logoView = logoView;
        this.labelView = labelView;
        this.footerLayout = footerLayout;
        this.valueView = valueView;
        this.statusView = statusView;
        this.buttonLayout = buttonLayout;
        this.emptyView = emptyView;
        this.actionLayout = actionLayout;
        this.scrollContainer = scrollContainer;
        this.pagerContainer = pagerContainer;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    /**
     * Second form: frameView is an EditText here, and both listContainer and emptyView receive
     * RecyclerViews.
     */
    public ContentBinding(
            LinearLayout bodyLayout,
            EditText frameView,
            TextView titleView,
            LinearLayout footerLayout,
            ImageView iconView,
            RecyclerView listContainer,
            TextView labelView,
            RecyclerView emptyView,
            TextView valueView,
            LinearLayout buttonLayout,
            Spinner dividerOne,
            LinearLayout actionLayout,
            RelativeLayout headerLayout,
            ImageView logoView,
            Button dividerThree,
            LinearLayout scrollContainer,
            TextView statusView,
            LinearLayout pagerContainer,
            Spinner dividerTwo,
            ImageView leftPanel,
            ImageView rightPanel
    ) {
        this.bodyLayout = bodyLayout;
        this.frameView = frameView;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
        this.iconView = iconView;
        this.listContainer = listContainer;
        this.labelView = labelView;
        this.emptyView = emptyView;
        this.valueView = valueView;
        this.buttonLayout = buttonLayout;
        this.dividerOne = dividerOne;
        this.actionLayout = actionLayout;
        this.headerLayout = headerLayout;
        this.logoView = logoView;
        this.dividerThree = dividerThree;
        this.scrollContainer = scrollContainer;
        this.statusView = statusView;
        this.pagerContainer = pagerContainer;
        this.dividerTwo = dividerTwo;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    /**
     * Third form: the parameter order differs from both other constructors, so each argument is
     * matched to its field by name, with listContainer arriving last.
     */
    public ContentBinding(
            RelativeLayout headerLayout,
            LinearLayout bodyLayout,
            TextView titleView,
            TextView labelView,
            TextView valueView,
            FrameLayout scrollContainer,
            LinearLayout footerLayout,
            TextView statusView,
            NestedScrollView pagerContainer,
            ImageView iconView,
            RelativeLayout frameView,
            TextView leftPanel,
            LinearLayout buttonLayout,
            TextView rightPanel,
            ImageView logoView,
            TextView emptyView,
            ImageButton dividerOne,
            LinearLayout actionLayout,
            TextView dividerTwo,
            SwipeRefreshLayout dividerThree,
            RecyclerView listContainer
    ) {
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.titleView = titleView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.scrollContainer = scrollContainer;
        this.footerLayout = footerLayout;
        this.statusView = statusView;
        this.pagerContainer = pagerContainer;
        this.iconView = iconView;
        this.frameView = frameView;
        this.leftPanel = leftPanel;
        this.buttonLayout = buttonLayout;
        this.rightPanel = rightPanel;
        this.logoView = logoView;
        this.emptyView = emptyView;
        this.dividerOne = dividerOne;
        this.actionLayout = actionLayout;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.listContainer = listContainer;
    }

}
