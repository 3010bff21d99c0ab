/*
 * Handles the two options of the folder course detail screen's book-selection sheet: buy the
 * course alone, or order it with a book. The constructor used fixes the type: dialog first gives
 * type 0, activity first gives type 1. Type 0 dismisses the sheet, marks study material as not
 * selected and opens the payment dialog. Type 1 marks a book as selected and shows a book order
 * fragment that carries the whole course model.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.home.BookOrderFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CourseSelectionListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int type;
    public final FolderCourseDetailActivity activity;
    public final BottomSheetDialog bookSelectionDialog;
    public final CourseModel courseModel;

    /**
     * Putting the dialog before the activity picks type 0, the course-only option.
     */
    public CourseSelectionListener(BottomSheetDialog bottomSheetDialog, FolderCourseDetailActivity folderCourseDetailActivity, CourseModel courseModel) {
        this.type = 0;
        this.bookSelectionDialog = bottomSheetDialog;
        this.activity = folderCourseDetailActivity;
        this.courseModel = courseModel;
    }

    /**
     * Putting the activity before the dialog picks type 1, the book order option.
     */
    public CourseSelectionListener(FolderCourseDetailActivity folderCourseDetailActivity, BottomSheetDialog bottomSheetDialog, CourseModel courseModel) {
        this.type = 1;
        this.activity = folderCourseDetailActivity;
        this.bookSelectionDialog = bottomSheetDialog;
        this.courseModel = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BottomSheetDialog bottomSheetDialog = this.bookSelectionDialog;
                FolderCourseDetailActivity folderCourseDetailActivity = this.activity;
                CourseModel courseModel = this.courseModel;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                bottomSheetDialog.dismiss();
                // Cleared before the dialog opens, so the payment dialog treats this as a
                // course-only purchase.
                folderCourseDetailActivity.studyMaterialSelected = 0;
                folderCourseDetailActivity.showPaymentDialog(courseModel);
                return;
            default:
                FolderCourseDetailActivity folderCourseDetailActivity2 = this.activity;
                BottomSheetDialog bottomSheetDialog2 = this.bookSelectionDialog;
                CourseModel courseModel2 = this.courseModel;
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity2, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(courseModel2, "$singleItem");
                // The book flag is set before the fragment is shown, so the order screen can read
                // it from the activity.
                folderCourseDetailActivity2.bookSelected = 1;
                bottomSheetDialog2.dismiss();
                Bundle bundle = new Bundle();
                // The whole course model is passed as a Serializable, so CourseModel must stay
                // Serializable. The activity name tells the fragment which screen launched it.
                bundle.putSerializable("courseModel", courseModel2);
                bundle.putString("activity", "FolderCourseDetailActivity");
                Fragment bookOrderFragment = new BookOrderFragment();
                bookOrderFragment.setArguments(bundle);
                folderCourseDetailActivity2.showFragment(bookOrderFragment);
                return;
        }
    }
}
