/*
 * Holds one video entry from a channel listing: kind and etag strings, an id object and a snippet
 * object. No field has @SerializedName, so Gson matches JSON keys to the field names exactly as
 * written. Renaming any field means Gson stops filling it.
 */
package com.tornevo.core.model;

public class YoutubeChannelVideoItemModel {

    private String kind;
    private String etag;
    private YoutubeChannelVideoIdModel id;
    /**
     * Gson matches the field name snippet to the JSON key. The accessors use a different name,
     * getYoutubeChannelVideoSnippetModel and setYoutubeChannelVideoSnippetModel, which has no
     * effect on the mapping.
     */
    private YoutubeChannelVideoSnippetModel snippet;

    public String getEtag() {
        return etag;
    }

    public YoutubeChannelVideoIdModel getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public YoutubeChannelVideoSnippetModel getYoutubeChannelVideoSnippetModel() {
        return snippet;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setId(YoutubeChannelVideoIdModel id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setYoutubeChannelVideoSnippetModel(YoutubeChannelVideoSnippetModel youtubeChannelVideoSnippetModel) {
        this.snippet = youtubeChannelVideoSnippetModel;
    }

    @Override
    public String toString() {
        // Shows the snippet under the accessor name instead of the field name, and prints the
        // nested objects through their own toString.
        return "YoutubeChannelVideoItemModel{" +
                "kind='" + kind + '\'' +
                ", etag='" + etag + '\'' +
                ", id=" + id +
                ", youtubeChannelVideoSnippetModel=" + snippet +
                '}';
    }
}
