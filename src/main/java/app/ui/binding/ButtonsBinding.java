package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data-binding base for a layout with three buttons, an icon, a title and a subtitle. It holds no
 * variables.
 */
public abstract class ButtonsBinding extends ViewDataBinding {
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final ImageView icon;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;

    public ButtonsBinding(View _root, MaterialButton Button1, MaterialButton Button2, MaterialButton Button3, ImageView icon, MaterialTextView Title, MaterialTextView Subtitle) {
        super(_root);
        this.button1 = Button1;
        this.button2 = Button2;
        this.button3 = Button3;
        this.icon = icon;
        this.title = Title;
        this.subtitle = Subtitle;
    }
}
