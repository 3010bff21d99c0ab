/*
 * A progress listener that passes each upload snapshot and the held ProgressDialog to
 * AdminUserChatViewModel.updateUploadProgress when kind is 0, and to
 * UserProfileViewModel.updateUploadProgress for any other kind.
 */
package com.tornevo.core.viewmodel;

import android.app.ProgressDialog;

import com.google.firebase.storage.UploadTask;

/**
 * Forwards upload snapshots to the progress dialog handler of the view model selected by kind.
 */
public final class DialogCallback implements com.google.firebase.storage.OnProgressListener {
    /**
     * Fixed at construction; only the value 0 is told apart.
     */
    public final int kind;
    public final ProgressDialog dialog;

    public DialogCallback(ProgressDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                AdminUserChatViewModel.updateUploadProgress(this.dialog, (UploadTask.b_2) obj);
                return;
            default:
                UserProfileViewModel.updateUploadProgress(this.dialog, (UploadTask.b_2) obj);
                return;
        }
    }
}
