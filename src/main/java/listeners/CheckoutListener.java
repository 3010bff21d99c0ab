/*
 * Every callback has an empty default, so implementers override only the payment route they use.
 */
package listeners;

import com.tornevo.core.model.CourseModel;
import d3.CommonListener;

/**
 * Checkout of a course or combo (ComboViewModel): the Razorpay order is created, or the checksum
 * payment starts.
 */
public interface CheckoutListener extends CommonListener {
    default void onRazorpayOrderCreated(int itemId, int itemType, String title, String amount, int isStudyMaterialSelected, int isBookSelected) {
    }

    /**
     * Matches CategoryListener.onPaytmPayment exactly, and startPayment and showOtpDialog match
     * CourseDetailListener. A class implementing both interfaces must write its own body for each
     * of these.
     */
    default void onPaytmPayment(int itemId, String amount, int type, int isStudyMaterialSelected, int isBookSelected) {
    }

    default void startChecksum() {
    }

    default void startPayment() {
    }

    default void showOtpDialog() {
    }

    default void dismissOtpAndFinish() {
    }

    default void onCourseSelected(CourseModel course) {
    }
}
