/*
 * Holds a media record's quality, path and key as read from JSON. Path and key are handed out only
 * after FormatUtils.resolve has processed them, while quality is returned as stored.
 */
package com.tornevo.core.model;

import app.helpers.AppHelper;

import com.google.gson.annotations.SerializedName;

import app.utils.FormatUtils;

public class EncryptedRecordModel {

    @SerializedName("quality")
    private String quality;

    @SerializedName("path")
    private String path;

    @SerializedName("key")
    private String key;

    public EncryptedRecordModel(String quality, String path, String key) {
        this.quality = quality;
        this.path = path;
        this.key = key;
    }

    public String getQuality() {
        return quality;
    }

    public String getKey() {
        // When AppHelper.isNullOrEmpty is true for the key, the getter returns an empty string and
        // does not call FormatUtils.resolve.
        return AppHelper.isNullOrEmpty(key) ? "" : FormatUtils.resolve(key);
    }

    /**
     * The path follows the same rule as the key, checked again on every call.
     */
    public String getPath() {
        return AppHelper.isNullOrEmpty(path) ? "" : FormatUtils.resolve(path);
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        // toString prints the stored values, not the resolved ones that the getters return.
        return "EncryptedRecordModel{" +
                "quality='" + quality + '\'' +
                ", path='" + path + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
