/*
 * Abstract data-binding base that exposes three material buttons, an icon and two text views of
 * one layout as public final fields, each set once by the constructor. The first button is
 * published under two names, button1 and downloadButton, so code using either name reaches the
 * same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ButtonsBinding extends ViewDataBinding {
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final ImageView icon;
    public final MaterialTextView caption;
    public final MaterialTextView subtitle;
    /** The download button (btn_download), the same view as button1. */
    public final MaterialButton downloadButton;

    public ButtonsBinding(View _root, MaterialButton Button1, MaterialButton Button2, MaterialButton Button3, ImageView icon, MaterialTextView Title, MaterialTextView Subtitle) {
        // A null binding component and zero local field ids are passed, so this binding observes
        // no observable objects of its own.
        super((Object) null, _root, 0);
        this.button1 = Button1;
        this.downloadButton = Button1;
        this.button2 = Button2;
        this.button3 = Button3;
        this.icon = icon;
        this.caption = Title;
        this.subtitle = Subtitle;
    }
}
