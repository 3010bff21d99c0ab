/*
 * A failure consumer that casts the held listener and the StorageException to the types each
 * handler takes. Kind 0 goes to CustomDoubtsViewModel.onUploadFailed as a DoubtsView. Kind 1 goes
 * to InstantDoubtsViewModel.reportUploadFailure as an InstantDoubtsAnswerView. Any other kind goes
 * to QuizMainViewModel.handleUploadFailure as a QuizDataCallback.
 */
package com.tornevo.core.viewmodel;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;

import d3.QuizDataCallback;
import listeners.InstantDoubtsAnswerView;
import d3.DoubtsView;
import d3.CommonListener;

/**
 * Forwards a storage failure to the view model selected by kind.
 */
public final class StorageErrorConsumer implements Consumer {

    public final int kind;

    /**
     * Declared as CommonListener, but it must also implement the interface its kind casts to, or
     * accept throws ClassCastException.
     */
    public final CommonListener target;

    public StorageErrorConsumer(CommonListener commonListener, int kind) {
        this.kind = kind;
        this.target = commonListener;
    }

    @Override // com.amplifyframework.core.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CustomDoubtsViewModel.onUploadFailed((DoubtsView) this.target, (StorageException) obj);
                return;
            case 1:
                InstantDoubtsViewModel.reportUploadFailure((InstantDoubtsAnswerView) this.target, (StorageException) obj);
                return;
            default:
                QuizMainViewModel.handleUploadFailure((QuizDataCallback) this.target, (StorageException) obj);
                return;
        }
    }
}
