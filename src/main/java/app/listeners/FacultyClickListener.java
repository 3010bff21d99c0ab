/*
 * Starts TeacherDetailsActivity for the clicked faculty card, putting the card's teacher id into
 * the intent.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.FacultyDataModel;

import layouts.FacultyItemBinding;

/**
 * Click on a faculty card (FacultyAdapter, kind 11): opens the teacher's page, passing the
 * teacher id under "teacher_id" as the teachers list does.
 */
public final class FacultyClickListener implements View.OnClickListener {
    public final FacultyItemBinding binding;
    public final FacultyDataModel faculty;
    public final int kind;

    public FacultyClickListener(FacultyItemBinding binding, FacultyDataModel faculty, int kind) {
        this.binding = binding;
        // Captured when the listener is made, so a click opens this teacher until a new listener
        // replaces this one.
        this.faculty = faculty;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The context comes from the item binding's root rather than the clicked view, so the
        // listener works on whichever child view it is set.
        Context context = binding.root.getContext();
        Intent intent = new Intent(context, TeacherDetailsActivity.class);
        intent.putExtra("teacher_id", faculty.getTeacherId());
        context.startActivity(intent);
    }
}
