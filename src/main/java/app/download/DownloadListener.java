/*
 * Callbacks for a download's start, its failure, and its finish with the source url and the saved
 * file.
 */
package app.download;

import java.io.File;

/**
 * Progress of a file download.
 */
public interface DownloadListener {
    void onDownloadStarted();

    void onFailure(Exception exception);

    void onFileDownloaded(String url, File file);
}
