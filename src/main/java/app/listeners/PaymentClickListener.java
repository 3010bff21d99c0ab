/*
 * Starts an installment payment from one of four checkout screens. The case number picks both the
 * activity type and the item type. onClick dismisses that screen's payment sheet, then hands the
 * screen, the amount, the payment type, the item id and the typed coupon code to the activity's
 * payment view model. Case 3 and any unknown value share the study-material branch.
 */
package app.listeners;

import android.view.View;

import app.helpers.AppHelper;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.StudyModel;

public final class PaymentClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final Object item;
    /**
     * The payment type and item id are passed through unchanged to initiatePayment.
     */
    public final int paymentType;
    public final int itemId;
    /**
     * Chooses the branch; an activity or item of the wrong type fails with ClassCastException.
     */
    public final int caseId;

    @Override
    public void onClick(View v) {
        switch (caseId) {
            case 0: {
                CategorizedCourseActivity ca = (CategorizedCourseActivity) activity;
                CourseModel courseModel = (CourseModel) item;
                int pt = paymentType;
                int ii = itemId;
                ca.checkoutSheet.dismiss();
                // The installment amount must be a whole-number string; otherwise Long.parseLong
                // throws after the sheet has already been dismissed.
                ca.bharatXViewModel.initiatePayment(ca, Long.parseLong(courseModel.getInstallmentAmount()), pt, ii, ca.checkoutBinding.couponText.getText().toString());
                break;
            }
            case 1:{

            OfflineCenterCoursesActivity offlineCenterCoursesActivity = (OfflineCenterCoursesActivity)activity;
            OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel)item;
            int paymentType = this.paymentType;
            int itemId = this.itemId;

            offlineCenterCoursesActivity.paymentDialog.dismiss();
            offlineCenterCoursesActivity.bharatXViewModel.initiatePayment(
                offlineCenterCoursesActivity,
                Long.parseLong(offlineCenterCourseModel.getInstallmentAmount()),
                paymentType,
                itemId,
                offlineCenterCoursesActivity.couponEditText.getText().toString());
            break;
            }
            case 2: {
                PDFNotesDynamicActivity activity = (PDFNotesDynamicActivity) this.activity;
                String amount = (String)item;
                int type = paymentType;
                int itemId = this.itemId;
                activity.paymentDialog.dismiss();
                // The amount may carry an 'EMI - ' prefix, which is removed before parsing, so
                // 'EMI - 1200' becomes 1200; a blank amount still closes the dialog but starts no
                // payment.
                if (!AppHelper.isBlank(amount))
                    activity.bharatXViewModel.initiatePayment(activity, Long.parseLong(amount.replace("EMI - ", "")), type, itemId, activity.couponEditText.getText().toString());
                break;
            }
            case 3:
            default: {
                StudyMaterialActivity studyMaterialActivity = (StudyMaterialActivity)activity;
                StudyModel studyModel =(StudyModel)item;
                int paymentType = this.paymentType;
                int itemId = this.itemId;

                studyMaterialActivity.paymentDialog.dismiss();
                studyMaterialActivity.bharatXViewModel.initiatePayment(
                    studyMaterialActivity,
                    Long.parseLong(studyModel.getInstallmentAmount()),
                    paymentType,
                    itemId,
                    studyMaterialActivity.paymentBinding.couponText.getText().toString());
            }
        }
    }
    /**
     * The last argument becomes caseId; nothing is validated here.
     */
    public PaymentClickListener(BaseActivity activity, Object item, int paymentType, int itemId, int id) {
        this.caseId = id;
        this.activity = activity;
        this.item = item;
        this.paymentType = paymentType;
        this.itemId = itemId;

    }
}
