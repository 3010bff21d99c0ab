/*
 * Clicking makes the teacher details screen's hidden view visible. Nothing in this listener hides
 * it again.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.TeacherDetailsActivity;

public final class TeacherDetailsClickListener implements View.OnClickListener {
    public final TeacherDetailsActivity activity;

    public TeacherDetailsClickListener(TeacherDetailsActivity teacherDetailsActivity) {
        this.activity = teacherDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.hiddenView.setVisibility(View.VISIBLE);
    }
}
