/*
 * Holds one of four layouts, ids 0 to 3, in eight View-typed fields with shared names. Each
 * constructor puts its views into those names in its own order, so outerLayout is a RelativeLayout
 * for ids 0 and 3, a ConstraintLayout for id 2 and a CardView for id 1. getConstraintLayout picks
 * which field to cast by id.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public final class SliderRowHolder {
    // Tells which layout this holder was built for.
    public final int id;
    public final ViewGroup outerLayout;
    public final View topView;
    public final View actionView;
    public final View middleView;
    public final View sideView;
    public final ViewGroup innerLayout;
    public final View bottomView;
    public final View endView;

    /**
     * Id 0: a ViewPager with a page indicator, a button, three frame layouts and two relative
     * layouts.
     */
    public SliderRowHolder(RelativeLayout outerLayout, FrameLayout topView, Button actionView, FrameLayout middleView, PageIndicatorView sideView, RelativeLayout innerLayout, FrameLayout bottomView, ViewPager endView) {
        this.id = 0;
        this.outerLayout = outerLayout;
        this.topView = topView;
        this.actionView = actionView;
        this.middleView = middleView;
        this.sideView = sideView;
        this.innerLayout = innerLayout;
        this.bottomView = bottomView;
        this.endView = endView;
    }

    /**
     * Id 2: the ConstraintLayout is outerLayout, and the RecyclerView is stored as innerLayout.
     */
    public SliderRowHolder(ConstraintLayout outerLayout, RecyclerView innerLayout, TextView topView, TextView middleView, SwipeRefreshLayout bottomView, ImageView actionView, TextView sideView, LinearLayout endView) {
        this.id = 2;
        this.outerLayout = outerLayout;
        this.innerLayout = innerLayout;
        this.topView = topView;
        this.middleView = middleView;
        this.bottomView = bottomView;
        this.actionView = actionView;
        this.sideView = sideView;
        this.endView = endView;
    }

    /**
     * Id 3: the ConstraintLayout is innerLayout, a RelativeLayout is outerLayout, and the
     * swipe-refresh layout is endView.
     */
    public SliderRowHolder(ConstraintLayout innerLayout, RecyclerView topView, TextView middleView, TextView bottomView, ImageView actionView, RelativeLayout outerLayout, TextView sideView, SwipeRefreshLayout endView) {
        this.id = 3;
        this.innerLayout = innerLayout;
        this.topView = topView;
        this.middleView = middleView;
        this.bottomView = bottomView;
        this.actionView = actionView;
        this.outerLayout = outerLayout;
        this.sideView = sideView;
        this.endView = endView;
    }

    /**
     * Id 1: nested cards, with the button as actionView and a TextView as endView.
     */
    public SliderRowHolder(CardView outerLayout, CardView innerLayout, LinearLayout topView, ImageView middleView, CardView bottomView, LinearLayout sideView, TextView endView, Button actionView) {
        this.id = 1;
        this.outerLayout = outerLayout;
        this.innerLayout = innerLayout;
        this.topView = topView;
        this.middleView = middleView;
        this.bottomView = bottomView;
        this.sideView = sideView;
        this.endView = endView;
        this.actionView = actionView;
    }

    /**
     * Id 2 casts outerLayout and every other id casts innerLayout, so this returns a
     * ConstraintLayout for ids 2 and 3 and throws ClassCastException for ids 0 and 1.
     */
    public ConstraintLayout getConstraintLayout() {
        switch (this.id) {
            case 2:
                return (ConstraintLayout) this.outerLayout;
            default:
                return (ConstraintLayout) this.innerLayout;
        }
    }
}
