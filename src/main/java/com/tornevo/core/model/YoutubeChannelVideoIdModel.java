/*
 * JSON keys are matched to these Java field names, so renaming kind or videoId stops that field
 * from being filled.
 */
package com.tornevo.core.model;

/**
 * The id object of a channel video search item (YouTube Data API): the resource kind and the
 * video's id. Bound by field name, like the item that holds it.
 */
public class YoutubeChannelVideoIdModel {
    private String kind;
    private String videoId;

    public String getKind() {
        return kind;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * toString lists both fields and prints null for any field that was not filled.
     */
    @Override
    public String toString() {
        return "YoutubeChannelVideoIdModel{kind='" + kind + "', videoId='" + videoId + "'}";
    }
}
