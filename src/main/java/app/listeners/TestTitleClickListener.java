/*
 * Dialog button listener that acts by kind on two untyped values; for kind 23, first must be a
 * TestTitleModel and second a TestTitleFragment, or the casts throw ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.home.TestTitleFragment;

import com.tornevo.core.model.TestTitleModel;

/**
 * Button of a test-title dialog. Kind 23 is the re-attempt button of TestTitleFragment's attempt
 * dialog: the dialog closes and the test is attempted again.
 */
public final class TestTitleClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Dialog dialog;
    public final int kind;

    public TestTitleClickListener(Object first, Object second, Dialog dialog, int kind) {
        this.first = first;
        this.second = second;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 23) {
            // The dialog is closed before the fragment is asked to attempt the test again.
            dialog.dismiss();
            ((TestTitleFragment) second).onTestTitleClicked((TestTitleModel) first, true);
        }
    }
}
