/*
 * Describes one featured video read from JSON: id, title, links, live status and chat status, view
 * and like counts, publish state, duration and date, all as strings. getLink and getDownload_link
 * pass the stored value through FormatUtils.resolve on each call. The setters and every other
 * getter store or return their fields unchanged.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import app.utils.FormatUtils;

public class FeatureVideoModel {

    @SerializedName("id")
    private String id;

    @SerializedName("link")
    private String link;

    @SerializedName("title")
    private String title;

    @SerializedName("live_status")
    private String live_status;

    @SerializedName("download_link")
    private String download_link;

    @SerializedName("views")
    private String views;

    @SerializedName("likes")
    private String likes;

    @SerializedName("published")
    private String published;

    @SerializedName("duration")
    private String duration;

    @SerializedName("date_and_time")
    private String date_and_time;

    /**
     * chatStatus is not a constructor argument, so an object built in code has it null until
     * setChatStatus runs; JSON fills it from "chat_status".
     */
    @SerializedName("chat_status")
    private String chatStatus;

    /**
     * The parameter order differs from the field order: date_and_time comes fourth and live_status
     * fifth, followed by download_link, views, likes, published and duration. Since all are
     * strings, a caller who passes them in field order compiles cleanly but stores values in the
     * wrong fields.
     */
    public FeatureVideoModel(String id, String link, String title, String date_and_time, String live_status, String download_link, String views, String likes, String published, String duration) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.likes = likes;
        this.views = views;
        this.live_status = live_status;
        this.published = published;
        this.duration = duration;
        this.date_and_time = date_and_time;
        this.download_link = download_link;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getDate_and_time() {
        return date_and_time;
    }

    /**
     * A null download_link is passed to FormatUtils.resolve as it is. EncryptedRecordModel, by
     * contrast, substitutes an empty string before resolving.
     */
    public String getDownload_link() {
        return FormatUtils.resolve(download_link);
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getLikes() {
        return likes;
    }

    public String getLink() {
        return FormatUtils.resolve(link);
    }

    public String getLive_status() {
        return live_status;
    }

    public String getPublished() {
        return published;
    }

    public String getTitle() {
        return title;
    }

    public String getViews() {
        return views;
    }

    public void setChatStatus(String chatStatus) {
        this.chatStatus = chatStatus;
    }

    public void setDate_and_time(String date_and_time) {
        this.date_and_time = date_and_time;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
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

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
