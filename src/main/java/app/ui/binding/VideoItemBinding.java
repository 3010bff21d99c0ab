/*
 * Groups the views of one video row so the adapter can fill the title, times, icons and the two
 * PDF buttons through fields. It has no lookup of its own: whoever creates it passes views already
 * found, and nothing here checks them for null.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of a video row of a folder course's contents (folder_course_content_video): the views
 * the adapter fills, found by the adapter's holder by their ids.
 */
public final class VideoItemBinding {
    public final RelativeLayout root;
    public final TextView duration;
    public final LinearLayout durationLayout;
    public final ImageView icon;
    public final ImageView lock;
    public final LinearLayout play;
    public final TextView time;
    public final LinearLayout timeLayout;
    public final TextView title;
    public final TextView pdfButton;
    public final TextView pdfButton2;

    /**
     * Arguments are assigned in order to the fields of the same names, so swapping two views of
     * one type, such as the two PDF buttons, still compiles but binds each to the other's field.
     */
    public VideoItemBinding(RelativeLayout root, TextView duration, LinearLayout durationLayout, ImageView icon, ImageView lock, LinearLayout play, TextView time, LinearLayout timeLayout, TextView title, TextView pdfButton, TextView pdfButton2) {
        this.root = root;
        this.duration = duration;
        this.durationLayout = durationLayout;
        this.icon = icon;
        this.lock = lock;
        this.play = play;
        this.time = time;
        this.timeLayout = timeLayout;
        this.title = title;
        this.pdfButton = pdfButton;
        this.pdfButton2 = pdfButton2;
    }
}
