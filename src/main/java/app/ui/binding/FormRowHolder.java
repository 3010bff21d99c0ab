/*
 * Holds views for two form layouts under one set of Object-typed fields, which each constructor
 * fills with different widget classes. Only the second constructor also fills the typed fields
 * declared after it, which give the toolbar, save button, search box and list their own names;
 * after the first or the no-argument constructor they stay null. Callers must cast each Object
 * field to the type their constructor stored.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToolbarBinding;

public final class FormRowHolder {
    /**
     * These fields are Object because the two layouts disagree on types, for example listView is
     * an ImageButton in the first form and a RecyclerView in the second.
     */
    public Object topLayout;
    public Object iconView;
    public Object titleView;
    public Object mainLayout;
    public Object bodyLayout;
    public Object listView;
    public Object primaryButton;
    public Object inputView;
    public Object badgeView;
    public Object footerLayout;
    public Object bottomItem;

    /**
     * First form: a relative-layout row with image buttons and buttons, where bottomItem holds a
     * Button.
     */
    public FormRowHolder(RelativeLayout mainLayout, LinearLayout topLayout, LinearLayout bodyLayout,
                         ImageView iconView, LinearLayout titleView, ImageButton listView, RelativeLayout footerLayout,
                         ImageView badgeView, Button primaryButton, ImageButton inputView, Button bottomItem) {
        this.mainLayout = mainLayout;
        this.topLayout = topLayout;
        this.bodyLayout = bodyLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.listView = listView;
        this.footerLayout = footerLayout;
        this.badgeView = badgeView;
        this.primaryButton = primaryButton;
        this.inputView = inputView;
        this.bottomItem = bottomItem;
    }

    /**
     * Second form: bottomItem holds a ToolbarBinding, so code shared by both forms must check the
     * type before casting.
     */
    public FormRowHolder(LinearLayout topLayout, ImageView iconView, TextView titleView, RelativeLayout mainLayout, LinearLayout bodyLayout,
                         RecyclerView listView, Button primaryButton, EditText inputView, ImageView badgeView, RelativeLayout footerLayout, ToolbarBinding bottomItem) {

        this.topLayout = topLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.mainLayout = mainLayout;
        this.bodyLayout = bodyLayout;
        this.listView = listView;
        this.primaryButton = primaryButton;
        this.inputView = inputView;
        this.badgeView = badgeView;
        this.footerLayout = footerLayout;
        this.bottomItem = bottomItem;
        // Each typed field below aliases an Object field set above; for example button and
        // primaryButton refer to the same Button.
        this.toolbarBinding = bottomItem;
        this.button = primaryButton;
        this.image = iconView;
        this.imageButton = listView;
        this.imageButton2 = inputView;
        this.leftLayout = mainLayout;
        this.bottomLayout = bodyLayout;
    }

    /** Names PreferenceCategoryActivity uses (second layout): the toolbar. */
    public ToolbarBinding toolbarBinding;

    /** Second layout: the save button. */
    public Button button;

    /** Second layout: the close icon of the search box. */
    public ImageView image;

    /** Second layout: the category list (a RecyclerView). */
    public Object imageButton;

    /** Second layout: the search box (an EditText). */
    public Object imageButton2;

    /** Second layout: the layout holding the list. */
    public RelativeLayout leftLayout;

    /** Second layout: the "no data" layout. */
    public LinearLayout bottomLayout;

    /**
     * Leaves every field null, which is possible because none of them is final.
     */
    public FormRowHolder() {
    }
}
