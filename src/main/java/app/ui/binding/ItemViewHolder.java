/*
 * Holds one of six item layouts in seven broadly typed fields, with the final id recording which
 * constructor ran: 0, 1, 2, 3, 4 or 6. The constructors are told apart by their parameter types,
 * and each stores its views under the shared names, so the same field holds a different widget
 * class per id. The two accessors cast container or contentView back to a concrete layout, so each
 * works only for the ids whose stored view has that class.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.utils.SeeMoreTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import pl.droidsonroids.gif.GifImageView;

import app.ui.binding.ToolbarBinding;

public final class ItemViewHolder {
    // Tells which layout this holder was built for.
    public final int id;
    public final ViewGroup container;
    public final View iconView;
    public final View contentView;
    public final TextView titleView;
    public final View detailView;
    public final View actionView;
    /**
     * Object because ids 0, 1 and 2 store a ToolbarBinding here, which is not a View, while ids 3,
     * 4 and 6 store views.
     */
    public final Object bottomView;

    /**
     * Id 0: a relative-layout item with an expandable text view, a list, a button and a toolbar.
     */
    public ItemViewHolder(RelativeLayout container, SeeMoreTextView contentView,
                          ImageView iconView, TextView titleView, RecyclerView detailView, Button actionView, ToolbarBinding bottomView) {
        this.id = 0;
        this.container = container;
        this.contentView = contentView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.detailView = detailView;
        this.actionView = actionView;
        this.bottomView = bottomView;
    }

    /**
     * Id 2: the relative container comes with two LinearLayouts, stored as iconView and
     * detailView.
     */
    public ItemViewHolder(RelativeLayout container, Button actionView, TextView titleView,
                          TextView contentView, LinearLayout iconView, ToolbarBinding bottomView, LinearLayout detailView) {
        this.id = 2;
        this.container = container;
        this.actionView = actionView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.iconView = iconView;
        this.bottomView = bottomView;
        this.detailView = detailView;
    }

    /**
     * Id 1: the LinearLayout is stored as contentView while container receives a RelativeLayout;
     * getLinearLayout relies on this.
     */
    public ItemViewHolder(LinearLayout contentView, TextView titleView, ImageView iconView,
                          RelativeLayout container, TextView actionView, RecyclerView detailView, ToolbarBinding bottomView) {
        this.id = 1;
        this.contentView = contentView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.container = container;
        this.actionView = actionView;
        this.detailView = detailView;
        this.bottomView = bottomView;
    }

    /**
     * Id 3: container and iconView are both CardViews, so neither accessor can return this form's
     * container.
     */
    public ItemViewHolder(CardView container, LinearLayout contentView, TextView titleView, CardView iconView,
                          TextView detailView, CircularImageView actionView, TextView bottomView) {
        this.id = 3;
        this.container = container;
        this.contentView = contentView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.detailView = detailView;
        this.actionView = actionView;
        this.bottomView = bottomView;
    }

    /**
     * Id 4: container is a LinearLayout, and contentView holds an animated GIF view.
     */
    public ItemViewHolder(LinearLayout container, GifImageView contentView, Button actionView,
                          TextView titleView, LinearLayout detailView, ImageView iconView, TextView bottomView) {
        this.id = 4;
        this.container = container;
        this.contentView = contentView;
        this.actionView = actionView;
        this.titleView = titleView;
        this.detailView = detailView;
        this.iconView = iconView;
        this.bottomView = bottomView;
    }

    /**
     * Id 6: container and bottomView are both LinearLayouts, so bottomView is a View here rather
     * than a binding.
     */
    public ItemViewHolder(LinearLayout container, ImageView iconView, LinearLayout contentView, TextView titleView, TextView detailView, TextView actionView, LinearLayout bottomView) {
        this.id = 6;
        this.container = container;
        this.iconView = iconView;
        this.contentView = contentView;
        this.titleView = titleView;
        this.detailView = detailView;
        this.actionView = actionView;
        this.bottomView = bottomView;
    }

    /**
     * Id 1 returns contentView; every other id casts container, which holds a LinearLayout only
     * for ids 4 and 6, so ids 0, 2 and 3 throw ClassCastException.
     */
    public LinearLayout getLinearLayout() {
        switch (this.id) {
            case 1:
                return (LinearLayout) this.contentView;
            case 4:
                return (LinearLayout) this.container;
            default:
                return (LinearLayout) this.container;
        }
    }

    /**
     * Both branches cast container to RelativeLayout, which succeeds for ids 0, 1 and 2 and throws
     * for ids 3, 4 and 6.
     */
    public RelativeLayout getRelativeLayout() {
        switch (this.id) {
            case 0:
                return (RelativeLayout) this.container;
            default:
                return (RelativeLayout) this.container;
        }
    }
}
