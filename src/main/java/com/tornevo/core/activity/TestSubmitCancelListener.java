/*
 * Closes the submit-test confirmation when No is tapped, so the test continues.
 */
package com.tornevo.core.activity;

import android.content.DialogInterface;

public final class TestSubmitCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
