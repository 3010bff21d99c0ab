/*
 * Holds a linear root, a frame layout and an included toolbar binding, along with a
 * caller-supplied id naming the layout.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.binding.ToolbarBinding;

public final class FrameRowHolder {
    // Tells which layout this holder was built for.
    public final int id;
    public final LinearLayout root;
    public final FrameLayout frameLayout;
    public final ToolbarBinding toolbar;

    public FrameRowHolder(LinearLayout linearLayout,
                          FrameLayout frameLayout, ToolbarBinding toolbarBinding, int id) {
        this.id = id;
        this.root = linearLayout;
        this.frameLayout = frameLayout;
        this.toolbar = toolbarBinding;
    }

    /**
     * Every id returns root, so the result does not depend on which layout built the holder.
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
}
