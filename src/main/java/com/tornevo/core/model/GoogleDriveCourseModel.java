/*
 * Describes one course entry as Gson parses it, binding each field to the snake-case JSON key in
 * its annotation. It declares no constructor, so instances come from the default one, or from
 * Gson, and are filled afterwards. Every getter and setter passes values through without checks.
 * Two counts are int while the price stays a string, which decides how each key must be sent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class GoogleDriveCourseModel {

    @SerializedName("demo_video")
    private String demoVideo;

    @SerializedName("description")
    private String description;

    @SerializedName("exam_category")
    private String examCategory;

    @SerializedName("exam_logo")
    private String examLogo;

    @SerializedName("exam_name")
    private String examName;

    @SerializedName("id")
    private String id;

    /**
     * Parsed as a number: a missing key gives 0, and a JSON value Gson cannot read as an int, such
     * as "yes", makes parsing fail with a JsonSyntaxException.
     */
    @SerializedName("is_paid")
    private int isPaid;

    /**
     * Same int rules as isPaid; an absent key means 0.
     */
    @SerializedName("live_class_count")
    private int liveClassCount;

    /**
     * Kept as text, so "499" and "499.00" both arrive exactly as sent, and any arithmetic needs
     * the caller to parse it first.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("sub_exam_category")
    private String subExamCategory;

    @SerializedName("teacher_id")
    private String teacherId;

    @SerializedName("teacher_image")
    private String teacherImage;

    @SerializedName("teacher_name")
    private String teacherName;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("title")
    private String title;

    // Getters
    public String getDemoVideo() {
        return demoVideo;
    }

    public String getDescription() {
        return description;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getExamLogo() {
        return examLogo;
    }

    public String getExamName() {
        return examName;
    }

    public String getId() {
        return id;
    }

    public int getIsPaid() {
        // Returns the raw int; the class itself gives no meaning to particular values.
        return isPaid;
    }

    public int getLiveClassCount() {
        return liveClassCount;
    }

    public String getPrice() {
        return price;
    }

    public String getSubExamCategory() {
        return subExamCategory;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    // Setters
    public void setDemoVideo(String demoVideo) {
        this.demoVideo = demoVideo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExamCategory(String examCategory) {
        this.examCategory = examCategory;
    }

    public void setExamLogo(String examLogo) {
        this.examLogo = examLogo;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * No range check, so any int, negative values included, is stored.
     */
    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public void setLiveClassCount(int liveClassCount) {
        this.liveClassCount = liveClassCount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSubExamCategory(String subExamCategory) {
        this.subExamCategory = subExamCategory;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherImage(String teacherImage) {
        this.teacherImage = teacherImage;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
