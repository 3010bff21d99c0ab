/*
 * Pairs a quality label with a URL for one entry of a quality list, filled by Gson from the keys
 * quality and url; QualityResponseModel holds these in its data list.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QualityResponseDataItem {
    @SerializedName("quality")
    private String quality;
    @SerializedName("url")
    private String url;

    @Override
    public String toString() {
        return
                "QualityResponseDataItem{" +
                        "url = '" + url + '\'' +
                        ",quality = '" + quality + '\'' +
                        "}";
    }

    public String getQuality() {
        return quality;
    }

    public String getUrl() {
        return url;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
