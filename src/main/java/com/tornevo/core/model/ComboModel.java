/*
 * Describes one bundle offer decoded from JSON: its title, two image links, price, three feature
 * lines, video link, video and exam counts, active flag, description, end date, and the course and
 * test-series items it includes. Every value is a String, including the counts, the flag and the
 * date, so any numeric, boolean or date use needs parsing by the caller. The class has no empty
 * constructor, so Gson builds instances without running the sixteen-argument constructor, and only
 * fields present in the JSON get set.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ComboModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image_link")
    private String imageLink;
    @SerializedName("short_image_link")
    private String shortImageLink;
    @SerializedName("price")
    private String price;
    /**
     * Three fixed feature slots rather than a list; adding a fourth needs a new field, getter,
     * setter, constructor parameter and toString entry.
     */
    @SerializedName("feature1")
    private String feature1;
    @SerializedName("feature2")
    private String feature2;
    @SerializedName("feature3")
    private String feature3;
    @SerializedName("video_link")
    private String videoLink;
    /**
     * Counts arrive as text such as "12", and Integer.parseInt throws on null, so check a value
     * before parsing it.
     */
    @SerializedName("video_count")
    private String videoCount;
    @SerializedName("exams_count")
    private String examsCount;
    /**
     * The active flag is a String, not a boolean, and this class does not define which texts mean
     * active.
     */
    @SerializedName("active")
    private String active;
    @SerializedName("description")
    private String description;
    @SerializedName("enddate")
    private String endDate;
    /**
     * courseItems and testSeriesItems each hold a single string; this class does not unpack how
     * several items are packed into it.
     */
    @SerializedName("courseitems")
    private String courseItems;
    @SerializedName("testseriesitems")
    private String testSeriesItems;

    /**
     * Sixteen String parameters in field order; since they all share one type, swapping two
     * arguments compiles without warning.
     */
    public ComboModel(String id, String title, String imageLink, String shortImageLink, String price, String feature1, String feature2, String feature3, String videoLink, String videoCount, String examsCount, String active, String description, String endDate, String courseItems, String testSeriesItems) {
        this.id = id;
        this.title = title;
        this.imageLink = imageLink;
        this.shortImageLink = shortImageLink;
        this.price = price;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.videoLink = videoLink;
        this.videoCount = videoCount;
        this.examsCount = examsCount;
        this.active = active;
        this.description = description;
        this.endDate = endDate;
        this.courseItems = courseItems;
        this.testSeriesItems = testSeriesItems;
    }

    public String getActive() {
        return active;
    }

    public String getCourseItems() {
        return courseItems;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExamsCount() {
        return examsCount;
    }

    public String getFeature1() {
        return feature1;
    }

    public String getFeature2() {
        return feature2;
    }

    public String getFeature3() {
        return feature3;
    }

    public String getId() {
        return id;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getPrice() {
        return price;
    }

    public String getShortImageLink() {
        return shortImageLink;
    }

    public String getTestSeriesItems() {
        return testSeriesItems;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getVideoLink() {
        return videoLink;
    }

    /**
     * The setters accept any string, including null, because the class performs no validation.
     */
    public void setActive(String active) {
        this.active = active;
    }

    public void setCourseItems(String courseItems) {
        this.courseItems = courseItems;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExamsCount(String examsCount) {
        this.examsCount = examsCount;
    }

    public void setFeature1(String feature1) {
        this.feature1 = feature1;
    }

    public void setFeature2(String feature2) {
        this.feature2 = feature2;
    }

    public void setFeature3(String feature3) {
        this.feature3 = feature3;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShortImageLink(String shortImageLink) {
        this.shortImageLink = shortImageLink;
    }

    public void setTestSeriesItems(String testSeriesItems) {
        this.testSeriesItems = testSeriesItems;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    /**
     * Quotes every value, so nulls print as 'null', and the description appears in full however
     * long it is.
     */
    @Override
    public String toString() {
        return "ComboModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", imageLink='" + imageLink + '\'' +
                ", shortImageLink='" + shortImageLink + '\'' +
                ", price='" + price + '\'' +
                ", feature1='" + feature1 + '\'' +
                ", feature2='" + feature2 + '\'' +
                ", feature3='" + feature3 + '\'' +
                ", videoLink='" + videoLink + '\'' +
                ", videoCount='" + videoCount + '\'' +
                ", examsCount='" + examsCount + '\'' +
                ", active='" + active + '\'' +
                ", description='" + description + '\'' +
                ", endDate='" + endDate + '\'' +
                ", courseItems='" + courseItems + '\'' +
                ", testSeriesItems='" + testSeriesItems + '\'' +
                '}';
    }
}
