/*
 * Holds one page of a channel video listing: kind, etag, region code, a page-info object, the
 * video items and the token for the next page. No field has @SerializedName, so Gson matches JSON
 * keys to the field names exactly, and renaming a field stops it from being filled. The accessors
 * are named after the model types instead of the fields, which does not affect the mapping.
 */
package com.tornevo.core.model;

import java.util.List;

public class YoutubeDataApiModel {

    private String kind;
    private String etag;
    /**
     * The token is kept as given, and a reply without this key leaves it null.
     */
    private String nextPageToken;
    private String regionCode;
    private YoutubeChannelVideoPageInfoModel pageInfo;
    /**
     * The explicit null matches the default. Unlike the lists in the Vimeo models, a reply without
     * items gives null from getYoutubeChannelVideoItemModels, so callers must check before
     * iterating.
     */
    private List<YoutubeChannelVideoItemModel> items = null;

    public String getEtag() {
        return etag;
    }

    public String getKind() {
        return kind;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public List<YoutubeChannelVideoItemModel> getYoutubeChannelVideoItemModels() {
        return items;
    }

    public YoutubeChannelVideoPageInfoModel getYoutubeChannelVideoPageInfoModel() {
        return pageInfo;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setYoutubeChannelVideoItemModels(List<YoutubeChannelVideoItemModel> youtubeChannelVideoItemModels) {
        this.items = youtubeChannelVideoItemModels;
    }

    public void setYoutubeChannelVideoPageInfoModel(YoutubeChannelVideoPageInfoModel youtubeChannelVideoPageInfoModel) {
        this.pageInfo = youtubeChannelVideoPageInfoModel;
    }

    @Override
    public String toString() {
        // Labels the page info and the items by their accessor names and prints them through their
        // own toString.
        return "YoutubeDataApiModel{" +
                "kind='" + kind + '\'' +
                ", etag='" + etag + '\'' +
                ", nextPageToken='" + nextPageToken + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", youtubeChannelVideoPageInfoModel=" + pageInfo +
                ", youtubeChannelVideoItemModels=" + items +
                '}';
    }
}
