/*
 * Describes one downloadable rendition of a video as Gson reads it from a JSON reply, with a plain
 * getter and setter for every property. The class implements Serializable, and its fields are all
 * String, Float or Long, which are serializable themselves, so the whole object can go through
 * Java serialization.
 */
package com.tornevo.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Changing its
 * members therefore changes that id and makes earlier serialized forms unreadable.
 */
public class VimeoDownload implements Serializable {

    @SerializedName("created_time")
    private String createdTime;

    @SerializedName("expires")
    private String expires;

    /**
     * The numbers are boxed types, so a missing key stays null instead of 0. Unboxing the result
     * of getFps, getHeight, getSize or getWidth into a primitive without a null check throws
     * NullPointerException.
     */
    @SerializedName("fps")
    private Float fps;

    @SerializedName("height")
    private Long height;

    @SerializedName("link")
    private String link;

    @SerializedName("md5")
    private String md5;

    /**
     * quality is kept as free text with no set of allowed values.
     */
    @SerializedName("quality")
    private String quality;

    @SerializedName("size")
    private Long size;

    @SerializedName("type")
    private String type;

    @SerializedName("width")
    private Long width;

    public String getCreatedTime() {
        return createdTime;
    }

    public String getExpires() {
        return expires;
    }

    public Float getFps() {
        return fps;
    }

    public Long getHeight() {
        return height;
    }

    public String getLink() {
        return link;
    }

    public String getMd5() {
        return md5;
    }

    public String getQuality() {
        return quality;
    }

    public Long getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public Long getWidth() {
        return width;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setFps(Float fps) {
        this.fps = fps;
    }

    public void setHeight(Long height) {
        this.height = height;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidth(Long width) {
        this.width = width;
    }
}
