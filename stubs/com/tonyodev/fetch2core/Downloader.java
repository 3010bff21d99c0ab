/*
 * Stand-in for com.tonyodev.fetch2core.Downloader (Fetch2 download library; not served by any
 * registry reachable here): the downloader a Fetch instance writes files with.
 */
package com.tonyodev.fetch2core;

import java.io.File;
import java.io.IOException;

public interface Downloader {

    /** Whether a file is fetched in one stream or in parallel parts. */
    enum FileDownloaderType {
        SEQUENTIAL,
        PARALLEL
    }

    /** Writes what the address serves into the file; returns the number of bytes written. */
    long download(String url, File file) throws IOException;
}
