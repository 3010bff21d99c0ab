/*
 * Describes one selectable quality of a media file (bitrate, path, file size and quality label),
 * filled from JSON through Gson keys. The path is held in the form it arrives in; getPath passes
 * it through FormatUtils.decrypt on every call without caching, while getPathSecured hands it back
 * untouched.
 */
package com.tornevo.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import app.utils.FormatUtils;

/**
 * Serializable with only String fields and no declared serialVersionUID, so adding or renaming a
 * field changes the computed version id and copies serialized earlier no longer read back.
 */
public class QualityModel implements Serializable {
    @SerializedName("bitrate")
    private String bitrate;
    @SerializedName("path")
    private String path;
    @SerializedName("file_size")
    private String file_size;
    @SerializedName("quality")
    private String quality;

    public QualityModel(String bitrate, String path, String file_size, String quality) {
        this.bitrate = bitrate;
        this.path = path;
        this.file_size = file_size;
        this.quality = quality;
    }

    @Override
    public String toString() {
        return "QualityModel{" +
                "bitrate='" + bitrate + '\'' +
                ", path='" + path + '\'' +
                ", file_size='" + file_size + '\'' +
                ", quality='" + quality + '\'' +
                '}';
    }

    public String getBitrate() {
        return bitrate;
    }

    public String getFile_size() {
        return file_size;
    }

    // The stored path is kept in its secured form; this returns the decoded one.
    public String getPath() {
        return FormatUtils.decrypt(path);
    }

    public String getPathSecured() {
        return path;
    }

    public String getQuality() {
        return quality;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    /**
     * Whatever is stored here is what getPath later decodes and what getPathSecured returns as is.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }
}
