/*
 * Holds the views of one live course video row, filled from views the caller has already found;
 * getRoot returns the row's top layout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of a live course video row (element_course_live), built by LiveVideoAdapter3.
 */
public final class LiveCourseItemBinding {
    public final LinearLayout root;
    public final LinearLayout dataLayout;
    public final ImageView image;
    public final ImageView lock;
    public final ImageView play;
    public final TextView title;
    public final TextView viewPdf;
    public final TextView viewPdf2;
    public final LinearLayout watch;
    public final LinearLayout cardLayout;

    /**
     * rowLayout is stored under the name cardLayout. Parameters are passed by position and several
     * share a type, so swapping two ImageViews or TextViews compiles but puts views in the wrong
     * fields.
     */
    public LiveCourseItemBinding(LinearLayout root, LinearLayout dataLayout, ImageView image, LinearLayout rowLayout, ImageView lock, ImageView play, TextView title, TextView viewPdf, TextView viewPdf2, LinearLayout watch) {
        this.root = root;
        this.dataLayout = dataLayout;
        this.image = image;
        this.lock = lock;
        this.play = play;
        this.title = title;
        this.viewPdf = viewPdf;
        this.viewPdf2 = viewPdf2;
        this.watch = watch;
        this.cardLayout = rowLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
