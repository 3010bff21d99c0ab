/*
 * A success listener holding three captured values whose types depend on kind. Kind 0 passes a
 * ProgressDialog, a MutableLiveData and a String, with the upload snapshot, to
 * DoubtsViewModel.onUploadComplete. Any other kind passes a FirebaseViewModel, a List and a
 * RecordedCommentsListener, with a DataSnapshot, to FirebaseViewModel.onRecordedCommentsLoaded.
 */
package com.tornevo.core.viewmodel;

import android.app.ProgressDialog;

import androidx.lifecycle.MutableLiveData;

import listeners.RecordedCommentsListener;

import java.util.List;

import com.google.firebase.storage.UploadTask;

/**
 * Success listener holding three captured values; kind selects which view model handles the result.
 */
public final class ModelCallback implements com.google.android.gms.tasks.OnSuccessListener {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Must match the types stored in first, second and third, or the casts in a() throw
     * ClassCastException.
     */
    public final int kind;

    public ModelCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                DoubtsViewModel.onUploadComplete((ProgressDialog) this.first, (MutableLiveData) this.second, (String) this.third, (UploadTask.b_2) obj);
                return;
            default:
                FirebaseViewModel.onRecordedCommentsLoaded((FirebaseViewModel) this.first, (List) this.second, (RecordedCommentsListener) this.third, (com.google.firebase.database.DataSnapshot) obj);
                return;
        }
    }
}
