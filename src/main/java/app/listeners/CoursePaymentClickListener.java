/*
 * Closes a bottom-sheet purchase choice and opens the activity's buy dialog, either for the plain
 * course (action 0) or with the study-material flag raised (any other action). Both paths parse
 * the activity's course price string as an int and multiply it by 100, and both take the price
 * kicker and thumbnail from the course model given at construction. The flags on the activity are
 * written before showBuyDialog reads them, so that order matters.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public final class CoursePaymentClickListener implements View.OnClickListener {
    public CoursePaymentClickListener(FitAppSliderCourseActivity activity, BottomSheetDialog dialog, CourseModel courseModel, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
        this.course = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FitAppSliderCourseActivity fitAppSliderCourseActivity = this.activity;
                BottomSheetDialog bookDialog = this.dialog;
                CourseModel courseModel = this.course;
                // bookFlag is reset before it is read as an argument below, so this path always
                // passes 0 for it, and the study-material flag is a literal 0.
                fitAppSliderCourseActivity.bookFlag = 0;
                bookDialog.dismiss();
                // Id and name come from the given course model while the price comes from the
                // activity's course. For example, a price of "499" becomes 49900, and a
                // non-numeric id or price makes parseInt throw NumberFormatException.
                fitAppSliderCourseActivity.showBuyDialog(Integer.parseInt(courseModel.getId()), 1, courseModel.getCourseName(), Integer.parseInt(fitAppSliderCourseActivity.course.getPrice()) * 100, 0, fitAppSliderCourseActivity.bookFlag, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
                return;
            default:
                FitAppSliderCourseActivity fitAppSliderCourseActivity2 = this.activity;
                BottomSheetDialog materialDialog = this.dialog;
                CourseModel courseModel2 = this.course;
                int state = FitAppSliderCourseActivity.STATE_IDLE;
                Objects.requireNonNull(fitAppSliderCourseActivity2);
                materialDialog.dismiss();
                // studyMaterialFlag is raised before the call, and bookFlag goes out with whatever
                // value it already holds.
                fitAppSliderCourseActivity2.studyMaterialFlag = 1;
                // Id, name and price all come from the activity's course here, and only the
                // payment-details model uses the course given at construction.
                fitAppSliderCourseActivity2.showBuyDialog(Integer.parseInt(fitAppSliderCourseActivity2.course.getId()), 1, fitAppSliderCourseActivity2.course.getCourseName(), Integer.parseInt(fitAppSliderCourseActivity2.course.getPrice()) * 100, fitAppSliderCourseActivity2.studyMaterialFlag, fitAppSliderCourseActivity2.bookFlag, new PaymentDetailsModel(courseModel2.getPriceKicker(), courseModel2.getCourseThumbnail()));
                return;
        }
    }

    public final int action;
    public final FitAppSliderCourseActivity activity;
    public final BottomSheetDialog dialog;
    public final CourseModel course;
}
