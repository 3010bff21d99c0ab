/*
 * Holds views for many list and tile layouts in five shared fields plus an int id. Two
 * constructors take the id from the caller, and the rest fix it at 0, 3, 4, 5, 8 or 9 and place
 * their views into the shared fields in differing positions. The id 0 and id 9 constructors also
 * fill the named fields, which otherwise stay null. The accessors cast a shared field back to a
 * layout class chosen by id, so they work only where that field holds the matching class.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.ToolbarBinding;

public final class MixedRowHolder {
    // Tells which layout this holder was built for.
    public final int id;
    public final ViewGroup container;
    public final View listView;
    /**
     * topView, bottomView and labelView are Object because some forms store data-binding objects
     * there, such as a ToolbarBinding in topView for ids 0 and 3.
     */
    public final Object topView;
    public final Object bottomView;
    public final Object labelView;

    // Named views of the home tile row (fixed id 9); null for the other forms.
    public CardView root;
    public ImageView image;
    public CardView lytParent;
    public TextView title;

    // Named views of the counselling screen (fixed id 0); null for the other forms.
    public TextView label;
    public RecyclerView view;
    public ToolbarBinding imageView;
    public ToolbarBinding group;

    /**
     * The id comes from the caller, and topView gets an ImageView, so getRelativeLayout works for
     * this form only with id 6, which reads container.
     */
    public MixedRowHolder(ViewGroup viewGroup, View view, ImageView imageView, ViewGroup viewGroup2, TextView textView, int id) {
        this.id = id;
        this.container = viewGroup;
        this.listView = view;
        this.topView = imageView;
        this.bottomView = viewGroup2;
        this.labelView = textView;
    }

    /**
     * Every branch casts container; the fixed-id forms always store a LinearLayout there, while
     * the two caller-id forms accept any ViewGroup, so the cast can throw for them.
     */
    public LinearLayout getLinearLayout() {
        switch (this.id) {
            case 0:
                return (LinearLayout) this.container;
            case 3:
                return (LinearLayout) this.container;
            default:
                return (LinearLayout) this.container;
        }
    }

    /**
     * Id 5 and the default read topView, which is a RelativeLayout for ids 5 and 8; id 6 reads
     * container, and only the caller-id constructors can produce id 6.
     */
    public RelativeLayout getRelativeLayout() {
        switch (this.id) {
            case 5:
                return (RelativeLayout) this.topView;
            case 6:
                return (RelativeLayout) this.container;
            default:
                return (RelativeLayout) this.topView;
        }
    }

    /**
     * Second caller-id form: two TextViews go to labelView and listView, and any views go to
     * topView and bottomView.
     */
    public MixedRowHolder(ViewGroup viewGroup, TextView textView, TextView textView2, View view, View view2, int id) {
        this.id = id;
        this.container = viewGroup;
        this.labelView = textView;
        this.listView = textView2;
        this.topView = view;
        this.bottomView = view2;
    }

    /**
     * Id 4: the SwitchCompat is stored in topView and an inner LinearLayout in labelView.
     */
    public MixedRowHolder(LinearLayout linearLayout, LinearLayout linearLayout2, SwitchCompat switchCompat, LinearLayout linearLayout3, RecyclerView recyclerView) {
        this.id = 4;
        this.container = linearLayout;
        this.labelView = linearLayout2;
        this.topView = switchCompat;
        this.bottomView = linearLayout3;
        this.listView = recyclerView;
    }

    /**
     * Id 3 with an IncludedLayoutBinding; it differs from the next constructor only in its fourth
     * parameter type, so a null fourth argument needs a cast to pick one.
     */
    public MixedRowHolder(LinearLayout linearLayout, RecyclerView recyclerView, ToolbarBinding toolbarBinding, IncludedLayoutBinding includedLayoutBinding, SwipeRefreshLayout swipeRefreshLayout) {
        this.id = 3;
        this.container = linearLayout;
        this.listView = recyclerView;
        this.topView = toolbarBinding;
        this.labelView = includedLayoutBinding;
        this.bottomView = swipeRefreshLayout;
    }

    /**
     * Fixed id 3, with the no-network row bound as a FragmentCourseTestSeriesBinding
     * (FolderAllCoursesFragment).
     */
    public MixedRowHolder(LinearLayout linearLayout, RecyclerView recyclerView, ToolbarBinding toolbarBinding, FragmentCourseTestSeriesBinding noNetworkBinding, SwipeRefreshLayout swipeRefreshLayout) {
        this.id = 3;
        this.container = linearLayout;
        this.listView = recyclerView;
        this.topView = toolbarBinding;
        this.labelView = noNetworkBinding;
        this.bottomView = swipeRefreshLayout;
    }

    /**
     * Id 0 stores each argument twice, in a shared field and its named alias, for example the
     * RecyclerView in both listView and view.
     */
    public MixedRowHolder(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, ToolbarBinding toolbarBinding, ToolbarBinding toolbarBinding2) {
        this.id = 0;
        this.container = linearLayout;
        this.listView = recyclerView;
        this.labelView = textView;
        this.topView = toolbarBinding;
        this.bottomView = toolbarBinding2;
        this.view = recyclerView;
        this.label = textView;
        this.imageView = toolbarBinding;
        this.group = toolbarBinding2;
    }

    /**
     * Id 9 is the only form where listView holds a CardView, the outer card, while container holds
     * an inner LinearLayout.
     */
    public MixedRowHolder(CardView cardView, LinearLayout linearLayout, ImageView imageView, CardView cardView2,
                          TextView textView) {
        this.id = 9;
        this.listView = cardView;
        this.container = linearLayout;
        this.topView = imageView;
        this.bottomView = cardView2;
        this.labelView = textView;
        this.root = cardView;
        this.image = imageView;
        this.lytParent = cardView2;
        this.title = textView;
    }

    /**
     * Id 8: the RelativeLayout goes to topView, so getRelativeLayout's default branch returns it.
     */
    public MixedRowHolder(RelativeLayout relativeLayout, ImageView imageView,
                          TextView textView, LinearLayout linearLayout,
                          RecyclerView recyclerView) {
        this.id = 8;
        this.topView = relativeLayout;
        this.bottomView = imageView;
        this.labelView = textView;
        this.container = linearLayout;
        this.listView = recyclerView;
    }

    /**
     * Id 5: the SwipeRefreshLayout is kept in bottomView and the TextView in labelView.
     */
    public MixedRowHolder(RelativeLayout relativeLayout, LinearLayout linearLayout,
                          RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView) {
        this.id = 5;
        this.topView = relativeLayout;
        this.container = linearLayout;
        this.listView = recyclerView;
        this.bottomView = swipeRefreshLayout;
        this.labelView = textView;
    }
}
