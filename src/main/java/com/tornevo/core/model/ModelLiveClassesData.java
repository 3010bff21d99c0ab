/*
 * Holds one live-class or study-material record as sixteen plain strings. Gson fills them from
 * JSON keys, or callers use the setters, and the getters read them back. Three link getters
 * (download, file and pdf) pass the stored value through FormatUtils.normalizeLink on every read,
 * so they can return something other than what was set. Every other getter returns its field
 * unchanged. The class implements Serializable, so all sixteen string fields travel with it
 * through Java serialization.
 */
package com.tornevo.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import app.utils.FormatUtils;

public class ModelLiveClassesData implements Serializable {

    private String concept;
    private String course_id;
    private String date_and_time;
    private String download_link;
    private String exam;
    private String file_link;
    private String id;
    private String live_status;
    private String material_type;
    private String pdf_link;
    /**
     * Maps the JSON key quiz_id onto the camel-case field; the annotation must stay if the field
     * is renamed, or the value is no longer read.
     */
    @SerializedName("quiz_id")
    private String quizId;
    @SerializedName("save_flag")
    private String save_flag;
    private String subject;
    private String thumbnail;
    /**
     * The capital T means Gson's default naming looks for the key Title, not title; setTitle and
     * getTitle hide this casing from callers.
     */
    private String Title;
    private String topic;

    public String getConcept() {
        return this.concept;
    }

    public String getCourse_id() {
        return this.course_id;
    }

    public String getDate_and_time() {
        return this.date_and_time;
    }

    /**
     * Normalizes on read rather than on write, so the raw link stays stored and each call repeats
     * the normalization; getFile_link and getPdf_link below do the same.
     */
    public String getDownload_link() {
        return FormatUtils.normalizeLink(this.download_link);
    }

    public String getExam() {
        return this.exam;
    }

    public String getFile_link() {
        return FormatUtils.normalizeLink(this.file_link);
    }

    public String getId() {
        return this.id;
    }

    public String getLive_status() {
        return this.live_status;
    }

    public String getMaterial_type() {
        return this.material_type;
    }

    public String getPdf_link() {
        return FormatUtils.normalizeLink(this.pdf_link);
    }

    public String getQuizId() {
        return this.quizId;
    }

    public String getSave_flag() {
        return this.save_flag;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getTitle() {
        return this.Title;
    }

    public String getTopic() {
        return this.topic;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setDate_and_time(String date_and_time) {
        this.date_and_time = date_and_time;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public void setFile_link(String file_link) {
        this.file_link = file_link;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public void setMaterial_type(String material_type) {
        this.material_type = material_type;
    }

    public void setPdf_link(String pdf_link) {
        this.pdf_link = pdf_link;
    }

    public void setQuizId(String quizId) {
        this.quizId = quizId;
    }

    public void setSave_flag(String save_flag) {
        this.save_flag = save_flag;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
