/*
 * Wraps the watermark block of the player screens; bind finds its text view and returns the pair,
 * or throws naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the watermark block (watermark_layout) included in the player screens: the
 * watermark text in viewerCountText.
 */
public final class WatermarkLayoutBinding {
    public final RelativeLayout root;
    public final TextView viewerCountText;

    public WatermarkLayoutBinding(RelativeLayout root, TextView viewerCountText) {
        this.root = root;
        this.viewerCountText = viewerCountText;
    }

    public static WatermarkLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            // The id searched is email_watermark, so viewerCountText refers to the view with that
            // id.
            id = R.id.email_watermark;
            TextView viewerCountText = ViewBindings.findChildViewById(rootView, id);
            if (viewerCountText == null) {
                break missingId;
            }
            // Reached only when the text view exists; the cast requires the block's root to be a
            // RelativeLayout.
            return new WatermarkLayoutBinding((RelativeLayout) rootView, viewerCountText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
