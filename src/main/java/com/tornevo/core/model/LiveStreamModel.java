/*
 * Pairs a quality label with a stream path, read from the keys quality and path, and hands the
 * path out only after passing it through FormatUtils.resolve.
 */
package com.tornevo.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import app.utils.FormatUtils;

public class LiveStreamModel implements Serializable {
    @SerializedName("path")
    private String path;

    @SerializedName("quality")
    private String quality;

    public LiveStreamModel(String quality, String path) {
        this.quality = quality;
        this.path = path;
    }

    /**
     * The raw value set by the constructor or by setPath stays in the field and is resolved again
     * on each call; toString also prints the resolved form.
     */
    public String getPath() {
        return FormatUtils.resolve(path);
    }

    public String getQuality() {
        return quality;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    @Override
    public String toString() {
        return "LiveStreamModel{" + "quality='" + quality + '\'' + ", path='" + FormatUtils.resolve(path) + '\'' + '}';
    }
}
