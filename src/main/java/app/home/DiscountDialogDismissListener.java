/*
 * Whenever the dialog it is attached to closes, it removes the "SELECTED_DISCOUNT_MODEL" entry
 * from the fragment's shared preferences, so a chosen discount does not outlast the dialog.
 */
package app.home;

import android.content.DialogInterface;

public final class DiscountDialogDismissListener implements DialogInterface.OnDismissListener {
    public final FolderCourseDetailFragment fragment;

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.sharedPreferences.edit().remove("SELECTED_DISCOUNT_MODEL").apply();
    }

    public DiscountDialogDismissListener(FolderCourseDetailFragment fragment) {
        this.fragment = fragment;
    }
}
