/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper; not served by
 * any registry reachable here): the image view of the crop screen.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows the image being cropped. */
public class CropImageView extends ImageView {

    /**
     * The library's view extends FrameLayout and draws a crop overlay.
     */
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** When the crop guidelines are drawn. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
