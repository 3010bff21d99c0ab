/*
 * Stand-in for com.github.barteksc.pdfviewer.listener.OnErrorListener (AndroidPdfViewer, not served).
 */
package com.github.barteksc.pdfviewer.listener;

/** Told when a document can't be opened. */
public interface OnErrorListener {

    void onError(Throwable t);
}
