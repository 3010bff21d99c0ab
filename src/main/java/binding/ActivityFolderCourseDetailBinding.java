/*
 * Plain holder of the folder course detail screen's views, filled once through the constructor; it
 * does no view lookups of its own, so whoever builds it must find every view first.
 */
package binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToolbarBinding;
import com.tornevo.core.utils.SeeMoreTextView;

/**
 * Binding of the folder course detail screen (activity_folder_course_detail), built by
 * FolderCourseDetailActivity from the views it finds.
 */
public final class ActivityFolderCourseDetailBinding {
    public final Button buyCourse;
    public final SeeMoreTextView description;
    public final TextView endTime;
    public final FrameLayout fragmentContainer;
    public final ImageView image;
    public final LinearLayout mainLayout;
    public final RecyclerView offers;
    public final TextView price;
    public final LinearLayout startEndLayout;
    public final TextView startTime;
    public final TextView title;
    /**
     * A nested binding of the included toolbar rather than a single view, so the toolbar's own
     * views are reached through it.
     */
    public final ToolbarBinding toolbar;
    public final Button viewCourse;
    public final Button viewDemo;

    /**
     * Stores each view as given, with no null checks; a null passed here shows up only when that
     * field is used.
     */
    public ActivityFolderCourseDetailBinding(LinearLayout root, Button buyCourse, SeeMoreTextView description, TextView endTime, FrameLayout fragmentContainer, ImageView image, LinearLayout mainLayout, RecyclerView offers, TextView price, LinearLayout startEndLayout, TextView startTime, TextView title, ToolbarBinding toolbar, Button viewCourse, Button viewDemo) {
        this.buyCourse = buyCourse;
        this.description = description;
        this.endTime = endTime;
        this.fragmentContainer = fragmentContainer;
        this.image = image;
        this.mainLayout = mainLayout;
        this.offers = offers;
        this.price = price;
        this.startEndLayout = startEndLayout;
        this.startTime = startTime;
        this.title = title;
        this.toolbar = toolbar;
        this.viewCourse = viewCourse;
        this.viewDemo = viewDemo;
    }
}
