/*
 * Stand-in for com.tonyodev.fetch2.Download (Fetch2 download library; not served by any registry
 * reachable here): one download a Fetch instance knows.
 */
package com.tonyodev.fetch2;

public interface Download {
    int getId();

    String getUrl();

    /** Path of the file the download is written to. */
    String getFile();

    /** When the download was enqueued, in milliseconds since the epoch. */
    long getCreated();
}
