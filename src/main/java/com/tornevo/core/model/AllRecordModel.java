/*
 * Holds one record entry as Gson maps it from JSON, with each field bound to a JSON key through
 * @SerializedName. Most getters return the stored string as is. The getters for the download, file
 * and PDF links, the media and video ids, the video key and both PDF keys return "" when
 * AppHelper.isNullOrEmpty holds for the stored value, and otherwise return it passed through
 * FormatUtils.decode; getEmbedUrl decodes only marked values. Setters store whatever they get, so
 * callers that need decoded text must read those fields through their getters. Three extra
 * constructors build partial records, one of them from an AllRecordYoutubeClassModel.
 */
package com.tornevo.core.model;

import app.helpers.AppHelper;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.utils.FormatUtils;

/**
 * Java serialization of an instance also needs any non-null objects held in specialCourse,
 * download_links and encryptedLinks to be serializable, or writing the object fails with
 * NotSerializableException.
 */
public class AllRecordModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("parent_id")
    private String parentId;

    @SerializedName("course_id")
    private String courseId;

    @SerializedName("recording_type")
    private String recordingType;

    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * The JSON key is "Title" with a capital T, and Gson matches key names by exact case, so a
     * lowercase "title" key leaves this field null.
     */
    @SerializedName("Title")
    private String title;

    @SerializedName("exam")
    private String exam;

    @SerializedName("subject")
    private String subject;

    @SerializedName("concept")
    private String concept;

    @SerializedName("topic")
    private String topic;

    @SerializedName("date_and_time")
    private String dateAndTime;

    @SerializedName("save_flag")
    private String saveFlag;

    @SerializedName("live_status")
    private String liveStatus;

    @SerializedName("current_position")
    private String currentPosition;

    @SerializedName("recording_schedule")
    private String recordingSchedule;

    @SerializedName("material_type")
    private String materialType;

    @SerializedName("app_status")
    private String appStatus;

    @SerializedName("chat_status")
    private String chatStatus;

    /**
     * Kept in the form the JSON carries; getDownloadLink runs it through FormatUtils.decode on
     * every read rather than once at parse time.
     */
    @SerializedName("download_link")
    private String downloadLink;

    @SerializedName("download_link2")
    private String downloadLink2;

    /**
     * A primitive, so it reads 0, never null, when the JSON has no ytFlag key.
     */
    @SerializedName("ytFlag")
    private int ytFlag;

    @SerializedName("is_pdf_encrypted")
    private String isPdfEncrypted;

    /**
     * Kept as received; getPdfEncryptionKey returns it decoded, while toString prints this stored
     * form.
     */
    @SerializedName("pdf_encryption_key")
    private String pdfEncryptionKey;

    @SerializedName("is_pdf2_encrypted")
    private String isPdf2Encrypted;

    @SerializedName("pdf2_encryption_key")
    private String pdf2EncryptionKey;

    @SerializedName("secondary_url")
    private String secondaryUrl;

    @SerializedName("special_course")
    private SpecialCourseModel specialCourse;

    @SerializedName("quiz_title_id")
    private String quizTitleId;

    @SerializedName("free_flag")
    private String freeFlag;

    @SerializedName("video_id")
    private String videoId;

    @SerializedName("media_id")
    private String mediaId;

    /**
     * Two getters read this field: getVideoKey returns it decoded and getVideoKeySecured returns
     * it exactly as stored.
     */
    @SerializedName("video_key")
    private String videoKey;

    @SerializedName("embed_url")
    private String embedUrl;

    @SerializedName("current_url")
    private String currentUrl;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * A primitive boolean, so it is false when the JSON has no show_qualities key.
     */
    @SerializedName("show_qualities")
    private boolean showQualities;

    /**
     * The field keeps the JSON key's underscore, and so do its accessors, getDownload_links and
     * setDownload_links.
     */
    @SerializedName("download_links")
    private List<QualityModel> download_links;

    @SerializedName("encrypted_links")
    private List<EncryptedRecordModel> encryptedLinks;

    /**
     * Counts arrive as strings and are kept unparsed, so any arithmetic on them needs parsing by
     * the caller, which must handle null and non-numeric text.
     */
    @SerializedName("videos_count")
    private String videosCount;

    @SerializedName("files_count")
    private String filesCount;

    @SerializedName("tests_count")
    private String testsCount;

    @SerializedName("max_time_allowed")
    private String maxTimeAllowed;

    @SerializedName("section")
    private String section;

    @SerializedName("duration")
    private String duration;

    @SerializedName("file_link")
    private String fileLink;

    @SerializedName("pdf_link")
    private String pdfLink;

    @SerializedName("pdf_link2")
    private String pdfLink2;

    @SerializedName("open_outside_flag")
    private String openOutsideFlag;

    /**
     * Gson can build instances through this no-argument constructor; each field then stays at its
     * Java default (null, 0 or false) until a matching JSON key fills it.
     */
    public AllRecordModel() {
    }

    /**
     * Builds a partial record from values already at hand; every argument is stored unchanged, and
     * every field not named here stays null, 0 or false.
     */
    public AllRecordModel(String chatStatus, String quizTitleId, String recordingSchedule, String id, String title, String secondaryUrl,String currentUrl, String imageUrl) {

        this.chatStatus = chatStatus;
        this.quizTitleId = quizTitleId;
        this.recordingSchedule = recordingSchedule;
        this.id = id;
        this.title = title;
        this.secondaryUrl = secondaryUrl;
        this.currentUrl = currentUrl;
        this.imageUrl = imageUrl;
    }

    /**
     * Minimal record with only id, title and currentUrl set; every other field keeps its default
     * value.
     */
    public AllRecordModel(String id, String title, String currentUrl) {
        this.id = id;
        this.title = title;
        this.currentUrl = currentUrl;
    }

    /**
     * Copies chatStatus, recordingSchedule, id and title from the given model and takes
     * currentUrl, quizTitleId and imageUrl from the arguments; the source's links, subject, topic
     * and other fields are not carried over. Passing null throws NullPointerException at the first
     * getter call.
     */
    public AllRecordModel(AllRecordYoutubeClassModel allRecordYoutubeClassModel, String currentUrl, String quizTitleId, String imageUrl) {
        this.chatStatus = allRecordYoutubeClassModel.getChatStatus();
        this.recordingSchedule = allRecordYoutubeClassModel.getRecordingSchedule();
        this.id = allRecordYoutubeClassModel.getId();
        this.title = allRecordYoutubeClassModel.getTitle();
        this.quizTitleId = quizTitleId;
        this.imageUrl = imageUrl;
        this.currentUrl = currentUrl;
    }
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

    public String getCurrentPosition() {
        return currentPosition;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    /**
     * Returns "" when AppHelper.isNullOrEmpty holds for the stored value, so FormatUtils.decode is
     * only called when that check does not hold; otherwise it returns the decoded value.
     * getDownloadLink2, getFileLink, getMediaId, getVideoId, getVideoKey, both PDF link getters
     * and both PDF key getters follow the same pattern.
     */
    public String getDownloadLink() {
        return AppHelper.isNullOrEmpty(this.downloadLink) ? "" : FormatUtils.decode(this.downloadLink);
    }

    public String getDownloadLink2() {
        return AppHelper.isNullOrEmpty(this.downloadLink2) ? "" : FormatUtils.decode(this.downloadLink2);
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this record;
     * getEncryptedLinks behaves the same way.
     */
    public List<QualityModel> getDownload_links() {
        return download_links;
    }

    public String getDuration() {
        return duration;
    }
    // Only values carrying the "=:" marker are decoded; others are returned as they are.
    public String getEmbedUrl() {
        // The emptiness test comes first, so contains is never reached with null. For example, a
        // stored value without the marker is returned unchanged, and a null value yields "".
        return AppHelper.isNullOrEmpty(this.embedUrl) ? "" : embedUrl.contains("=:")?FormatUtils.decode(this.embedUrl):embedUrl;
    }

    public List<EncryptedRecordModel> getEncryptedLinks() {
        return encryptedLinks;
    }

    public String getExam() {
        return exam;
    }

    public String getFileLink() {
        return AppHelper.isNullOrEmpty(this.fileLink) ? "" : FormatUtils.decode(this.fileLink);
    }

    public String getFilesCount() {
        return filesCount;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsPdf2Encrypted() {
        return isPdf2Encrypted;
    }

    public String getIsPdfEncrypted() {
        return isPdfEncrypted;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getMaxTimeAllowed() {
        return maxTimeAllowed;
    }

    public String getMediaId() {
        return AppHelper.isNullOrEmpty(this.mediaId) ? "" : FormatUtils.decode(this.mediaId);
    }

    public String getOpenOutsideFlag() {
        return openOutsideFlag;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPdf2EncryptionKey() {
        return AppHelper.isNullOrEmpty(this.pdf2EncryptionKey) ? "" : FormatUtils.decode(this.pdf2EncryptionKey);
    }

    public String getPdfEncryptionKey() {
        return AppHelper.isNullOrEmpty(this.pdfEncryptionKey) ? "" : FormatUtils.decode(this.pdfEncryptionKey);
    }

    public String getPdfLink() {
        return AppHelper.isNullOrEmpty(this.pdfLink) ? "" : FormatUtils.decode(this.pdfLink);
    }

    public String getPdfLink2() {
        return AppHelper.isNullOrEmpty(this.pdfLink2) ? "" : FormatUtils.decode(this.pdfLink2);
    }

    public String getQuizTitleId() {
        return quizTitleId;
    }

    public String getRecordingSchedule() {
        return recordingSchedule;
    }

    public String getRecordingType() {
        return recordingType;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    public String getSection() {
        return section;
    }

    public SpecialCourseModel getSpecialCourse() {
        return specialCourse;
    }

    /**
     * Reads the same field as getSpecialCourse, so both names return the same object.
     */
    public SpecialCourseModel getSpecialCourseModel() {
        return this.specialCourse;
    }

    public String getSubject() {
        return subject;
    }

    public String getTestsCount() {
        return testsCount;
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
        return AppHelper.isNullOrEmpty(this.videoId) ? "" : FormatUtils.decode(this.videoId);
    }

    public String getVideoKey() {
        return AppHelper.isNullOrEmpty(this.videoKey) ? "" : FormatUtils.decode(this.videoKey);
    }

    /**
     * Returns videoKey exactly as stored, without the emptiness check and the FormatUtils.decode
     * step that getVideoKey applies; a null value stays null.
     */
    public String getVideoKeySecured() {
        return this.videoKey;
    }

    public String getVideosCount() {
        return videosCount;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public boolean isShowQualities() {
        return showQualities;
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

    public void setCurrentPosition(String currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    /**
     * Stores the value as given, and getDownloadLink later returns it passed through
     * FormatUtils.decode, not as it was passed here; setFileLink, setMediaId, setVideoId, the PDF
     * link setters and the PDF key setters behave the same way.
     */
    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setDownloadLink2(String downloadLink2) {
        this.downloadLink2 = downloadLink2;
    }

    public void setDownload_links(List<QualityModel> download_links) {
        this.download_links = download_links;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * A value set here comes back from getEmbedUrl unchanged unless it contains "=:".
     */
    public void setEmbedUrl(String embedUrl) {
        this.embedUrl = embedUrl;
    }

    public void setEncryptedLinks(List<EncryptedRecordModel> encryptedLinks) {
        this.encryptedLinks = encryptedLinks;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    public void setFilesCount(String filesCount) {
        this.filesCount = filesCount;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsPdf2Encrypted(String isPdf2Encrypted) {
        this.isPdf2Encrypted = isPdf2Encrypted;
    }

    public void setIsPdfEncrypted(String isPdfEncrypted) {
        this.isPdfEncrypted = isPdfEncrypted;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public void setMaxTimeAllowed(String maxTimeAllowed) {
        this.maxTimeAllowed = maxTimeAllowed;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setOpenOutsideFlag(String openOutsideFlag) {
        this.openOutsideFlag = openOutsideFlag;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPdf2EncryptionKey(String pdf2EncryptionKey) {
        this.pdf2EncryptionKey = pdf2EncryptionKey;
    }

    public void setPdfEncryptionKey(String pdfEncryptionKey) {
        this.pdfEncryptionKey = pdfEncryptionKey;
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

    public void setRecordingType(String recordingType) {
        this.recordingType = recordingType;
    }

    public void setSaveFlag(String saveFlag) {
        this.saveFlag = saveFlag;
    }

    public void setSecondaryUrl(String secondaryUrl) {
        this.secondaryUrl = secondaryUrl;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setShowQualities(boolean showQualities) {
        this.showQualities = showQualities;
    }

    public void setSpecialCourse(SpecialCourseModel specialCourse) {
        this.specialCourse = specialCourse;
    }

    /**
     * Writes the same field as setSpecialCourse, so whichever of the two is called last determines
     * the value.
     */
    public void setSpecialCourseModel(SpecialCourseModel specialCourseModel) {
        this.specialCourse = specialCourseModel;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTestsCount(String testsCount) {
        this.testsCount = testsCount;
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

    /**
     * After this call getVideoKey returns the decoded form of the value and getVideoKeySecured
     * returns the value itself.
     */
    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public void setVideosCount(String videosCount) {
        this.videosCount = videosCount;
    }

    public void setYtFlag(int ytFlag) {
        this.ytFlag = ytFlag;
    }

    @Override
    public String toString() {
        // Prints each field as stored rather than through the decoding getters, so links, ids and
        // keys appear in their stored form. Null fields print as "null", and specialCourse and
        // both lists use their own toString.
        return "AllRecordModel{" +
                "chatStatus='" + chatStatus + '\'' +
                ", subject='" + subject + '\'' +
                ", concept='" + concept + '\'' +
                ", pdfLink='" + pdfLink + '\'' +
                ", pdfLink2='" + pdfLink2 + '\'' +
                ", section='" + section + '\'' +
                ", openOutsideFlag='" + openOutsideFlag + '\'' +
                ", quizTitleId='" + quizTitleId + '\'' +
                ", materialType='" + materialType + '\'' +
                ", appStatus='" + appStatus + '\'' +
                ", recordingSchedule='" + recordingSchedule + '\'' +
                ", ytFlag=" + ytFlag +
                ", fileLink='" + fileLink + '\'' +
                ", specialCourse=" + specialCourse +
                ", id='" + id + '\'' +
                ", parentId='" + parentId + '\'' +
                ", saveFlag='" + saveFlag + '\'' +
                ", liveStatus='" + liveStatus + '\'' +
                ", courseId='" + courseId + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", title='" + title + '\'' +
                ", exam='" + exam + '\'' +
                ", downloadLink2='" + downloadLink2 + '\'' +
                ", downloadLink='" + downloadLink + '\'' +
                ", dateAndTime='" + dateAndTime + '\'' +
                ", topic='" + topic + '\'' +
                ", freeFlag='" + freeFlag + '\'' +
                ", videoId='" + videoId + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", embedUrl='" + embedUrl + '\'' +
                ", secondaryUrl='" + secondaryUrl + '\'' +
                ", currentUrl='" + currentUrl + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", showQualities=" + showQualities +
                ", download_links=" + download_links +
                ", encryptedLinks=" + encryptedLinks +
                ", recordingType='" + recordingType + '\'' +
                ", videoKey='" + videoKey + '\'' +
                ", videosCount='" + videosCount + '\'' +
                ", filesCount='" + filesCount + '\'' +
                ", testsCount='" + testsCount + '\'' +
                ", maxTimeAllowed='" + maxTimeAllowed + '\'' +
                ", duration='" + duration + '\'' +
                ", currentPosition='" + currentPosition + '\'' +
                ", isPdfEncrypted='" + isPdfEncrypted + '\'' +
                ", pdfEncryptionKey='" + pdfEncryptionKey + '\'' +
                ", isPdf2Encrypted='" + isPdf2Encrypted + '\'' +
                ", pdf2EncryptionKey='" + pdf2EncryptionKey + '\'' +
                '}';
    }
}
