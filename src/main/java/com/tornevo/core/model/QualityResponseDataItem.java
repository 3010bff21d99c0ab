package com.tornevo.core.model;

import ve.b_2;

/**
 * The quality and url values are kept exactly as received, with no decoding step like the one
 * QualityModel applies to its path.
 */
public class QualityResponseDataItem {
    @b_2("quality")
    private String quality;
    @b_2("url")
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
