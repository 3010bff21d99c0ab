/*
 * Holds nine Object fields and an int id. Two constructors fix the id and place typed views, while
 * a generic constructor takes any nine objects and the id from its caller. Because the fields are
 * Object, each reader must cast to what its constructor stored; getLinearLayout relies on rootItem
 * being a LinearLayout.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.ToolbarBinding;

/**
 * Serves either as a view holder (ids 0 and 2) or as a provider of ScreenModel through the generic
 * constructor. In that case every field must hold a Provider.
 */
public final class ScreenBinder {
    // Tells which layout or factory this object was built as.
    public final int id;
    /**
     * The same names hold different kinds per form: id 0 keeps spinners in the three field slots,
     * and id 2 keeps EditTexts there.
     */
    public final Object rootItem;
    public final Object actionItem;
    public final Object headerItem;
    public final Object firstField;
    public final Object bodyItem;
    public final Object secondField;
    public final Object footerItem;
    public final Object sectionItem;
    public final Object thirdField;

    /**
     * Argument order differs from field order: root, header, body, section, action, the three
     * fields, footer, then id.
     */
    public ScreenBinder(Object rootItem, Object headerItem, Object bodyItem, Object sectionItem, Object actionItem,
                        Object firstField, Object secondField, Object thirdField, Object footerItem, int id) {
        this.id = id;
        this.rootItem = rootItem;
        this.headerItem = headerItem;
        this.bodyItem = bodyItem;
        this.sectionItem = sectionItem;
        this.actionItem = actionItem;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.footerItem = footerItem;
    }

    /**
     * Id 0: three spinners, a button, four LinearLayouts and a toolbar binding, which goes to
     * footerItem.
     */
    public ScreenBinder(LinearLayout linearLayout, Button button, LinearLayout linearLayout2,
                        Spinner spinner, LinearLayout linearLayout3, Spinner spinner2, ToolbarBinding toolbarBinding, LinearLayout linearLayout4,
                        Spinner spinner3) {
        this.id = 0;
        this.rootItem = linearLayout;
        this.actionItem = button;
        this.headerItem = linearLayout2;
        this.firstField = spinner;
        this.bodyItem = linearLayout3;
        this.secondField = spinner2;
        this.footerItem = toolbarBinding;
        this.sectionItem = linearLayout4;
        this.thirdField = spinner3;
    }

    /**
     * Id 2: the ScrollView goes to bodyItem and the last two LinearLayouts to rootItem and
     * headerItem, and a fourth EditText fills footerItem.
     */
    public ScreenBinder(ScrollView scrollView, ImageView imageView,
                        CircleImageView circleImageView, EditText editText, EditText editText2,
                        EditText editText3, EditText editText4, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.id = 2;
        this.bodyItem = scrollView;
        this.sectionItem = imageView;
        this.actionItem = circleImageView;
        this.firstField = editText;
        this.secondField = editText2;
        this.thirdField = editText3;
        this.footerItem = editText4;
        this.rootItem = linearLayout;
        this.headerItem = linearLayout2;
    }

    /**
     * Both branches cast rootItem, a LinearLayout for ids 0 and 2; with the generic constructor
     * the caller must have passed a LinearLayout first or the cast throws.
     */
    public LinearLayout getLinearLayout() {
        switch (this.id) {
            case 0:
                return (LinearLayout) this.rootItem;
            default:
                return (LinearLayout) this.rootItem;
        }
    }
}
