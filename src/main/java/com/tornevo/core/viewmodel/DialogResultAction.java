/*
 * A success listener for uploads whose constructor fixes the branch. The ProgressDialog,
 * UploadListener and message constructor sets kind 0 and routes the snapshot to
 * AdminUserChatViewModel.onUploadSuccess. The StorageReference and UserProfileViewModel
 * constructor sets kind 1 and routes it to UserProfileViewModel.startUploadTask. target and value
 * hold different types for each kind, so each branch casts them back to the types its constructor
 * stored.
 */
package com.tornevo.core.viewmodel;

import android.app.ProgressDialog;

import d3.UploadListener;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

/**
 * Upload success listener shared by two view models; kind selects which handler receives the snapshot.
 */
public final class DialogResultAction implements com.google.android.gms.tasks.OnSuccessListener {
    public final int kind;
    public final ProgressDialog dialog;
    /**
     * Holds the UploadListener for kind 0 and the StorageReference for kind 1.
     */
    public final Object target;
    public final Object value;

    public DialogResultAction(ProgressDialog progressDialog, UploadListener listener, String message) {
        this.kind = 0;
        this.dialog = progressDialog;
        this.target = listener;
        this.value = message;
    }

    public DialogResultAction(StorageReference reference, UserProfileViewModel userProfileViewModel, ProgressDialog progressDialog) {
        this.kind = 1;
        this.target = reference;
        this.value = userProfileViewModel;
        this.dialog = progressDialog;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                AdminUserChatViewModel.onUploadSuccess(this.dialog, (UploadListener) this.target, (String) this.value, (UploadTask.b_2) obj);
                return;
            default:
                UserProfileViewModel.startUploadTask((StorageReference) this.target, (UserProfileViewModel) this.value, this.dialog, (UploadTask.b_2) obj);
                return;
        }
    }
}
