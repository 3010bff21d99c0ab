/*
 * Holds a linear root, an included toolbar binding and a WebView, with a caller-supplied id naming
 * the layout.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import app.ui.binding.ToolbarBinding;

public final class WebRowHolder {
    // Tells which layout this holder was built for.
    public final int id;
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public final WebView webView;

    /**
     * All ids return root, so callers get the same view whatever the id.
     */
    public LinearLayout getLinearLayout() {
        switch (this.id) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }

    public WebRowHolder(LinearLayout linearLayout, ToolbarBinding toolbarBinding, WebView webView, int id) {
        this.id = id;
        this.root = linearLayout;
        this.toolbar = toolbarBinding;
        this.webView = webView;
    }
}
