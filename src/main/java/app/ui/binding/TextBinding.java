/*
 * Abstract binding base holding one material button and a public text string, which a subclass
 * such as DownloadButtonBinding applies to its view after setText schedules a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TextBinding extends ViewDataBinding {
    public String text;
    public final MaterialButton button;

    public TextBinding(View root, MaterialButton materialButton) {
        super((Object) null, root, 0);
        this.button = materialButton;
    }

    public abstract void setText(String str);
}
