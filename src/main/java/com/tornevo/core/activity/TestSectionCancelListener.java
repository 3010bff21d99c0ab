/*
 * Closes the submit-section confirmation when No is tapped, leaving the section open.
 */
package com.tornevo.core.activity;

import android.content.DialogInterface;

public final class TestSectionCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
