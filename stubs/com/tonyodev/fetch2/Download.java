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

    /** Group of the request it was enqueued with. */
    int getGroup();

    Status getStatus();

    /** Percent downloaded, 0 to 100; -1 while the size is not known. */
    int getProgress();

    /** When the download was enqueued, in milliseconds since the epoch. */
    long getCreated();
}
