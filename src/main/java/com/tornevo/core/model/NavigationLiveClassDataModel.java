/*
 * Holds one live-class or video entry as strings mapped from JSON keys, for example date_and_time
 * into dateAndTime and videoid into videoId. The getters for downloadLink, link and videoId pass
 * the stored value through FormatUtils.normalizeLink on each read; the rest return their fields
 * unchanged. Setters always store the raw value, so reading one of those three back after a set
 * can return a different string.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import app.utils.FormatUtils;

public class NavigationLiveClassDataModel {

    @SerializedName("date_and_time")
    private String dateAndTime;
    @SerializedName("download_link")
    private String downloadLink;
    @SerializedName("duration")
    private String duration;
    @SerializedName("id")
    private String id;
    /**
     * views, likes and duration are text, so they must be parsed before comparing or summing; as
     * strings "9" orders after "10".
     */
    @SerializedName("likes")
    private String likes;
    @SerializedName("link")
    private String link;
    @SerializedName("live_status")
    private String liveStatus;
    @SerializedName("published")
    private String published;
    @SerializedName("title")
    private String title;
    /**
     * The JSON key videoid is all lower case, and the annotation maps it to the camel-case field.
     */
    @SerializedName("videoid")
    private String videoId;
    @SerializedName("views")
    private String views;

    @Override
    public String toString() {
        // Prints the raw stored fields, not the normalized getter results, so logged links can
        // differ from what getLink or getDownloadLink return.
        return "NavigationLiveClassDataModel{" +
                "id='" + this.id + '\'' +
                ", link='" + this.link + '\'' +
                ", title='" + this.title + '\'' +
                ", dateAndTime='" + this.dateAndTime + '\'' +
                ", liveStatus='" + this.liveStatus + '\'' +
                ", downloadLink='" + this.downloadLink + '\'' +
                ", views='" + this.views + '\'' +
                ", likes='" + this.likes + '\'' +
                ", videoId='" + this.videoId + '\'' +
                ", published='" + this.published + '\'' +
                ", duration='" + this.duration + '\'' +
                '}';
    }

    public String getDateAndTime() {
        return this.dateAndTime;
    }

    public String getDownloadLink() {
        return FormatUtils.normalizeLink(this.downloadLink);
    }

    public String getDuration() {
        return this.duration;
    }

    public String getId() {
        return this.id;
    }

    public String getLikes() {
        return this.likes;
    }

    public String getLink() {
        return FormatUtils.normalizeLink(this.link);
    }

    public String getLiveStatus() {
        return this.liveStatus;
    }

    public String getPublished() {
        return this.published;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * videoId goes through the same link normalization as the two URL fields, so any change to
     * normalizeLink also changes the id value returned here.
     */
    public String getVideoId() {
        return FormatUtils.normalizeLink(this.videoId);
    }

    public String getViews() {
        return this.views;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
