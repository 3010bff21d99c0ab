/*
 * Runnable that builds a fresh Dialog and binding on each run and fills them from the first entry
 * of the current-affairs screen's pop-up list, reached through the callback that created it. The
 * list is read when the runnable runs, not when it is made, so it shows what the list holds at
 * that moment. Running it twice shows two dialogs.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.ui.binding.PopUpDialogBinding;

import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.model.PopUpModel;

/**
 * The follow-up PopUpFetchCallback posts five seconds after a successful fetch (kind 8): shows the
 * first fetched pop-up (title and image) in the pop-up dialog, the way MainActivity shows its
 * pop-up; the close button dismisses it. Nothing is shown when the list is empty or the screen is
 * finishing.
 */
public final class PopUpShowRunnable implements Runnable {
    public final PopUpFetchCallback callback;
    public final int kind;

    public PopUpShowRunnable(PopUpFetchCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        CurrentAffairsActivity activity = callback.activity;
        // The finishing check matters because of the delay: the screen may be closing by the time
        // this runs.
        if (activity.popUpList == null || activity.popUpList.isEmpty() || activity.isFinishing()) {
            return;
        }
        PopUpModel popUp = activity.popUpList.get(0);
        Dialog dialog = new Dialog(activity);
        PopUpDialogBinding binding = PopUpDialogBinding.inflate(activity.getLayoutInflater());
        // Must precede setContentView; Android rejects window features requested after content is
        // added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(binding.getRoot());
        if (AppHelper.isNullOrEmpty(popUp.getTitle())) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(popUp.getTitle());
        }
        ImageLoader.load(activity, binding.popUpImage, popUp.getImageLink());
        // Only the close button is wired here; back and outside touches keep the dialog's default
        // behaviour.
        binding.closeButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
