/*
 * Handles clicks on a course card in AudioUploadFragment, with four actions picked by kind. Kind 0
 * records a purchase notification and then shows purchase options, kind 1 shares the course, and
 * kind 2 opens the course or an EMI screen. Any other value starts the course or its payment. All
 * actions work through the fragment's activity, course listener and view model, and the course is
 * the only per-row state.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.helpers.AppHelper;
import app.callbacks.CourseActionListener;
import app.util.ViewFinder;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;

public final class CourseActionClickListener implements View.OnClickListener {

    public final int kind;
    public final AudioUploadFragment fragment;
    public final CourseModel course;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AudioUploadFragment purchaseFragment = this.fragment;
                // The notification is saved before the purchase options are shown. It is built
                // from the course name, id, thumbnail and test series id, and tagged
                // PurchaseType.Course.
                AppHelper.savePurchaseNotification(purchaseFragment.activity, new PurchaseNotificationModel(this.course.getCourseName(), this.course.getId(), this.course.getCourseThumbnail(), this.course.getTest_series_id(), PurchaseType.Course));
                purchaseFragment.activity.showPurchaseOptions(this.course, "-1");
                return;
            case 1:
                AudioUploadFragment shareFragment = this.fragment;
                // Link sharing needs both a listener and the share-link setting. If either is
                // missing, sharing falls back to shareByName, and with no listener nothing is
                // shared.
                if (shareFragment.courseListener != null && ViewFinder.isShareLinkEnabled()) {
                    CourseActionListener iCourseActionListener = shareFragment.courseListener;
                    if (iCourseActionListener != null) {
                        iCourseActionListener.shareWithLink(this.course.getId(), this.course.getCourseName(), "courses");
                        return;
                    }
                    return;
                }
                CourseActionListener iCourseActionListener2 = shareFragment.courseListener;
                if (iCourseActionListener2 != null) {
                    iCourseActionListener2.shareByName(this.course.getCourseName());
                    return;
                }
                return;
            case 2:
                // With EMI disabled, the course opens directly after a "View Demo" event is
                // logged. The id must parse as an integer or parseInt throws.
                if (ViewFinder.isEmiDisabled()) {
                    this.fragment.activity.logEvent("View Demo", 1, Integer.parseInt(this.course.getId()), false);
                    this.fragment.activity.openMyCourse(this.course.getId(), this.course.getTest_series_id(), this.course.getIsPaid());
                    return;
                }
                Intent intent = new Intent(this.fragment.activity, EmiActivity.class);
                intent.putExtra("itemId", this.course.getId());
                this.fragment.activity.startActivity(intent);
                return;
            default:
                AudioUploadFragment paymentFragment = this.fragment;
                // The course is stored in the view model before any branch runs, so all three
                // paths see it. A paid flag other than "1", null included, opens the course as
                // free. A paid course listed in paymentCourseIds shows the payment sheet, and any
                // other paid course opens directly.
                paymentFragment.viewModel.setSelectedCourse(this.course);
                if (!"1".equals(this.course.getIsPaid())) {
                    paymentFragment.openFreeCourse(this.course);
                    return;
                } else if (paymentFragment.paymentCourseIds.contains(this.course.getId())) {
                    paymentFragment.activity.showPaymentSheet(Integer.parseInt(this.course.getId()), 1, this.course.getCourseName(), this.course.getPrice(), paymentFragment.activity, 0, 0, new PaymentDetailsModel(this.course.getPriceKicker(), this.course.getCourseThumbnail()));
                    return;
                } else {
                    paymentFragment.activity.openMyCourse(this.course.getId(), this.course.getTest_series_id(), this.course.getIsPaid());
                    return;
                }
        }
    }

    public CourseActionClickListener(AudioUploadFragment audioUploadFragment, CourseModel courseModel, int i) {
        kind = i;
        fragment = audioUploadFragment;
        course = courseModel;
    }

}
