/*
 * Groups a linear layout, a frame and a toolbar binding with a kind tag. getLayout returns the
 * same layout field for every kind, so the tag does not change its result.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.binding.ToolbarBinding;

public final class LayoutSlot {

    public final LinearLayout layout;
    public final FrameLayout frame;
    public final ToolbarBinding holder;
    public final int kind;

    public LayoutSlot(LinearLayout layout, FrameLayout frame, ToolbarBinding holder, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.frame = frame;
        this.holder = holder;
    }

    /**
     * Get the root {@link LinearLayout} contained in the layout.
     */
    public final LinearLayout getLayout() {
        switch (this.kind) {
            case 0:
                return this.layout;
            case 1:
                return this.layout;
            case 2:
                return this.layout;
            default:
                return this.layout;
        }
    }
}
