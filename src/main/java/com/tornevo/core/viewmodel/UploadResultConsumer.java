/*
 * A success consumer that passes the upload result and the held listener on, chosen by kind. Kind
 * 0 goes to CustomDoubtsViewModel.onUploadSucceeded as a DoubtsView. Any other kind goes to
 * InstantDoubtsViewModel.reportUploadSuccess as an InstantDoubtsAnswerView.
 */
package com.tornevo.core.viewmodel;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;

import listeners.InstantDoubtsAnswerView;
import d3.DoubtsView;
import d3.CommonListener;

/**
 * Forwards a finished upload to the doubts view model selected by kind.
 */
public final class UploadResultConsumer implements Consumer {

    public final int kind;

    /**
     * Its runtime type must match the interface kind selects; the cast is checked only when accept
     * is called.
     */
    public final CommonListener target;

    public UploadResultConsumer(CommonListener commonListener, int kind) {
        this.kind = kind;
        this.target = commonListener;
    }

    @Override // com.amplifyframework.core.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CustomDoubtsViewModel.onUploadSucceeded((DoubtsView) this.target, (StorageUploadInputStreamResult) obj);
                return;
            default:
                InstantDoubtsViewModel.reportUploadSuccess((InstantDoubtsAnswerView) this.target, (StorageUploadInputStreamResult) obj);
                return;
        }
    }
}
