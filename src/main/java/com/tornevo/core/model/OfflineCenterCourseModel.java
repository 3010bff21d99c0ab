/*
 * Describes one course offered at an offline centre as Gson reads it, with each field bound to the
 * key in its @SerializedName. No constructor is declared, so Java's default no-argument one is
 * used, and any key missing from the JSON leaves its String field null and its int field 0. Flags,
 * counts, prices and dates are all kept as raw text, so callers parse or compare them themselves.
 * Only isPaid and liveClassCount are numbers, and a nested book object is read into a BookModel.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class OfflineCenterCourseModel {

    /**
     * A nested JSON object that Gson parses into a BookModel. It is separate from bookId, and
     * nothing here keeps the two in step, so either may be set without the other.
     */
    @SerializedName(value = "book")
    private BookModel book;

    @SerializedName(value = "book_id")
    private String bookId;

    @SerializedName(value = "course_demo_pdf")
    private String courseDemoPdf;

    @SerializedName(value = "course_demo_video")
    private String courseDemoVideo;

    @SerializedName(value = "course_description")
    private String courseDescription;

    /**
     * The features are five separate keys, course_feature_1 to course_feature_5, rather than an
     * array. A sixth feature would need a new field, getter, setter and toString entry.
     */
    @SerializedName(value = "course_feature_1")
    private String courseFeature1;

    @SerializedName(value = "course_feature_2")
    private String courseFeature2;

    @SerializedName(value = "course_feature_3")
    private String courseFeature3;

    @SerializedName(value = "course_feature_4")
    private String courseFeature4;

    @SerializedName(value = "course_feature_5")
    private String courseFeature5;

    @SerializedName(value = "course_name")
    private String courseName;

    @SerializedName(value = "course_thumbnail")
    private String courseThumbnail;

    /**
     * Kept as text, so checking whether the demo is enabled means comparing strings. Gson also
     * accepts a JSON number here and stores its text, so 1 becomes "1".
     */
    @SerializedName(value = "demo_enabled")
    private String demoEnabled;

    @SerializedName(value = "emi_enabled")
    private String emiEnabled;

    /**
     * Dates stay exactly as the server sent them, and no format is parsed or checked here.
     * Comparing startDate with endDate therefore needs the caller to parse both first.
     */
    @SerializedName(value = "end_date")
    private String endDate;

    @SerializedName(value = "exam_category")
    private String examCategory;

    @SerializedName(value = "exam_logo")
    private String examLogo;

    @SerializedName(value = "exam_name")
    private String examName;


    @SerializedName(value = "gif_display")
    private String gifDisplay;

    @SerializedName(value = "id")
    private String id;

    /**
     * The field name differs from its JSON key: the value comes from "bharat_emi_price". toString
     * does not print this field, so logged output will not show it.
     */
    @SerializedName(value = "bharat_emi_price")
    private String installmentAmount;

    @SerializedName(value = "is_featured")
    private String isFeatured;

    /**
     * Unlike the String flags, this is an int, so Gson needs a JSON number or a numeric string
     * here. Any other text makes parsing throw an exception, and a missing key reads as 0.
     */
    @SerializedName(value = "is_paid")
    private int isPaid;

    /**
     * This count is an int, while pdfCount, testCount and videoCount are strings. For example, a
     * testCount of "12" must be parsed before adding a liveClassCount of 3 to get 15.
     */
    @SerializedName(value = "live_class_count")
    private int liveClassCount;

    @SerializedName(value = "pdf_count")
    private String pdfCount;

    /**
     * The price is text as received, with no currency or decimal handling here.
     */
    @SerializedName(value = "price")
    private String price;

    @SerializedName(value = "seats")
    private String seats;

    @SerializedName(value = "small_course_logo")
    private String smallCourseLogo;

    @SerializedName(value = "start_date")
    private String startDate;

    @SerializedName(value = "test_count")
    private String testCount;

    @SerializedName(value = "test_series_id")
    private String testSeriesId;

    @SerializedName(value = "video_count")
    private String videoCount;



    @Override
    public String toString() {
        // Prints fields in an order that differs from their declaration, and prints book through
        // BookModel's own toString. The ints isPaid and liveClassCount appear without quotes, and
        // every other value appears in single quotes.
        return "OfflineCenterCourseModel{" +
                "endDate='" + endDate + '\'' +
                ", demoEnabled='" + demoEnabled + '\'' +
                ", courseDemoPdf='" + courseDemoPdf + '\'' +
                ", smallCourseLogo='" + smallCourseLogo + '\'' +
                ", seats='" + seats + '\'' +
                ", courseThumbnail='" + courseThumbnail + '\'' +
                ", examCategory='" + examCategory + '\'' +
                ", price='" + price + '\'' +
                ", testSeriesId='" + testSeriesId + '\'' +
                ", id='" + id + '\'' +
                ", gifDisplay='" + gifDisplay + '\'' +
                ", isPaid=" + isPaid +
                ", examName='" + examName + '\'' +
                ", startDate='" + startDate + '\'' +
                ", courseName='" + courseName + '\'' +
                ", testCount='" + testCount + '\'' +
                ", liveClassCount=" + liveClassCount +
                ", pdfCount='" + pdfCount + '\'' +
                ", bookId='" + bookId + '\'' +
                ", courseFeature5='" + courseFeature5 + '\'' +
                ", emiEnabled='" + emiEnabled + '\'' +
                ", videoCount='" + videoCount + '\'' +
                ", courseFeature3='" + courseFeature3 + '\'' +
                ", examLogo='" + examLogo + '\'' +
                ", courseFeature4='" + courseFeature4 + '\'' +
                ", courseDescription='" + courseDescription + '\'' +
                ", courseFeature1='" + courseFeature1 + '\'' +
                ", isFeatured='" + isFeatured + '\'' +
                ", courseFeature2='" + courseFeature2 + '\'' +
                ", courseDemoVideo='" + courseDemoVideo + '\'' +
                ", book=" + book +
                '}';
    }

    /**
     * The accessors read and write fields directly, with no checks or copying. setBook therefore
     * stores the caller's BookModel instance itself, and later changes to that object show through
     * here.
     */
    public BookModel getBook() {
        return book;
    }

    public String getBookId() {
        return bookId;
    }

    public String getCourseDemoPdf() {
        return courseDemoPdf;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseFeature1() {
        return courseFeature1;
    }

    public String getCourseFeature2() {
        return courseFeature2;
    }

    public String getCourseFeature3() {
        return courseFeature3;
    }

    public String getCourseFeature4() {
        return courseFeature4;
    }

    public String getCourseFeature5() {
        return courseFeature5;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getDemoEnabled() {
        return demoEnabled;
    }

    public String getEmiEnabled() {
        return emiEnabled;
    }

    public String getEndDate() {
        return endDate;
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

    public String getGifDisplay() {
        return gifDisplay;
    }

    public String getId() {
        return id;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getIsFeatured() {
        return isFeatured;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public int getLiveClassCount() {
        return liveClassCount;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getPrice() {
        return price;
    }

    public String getSeats() {
        return seats;
    }

    public String getSmallCourseLogo() {
        return smallCourseLogo;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTestCount() {
        return testCount;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public void setBook(BookModel book) {
        this.book = book;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCourseDemoPdf(String courseDemoPdf) {
        this.courseDemoPdf = courseDemoPdf;
    }

    public void setCourseDemoVideo(String courseDemoVideo) {
        this.courseDemoVideo = courseDemoVideo;
    }

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
    }

    public void setCourseFeature1(String courseFeature1) {
        this.courseFeature1 = courseFeature1;
    }

    public void setCourseFeature2(String courseFeature2) {
        this.courseFeature2 = courseFeature2;
    }

    public void setCourseFeature3(String courseFeature3) {
        this.courseFeature3 = courseFeature3;
    }

    public void setCourseFeature4(String courseFeature4) {
        this.courseFeature4 = courseFeature4;
    }

    public void setCourseFeature5(String courseFeature5) {
        this.courseFeature5 = courseFeature5;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseThumbnail(String courseThumbnail) {
        this.courseThumbnail = courseThumbnail;
    }

    public void setDemoEnabled(String demoEnabled) {
        this.demoEnabled = demoEnabled;
    }

    public void setEmiEnabled(String emiEnabled) {
        this.emiEnabled = emiEnabled;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public void setGifDisplay(String gifDisplay) {
        this.gifDisplay = gifDisplay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public void setIsFeatured(String isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public void setLiveClassCount(int liveClassCount) {
        this.liveClassCount = liveClassCount;
    }

    public void setPdfCount(String pdfCount) {
        this.pdfCount = pdfCount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public void setSmallCourseLogo(String smallCourseLogo) {
        this.smallCourseLogo = smallCourseLogo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTestCount(String testCount) {
        this.testCount = testCount;
    }

    public void setTestSeriesId(String testSeriesId) {
        this.testSeriesId = testSeriesId;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }
}
