/*
 * Holds one course record parsed by Gson, with fields bound through SerializedName to snake_case
 * or run-together JSON keys. The constructor sets only the 23 descriptive fields; the
 * subscription, installment, bharatEmiPrice and showEmiPay values keep their defaults unless Gson
 * fills them or a setter is called. The class has no no-argument constructor, so Gson allocates
 * instances without running the declared one, and any key absent from the JSON stays null, 0 or
 * 0.0. Counts, prices and dates are Strings, while installmentPrice is a double and showEmiPay an
 * int.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PurchasedCourseModel {
    /**
     * Most Java names mirror their JSON keys, but several differ, so anyone matching a server key
     * must search the annotation strings, not the field names.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("course_name")
    private String courseName;

    @SerializedName("exam")
    private String exam;

    @SerializedName("course_thumbnail")
    private String courseThumbnail;

    @SerializedName("course_feature_1")
    private String courseFeature1;

    @SerializedName("course_feature_2")
    private String courseFeature2;

    @SerializedName("course_feature_3")
    private String courseFeature3;

    @SerializedName("course_feature_4")
    private String courseFeature4;

    @SerializedName("course_feature_5")
    private String courseFeature5;

    @SerializedName("price")
    private String price;

    /**
     * Seats and the video, pdf and test counts are text; Gson stores a JSON number here as its
     * string form, so callers must parse it before any arithmetic.
     */
    @SerializedName("seats")
    private String seats;

    @SerializedName("video_count")
    private String videoCount;

    @SerializedName("pdf_count")
    private String pdfCount;

    @SerializedName("test_count")
    private String testCount;

    @SerializedName("course_description")
    private String courseDescription;

    @SerializedName("course_demo_video")
    private String courseDemoVideo;

    @SerializedName("course_demo_pdf")
    private String courseDemoPdf;

    /**
     * Start and end dates stay as the raw text from the server; no format is checked or parsed
     * here.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    /**
     * Bound to the test_series_id key, not to a key named testid; the getter and setter follow the
     * Java name.
     */
    @SerializedName("test_series_id")
    private String testid;

    @SerializedName("vod_courses")
    private String vodCourses;

    /**
     * Validity and its price are separate texts kept as received; nothing here checks that a price
     * exists when validity is set.
     */
    @SerializedName("extended_validity")
    private String extendedValidity;

    @SerializedName("extended_validity_price")
    private String extendedValidityPrice;

    /**
     * The subscription flag is text, so callers compare strings rather than test a boolean; the
     * constructor never sets it.
     */
    @SerializedName("subscription_flag")
    private String subscriptionFlag;

    @SerializedName("subscriptionprice")
    private String subscriptionPrice;

    @SerializedName("subscriptiontime")
    private String subscriptionTime;

    /**
     * The installment count is text while the installment price below is a double, so combining
     * them needs the count parsed first.
     */
    @SerializedName("noofinstallment")
    private String noOfInstallment;

    /**
     * Primitive double: a missing or null key leaves 0.0, and a value Gson cannot read as a
     * number, such as "abc", makes the whole parse fail.
     */
    @SerializedName("installment_price")
    private double installmentPrice;

    @SerializedName("perinstallment_validity")
    private String perInstallmentValidity;

    /**
     * Bound to the installmentplan key; it stays null, not an empty list, when the key is absent.
     */
    @SerializedName("installmentplan")
    private List<CourseInstallationModel> installationModels;

    @SerializedName("bharat_emi_price")
    private String bharatEmiPrice;

    /**
     * An int flag: a missing or null key gives 0, and a fractional value such as 1.5 makes Gson
     * fail the parse.
     */
    @SerializedName("showemipay")
    private int showEmiPay;

    /**
     * Takes the 23 descriptive values in field order; an instance built here has null
     * subscription, installment and bharatEmiPrice fields, a null plan list, installmentPrice 0.0
     * and showEmiPay 0 until the matching setters run.
     */
    public PurchasedCourseModel(String id, String courseName, String exam, String courseThumbnail, String courseFeature1, String courseFeature2, String courseFeature3, String courseFeature4, String courseFeature5, String price, String seats, String videoCount, String pdfCount, String testCount, String courseDescription, String courseDemoVideo, String courseDemoPdf, String startDate, String endDate, String testid, String vodCourses, String extendedValidity, String extendedValidityPrice) {
        this.id = id;
        this.courseName = courseName;
        this.exam = exam;
        this.courseThumbnail = courseThumbnail;
        this.courseFeature1 = courseFeature1;
        this.courseFeature2 = courseFeature2;
        this.courseFeature3 = courseFeature3;
        this.courseFeature4 = courseFeature4;
        this.courseFeature5 = courseFeature5;
        this.price = price;
        this.seats = seats;
        this.videoCount = videoCount;
        this.pdfCount = pdfCount;
        this.testCount = testCount;
        this.courseDescription = courseDescription;
        this.courseDemoVideo = courseDemoVideo;
        this.courseDemoPdf = courseDemoPdf;
        this.startDate = startDate;
        this.endDate = endDate;
        this.testid = testid;
        this.vodCourses = vodCourses;
        this.extendedValidity = extendedValidity;
        this.extendedValidityPrice = extendedValidityPrice;
    }

    /**
     * Returns null for an instance built through the constructor unless setBharatEmiPrice was
     * called.
     */
    public String getBharatEmiPrice() {
        return bharatEmiPrice;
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

    public String getEndDate() {
        return endDate;
    }

    public String getExam() {
        return exam;
    }

    public String getExtendedValidity() {
        return extendedValidity;
    }

    public String getExtendedValidityPrice() {
        return extendedValidityPrice;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
     * model.
     */
    public List<CourseInstallationModel> getInstallationModels() {
        return installationModels;
    }

    /**
     * Returns 0.0 both when the key was absent and when the server sent zero; the two cases cannot
     * be told apart here.
     */
    public double getInstallmentPrice() {
        return installmentPrice;
    }

    public String getNoOfInstallment() {
        return noOfInstallment;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getPerInstallmentValidity() {
        return perInstallmentValidity;
    }

    public String getPrice() {
        return price;
    }

    public String getSeats() {
        return seats;
    }

    /**
     * Returns 0 both for a missing key and for an explicit 0, so callers cannot tell an absent
     * flag from a disabled one.
     */
    public int getShowEmiPay() {
        return showEmiPay;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubscriptionFlag() {
        return subscriptionFlag;
    }

    public String getSubscriptionPrice() {
        return subscriptionPrice;
    }

    public String getSubscriptionTime() {
        return subscriptionTime;
    }

    public String getTestCount() {
        return testCount;
    }

    /**
     * The name follows the field, but the value is the one read from test_series_id.
     */
    public String getTestid() {
        return testid;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getVodCourses() {
        return vodCourses;
    }

    public void setBharatEmiPrice(String bharatEmiPrice) {
        this.bharatEmiPrice = bharatEmiPrice;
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

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public void setExtendedValidity(String extendedValidity) {
        this.extendedValidity = extendedValidity;
    }

    public void setExtendedValidityPrice(String extendedValidityPrice) {
        this.extendedValidityPrice = extendedValidityPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the given list reference as is; a later change to that list by the caller changes this
     * model too.
     */
    public void setInstallationModels(List<CourseInstallationModel> installationModels) {
        this.installationModels = installationModels;
    }

    /**
     * Accepts any double, including negatives, without checks.
     */
    public void setInstallmentPrice(double installmentPrice) {
        this.installmentPrice = installmentPrice;
    }

    public void setNoOfInstallment(String noOfInstallment) {
        this.noOfInstallment = noOfInstallment;
    }

    public void setPdfCount(String pdfCount) {
        this.pdfCount = pdfCount;
    }

    public void setPerInstallmentValidity(String perInstallmentValidity) {
        this.perInstallmentValidity = perInstallmentValidity;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public void setShowEmiPay(int showEmiPay) {
        this.showEmiPay = showEmiPay;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubscriptionFlag(String subscriptionFlag) {
        this.subscriptionFlag = subscriptionFlag;
    }

    public void setSubscriptionPrice(String subscriptionPrice) {
        this.subscriptionPrice = subscriptionPrice;
    }

    public void setSubscriptionTime(String subscriptionTime) {
        this.subscriptionTime = subscriptionTime;
    }

    public void setTestCount(String testCount) {
        this.testCount = testCount;
    }

    public void setTestid(String testid) {
        this.testid = testid;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public void setVodCourses(String vodCourses) {
        this.vodCourses = vodCourses;
    }

    @Override
    public String toString() {
        // Lists only the 23 constructor fields, so subscription, installment, bharatEmiPrice and
        // showEmiPay values never appear in this output even when they are set.
        return "PurchasedCourseModel{" +
                "id='" + id + '\'' +
                ", courseName='" + courseName + '\'' +
                ", exam='" + exam + '\'' +
                ", courseThumbnail='" + courseThumbnail + '\'' +
                ", courseFeature1='" + courseFeature1 + '\'' +
                ", courseFeature2='" + courseFeature2 + '\'' +
                ", courseFeature3='" + courseFeature3 + '\'' +
                ", courseFeature4='" + courseFeature4 + '\'' +
                ", courseFeature5='" + courseFeature5 + '\'' +
                ", price='" + price + '\'' +
                ", seats='" + seats + '\'' +
                ", videoCount='" + videoCount + '\'' +
                ", pdfCount='" + pdfCount + '\'' +
                ", testCount='" + testCount + '\'' +
                ", courseDescription='" + courseDescription + '\'' +
                ", courseDemoVideo='" + courseDemoVideo + '\'' +
                ", courseDemoPdf='" + courseDemoPdf + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", testid='" + testid + '\'' +
                ", vodCourses='" + vodCourses + '\'' +
                ", extendedValidity='" + extendedValidity + '\'' +
                ", extendedValidityPrice='" + extendedValidityPrice + '\'' +
                '}';
    }
}
