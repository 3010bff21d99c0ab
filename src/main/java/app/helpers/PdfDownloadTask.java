/*
 * Runs on the thread PdfFetcher starts and does its blocking network and file work there. Results
 * reach the listener only through handler.post, so the listener runs on the handler's thread. The
 * target file also serves as the cache, since its presence skips the download; that is why a
 * failed download deletes the partial file.
 */
package app.helpers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The download worker of {@link PdfFetcher} (the PDF case of the merged runnable
 * com.amplifyframework.hub.a_2, kind 2): writes the PDF at the address into the app's files
 * directory under the given name and posts completion or failure to the fetcher's listener on
 * its handler. A file already saved under that name is reported at once without downloading.
 */
public final class PdfDownloadTask implements Runnable {
    public final PdfFetcher fetcher;
    public final String fileName;
    public final String address;

    public PdfDownloadTask(PdfFetcher fetcher, String fileName, String address) {
        this.fetcher = fetcher;
        this.fileName = fileName;
        this.address = address;
    }

    @Override
    public void run() {
        final File file = new File(fetcher.context.getFilesDir(), fileName);
        if (file.exists()) {
            // With no handler nothing is reported, neither success nor failure.
            if (fetcher.handler != null) {
                fetcher.handler.post(() -> fetcher.listener.onFileDownloaded(address, file));
            }
            return;
        }
        // Declared outside the try so that both the catch and the finally can close it.
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file);
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            InputStream input = new BufferedInputStream(connection.getInputStream());
            // Copies in 1 KB chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            byte[] data = new byte[1024];
            int count;
            while ((count = input.read(data)) > 0) {
                output.write(data, 0, count);
            }
            // Closed and cleared before reporting, so the listener only sees a fully written file
            // and the finally block does not close it a second time.
            output.close();
            output = null;
            connection.disconnect();
            if (fetcher.handler != null) {
                fetcher.handler.post(() -> fetcher.listener.onFileDownloaded(address, file));
            }
        } catch (final IOException e) {
            // A failed download leaves no partial file behind, so the next open downloads again.
            try {
                // Closed before the delete so the file is not held open while it is removed.
                if (output != null) output.close();
            } catch (IOException ignored) {
            }
            output = null;
            file.delete();
            if (fetcher.handler != null) {
                fetcher.handler.post(() -> fetcher.listener.onFailure(e));
            }
        } finally {
            // Reached only when an unchecked exception escaped while the stream was still open.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
