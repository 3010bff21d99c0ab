/*
 * Holds one test entry as read from JSON by Gson, with each @SerializedName key mapped onto a
 * field. Almost every value is kept as the raw string the JSON gave, and only is_completed and
 * is_test_attempted are booleans. Four getters transform the stored value before returning it: the
 * three date-time fields go through AppHelper.toIstDate and the password through
 * FormatUtils.decode. Setters and toString work only with the stored raw values, so what a setter
 * stores and what its getter returns can differ for those four fields.
 */
package com.tornevo.core.model;

import app.helpers.AppHelper;

import com.google.gson.annotations.SerializedName;

import app.utils.FormatUtils;

/**
 * Implements java.io.Serializable, so every field added here must itself be serializable; the
 * current ones are all String or boolean.
 */
public class TestTitleModel implements java.io.Serializable {

    /**
     * Kept as a String even where the JSON sends a number, because Gson's String handling accepts
     * a JSON number and stores its text, for example 42 becomes "42".
     */
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("test_series_id")
    private String testSeriesId;
    @SerializedName("free_flag")
    private String freeFlag;
    @SerializedName("time")
    private String time;
    @SerializedName("questions")
    private String questions;
    @SerializedName("marks")
    private String marks;
    @SerializedName("exam_theme")
    private String examTheme;
    /**
     * Primitive boolean, so a missing is_completed key or a JSON null leaves it false; Gson does
     * not assign null to a primitive field.
     */
    @SerializedName("is_completed")
    private boolean completed;
    /**
     * Same default as completed: false unless the JSON sets is_test_attempted to true.
     */
    @SerializedName("is_test_attempted")
    private boolean attempted;
    @SerializedName("pdf_url")
    private String pdfUrl;
    @SerializedName("save_flag")
    private String saveFlag;
    @SerializedName("language")
    private String language;
    /**
     * Stored exactly as received; getUpcomingDateTime converts it on every read rather than once
     * here.
     */
    @SerializedName("upcoming_date_time")
    private String upcomingDateTime;
    @SerializedName("show_result")
    private String showResult;
    @SerializedName("show_rank")
    private String showRank;
    @SerializedName("show_solutions")
    private String showSolutions;
    @SerializedName("attempt_enabled")
    private String attemptEnabled;
    @SerializedName("show_sectionselector")
    private String showSectionSelector;
    @SerializedName("minimumsection")
    private String minimumSection;
    @SerializedName("maximumsection")
    private String maximumSection;
    @SerializedName("show_pause")
    private String showPause;
    /**
     * Raw end date-time string; getEndDateTime is the only member that converts it.
     */
    @SerializedName("enddatetime")
    private String endDateTime;
    /**
     * Raw start date-time string; setDateTime and toString use this form, and only getDateTime
     * converts it.
     */
    @SerializedName("date_time")
    private String dateTime;
    @SerializedName("test_questions_url")
    private String testQuestionUrl;
    @SerializedName("test_questions_url_2")
    private String testQuestionUrl2;
    @SerializedName("partial_marking")
    private String partialMarking;
    @SerializedName("test_solutions_video")
    private String testSolutionsVideo;
    @SerializedName("show_solutions_video")
    private String showSolutionsVideo;
    @SerializedName("attempt_mandatory")
    private String attemptMandatory;
    @SerializedName("shuffle_questions")
    private String shuffleQuestions;
    @SerializedName("telegram_link")
    private String telegramLink;
    @SerializedName("telegram_rank")
    private String telegramRank;
    @SerializedName("telegram_score")
    private String telegramScore;
    /**
     * Holds the password in the form the JSON delivers; only getPassword decodes it, and every
     * other member sees the stored form.
     */
    @SerializedName("password")
    private String password;
    @SerializedName("ui_type")
    private String uiType;

    public String getAttemptEnabled() {
        return attemptEnabled;
    }

    public String getAttemptMandatory() {
        return attemptMandatory;
    }

    /**
     * Converts the stored string through AppHelper.toIstDate on each call. Passing this result
     * back into setDateTime would store an already converted value, which the next call converts
     * again.
     */
    public String getDateTime() {
        return AppHelper.toIstDate(dateTime);
    }

    /**
     * Same conversion as getDateTime, applied to the stored end date-time; the stored field itself
     * is never changed.
     */
    public String getEndDateTime() {
        return AppHelper.toIstDate(endDateTime);
    }

