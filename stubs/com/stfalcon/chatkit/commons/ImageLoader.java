/*
 * Stand-in for com.stfalcon.chatkit.commons.ImageLoader (ChatKit; not served).
 */
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/** Loads an image URL into a view (the app passes its Glide loader). */
public interface ImageLoader {

    void loadImage(ImageView imageView, String url);
}
