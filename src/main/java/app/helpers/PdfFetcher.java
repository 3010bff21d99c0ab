/*
 * fetch reports the start synchronously on the caller's thread, then hands a PdfDownloadTask to a
 * new thread. The task reads context, handler and listener back from this object, so they must
 * stay valid until the callback arrives.
 */
package app.helpers;

import android.content.Context;
import android.os.Handler;

import app.download.DownloadListener;

/**
 * Downloads a PDF into the app's files directory on a worker thread and reports start, progress,
 * completion and failure to {@link #listener} through {@link #handler}. A file already downloaded
 * from the same address is reported at once.
 */
public class PdfFetcher {
    public final Context context;
    public final Handler handler;
    public final DownloadListener listener;

    public PdfFetcher(Context context, Handler handler, DownloadListener listener) {
        this.context = context;
        this.handler = handler;
        this.listener = listener;
    }

    /** Starts downloading the PDF at {@code url}. */
    public void fetch(String url) {
        listener.onDownloadStarted();
        // The name depends only on the address's hash code, so the same address always maps to the
        // same file and is found again. A hash of 255 gives "pdf_ff.pdf", and a negative hash
        // gives eight hex digits.
        String fileName = "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf";
        new Thread(new PdfDownloadTask(this, fileName, url)).start();
    }
}
