/*
 * Routes a click from the course navigation fragment to one of two activities, chosen by an action
 * code fixed at construction.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;

import java.util.Objects;

// Action 0 opens the PDF notes screen; any other action opens the categorized courses
public final class CourseNavClickListener implements View.OnClickListener {

    /**
     * Only 0 is handled specially; every other value, negatives included, takes the default
     * branch.
     */
    public final int action;
    public final CourseNavFragment owner;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Fragment fragment = owner;
                // Throws NullPointerException at click time if the listener was built with a null
                // owner.
                Objects.requireNonNull(fragment);
                fragment.startActivity(new Intent(fragment.getActivity(), PDFNotesDynamicActivity.class));
                return;
            }
            default: {
                Fragment fragment = owner;
                Objects.requireNonNull(fragment);
                fragment.startActivity(new Intent(fragment.getActivity(), CategorizedCourseActivity.class));
                return;
            }
        }
    }

    /**
     * Keeps a reference to the owner, so activities are started from that fragment and its host at
     * the time of the click.
     */
    public CourseNavClickListener(CourseNavFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
