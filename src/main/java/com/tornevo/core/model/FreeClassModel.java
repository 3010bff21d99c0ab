/*
 * Carries one free-class item read from JSON by Gson, where each field is filled from the key in
 * its SerializedName annotation rather than from its own name. Most getters return the stored text
 * untouched. The getters for the file, download and PDF links instead pass the value through
 * FormatUtils.normalizeLink on every read, while their setters and the constructor store it raw.
 * The premiere flag is the only field the constructor does not take, so it stays null unless
 * setIsPremiere or deserialization fills it.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import app.utils.FormatUtils;

public class FreeClassModel {
    @SerializedName("id")
    private String id;
    @SerializedName("concept")
    private String concept;
    /**
     * The key is "Title" with a capital T, and Gson matches keys exactly, so a payload carrying
     * "title" leaves this field null.
     */
    @SerializedName("Title")
    private String title;
    @SerializedName("material_type")
    private String material_type;
    @SerializedName("date_and_time")
    private String date_and_time;
    @SerializedName("file_link")
    private String file_link;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("live_status")
    private String live_status;
    @SerializedName("exam_id")
    private String exam_id;
    /**
     * Not among the constructor's arguments.
     */
    @SerializedName("is_premiere")
    private String isPremiere;
    @SerializedName("subject")
    private String subject;
    @SerializedName("topic")
    private String topic;
    @SerializedName("download_link")
    private String download_link;
    /**
     * Filled from the key "ypdf_link", which differs from the field name, so renaming the field
     * does not affect parsing while editing this annotation does.
     */
    @SerializedName("ypdf_link")
    private String pdf_link;
    @SerializedName("save_flag")
    private String save_flag;

    /**
     * Arguments follow this order, not the field order: title comes second and concept tenth, so
     * callers passing positional strings must match it exactly. isPremiere is left null.
     */
    public FreeClassModel(String id, String title, String material_type, String file_link, String thumbnail, String live_status, String exam_id, String subject, String topic, String concept, String date_and_time, String download_link, String pdf_link, String save_flag) {
        this.id = id;
        this.title = title;
        this.material_type = material_type;
        this.file_link = file_link;
        this.thumbnail = thumbnail;
        this.live_status = live_status;
        this.exam_id = exam_id;
        this.subject = subject;
        this.topic = topic;
        this.concept = concept;
        this.date_and_time = date_and_time;
        this.download_link = download_link;
        this.pdf_link = pdf_link;
        this.save_flag = save_flag;
    }

    @Override
    public String toString() {
        // Prints the raw stored links, so the output can differ from what the link getters return.
        return "FreeClassModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", material_type='" + material_type + '\'' +
                ", file_link='" + file_link + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", live_status='" + live_status + '\'' +
                ", exam_id='" + exam_id + '\'' +
                ", subject='" + subject + '\'' +
                ", topic='" + topic + '\'' +
                ", concept='" + concept + '\'' +
                ", date_and_time='" + date_and_time + '\'' +
                ", download_link='" + download_link + '\'' +
                ", pdf_link='" + pdf_link + '\'' +
                ", save_flag='" + save_flag + '\'' +
                ", isPremiere='" + isPremiere + '\'' +
                '}';
    }

    public String getConcept() {
        return concept;
    }

    public String getDate_and_time() {
        return date_and_time;
    }

    public String getDownload_link() {
        // Normalizes on each call rather than once on storage, so the stored field keeps its
        // original text and the result depends on FormatUtils at read time.
        return FormatUtils.normalizeLink(download_link);
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getFile_link() {
        return FormatUtils.normalizeLink(file_link);
    }

    public String getId() {
        return id;
    }

    public String getIsPremiere() {
        return isPremiere;
    }

    public String getLive_status() {
        return live_status;
    }

    public String getMaterial_type() {
        return material_type;
    }

    public String getPdf_link() {
        return FormatUtils.normalizeLink(pdf_link);
    }

    public String getSave_flag() {
        return save_flag;
    }

    public String getSubject() {
        return subject;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic() {
        return topic;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setDate_and_time(String date_and_time) {
        this.date_and_time = date_and_time;
    }

    public void setDownload_link(String download_link) {
        // Stores the value raw; normalization happens only when getDownload_link reads it.
        this.download_link = download_link;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setFile_link(String file_link) {
        this.file_link = file_link;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPremiere(String isPremiere) {
        this.isPremiere = isPremiere;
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
        this.title = title;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
