/*
 * A failure consumer that sends the StorageException and the held listener to
 * ImageHelperViewModel.reportUploadFailure as an UploadListener when kind is 0. Otherwise it sends
 * them to TestViewModel.reportUploadFailure as a TestQuestionListener.
 */
package com.tornevo.core.viewmodel;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;

import listeners.TestQuestionListener;
import d3.UploadListener;
import d3.CommonListener;

/**
 * Forwards a storage failure to the image helper or test view model, selected by kind.
 */
public final class StorageErrorHandler implements Consumer {
    public final int kind;
    /**
     * The listener must implement the type its kind casts to; a mismatch shows up only when accept
     * runs.
     */
    public final CommonListener target;

    public StorageErrorHandler(CommonListener commonListener, int kind) {
        this.kind = kind;
        this.target = commonListener;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ImageHelperViewModel.reportUploadFailure((UploadListener) this.target, (StorageException) obj);
                return;
            default:
                TestViewModel.reportUploadFailure((TestQuestionListener) this.target, (StorageException) obj);
                return;
        }
    }
}
