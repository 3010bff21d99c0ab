/*
 * Dialog button listener that only dismisses the dialog it was called for.
 */
package app.home;

import android.content.DialogInterface;

/** The "OK" button of the screens' notice dialogs (e.g. no internet connection): closes the dialog. */
public final class DialogOkListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DialogOkListener INSTANCE = new DialogOkListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
