package app.home;

import android.content.DialogInterface;
import android.support.v4.media.c_2;

/**
 * Clears the stored selected discount whenever the discount dialog closes.
 */
public final class DiscountDialogDismissListener implements DialogInterface.OnDismissListener {
    public final FolderCourseDetailFragment fragment;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Key must match where the discount is saved, or the stale choice stays.
        c_2.k(fragment.sharedPreferences, "SELECTED_DISCOUNT_MODEL");
    }

    public DiscountDialogDismissListener(FolderCourseDetailFragment fragment) {
        this.fragment = fragment;
    }
}
