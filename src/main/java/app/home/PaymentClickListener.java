/*
 * Starts a Razorpay Checkout payment for the course held by a FragmentLiveClassYoutubeUnpaid when
 * the view is clicked. The course price is parsed as a whole number and multiplied by 100 to give
 * the amount in the smallest currency unit. That amount goes into a PaymentHelper together with
 * the course id and item type 1. A notes object and an options object are then built from the
 * helper and its user session and passed to Checkout.open with the fragment's activity.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.logging.Logger;
import com.tornevo.core.fragment.FragmentLiveClassYoutubeUnpaid;
import com.tornevo.core.utils.PaymentHelper;
import com.tornevo.dream_classes.R;
import com.razorpay.Checkout;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentClickListener implements View.OnClickListener {
    public final FragmentLiveClassYoutubeUnpaid fragment;

    public PaymentClickListener(FragmentLiveClassYoutubeUnpaid fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A price of "499" becomes 49900; a price with decimals such as "499.50" makes parseInt
        // throw before checkout starts, and prices above 21474836 overflow int when multiplied by
        // 100.
        PaymentHelper paymentHelper = new PaymentHelper(fragment.getContext(), String.valueOf((Integer.parseInt(fragment.courseData.getPrice()) * 100)));
        int itemId = Integer.parseInt(fragment.courseData.getId());
        String courseName = fragment.courseData.getCourse_name();
        Integer amount = Integer.parseInt(fragment.courseData.getPrice()) * 100;
        FragmentActivity activity = fragment.getActivity();
        paymentHelper.itemId = itemId;
        paymentHelper.itemType = 1;
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);
        JSONObject notes = new JSONObject();
        try {
            notes.put("base_url", "https://api.learning-hub.example/");
            notes.put("user_id", paymentHelper.userSession.getUserId());
            notes.put("item_type", 1);
            notes.put("item_id", itemId);
            // Written before the course amount is assigned below
            notes.put("amount", paymentHelper.amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paymentHelper.description = "Buying a Course : " + courseName;
        paymentHelper.amount = amount;
        // Any exception while building the options or opening checkout is only logged, so the
        // click then has no further effect.
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Learning Hub Official");
            options.put("description", paymentHelper.description);
            options.put("currency", "INR");
            options.put("amount", paymentHelper.amount);
            options.put("prefill.email", paymentHelper.userSession.getEmail());
            options.put("prefill.contact", paymentHelper.userSession.getPhone());
            options.put("payment_capture", 1);
            options.put("notes", notes);
            checkout.open(activity, options);
            Logger.log(options.toString());
        } catch (Exception e) {
            Logger.log("Error in starting Razorpay Checkout %s", e.getMessage());
        }
    }
}
