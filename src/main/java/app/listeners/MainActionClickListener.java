/*
 * Routes clicks on the main screen by a fixed action code: show the notification fragment, open a
 * link, start a mail or dialer app, show the coupon field, or send a coupon for a discount. A
 * missing mail app is handled by catching the start failure and showing a short toast. The coupon
 * request reads the item type and id held by the activity, so those must be set before the payment
 * sheet is used.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.razorpay.R;

import app.home.NotificationFragment;

import app.util.ViewFinder;

import java.util.Objects;

public final class MainActionClickListener implements View.OnClickListener {
    public MainActionClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MainActivity activity = this.activity;
                Objects.requireNonNull(activity);
                // R in this file is imported from a library package, while the coupon alert string
                // below uses the app's fully qualified R. The tag lets the fragment be found again
                // by name.
                ViewFinder.replaceFragment(activity, R.id.content, new NotificationFragment(), "NotificationFragment");
                break;
            case 1:
                this.activity.openUrl("");
                break;
            case 2:
                Objects.requireNonNull(this.activity);
                try {
                    // A VIEW intent with a bare mailto URI asks the system for a mail app, and if
                    // none resolves, startActivity throws and the catch shows the toast.
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mailto:")));
                    break;
                } catch (Exception unused) {
                    Toast.makeText(this.activity, "No App Found", Toast.LENGTH_SHORT).show();
                    break;
                }
            case 3:
                MainActivity activity2 = this.activity;
                Objects.requireNonNull(activity2);
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:"));
                // A device without a dialer throws here, which leads to the toast below.
                try {
                    activity2.startActivity(intent);
                } catch (Exception unused) {
                    Toast.makeText(activity2, "No App Found", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                // This action only shows the coupon input, and sending the coupon is the default
                // action.
                this.activity.paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
                break;
            default:
                MainActivity mainActivity = this.activity;
                // Untrimmed, so only a truly empty field shows the alert.
                if (mainActivity.paymentsBinding.couponText.getText().toString().isEmpty()) {
                    Toast.makeText(mainActivity, mainActivity.getResources().getString(com.tornevo.dream_classes.R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    // Example: itemType 3 and itemId 42 go out as "3" and "42" together with the
                    // coupon text.
                    mainActivity.paymentViewModel.discount(mainActivity, new DiscountRequestModel(mainActivity.paymentsBinding.couponText.getText().toString(), "", String.valueOf(mainActivity.itemType), String.valueOf(mainActivity.itemId)));
                }
                break;
        }
    }

    public final int action;
    public final MainActivity activity;
}
