/*
 * Stand-in for com.tonyodev.fetch2.Request (Fetch2 download library; not served by any registry
 * reachable here): what to download and where to write it.
 */
package com.tonyodev.fetch2;

public class Request {
    private final String url;
    private final String file;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    /** The same address and file give the same id. */
    public int getId() {
        return url.hashCode() * 31 + file.hashCode();
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }
}
