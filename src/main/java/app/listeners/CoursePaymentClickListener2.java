/*
 * Starts a course payment when a checkout button is tapped, for one of three screens chosen by
 * mode: the categorized course list, the installment screen or the offline center list. The
 * constructors store the course, batch, description, the item the price comes from, the launching
 * activity, payment type and installment count. onClick casts host and item to the types the mode
 * expects and dismisses that screen's bottom sheet. It then calls the screen's
 * CourseViewModel.callPaymentApi with a price converted by PaymentViewModel.getTransactionPrice.
 * Host and item must match the mode, or the casts throw ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import interfaces.CourseCheckoutListener;

import app.ui.binding.PaymentsDialogBinding;
import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

public final class CoursePaymentClickListener2 implements View.OnClickListener {
    public final BaseActivity host;
    /**
     * The source of the price: a CourseModel in mode 0, a String amount in mode 1, and an
     * OfflineCenterCourseModel for any other mode.
     */
    public final Object item;
    public final int courseId;
    public final int batchId;
    public final Activity activityContext;
    public final int paymentType;
    public final int installments;
    public final String description;
    /**
     * 0 selects the categorized list, 1 the installment screen, and any other value the offline
     * center screen.
     */
    public final int mode;
    /**
     * Used by the categorized course screen; it fixes mode to 0 and keeps the chosen payment type.
     */
    public CoursePaymentClickListener2(final CategorizedCourseActivity host, final int courseId, final int batchId, final String description, final CourseModel item, final int paymentType, final int installments, final Activity activityContext) {
        this.mode = 0;
        this.host = host;
        this.courseId = courseId;
        this.batchId = batchId;
        this.description = description;
        this.item = item;
        this.paymentType = paymentType;
        this.installments = installments;
        this.activityContext = activityContext;
    }
    /**
     * paymentType is always stored as 0 here, so every listener built this way sends payment type
     * 0 to the payment API.
     */
    public CoursePaymentClickListener2(final BaseActivity host, final int courseId, final int batchId, final String description, final Object item, final Activity activityContext, final int installments, final int mode) {
        this.mode = mode;
        this.host = host;
        this.courseId = courseId;
        this.batchId = batchId;
        this.description = description;
        this.item = item;
        this.activityContext = activityContext;
        this.paymentType = 0;
        this.installments = installments;
    }
    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                final CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity)host;
                final int courseId = this.courseId;
                final int batchId = this.batchId;
                final String description = this.description;
                final CourseModel courseModel = (CourseModel)item;
                final int paymentType = this.paymentType;
                final int installments = this.installments;
                final Activity activityContext = this.activityContext;
                categorizedCourseActivity.checkoutSheet.dismiss();
                // The amount comes from getCourseAmount for the chosen payment type and then
                // passes through getTransactionPrice. currentActivity is the listener argument,
                // the seventh argument is always 0, and the sheet is closed before the call.
                categorizedCourseActivity.courseViewModel.callPaymentApi(categorizedCourseActivity.currentActivity, courseId, batchId, description, categorizedCourseActivity.paymentViewModel.getTransactionPrice(categorizedCourseActivity.getCourseAmount(courseModel, paymentType)), activityContext, 0, paymentType, installments);
                return;
            }
            case 1 : {
                final CourseInstallmentActivity courseInstallmentActivity = (CourseInstallmentActivity)host;
                final int courseId2 = this.courseId;
                final int batchId2 = this.batchId;
                final String description2 = this.description;
                final String s = (String)this.item;
                final Activity activityContext2 = this.activityContext;
                final int paymentType2 = this.paymentType;
                final int installments2 = this.installments;
                int defaultId = CourseInstallmentActivity.defaultId;
                // Kotlin null checks on the activity, description, amount string and activity
                // context fail fast with an exception before anything is dismissed.
                Intrinsics.checkNotNullParameter((Object)courseInstallmentActivity, "this$0");
                Intrinsics.checkNotNullParameter((Object)description2, "$desc");
                Intrinsics.checkNotNullParameter((Object)s, "$amount");
                Intrinsics.checkNotNullParameter((Object)activityContext2, "$activityParameter");
                // bottomSheetDialog and courseViewModel are each checked for being set. An unset
                // one throws through the Kotlin helper, and no payment call is made.
                com.google.android.material.bottomsheet.BottomSheetDialog paymentsDialogBinding = courseInstallmentActivity.bottomSheetDialog;
                if (paymentsDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                paymentsDialogBinding.dismiss();
                CourseViewModel courseViewModel = courseInstallmentActivity.courseViewModel;
                if (courseViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                    throw null;
                }
                // Here the String item itself is the amount given to getTransactionPrice, and the
                // installment activity is the listener.
                courseViewModel.callPaymentApi(courseInstallmentActivity, courseId2, batchId2, description2, courseInstallmentActivity.paymentViewModel.getTransactionPrice(s), activityContext2, 0, paymentType2, installments2);
                return;
            }
            default : {
                final OfflineCenterCoursesActivity offlineCenterCoursesActivity = (OfflineCenterCoursesActivity)host;
                final int courseId3 = this.courseId;
                final int batchId3 = this.batchId;
                final String description3 = this.description;
                final OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel)this.item;
                final Activity activityContext3 = this.activityContext;
                final int paymentType3 = this.paymentType;
                final int installments3 = this.installments;
                // The price comes from the offline course model. The activity is passed cast to
                // CourseCheckoutListener, so it must implement that interface.
                offlineCenterCoursesActivity.bottomSheetDialog.dismiss();
                offlineCenterCoursesActivity.courseViewModel.callPaymentApi((CourseCheckoutListener)offlineCenterCoursesActivity, courseId3, batchId3, description3, offlineCenterCoursesActivity.paymentViewModel.getTransactionPrice(offlineCenterCourseModel.getPrice()), activityContext3, 0, paymentType3, installments3);
                return;
            }
        }
    }
}
