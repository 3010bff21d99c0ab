/*
 * Stand-in for com.tonyodev.fetch2core.Downloader (Fetch2 download library; not served by any
 * registry reachable here): the kind of downloader a Fetch configuration names.
 */
package com.tonyodev.fetch2core;


/**
 * Declares no request methods, unlike the library's.
 */
public interface Downloader {

    /** Whether a file is fetched in one stream or in parallel parts. */
    enum FileDownloaderType {
        SEQUENTIAL,
        PARALLEL
    }
}
