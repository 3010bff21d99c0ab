/*
 * Stand-in for com.tonyodev.fetch2.HttpUrlConnectionDownloader (Fetch2 download library; not
 * served by any registry reachable here): the HttpURLConnection downloader a configuration names.
 */
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Downloader;


public class HttpUrlConnectionDownloader implements Downloader {
    public final Downloader.FileDownloaderType fileDownloaderType;

    /**
     * Holds the type only; the library's class also performs the requests.
     */
    public HttpUrlConnectionDownloader(Downloader.FileDownloaderType fileDownloaderType) {
        this.fileDownloaderType = fileDownloaderType;
    }
}
