/*
 * Closes the study-material sheet, records study material as not chosen and opens the fragment's
 * payment sheet for the same course.
 */
package app.listeners;

import android.view.View;

import app.home.FolderCourseDetailFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;

/**
 * The "skip" button of FolderCourseDetailFragment's study-material sheet: the course is bought
 * without its study material.
 */
public final class StudyMaterialClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final FolderCourseDetailFragment fragment;
    public final CourseModel course;

    public StudyMaterialClickListener(BottomSheetDialog sheet, FolderCourseDetailFragment fragment, CourseModel course) {
        this.sheet = sheet;
        this.fragment = fragment;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
        // 0 is the counterpart of the 1 that CourseActionListener sets for the add button; both
        // set it before the payment sheet opens.
        fragment.setStudyMaterialSelected(0);
        fragment.showPaymentSheet(course);
    }
}
