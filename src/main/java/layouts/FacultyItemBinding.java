/*
 * Holds the four views of one faculty row as final fields, set once at construction.
 */
package layouts;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of a faculty row (faculty_item_layout), built by FacultyAdapter.
 */
public final class FacultyItemBinding {
    public final CardView root;
    public final CircleImageView facultyImage;
    public final TextView facultyName;
    public final TextView facultySubject;

    /**
     * The variant argument is accepted but neither stored nor read, so any value gives the same
     * binding.
     */
    public FacultyItemBinding(CardView root, CircleImageView facultyImage, TextView facultyName, TextView facultySubject, int variant) {
        this.root = root;
        this.facultyImage = facultyImage;
        this.facultyName = facultyName;
        this.facultySubject = facultySubject;
    }
}
