/*
 * Stand-in for com.tonyodev.fetch2.Request (Fetch2 download library; not served by any registry
 * reachable here): the URL to download and the file to write it to, in a group of downloads.
 */
package com.tonyodev.fetch2;

public class Request {
    private final String url;
    private final String file;
    private int groupId;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    /** As the library's: made from the URL and the file, so one request has one id. */
    public int getId() {
        return url.hashCode() * 31 + file.hashCode();
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
