/*
 * One handler class serves four screens: kind picks which activity target is cast to, and the
 * coupon field, view model and callback are then read from that activity. The typed text is
 * trimmed and checked before any request is made. The item type and ID fixed at construction are
 * sent with it as strings.
 */
package listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.dream_classes.R;

/**
 * "Submit coupon" of a course payment sheet: sends the typed coupon for the item to the discount
 * check; the screen gets the answer as its CouponCallback. An empty coupon only shows the coupon
 * alert. Kind 4 is the sheet of TeacherDetailsActivity, kind 2 that of OfflineCenterCoursesActivity,
 * kind 3 that of FolderNewCourseDetailActivity, any other kind the sheet of GoogleDriveCourseActivity.
 */
public final class CouponSubmitListener implements View.OnClickListener {
    public final Object target;
    public final int itemType;
    public final int itemId;
    public final int kind;

    public CouponSubmitListener(Object target, int itemType, int itemId, int kind) {
        this.target = target;
        this.itemType = itemType;
        this.itemId = itemId;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        EditText couponEditText;
        PaymentViewModel discountViewModel;
        CouponCallback callback;
        // Kinds 4, 2 and 3 assign the activity to callback without a cast, so those classes
        // implement CouponCallback. Kind 2 reads its view model from paymentViewModel rather than
        // discountViewModel.
        if (this.kind == 4) {
            TeacherDetailsActivity activity = (TeacherDetailsActivity) this.target;
            couponEditText = activity.couponEditText;
            discountViewModel = activity.discountViewModel;
            callback = activity;
        } else if (this.kind == 2) {
            OfflineCenterCoursesActivity activity = (OfflineCenterCoursesActivity) this.target;
            couponEditText = activity.couponEditText;
            discountViewModel = activity.paymentViewModel;
            callback = activity;
        } else if (this.kind == 3) {
            FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) this.target;
            // This screen keeps its coupon field inside paymentsBinding instead of in a direct
            // field.
            couponEditText = activity.paymentsBinding.couponText;
            discountViewModel = activity.discountViewModel;
            callback = activity;
        } else {
            GoogleDriveCourseActivity activity = (GoogleDriveCourseActivity) this.target;
            couponEditText = activity.couponEditText;
            discountViewModel = activity.discountViewModel;
            // The course screen receives the discount answer, so it must be a CouponCallback.
            callback = (CouponCallback) activity;
        }
        // Trimming makes input of only spaces count as empty; "  SAVE10 " is sent as "SAVE10".
        String coupon = couponEditText.getText().toString().trim();
        if (coupon.isEmpty()) {
            Toast.makeText(couponEditText.getContext(), couponEditText.getContext().getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
            return;
        }
        // The IDs are sent as decimal text, so itemType 2 and itemId 57 become "2" and "57". The
        // answer arrives through callback, never as a return value.
        discountViewModel.discount(callback, new DiscountRequestModel(coupon, "", String.valueOf(this.itemType), String.valueOf(this.itemId)));
    }
}
