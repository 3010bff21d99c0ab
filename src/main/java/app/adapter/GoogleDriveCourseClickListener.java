/*
 * Handles a tap on a Google Drive course. When the model's paid flag reads "1", an unlocked owner
 * asks its Google Drive activity to purchase the course, and a locked owner does nothing.
 * Otherwise a payments bottom sheet is built, on the Google Drive activity when unlocked or on the
 * teacher activity when locked. The discount state is reset, item type 6 is set, and the sheet's
 * coupon views are stored on that activity. Listeners for Razorpay, apply coupon and submit coupon
 * are attached before the sheet is shown.
 */
package app.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.ActionClickListener;
import listeners.ClickHandler;
import listeners.CouponSubmitListener;
import app.listeners.DiscountClickListener;
import listeners.RazorpayClickListener;
import listeners.TeacherRazorpayClickListener;

import app.logging.Logger;

public final class GoogleDriveCourseClickListener implements View.OnClickListener{
    public final GoogleDriveCourseModel model;
    /**
     * Supplies the locked flag and both host activities; the click reads them at tap time, not at
     * construction.
     */
    public final CourseListFragment2 owner;

    public GoogleDriveCourseClickListener(CourseListFragment2 owner, GoogleDriveCourseModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        // String.valueOf lets this match whether getIsPaid returns a number or a string: 1 and "1"
        // both become "1".
        if("1".equals(String.valueOf(model.getIsPaid()))){
            if (!owner.locked) {
                owner.googleDriveActivity.purchaseCourse(model.getId(), "0");
            }
        }else{
            if (!owner.locked) {
                GoogleDriveCourseActivity activity1 = owner.googleDriveActivity;
                // The model id must be an integer string or parseInt throws NumberFormatException
                // before any dialog is created.
                int courseId = Integer.parseInt(model.getId());
                String title = model.getTitle();
                GoogleDriveCourseActivity callbackActivity = owner.googleDriveActivity;
                // The discount model is reset before the sheet is built and before
                // isDiscountEnabled is read below.
                activity1.discountViewModel.resetDiscountModel();
                // A new sheet is created and stored on the activity on every tap, replacing any
                // earlier one.
                activity1.paymentsDialog = new BottomSheetDialog(activity1);
                activity1.paymentsDialog.setContentView(R.layout.dialog_payments);
                activity1.paymentsDialog.setCanceledOnTouchOutside(true);
                Logger.debug("ItemType: %s", 6);
                activity1.itemType = 6;
                ((LinearLayout) activity1.paymentsDialog.findViewById(R.id.razorpay_layout))
                        .setOnClickListener(new RazorpayClickListener(activity1, courseId, 6, title, model, callbackActivity, 0));
                // These lookups reassign the activity's coupon fields to views inside the new
                // sheet, so they point at the sheet currently being built.
                activity1.applyCouponText = (TextView) activity1.paymentsDialog.findViewById(R.id.apply_coupon);
                activity1.couponLayout = (LinearLayout) activity1.paymentsDialog.findViewById(R.id.coupon_layout);
                activity1.couponEditText = (EditText) activity1.paymentsDialog.findViewById(R.id.coupon_text);
                activity1.submitCouponLayout = (LinearLayout) activity1.paymentsDialog.findViewById(R.id.submit_coupon);
                activity1.couponMessageLayout = (LinearLayout) activity1.paymentsDialog.findViewById(R.id.coupon_message_layout);
                activity1.couponIcon = (ImageView) activity1.paymentsDialog.findViewById(R.id.coupon_icon);
                activity1.couponMessageText = (TextView) activity1.paymentsDialog.findViewById(R.id.coupon_message);
                // Apply coupon is shown only when discounts are enabled; the other coupon views
                // keep the visibility the layout gives them.
                if (activity1.discountViewModel.isDiscountEnabled()) {
                    activity1.applyCouponText.setVisibility(View.VISIBLE);
                } else {
                    activity1.applyCouponText.setVisibility(View.GONE);
                }
                activity1.applyCouponText.setOnClickListener(new ClickHandler(activity1, 1));
                activity1.submitCouponLayout.setOnClickListener(new CouponSubmitListener(activity1, 6, courseId, 1));
                if (!activity1.paymentsDialog.isShowing()) {
                    activity1.paymentsDialog.show();
                }
            } else {
                // Locked owners build the same sheet on the teacher activity, with
                // TeacherRazorpayClickListener and a dialog context taken from activityContext,
                // while the Google Drive activity is still passed as the callback.
                TeacherDetailsActivity activity = owner.teacherActivity;
                int courseId = Integer.parseInt(model.getId());
                String title = model.getTitle();
                GoogleDriveCourseActivity callbackActivity = owner.googleDriveActivity;
                activity.discountViewModel.resetDiscountModel();
                activity.paymentsDialog = new BottomSheetDialog(activity.activityContext);
                activity.paymentsDialog.setContentView(R.layout.dialog_payments);
                activity.paymentsDialog.setCanceledOnTouchOutside(true);
                Logger.debug("ItemType: %s", 6);
                activity.itemType = 6;
                ((LinearLayout) activity.paymentsDialog.findViewById(R.id.razorpay_layout))
                        .setOnClickListener(new TeacherRazorpayClickListener(activity, courseId, title, model, callbackActivity));
                activity.applyCouponText = (TextView) activity.paymentsDialog.findViewById(R.id.apply_coupon);
                activity.couponLayout = (LinearLayout) activity.paymentsDialog.findViewById(R.id.coupon_layout);
                activity.couponEditText = (EditText) activity.paymentsDialog.findViewById(R.id.coupon_text);
                activity.submitCouponLayout = (LinearLayout) activity.paymentsDialog.findViewById(R.id.submit_coupon);
                activity.couponMessageLayout = (LinearLayout) activity.paymentsDialog.findViewById(R.id.coupon_message_layout);
                activity.couponIcon = (ImageView) activity.paymentsDialog.findViewById(R.id.coupon_icon);
                activity.couponMessageText = (TextView) activity.paymentsDialog.findViewById(R.id.coupon_message);
                if (activity.discountViewModel.isDiscountEnabled()) {
                    activity.applyCouponText.setVisibility(View.VISIBLE);
                } else {
                    activity.applyCouponText.setVisibility(View.GONE);
                }
                // Unlike the unlocked branch, these listeners are built with 0 and 4 instead of 1
                // and 1.
                activity.applyCouponText.setOnClickListener(new ClickHandler(activity, 0));
                activity.submitCouponLayout.setOnClickListener(new CouponSubmitListener(activity, 6, courseId, 4));
                if (!activity.paymentsDialog.isShowing()) {
                    activity.paymentsDialog.show();
                }
            }
        }
    }
}
