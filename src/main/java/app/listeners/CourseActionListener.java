/*
 * Click handler whose branch is fixed by the constructor used: the sheet constructor always leaves
 * order null, the order constructor always leaves sheet null, and onClick tests order to choose.
 * The sheet branch hands control back to the fragment. The order branch takes the amount from the
 * fragment's payment view model and the coupon from its payment binding, then passes them with the
 * order's item type and id to the activity-scoped BharatXViewModel.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.home.FolderCourseDetailFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.viewmodel.BharatXViewModel;

import d3.BharatXListener;

/**
 * Purchase clicks of FolderCourseDetailFragment. With a sheet: the "add" button of the
 * study-material sheet (the course is bought with its study material). With an order: the EMI
 * option of the payment sheet (the instalment payment starts through BharatX for the host screen).
 */
public final class CourseActionListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final FolderCourseDetailFragment fragment;
    public final CourseModel course;
    public final CustomOrderModel order;

    public CourseActionListener(BottomSheetDialog sheet, FolderCourseDetailFragment fragment, CourseModel course) {
        this.sheet = sheet;
        this.fragment = fragment;
        this.course = course;
        this.order = null;
    }

    public CourseActionListener(FolderCourseDetailFragment fragment, CourseModel course, CustomOrderModel order) {
        this.sheet = null;
        this.fragment = fragment;
        this.course = course;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        if (order == null) {
            sheet.dismiss();
            // 1 marks study material as included; StudyMaterialClickListener passes 0 before the
            // same showPaymentSheet call.
            fragment.setStudyMaterialSelected(1);
            fragment.showPaymentSheet(course);
            return;
        }
        // The payment sheet is closed first; requireActivity then throws IllegalStateException if
        // the fragment is no longer attached.
        fragment.dismissPaymentSheet();
        FragmentActivity activity = fragment.requireActivity();
        // The replace strips an "EMI - " label, e.g. "EMI - 4999" becomes "4999"; whatever
        // getTransactionPrice returns must be plain digits or parseLong throws
        // NumberFormatException.
        long amount = Long.parseLong(fragment.paymentViewModel.getTransactionPrice(course.getPrice().replace("EMI - ", "")));
        // The cast requires the host activity to implement BharatXListener, else
        // ClassCastException; the coupon is the coupon field's current text.
        new ViewModelProvider(activity).get(BharatXViewModel.class).initiatePayment((BharatXListener) activity, amount,
                order.getItemType(), order.getItemId(), fragment.paymentsBinding.couponText.getText().toString());
    }
}
