/*
 * Holds the views of one of two layouts in a single class, with fields typed as View or ViewGroup
 * so that either layout's widgets fit. The first constructor takes a card layout and a kind chosen
 * by the caller. The second takes a layout with floating buttons, a PDF pager and a progress bar,
 * and always sets kind to 0.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

public final class CardLayoutBinding {

    public final ViewGroup root;
    public final TextView titleView;
    public final View actionView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final View contentView;
    public final View footerView;
    /**
     * Tells getRoot which layout was stored. The second constructor always sets 0; the first
     * stores whatever the caller passes.
     */
    public final int kind;

    public CardLayoutBinding(CardView root, TextView titleView, View actionView, ImageView iconView, TextView subtitleView, TextView contentView, TextView footerView, int kind) {
        this.kind = kind;
        this.root = root;
        this.titleView = titleView;
        this.actionView = actionView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.contentView = contentView;
        this.footerView = footerView;
    }

    /**
     * Get the root: a {@link CardView}, or the RelativeLayout of the viewer constructor.
     */
    public final ViewGroup getRoot() {
        // Kind 1 casts the root to CardView first. Both branches return the same object.
        switch (this.kind) {
            case 1:
                return (CardView) this.root;
            default:
                return this.root;
        }
    }

    public CardLayoutBinding(RelativeLayout root, ExtendedFloatingActionButton titleView, ExtendedFloatingActionButton actionView, ExtendedFloatingActionButton subtitleView, ImageView iconView, VerticalPdfViewPager contentView, ProgressBar footerView) {
        this.kind = 0;
        this.root = root;
        this.titleView = titleView;
        this.actionView = actionView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.contentView = contentView;
        this.footerView = footerView;
    }
}
