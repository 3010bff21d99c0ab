/*
 * Checks a coupon typed into one of several payment screens and, if it is not empty, asks that
 * screen's payment view model for a discount. The action code decides which activity type the
 * owner is cast to, and an owner of another type throws ClassCastException at the cast. Each
 * request holds the coupon text, an empty second field, and the type and subtype ids stored at
 * construction, turned into strings. Every branch reads the coupon field twice, once to check it
 * and once to send it.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.dream_classes.R;

import app.ui.binding.PaymentsDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountClickListener implements View.OnClickListener {
    public DiscountClickListener(BaseActivity owner, int typeId, int subtypeId, int action) {
        this.action = action;
        this.owner = owner;
        this.typeId = typeId;
        this.subtypeId = subtypeId;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 map to fixed activity types, and any other value treats the owner as a
        // TeacherDetailsActivity.
        switch (action) {
          case 0:
            CourseInstallmentActivity installmentActivity = (CourseInstallmentActivity) this.owner;
            int typeId = this.typeId;
            int subtypeId = this.subtypeId;
            int flag = CourseInstallmentActivity.defaultId;
            // Fails fast on a null owner before any binding is touched.
            Intrinsics.checkNotNullParameter(installmentActivity, "this$0");
            PaymentsDialogBinding paymentsDialogBinding = installmentActivity.paymentDialogBinding;
            // The payment dialog binding is a late-set property, so reading it before the dialog
            // is built throws with the property name instead of going on with null.
            if (paymentsDialogBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
              throw null;
            }
            // Only this branch trims before checking, so a coupon made only of spaces is rejected
            // here and shows the alert.
            boolean isEmpty = paymentsDialogBinding.couponText.getText().toString().trim().length() == 0;
            if (isEmpty) {
              Toast.makeText(installmentActivity, installmentActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
              return;
            }
            PaymentViewModel paymentViewModel = installmentActivity.paymentViewModel;
            // The binding is read and null-checked again, because the check above covers only the
            // earlier read.
            PaymentsDialogBinding paymentsDialogBinding2 = installmentActivity.paymentDialogBinding;
            if (paymentsDialogBinding2 != null) {
                // Example: typeId 2 and subtypeId 15 go out as "2" and "15", and the coupon itself
                // is sent untrimmed.
                paymentViewModel.discount(installmentActivity, new DiscountRequestModel(paymentsDialogBinding2.couponText.getText().toString(), "", String.valueOf(typeId), String.valueOf(subtypeId)));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
                throw null;
            }
          case 1:
            ExampurStyleCourseActivity exampurActivity = (ExampurStyleCourseActivity) this.owner;
            int typeId2 = this.typeId;
            int subtypeId2 = this.subtypeId;
            // This branch and the ones after it test isEmpty without trimming, so text made only
            // of spaces is sent as a coupon.
            if (exampurActivity.paymentDialogBinding.couponText.getText().toString().isEmpty()) {
                Toast.makeText(exampurActivity.activity, exampurActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                return;
            }
            PaymentViewModel paymentViewModel2 = exampurActivity.paymentViewModel;
            // The view model gets the activity's own activity field as its context, not the cast
            // owner.
            ExampurStyleCourseActivity activity = exampurActivity.activity;
            paymentViewModel2.discount(activity, new DiscountRequestModel(exampurActivity.paymentDialogBinding.couponText.getText().toString(), "", String.valueOf(typeId2), String.valueOf(subtypeId2)));
            return;
          case 2:
            MyPurchaseActivity purchaseActivity = (MyPurchaseActivity) this.owner;
            int typeId3 = this.typeId;
            int subtypeId3 = this.subtypeId;
            if (purchaseActivity.paymentsBinding.couponText.getText().toString().isEmpty()) {
                Toast.makeText(purchaseActivity, purchaseActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                return;
            } else
                purchaseActivity.paymentViewModel.discount(purchaseActivity, new DiscountRequestModel(purchaseActivity.paymentsBinding.couponText.getText().toString(), "", String.valueOf(typeId3), String.valueOf(subtypeId3)));
            return;
          case 3:
            PDFDynamicCategoryActivity pdfActivity = (PDFDynamicCategoryActivity) this.owner;
            int typeId4 = this.typeId;
            int subtypeId4 = this.subtypeId;
            // The PDF and teacher screens read the coupon from a couponInput field on the
            // activity, not from a dialog binding.
            if (pdfActivity.couponInput.getText().toString().isEmpty()) {
              Toast.makeText(pdfActivity, pdfActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
              return;
            }

            pdfActivity.paymentViewModel.discount(pdfActivity, new DiscountRequestModel(pdfActivity.couponInput.getText().toString(), "", String.valueOf(typeId4), String.valueOf(subtypeId4)));
            return;
          default:
            TeacherDetailsActivity teacherActivity = (TeacherDetailsActivity) this.owner;
            int typeId5 = this.typeId;
            int subtypeId5 = this.subtypeId;
            if (teacherActivity.couponInput.getText().toString().isEmpty()) {
                Toast.makeText(teacherActivity.activity, teacherActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                return;
            }
            PaymentViewModel paymentViewModel3 = teacherActivity.paymentViewModel;
            TeacherDetailsActivity activity2 = teacherActivity.activity;
            paymentViewModel3.discount(activity2, new DiscountRequestModel(teacherActivity.couponInput.getText().toString(), "", String.valueOf(typeId5), String.valueOf(subtypeId5)));
            return;
        }
    }

    public final int action;
    public final BaseActivity owner;
    public final int typeId;
    public final int subtypeId;
}
