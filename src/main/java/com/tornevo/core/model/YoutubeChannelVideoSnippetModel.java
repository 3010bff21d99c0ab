/*
 * Holds the snippet fields as read-only strings, filled from JSON whose keys match the field
 * names. Renaming a field stops it from being read.
 */
package com.tornevo.core.model;

/**
 * The snippet of a channel video search item (YouTube Data API): when and by which channel the
 * video was published, its title and description. Bound by field name.
 */
public class YoutubeChannelVideoSnippetModel {
    /**
     * publishedAt is kept as the raw timestamp text; nothing here parses it.
     */
    private String publishedAt;
    private String channelId;
    private String title;
    private String description;
    private String channelTitle;

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    /**
     * toString lists all five fields and shows null for any missing one.
     */
    @Override
    public String toString() {
        return "YoutubeChannelVideoSnippetModel{publishedAt='" + publishedAt + "', channelId='" + channelId
                + "', title='" + title + "', description='" + description + "', channelTitle='" + channelTitle + "'}";
    }
}
