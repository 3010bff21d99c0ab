/*
 * Implementers must write startPayment. The Razorpay checkout defaults to doing nothing, so a
 * screen that does not override it ignores that route.
 */
package interfaces;

import d3.CommonListener;

public interface CourseCheckoutListener extends CommonListener {
    default void startRazorPayCheckout(int itemId, int itemType, String title, String amount, int isStudyMaterialSelected, int isBookSelected) {
    }

    void startPayment(int itemId, String amount, int type, int isStudyMaterialSelected, int isBookSelected);
}
