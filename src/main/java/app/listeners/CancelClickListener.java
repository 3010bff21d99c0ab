/*
 * Cancels the given dialog and then finishes the EMI activity, so one tap closes both; using
 * cancel rather than dismiss also fires any cancel listener set on the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.tornevo.core.activity.EmiActivity;

public final class CancelClickListener implements View.OnClickListener {
    public final EmiActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
        this.activity.finish();
    }

    public CancelClickListener(EmiActivity emiActivity, Dialog dialog) {
        this.activity = emiActivity;
        this.dialog = dialog;
    }
}
