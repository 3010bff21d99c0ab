/*
 * Describes one exam special item: id, title, schedule, live status, view and like counts, publish
 * state and duration, all strings taken from JSON. The class implements Serializable. getLink and
 * getDownloadLink run the stored values through FormatUtils.resolve on each call, while the
 * setters store raw input. Every other getter returns its field as stored.
 */
package com.tornevo.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import app.utils.FormatUtils;

public class ExamSpecialModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("link")
    private String link;

    @SerializedName("download_link")
    private String downloadLink;

    @SerializedName("title")
    private String title;

    @SerializedName("date_and_time")
    private String dateAndTime;

    @SerializedName("live_status")
    private String liveStatus;

    @SerializedName("views")
    private String views;

    @SerializedName("likes")
    private String likes;

    @SerializedName("published")
    private String published;

    @SerializedName("duration")
    private String duration;

    /**
     * The empty constructor leaves all fields null. The setters cover only some fields, so views,
     * likes, published and duration can be set only through the full constructor or JSON.
     */
    public ExamSpecialModel() {
    }

    /**
     * Takes ten string arguments in field order, from id to duration; the compiler cannot catch
     * two that are swapped.
     */
    public ExamSpecialModel(String id, String link, String downloadLink, String title, String dateAndTime, String liveStatus, String views, String likes, String published, String duration) {
        this.id = id;
        this.link = link;
        this.downloadLink = downloadLink;
        this.title = title;
        this.dateAndTime = dateAndTime;
        this.liveStatus = liveStatus;
        this.views = views;
        this.likes = likes;
        this.published = published;
        this.duration = duration;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getDownloadLink() {
        // Resolution runs on every call and its result is not cached.
        return FormatUtils.resolve(downloadLink);
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return FormatUtils.resolve(link);
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getViews() {
        return views;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // toString prints the raw link values, not the resolved ones, under the label EPSpecial.
        return "EPSpecial{" +
                "id='" + id + '\'' +
                ", link='" + link + '\'' +
                ", downloadLink='" + downloadLink + '\'' +
                ", title='" + title + '\'' +
                ", dateAndTime='" + dateAndTime + '\'' +
                ", liveStatus='" + liveStatus + '\'' +
                ", views='" + views + '\'' +
                ", likes='" + likes + '\'' +
                ", published='" + published + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
