/*
 * Gives typed access to the doubt detail root and its image preview container. inflate builds the
 * view tree and bind finds and checks the one required child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the doubt detail screen (doubt_detail): the preview of an attached image.
 */
public final class DoubtDetailBinding {
    public final LinearLayout root;
    public final RelativeLayout imagePreviewLayout;

    public DoubtDetailBinding(LinearLayout root, RelativeLayout imagePreviewLayout) {
        this.root = root;
        this.imagePreviewLayout = imagePreviewLayout;
    }

    public static DoubtDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's XML layout parameters be generated, while false holds off
        // attaching it. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.doubt_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DoubtDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image_preview_layout;
            RelativeLayout imagePreviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (imagePreviewLayout == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new DoubtDetailBinding((LinearLayout) rootView, imagePreviewLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