    public String getExamTheme() {
        return examTheme;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getMarks() {
        return marks;
    }

    public String getMaximumSection() {
        return maximumSection;
    }

    public String getMinimumSection() {
        return minimumSection;
    }

    public String getPartialMarking() {
        return partialMarking;
    }

    /**
     * A null or empty stored password gives "" without calling FormatUtils.decode, so the decoder
     * only ever receives a non-empty string. Any other value is returned decoded, not as stored.
     */
    public String getPassword() {
        return AppHelper.isNullOrEmpty(password) ? "" : FormatUtils.decode(password);
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getQuestions() {
        return questions;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getShowPause() {
        return showPause;
    }

    public String getShowRank() {
        return showRank;
    }

    public String getShowResult() {
        return showResult;
    }

    public String getShowSectionSelector() {
        return showSectionSelector;
    }

    public String getShowSolutions() {
        return showSolutions;
    }

    public String getShowSolutionsVideo() {
        return showSolutionsVideo;
    }

    public String getShuffleQuestions() {
        return shuffleQuestions;
    }

    public String getTelegramLink() {
        return telegramLink;
    }

    public String getTelegramRank() {
        return telegramRank;
    }

    public String getTelegramScore() {
        return telegramScore;
    }

    public String getTestQuestionUrl() {
        return testQuestionUrl;
    }

    public String getTestQuestionUrl2() {
        return testQuestionUrl2;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getTestSolutionsVideo() {
        return testSolutionsVideo;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUiType() {
        return uiType;
    }

    /**
     * Converts on read like getDateTime; the stored upcoming date-time stays raw.
     */
    public String getUpcomingDateTime() {
        return AppHelper.toIstDate(upcomingDateTime);
    }

    /**
     * Reflects is_test_attempted, and also any later setAttempted call made on this instance.
     */
    public boolean isAttempted() {
        return attempted;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setAttemptEnabled(String attemptEnabled) {
        this.attemptEnabled = attemptEnabled;
    }

    public void setAttemptMandatory(String attemptMandatory) {
        this.attemptMandatory = attemptMandatory;
    }

    public void setAttempted(boolean attempted) {
        this.attempted = attempted;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * Stores the string unchanged. getDateTime converts whatever is stored here, so pass the same
     * raw form the JSON uses.
     */
    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Stores the raw form; getEndDateTime converts it later.
     */
    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setExamTheme(String examTheme) {
        this.examTheme = examTheme;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public void setMaximumSection(String maximumSection) {
        this.maximumSection = maximumSection;
    }

    public void setMinimumSection(String minimumSection) {
        this.minimumSection = minimumSection;
    }

    public void setPartialMarking(String partialMarking) {
        this.partialMarking = partialMarking;
    }

    /**
     * Stores the value as given, and getPassword decodes it on read, so callers must pass the
     * encoded form and not the decoded text that getPassword returns.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public void setSaveFlag(String saveFlag) {
        this.saveFlag = saveFlag;
    }

    public void setShowPause(String showPause) {
        this.showPause = showPause;
    }

    public void setShowRank(String showRank) {
        this.showRank = showRank;
    }

    public void setShowResult(String showResult) {
        this.showResult = showResult;
    }

    public void setShowSectionSelector(String showSectionSelector) {
        this.showSectionSelector = showSectionSelector;
    }

    public void setShowSolutions(String showSolutions) {
        this.showSolutions = showSolutions;
    }

    public void setShowSolutionsVideo(String showSolutionsVideo) {
        this.showSolutionsVideo = showSolutionsVideo;
    }

    public void setShuffleQuestions(String shuffleQuestions) {
        this.shuffleQuestions = shuffleQuestions;
    }

    public void setTelegramLink(String telegramLink) {
        this.telegramLink = telegramLink;
    }

    public void setTelegramRank(String telegramRank) {
        this.telegramRank = telegramRank;
    }

    public void setTelegramScore(String telegramScore) {
        this.telegramScore = telegramScore;
    }

    public void setTestQuestionUrl(String testQuestionUrl) {
        this.testQuestionUrl = testQuestionUrl;
    }

    public void setTestQuestionUrl2(String testQuestionUrl2) {
        this.testQuestionUrl2 = testQuestionUrl2;
    }

    public void setTestSeriesId(String testSeriesId) {
        this.testSeriesId = testSeriesId;
    }

    public void setTestSolutionsVideo(String testSolutionsVideo) {
        this.testSolutionsVideo = testSolutionsVideo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    /**
     * Stores the raw value; getUpcomingDateTime converts it on each read.
     */
    public void setUpcomingDateTime(String upcomingDateTime) {
        this.upcomingDateTime = upcomingDateTime;
    }

    /**
     * Prints the stored fields directly and not the getter results, so the three date-times appear
     * unconverted and the password appears in its stored form.
     */
    @Override
    public String toString() {
        return "TestTitleModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", testSeriesId='" + testSeriesId + '\'' +
                ", freeFlag='" + freeFlag + '\'' +
                ", time='" + time + '\'' +
                ", questions='" + questions + '\'' +
                ", marks='" + marks + '\'' +
                ", examTheme='" + examTheme + '\'' +
                ", completed=" + completed +
                ", attempted=" + attempted +
                ", pdfUrl='" + pdfUrl + '\'' +
                ", saveFlag='" + saveFlag + '\'' +
                ", language='" + language + '\'' +
                ", upcomingDateTime='" + upcomingDateTime + '\'' +
                ", showResult='" + showResult + '\'' +
                ", showRank='" + showRank + '\'' +
                ", showSolutions='" + showSolutions + '\'' +
                ", attemptEnabled='" + attemptEnabled + '\'' +
                ", showSectionSelector='" + showSectionSelector + '\'' +
                ", minimumSection='" + minimumSection + '\'' +
                ", maximumSection='" + maximumSection + '\'' +
                ", showPause='" + showPause + '\'' +
                ", endDateTime='" + endDateTime + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", testQuestionUrl='" + testQuestionUrl + '\'' +
                ", testQuestionUrl2='" + testQuestionUrl2 + '\'' +
                ", partialMarking='" + partialMarking + '\'' +
                ", testSolutionsVideo='" + testSolutionsVideo + '\'' +
                ", showSolutionsVideo='" + showSolutionsVideo + '\'' +
                ", attemptMandatory='" + attemptMandatory + '\'' +
                ", shuffleQuestions='" + shuffleQuestions + '\'' +
                ", telegramLink='" + telegramLink + '\'' +
                ", telegramRank='" + telegramRank + '\'' +
                ", telegramScore='" + telegramScore + '\'' +
                ", password='" + password + '\'' +
                ", uiType='" + uiType + '\'' +
                '}';
    }

}
