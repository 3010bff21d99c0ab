/*
 * Its single abstract method requires implementers to start a Razorpay checkout for the given
 * item.
 */
package interfaces;

import android.app.Activity;
import d3.CommonListener;

public interface GoogleDriveCheckoutListener extends CommonListener {
    void startRazorPayCheckout(int itemId, int itemType, String title, String amount, Activity activity);
}
