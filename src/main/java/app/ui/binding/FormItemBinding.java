/*
 * Holds the views of a form item: a title, a text input, a submit button, two icons and a nested
 * ToolbarBinding for its content.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ToolbarBinding;

public final class FormItemBinding {
    public final TextView title;
    public final EditText input;
    public final Button submitButton;
    public final ImageView icon;
    public final ToolbarBinding content;
    public final ImageView closeIcon;

    public FormItemBinding(
            LinearLayout layout,
            TextView title,
            EditText input,
            Button submitButton,
            ImageView icon,
            ToolbarBinding content,
            ImageView closeIcon
    ) {
        // The layout argument is not stored; only the six child views are kept.
        this.title = title;
        this.input = input;
        this.submitButton = submitButton;
        this.icon = icon;
        this.content = content;
        this.closeIcon = closeIcon;
    }
}
