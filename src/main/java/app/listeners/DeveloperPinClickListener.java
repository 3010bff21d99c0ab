/*
 * Reads the PIN typed into the dialog's OtpTextView and compares it with the expected number. On a
 * match it writes the screenshot flag and an expiry time to the activity's shared preferences,
 * closes the dialog and asks Appx to check the expiry again; a mismatch only shows a toast and
 * leaves the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.SettingActivity;

import app.ui.binding.OnlyBooksBinding;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Submit button of the developer PIN dialog (ResultCallback kind 0): the PIN typed must equal the
 * one from the remote settings; then screenshots are allowed for the activation time stored
 * beside it ("SS_ACTIVATION_TIME", minutes), and Appx ends that time.
 */
public final class DeveloperPinClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final OnlyBooksBinding binding;
    public final long pin;
    public final Dialog dialog;

    public DeveloperPinClickListener(SettingActivity activity, OnlyBooksBinding binding, long pin, Dialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.pin = pin;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String typed = ((OtpTextView) binding.thirdView).getOTP();
        // The comparison is on the decimal text of pin, so 1234 matches only "1234"; a typed
        // "01234", an incomplete entry or a null OTP fails.
        if (!String.valueOf(pin).equals(typed)) {
            Toast.makeText(activity, "Invalid PIN", Toast.LENGTH_SHORT).show();
            return;
        }
        // Defaults to 60 minutes; e.g. a stored 30 puts the expiry 30 × 60,000 = 1,800,000 ms
        // after now.
        long minutes = activity.sharedPreferences.getLong("SS_ACTIVATION_TIME", 60L);
        activity.sharedPreferences.edit().putBoolean("ACTIVATE_SCREENSHOT", true)
                .putLong("SS_EXPIRED_TIME", System.currentTimeMillis() + minutes * 60_000L).apply();
        dialog.dismiss();
        // Runs after apply, whose in-memory update is immediate, so the check already sees the new
        // expiry.
        Appx.instance.checkScreenshotExpiry();
    }
}
