/*
 * A Runnable that carries a PdfFetcher and the exception a download failed with. When it runs, it
 * passes that exception to the fetcher's listener on whichever thread the runnable was posted to.
 */
package adapters;

import app.helpers.PdfFetcher;

/**
 * Posted by the PDF download worker when the download fails: reports the error to the fetcher's
 * listener.
 */
public final class CoursesFragment implements Runnable {

    public final PdfFetcher fetcher;

    public final Exception error;

    public final int kind;

    public CoursesFragment(PdfFetcher fetcher, Exception error, int kind) {
        this.fetcher = fetcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        fetcher.listener.onFailure(error);
    }
}
