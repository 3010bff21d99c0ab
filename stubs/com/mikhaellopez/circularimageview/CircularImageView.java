/*
 * Stand-in for com.mikhaellopez.circularimageview.CircularImageView (CircularImageView; not
 * served by any registry reachable here): an ImageView (drawn square here, not clipped round).
 */
package com.mikhaellopez.circularimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A round image view. */
public class CircularImageView extends ImageView {

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
