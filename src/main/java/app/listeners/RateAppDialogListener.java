/*
 * Dialog button handler that dismisses the dialog and then finishes CheckActivity. When action is
 * 1 it first opens the app's store page, trying the market: scheme and falling back to the Play
 * Store web URL if no activity can handle that scheme.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tornevo.core.activity.CheckActivity;

import java.util.Objects;

public final class RateAppDialogListener implements DialogInterface.OnClickListener {
    public final CheckActivity activity;
    public final int action;

    public RateAppDialogListener(CheckActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CheckActivity checkActivity = this.activity;
        // The action chosen at construction acts as the button choice. Only 1 opens the store; any
        // other value just closes.
        int rating = this.action;
        Objects.requireNonNull(checkActivity);
        dialog.dismiss();

        if (rating == 1) {
            Uri marketUri = Uri.parse("market://details?id=" + checkActivity.getPackageName());
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);

            // FLAG_ACTIVITY_NO_HISTORY | FLAG_ACTIVITY_MULTIPLE_TASK | FLAG_ACTIVITY_NEW_DOCUMENT
            marketIntent.addFlags(1208483840);
            try {
                checkActivity.startActivity(marketIntent);
            } catch (ActivityNotFoundException ignored) {
                Uri fallbackUri = Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + checkActivity.getPackageName());
                checkActivity.startActivity(new Intent(Intent.ACTION_VIEW, fallbackUri));
            }
        }

        // Runs for every action. In the rating case it runs after the store intent has been
        // started.
        checkActivity.finish();
    }
}
