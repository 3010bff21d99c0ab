/*
 * Describes one live or recorded class entry as the server sends it: classification, scheduling,
 * stream and download links, meeting details and several flags. Most values are strings bound to
 * JSON keys with @SerializedName. Two values are ints, two are nested lists and one is a nested
 * object. Six getters, for the file, download, PDF and meeting-id values, pass the stored string
 * through FormatUtils.resolve, while their setters and toString use the raw value. As a result,
 * calling a setter with a getter's result stores the resolved form. Serializable, so an entry can
 * be passed whole through Java serialization.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.utils.FormatUtils;

public class LiveVideoModel implements Serializable {

    @SerializedName("id")
    private String id;

    /**
     * The JSON key is Title with a capital T, unlike the other lower-case keys, so a reply that
     * uses title leaves this field null.
     */
    @SerializedName("Title")
    private String title;

    @SerializedName("material_type")
    private String materialType;

    @SerializedName("file_link")
    private String fileLink;

    /**
     * Each element is a LiveStreamModel whose own getPath resolves its path, so stream URLs are
     * resolved per element and not here.
     */
    @SerializedName("livestream_links")
    private ArrayList<LiveStreamModel> liveStreamLinks;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("course_id")
    private String courseId;

    @SerializedName("live_status")
    private String liveStatus;

    @SerializedName("exam")
    private String exam;

    @SerializedName("subject")
    private String subject;

    @SerializedName("topic")
    private String topic;

    @SerializedName("concept")
    private String concept;

    @SerializedName("section")
    private String section;

    @SerializedName("pdf_link")
    private String pdfLink;

    @SerializedName("pdf_link2")
    private String pdfLink2;

    /**
     * Date and time arrive as one string in whatever format the server sends, and nothing here
     * parses or checks it.
     */
    @SerializedName("date_and_time")
    private String dateAndTime;

    @SerializedName("download_link")
    private String downloadLink;

    @SerializedName("download_link2")
    private String downloadLink2;

    @SerializedName("video_id")
    private String videoId;

    @SerializedName("quiz_title_id")
    private String quizTitleId;

    /**
     * This field and the other flag-like fields, such as chat_status, free_flag, is_premiere and
     * live_rewind_enable, are strings. Callers compare them as text and must handle null when a
     * key is absent.
     */
    @SerializedName("save_flag")
    private String saveFlag;

    /**
     * A primitive int, so an absent ytFlag key reads as 0, the same as an explicit 0.
     */
    @SerializedName("ytFlag")
    private int ytFlag;

    @SerializedName("app_status")
    private String appStatus;

    @SerializedName("recording_schedule")
    private String recordingSchedule;

    /**
     * Java serialization needs every non-null reference field to be serializable too.
     * LiveStreamModel is, and if the special course or a download-link entry is not, writing this
     * object throws NotSerializableException.
     */
    @SerializedName("special_course")
    private SpecialCourseModel specialCourse;

    @SerializedName("chat_status")
    private String chatStatus;

    @SerializedName("download_links")
    private List<QualityModel> downloadLinks;

    @SerializedName("meeting_id")
    private String meetingId;

    /**
     * Stored and returned exactly as given, and printed in plain form by toString along with every
     * other field.
     */
    @SerializedName("meeting_password")
    private String meetingPassword;

    @SerializedName("free_flag")
    private String freeFlag;

    @SerializedName("is_premiere")
    private String isPremiere;

    /**
     * Also a primitive int, so a missing live_quiz_id gives 0 and cannot be told apart from a quiz
     * id of zero.
     */
    @SerializedName("live_quiz_id")
    private int liveQuizId;

    @SerializedName("live_rewind_enable")
    private String liveRewindEnable;

    @SerializedName("live_type")
    private String liveType;

    public String getAppStatus() {
        return appStatus;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getConcept() {
        return concept;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    /**
     * Resolves the stored value on every call, while setDownloadLink stores the caller's string
     * unchanged, so the field and this result can differ.
     */
    public String getDownloadLink() {
        return FormatUtils.resolve(downloadLink);
    }

    public String getDownloadLink2() {
        return FormatUtils.resolve(downloadLink2);
    }

    /**
     * Returns the QualityModel list itself, and unlike the single download links, nothing here
     * resolves its entries.
     */
    public List<QualityModel> getDownloadLinks() {
        return downloadLinks;
    }

    public String getExam() {
        return exam;
    }

    /**
     * Uses the same resolve step as the download links, while toString prints the raw fileLink.
     */
    public String getFileLink() {
        return FormatUtils.resolve(fileLink);
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getId() {
        return id;
    }

    public String getIsPremiere() {
        return isPremiere;
    }

    public int getLiveQuizId() {
        return liveQuizId;
    }

    public String getLiveRewindEnable() {
        return liveRewindEnable;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    /**
     * Returns the list held in the field, not a copy, so adding or removing streams through it
     * changes this entry.
     */
    public ArrayList<LiveStreamModel> getLiveStreamLinks() {
        return liveStreamLinks;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getMaterialType() {
        return materialType;
    }

    /**
     * The meeting id goes through the same resolve step as the links, while getMeetingPassword
     * returns the password raw.
     */
    public String getMeetingId() {
        return FormatUtils.resolve(meetingId);
    }

    public String getMeetingPassword() {
        return meetingPassword;
    }

    /**
     * Both PDF getters resolve on each call, and setPdfLink and setPdfLink2 keep the raw form.
     */
    public String getPdfLink() {
        return FormatUtils.resolve(pdfLink);
    }

    public String getPdfLink2() {
        return FormatUtils.resolve(pdfLink2);
    }

    public String getQuizTitleId() {
        return quizTitleId;
    }

    public String getRecordingSchedule() {
        return recordingSchedule;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getSection() {
        return section;
    }

    public SpecialCourseModel getSpecialCourse() {
        return specialCourse;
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

    public String getVideoId() {
        return videoId;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public void setChatStatus(String chatStatus) {
        this.chatStatus = chatStatus;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    /**
     * Stores the raw string, which is resolved only when getDownloadLink reads it.
     */
    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setDownloadLink2(String downloadLink2) {
        this.downloadLink2 = downloadLink2;
    }

    public void setDownloadLinks(List<QualityModel> downloadLinks) {
        this.downloadLinks = downloadLinks;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPremiere(String isPremiere) {
        this.isPremiere = isPremiere;
    }

    public void setLiveQuizId(int liveQuizId) {
        this.liveQuizId = liveQuizId;
    }

    public void setLiveRewindEnable(String liveRewindEnable) {
        this.liveRewindEnable = liveRewindEnable;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveStreamLinks(ArrayList<LiveStreamModel> liveStreamLinks) {
        this.liveStreamLinks = liveStreamLinks;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    /**
     * Stores the value unresolved, like the other link setters.
     */
    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setMeetingPassword(String meetingPassword) {
        this.meetingPassword = meetingPassword;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public void setPdfLink2(String pdfLink2) {
        this.pdfLink2 = pdfLink2;
    }

    public void setQuizTitleId(String quizTitleId) {
        this.quizTitleId = quizTitleId;
    }

    public void setRecordingSchedule(String recordingSchedule) {
        this.recordingSchedule = recordingSchedule;
    }

    public void setSaveFlag(String saveFlag) {
        this.saveFlag = saveFlag;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSpecialCourse(SpecialCourseModel specialCourse) {
        this.specialCourse = specialCourse;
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

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setYtFlag(int ytFlag) {
        this.ytFlag = ytFlag;
    }

    /**
     * The text is headed LiveMyCourseModel and shows the raw, unresolved string links. Stream
     * paths inside liveStreamLinks appear resolved through LiveStreamModel.toString, so logged
     * URLs can mix both forms.
     */
    @Override
    public String toString() {
        return "LiveMyCourseModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", materialType='" + materialType + '\'' +
                ", fileLink='" + fileLink + '\'' +
                ", liveStreamLinks=" + liveStreamLinks +
                ", thumbnail='" + thumbnail + '\'' +
                ", courseId='" + courseId + '\'' +
                ", liveStatus='" + liveStatus + '\'' +
                ", exam='" + exam + '\'' +
                ", subject='" + subject + '\'' +
                ", topic='" + topic + '\'' +
                ", concept='" + concept + '\'' +
                ", section='" + section + '\'' +
                ", pdfLink='" + pdfLink + '\'' +
                ", pdfLink2='" + pdfLink2 + '\'' +
                ", dateAndTime='" + dateAndTime + '\'' +
                ", downloadLink='" + downloadLink + '\'' +
                ", downloadLink2='" + downloadLink2 + '\'' +
                ", videoId='" + videoId + '\'' +
                ", quizTitleId='" + quizTitleId + '\'' +
                ", saveFlag='" + saveFlag + '\'' +
                ", ytFlag=" + ytFlag +
                ", appStatus='" + appStatus + '\'' +
                ", recordingSchedule='" + recordingSchedule + '\'' +
                ", specialCourse=" + specialCourse +
                ", chatStatus='" + chatStatus + '\'' +
                ", downloadLinks=" + downloadLinks +
                ", meetingId='" + meetingId + '\'' +
                ", meetingPassword='" + meetingPassword + '\'' +
                ", freeFlag='" + freeFlag + '\'' +
                ", isPremiere='" + isPremiere + '\'' +
                ", liveQuizId=" + liveQuizId +
                ", liveRewindEnable='" + liveRewindEnable + '\'' +
                ", liveType='" + liveType + '\'' +
                '}';
    }
}
