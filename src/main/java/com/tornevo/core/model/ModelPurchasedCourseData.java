/*
 * Carries one purchased course's details as twenty-two string fields, with a getter and a setter
 * for each and a toString for logging. Nothing here converts or checks values: counts, price,
 * seats and dates arrive and leave as text, so callers must parse them. There are no Gson
 * annotations and no declared constructor, so any JSON mapping relies on keys that equal the field
 * names exactly.
 */
package com.tornevo.core.model;

public class ModelPurchasedCourseData {

    /**
     * Demo PDF and video references are returned raw; unlike the link getters in
     * ModelLiveClassesData, nothing here normalizes them.
     */
    private String course_demo_pdf;
    private String course_demo_video;
    private String course_description;
    /**
     * Features occupy five fixed slots rather than a list, so any slot never set stays null, and a
     * sixth feature has no place without a new field, getter, setter and toString entry.
     */
    private String course_feature_1;
    private String course_feature_2;
    private String course_feature_3;
    private String course_feature_4;
    private String course_feature_5;
    private String course_name;
    private String course_thumbnail;
    /**
     * Start and end dates are plain strings in whatever format the source supplies; comparing them
     * as text only orders correctly if that format is fixed-width with the largest unit first.
     */
    private String end_date;
    private String exam_category;
    private String exam_logo;
    private String exam_name;
    private String folder_wise_course;
    private String id;
    /**
     * pdf_count, test_count and video_count are text, so they must be parsed before arithmetic: as
     * strings "9" sorts after "10", and "9" + "1" gives "91".
     */
    private String pdf_count;
    /**
     * Price and seats are also text, so any currency symbol, decimal separator or empty value
     * passes through untouched and must be handled wherever the value is parsed.
     */
    private String price;
    private String seats;
    private String start_date;
    private String test_count;
    private String video_count;

    @Override
    public String toString() {
        // Lists all twenty-two fields in a fixed but non-alphabetical order, so a new field must
        // be added here by hand or it is missing from logs. A null field prints as price='null',
        // which looks the same as a stored text "null".
        return "ModelPurchasedCourseData{" +
                "end_date='" + this.end_date + '\'' +
                ", course_name='" + this.course_name + '\'' +
                ", test_count='" + this.test_count + '\'' +
                ", pdf_count='" + this.pdf_count + '\'' +
                ", course_demo_pdf='" + this.course_demo_pdf + '\'' +
                ", seats='" + this.seats + '\'' +
                ", course_thumbnail='" + this.course_thumbnail + '\'' +
                ", course_feature_5='" + this.course_feature_5 + '\'' +
                ", exam_category='" + this.exam_category + '\'' +
                ", price='" + this.price + '\'' +
                ", video_count='" + this.video_count + '\'' +
                ", id='" + this.id + '\'' +
                ", exam_name='" + this.exam_name + '\'' +
                ", exam_logo='" + this.exam_logo + '\'' +
                ", course_feature_3='" + this.course_feature_3 + '\'' +
                ", course_feature_4='" + this.course_feature_4 + '\'' +
                ", course_feature_1='" + this.course_feature_1 + '\'' +
                ", course_description='" + this.course_description + '\'' +
                ", course_feature_2='" + this.course_feature_2 + '\'' +
                ", course_demo_video='" + this.course_demo_video + '\'' +
                ", start_date='" + this.start_date + '\'' +
                ", folder_wise_course='" + this.folder_wise_course + '\'' +
                '}';
    }

    public String getCourse_demo_pdf() {
        return this.course_demo_pdf;
    }

    public String getCourse_demo_video() {
        return this.course_demo_video;
    }

    public String getCourse_description() {
        return this.course_description;
    }

    public String getCourse_feature_1() {
        return this.course_feature_1;
    }

    public String getCourse_feature_2() {
        return this.course_feature_2;
    }

    public String getCourse_feature_3() {
        return this.course_feature_3;
    }

    public String getCourse_feature_4() {
        return this.course_feature_4;
    }

    public String getCourse_feature_5() {
        return this.course_feature_5;
    }

    public String getCourse_name() {
        return this.course_name;
    }

    public String getCourse_thumbnail() {
        return this.course_thumbnail;
    }

    public String getEnd_date() {
        return this.end_date;
    }

    public String getExam_category() {
        return this.exam_category;
    }

    public String getExam_logo() {
        return this.exam_logo;
    }

    public String getExam_name() {
        return this.exam_name;
    }

    public String getFolder_wise_course() {
        return this.folder_wise_course;
    }

    public String getId() {
        return this.id;
    }

    public String getPdf_count() {
        return this.pdf_count;
    }

    public String getPrice() {
        return this.price;
    }

    public String getSeats() {
        return this.seats;
    }

    public String getStart_date() {
        return this.start_date;
    }

    public String getTest_count() {
        return this.test_count;
    }

    public String getVideo_count() {
        return this.video_count;
    }

    public void setCourse_demo_pdf(String course_demo_pdf) {
        this.course_demo_pdf = course_demo_pdf;
    }

    public void setCourse_demo_video(String course_demo_video) {
        this.course_demo_video = course_demo_video;
    }

    public void setCourse_description(String course_description) {
        this.course_description = course_description;
    }

    public void setCourse_feature_1(String course_feature_1) {
        this.course_feature_1 = course_feature_1;
    }

    public void setCourse_feature_2(String course_feature_2) {
        this.course_feature_2 = course_feature_2;
    }

    public void setCourse_feature_3(String course_feature_3) {
        this.course_feature_3 = course_feature_3;
    }

    public void setCourse_feature_4(String course_feature_4) {
        this.course_feature_4 = course_feature_4;
    }

    public void setCourse_feature_5(String course_feature_5) {
        this.course_feature_5 = course_feature_5;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_thumbnail(String course_thumbnail) {
        this.course_thumbnail = course_thumbnail;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setExam_category(String exam_category) {
        this.exam_category = exam_category;
    }

    public void setExam_logo(String exam_logo) {
        this.exam_logo = exam_logo;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public void setFolder_wise_course(String folder_wise_course) {
        this.folder_wise_course = folder_wise_course;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPdf_count(String pdf_count) {
        this.pdf_count = pdf_count;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setTest_count(String test_count) {
        this.test_count = test_count;
    }

    public void setVideo_count(String video_count) {
        this.video_count = video_count;
    }
}
