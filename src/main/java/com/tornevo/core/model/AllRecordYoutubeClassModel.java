/*
 * Holds one record from another JSON shape, and AllRecordModel's converting constructor copies its
 * id, title, chat status and recording schedule. Most field names follow their JSON keys, but
 * pdf_link and pdfLink2 are read from "ypdf_link" and "ypdf_link2". getFile_link, getDownload_link
 * and getPdf_link return FormatUtils.decode of the stored value with no emptiness check first,
 * while getPdfLink2 and the other getters return values as stored.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import app.utils.FormatUtils;

public class AllRecordYoutubeClassModel {

    @SerializedName("id")
    private String id;
    /**
     * The JSON key is "Title" with a capital T; Gson matches key names by exact case.
     */
    @SerializedName("Title")
    private String Title;
    @SerializedName("material_type")
    private String material_type;
    @SerializedName("file_link")
    private String file_link;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("live_status")
    private String live_status;
    @SerializedName("exam_id")
    private String exam_id;
    @SerializedName("subject")
    private String subject;
    @SerializedName("topic")
    private String topic;
    @SerializedName("concept")
    private String concept;
    @SerializedName("date_and_time")
    private String date_and_time;
    @SerializedName("download_link")
    private String download_link;
    /**
     * Read from the JSON key "ypdf_link", not "pdf_link", and pdfLink2 below likewise from
     * "ypdf_link2".
     */
    @SerializedName("ypdf_link")
    private String pdf_link;
    @SerializedName("ypdf_link2")
    private String pdfLink2;
    @SerializedName("save_flag")
    private String save_flag;
    @SerializedName("recording_schedule")
    private String recordingSchedule;
    @SerializedName("chat_status")
    private String chatStatus;

    /**
     * Stores every argument unchanged in the field of the same name, so the link getters still
     * apply FormatUtils.decode to link values passed in here.
     */
    public AllRecordYoutubeClassModel(String id, String Title, String material_type, String file_link, String thumbnail, String live_status, String exam_id, String subject, String topic, String concept, String date_and_time, String download_link, String pdf_link, String pdfLink2, String save_flag, String recordingSchedule, String chatStatus) {
        this.id = id;
        this.Title = Title;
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
        this.pdfLink2 = pdfLink2;
        this.save_flag = save_flag;
        this.recordingSchedule = recordingSchedule;
        this.chatStatus = chatStatus;
    }

    public String getTitle() {
        return Title;
    }

    public String getId() {
        return id;
    }

    public String getLive_status() {
        return live_status;
    }

    /**
     * Passes file_link straight to FormatUtils.decode with no AppHelper.isNullOrEmpty check like
     * the one in AllRecordModel, so what comes back for a null or empty value depends on that
     * method; getDownload_link and getPdf_link do the same.
     */
    public String getFile_link() {
        return FormatUtils.decode(file_link);
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getConcept() {
        return concept;
    }

    public String getDate_and_time() {
        return date_and_time;
    }

    public String getDownload_link() {
        return FormatUtils.decode(download_link);
    }

    public String getPdf_link() {
        return FormatUtils.decode(pdf_link);
    }

    /**
     * Returns pdfLink2 as stored, without the FormatUtils.decode step that getPdf_link applies.
     */
    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getSave_flag() {
        return save_flag;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getRecordingSchedule() {
        return recordingSchedule;
    }

    public String getSubject() {
        return subject;
    }

    public String getMaterial_type() {
        return material_type;
    }

    public String getTopic() {
        return topic;
    }

    public void setChatStatus(String chatStatus) {
        this.chatStatus = chatStatus;
    }

    /**
     * The value set here is read back unchanged by getPdfLink2.
     */
    public void setPdfLink2(String pdfLink2) {
        this.pdfLink2 = pdfLink2;
    }

    public void setRecordingSchedule(String recordingSchedule) {
        this.recordingSchedule = recordingSchedule;
    }

    public void setSave_flag(String save_flag) {
        this.save_flag = save_flag;
    }

    @Override
    public String toString() {
        // Prints the stored fields, so file_link, download_link and pdf_link appear without
        // decoding.
        return "AllRecordYoutubeClassModel{" +
                "id='" + id + '\'' +
                ", Title='" + Title + '\'' +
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
                ", pdfLink2='" + pdfLink2 + '\'' +
                ", save_flag='" + save_flag + '\'' +
                ", recordingSchedule='" + recordingSchedule + '\'' +
                ", chatStatus='" + chatStatus + '\'' +
                '}';
    }
}
