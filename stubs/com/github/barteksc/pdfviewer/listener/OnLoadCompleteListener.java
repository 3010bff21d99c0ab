/*
 * Stand-in for com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener (AndroidPdfViewer,
 * not served).
 */
package com.github.barteksc.pdfviewer.listener;

/** Told when a document has been opened, with its number of pages. */
public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
