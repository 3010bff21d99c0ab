/*
 * A success listener with two captured values. Kind 0 hands an UploadListener, a String and the
 * upload snapshot to CourseInteractiveViewModel.handleUploadSuccess. Any other kind hands a
 * UserProfileViewModel, a ProgressDialog and the result as a Uri to
 * UserProfileViewModel.onDownloadUrlReady.
 */
package com.tornevo.core.viewmodel;

import android.app.ProgressDialog;
import android.net.Uri;

import d3.UploadListener;

import com.google.firebase.storage.UploadTask;

/**
 * Success listener holding two captured values; kind selects which view model handles the result.
 */
public final class PairCallback implements com.google.android.gms.tasks.OnSuccessListener {
    public final Object value;
    public final Object first;
    /**
     * Decides how first, value and the incoming result are cast.
     */
    public final int kind;

    public PairCallback(Object first, Object value, int kind) {
        this.kind = kind;
        this.first = first;
        this.value = value;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                CourseInteractiveViewModel.handleUploadSuccess((UploadListener) this.first, (String) this.value, (UploadTask.b_2) obj);
                return;
            default:
                UserProfileViewModel.onDownloadUrlReady((UserProfileViewModel) this.first, (ProgressDialog) this.value, (Uri) obj);
                return;
        }
    }
}
