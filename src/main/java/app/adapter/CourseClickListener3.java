/*
 * Handles a click on a course item through one of two flows chosen by mode. Mode 0 logs a "View
 * Demo" event and opens the course directly when the demo flag is on; otherwise it launches
 * EmiActivity with the course id as "itemId". Any other mode first records the course as selected
 * on the fragment's course store. A course whose paid flag is "1" then either shows a payment
 * sheet or opens as the user's course, and any other course goes to the fragment's openCourse.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;

import app.util.ViewFinder;

public final class CourseClickListener3 implements View.OnClickListener {

    public final CourseModel course;
    public final AudioUploadFragment owner;
    public final int mode;

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                AudioUploadFragment audioUploadFragment = this.owner;
                CourseModel courseModel = this.course;
                if (ViewFinder.isDemoEnabled()) {
                    // Integer.parseInt throws NumberFormatException if the course id is not
                    // numeric, and then the course does not open.
                    audioUploadFragment.activity.logEvent("View Demo", 1, Integer.parseInt(courseModel.getId()), false);
                    audioUploadFragment.activity.openMyCourse(courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                } else {
                    Intent intent = new Intent(audioUploadFragment.activity, EmiActivity.class);
                    intent.putExtra("itemId", courseModel.getId());
                    audioUploadFragment.activity.startActivity(intent);
                }
                break;
            }
            default:
                AudioUploadFragment audioUploadFragment2 = this.owner;
                CourseModel courseModel2 = this.course;
                // The selection is stored before branching, so every path below runs with this
                // course already selected.
                audioUploadFragment2.courseStore.setSelectedCourse(courseModel2);

                if ("1".equals(courseModel2.getIsPaid())) {
                    // Paid courses whose id is in paymentCourseIds get a payment sheet built from
                    // the id, name, price, kicker and thumbnail; paid courses not in it open
                    // straight away.
                    if(audioUploadFragment2.paymentCourseIds.contains(courseModel2.getId())) {
                        audioUploadFragment2.activity.showPaymentSheet(Integer.parseInt(courseModel2.getId()), 1, courseModel2.getCourseName(), courseModel2.getPrice(), audioUploadFragment2.activity, 0, 0, new PaymentDetailsModel(courseModel2.getPriceKicker(), courseModel2.getCourseThumbnail()));
                    }else{
                        audioUploadFragment2.activity.openMyCourse(courseModel2.getId(), courseModel2.getTest_series_id(), courseModel2.getIsPaid());
                    }
                } else {
                    audioUploadFragment2.openCourse(courseModel2);
                }
                break;
        }
    }

    public CourseClickListener3(AudioUploadFragment audioUploadFragment, CourseModel courseModel, int mode) {
        this.mode = mode;
        this.owner = audioUploadFragment;
        this.course = courseModel;
    }
}
