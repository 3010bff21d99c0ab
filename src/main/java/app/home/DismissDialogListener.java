/*
 * Alert button listener that dismisses the dialog it was called for and does nothing else.
 */
package app.home;

import android.content.DialogInterface;

/**
 * The OK button of an alert: closes the dialog.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so one instance serves every alert.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
