/*
 * Holds one course record, filled by Gson from JSON through the @SerializedName key on each field,
 * built by hand through several positional constructors, or copied from a PurchasedCourseModel.
 * Nearly every value is kept as a String exactly as received, including prices, counts and yes/no
 * flags; only installmentPrice and showEmiPay are numbers. The study material, book, pricing
 * plans, upsell items and installment plans are nested objects or lists. The class has no logic
 * beyond storing values: getters return the stored references, setters replace them, and toString
 * prints most fields in one line. Any field that a given constructor or JSON payload does not
 * supply stays null, or zero for the two numeric fields, so callers must check before use.
 */
package com.tornevo.core.model;
import java.io.Serializable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Implements java.io.Serializable so an instance can be written with Java serialization. Writing
 * succeeds only if each non-null nested object and each list element is itself serializable;
 * otherwise NotSerializableException is thrown.
 */
public class CourseModel implements java.io.Serializable {

    /**
     * The course identifier, kept as text. It is the first argument of every positional
     * constructor and is copied from getId() when the object is built from a PurchasedCourseModel.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("course_name")
    private String courseName;

    @SerializedName("exam_name")
    private String examName;

    @SerializedName("exam_category")
    private String examCategory;

    @SerializedName("exam_logo")
    private String examLogo;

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

    /**
     * Stored as the raw JSON text, not as a number, so any arithmetic or comparison must parse it
     * first and handle null or empty values. For example, with a price of "499" and an mrp of
     * "999", both must be parsed before a discount can be computed.
     */
    @SerializedName("price")
    private String price;

    /**
     * Left null by the 31-argument constructor and set to an empty string by the
     * PurchasedCourseModel constructor. Code that shows or parses it must therefore treat both
     * null and "" as no value.
     */
    @SerializedName("mrp")
    private String mrp;

    @SerializedName("seats")
    private String seats;

    /**
     * The video, PDF and test counts are text, like seats above and the live class and lesson
     * counts below. A missing JSON key leaves null, which is not the same as a count of "0".
     */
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
     * Test series link. The PurchasedCourseModel constructor fills it from getTestid(), a getter
     * spelled differently from this field, so search for both names when tracing it.
     */
    @SerializedName("test_series_id")
    private String test_series_id;

    /**
     * Start and end dates are kept as text in whatever format the JSON carries; the class never
     * parses or compares them. Unlike most fields, they have setters declared right after their
     * getters.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    /**
     * Paid state held as text rather than a boolean, and this class does not interpret it. The
     * PurchasedCourseModel constructor sets it to an empty string instead of copying a value.
     */
    @SerializedName("is_paid")
    private String isPaid;

    @SerializedName("live_class_count")
    private String liveClassCount;

    @SerializedName("small_course_logo")
    private String small_course_logo;

    @SerializedName("total_lesson")
    private String total_lesson;

    @SerializedName("eligibility_name")
    private String eligibility_name;

    /**
     * Read from the JSON key sub_exam_category, which differs from the field name. Renaming one
     * side alone breaks the mapping silently, because Gson ignores the unmatched key and leaves
     * the field null.
     */
    @SerializedName("sub_exam_category")
    private String subCategory;

    @SerializedName("course_slug")
    private String courseSlug;

    /**
     * Set by the 41-argument constructor and copied by the PurchasedCourseModel constructor. The
     * 31- to 36-argument constructors leave it null.
     */
    @SerializedName("vod_courses")
    private String vodCourses;

    /**
     * Reachable through two accessor pairs, getDemoEnabled/setDemoEnabled and
     * getDemo_enabled/setDemo_enabled. All four read and write this same field, so a value set
     * through one spelling is seen through the other.
     */
    @SerializedName("demo_enabled")
    private String demo_enabled;

    /**
     * Its JSON key is camel case, unlike the snake case keys around it, so the payload must use
     * exactly expiryDate for Gson to fill it. Every positional constructor takes it, placed before
     * demo_enabled; the PurchasedCourseModel constructor leaves it null.
     */
    @SerializedName("expiryDate")
    private String expiryDate;

    @SerializedName("is_featured")
    private String isFeatured;

    @SerializedName("emi_enabled")
    private String emi_enabled;

    @SerializedName("book_id")
    private String bookId;

    /**
     * Set only by Gson or setType; no constructor takes it, and toString does not print it.
     */
    @SerializedName("type")
    private String type;

    /**
     * Set only by the 41-argument constructor, by setCategories or by Gson. The other constructors
     * leave it null.
     */
    @SerializedName("categories")
    private String categories;

    /**
     * The 35-argument parameter list followed by gifdisplay as the 36th. It leaves categories,
     * vodCourses, the teacher fields and all subscription, pricing and plan fields null.
     */
    public CourseModel(String id, String courseName, String examName, String examCategory, String examLogo, String courseThumbnail, String courseFeature1, String courseFeature2, String courseFeature3, String courseFeature4, String courseFeature5, String price, String seats, String videoCount, String pdfCount, String testCount, String courseDescription, String courseDemoVideo, String courseDemoPdf, String test_series_id, String startDate, String endDate, String isPaid, String liveClassCount, String small_course_logo, String total_lesson, String eligibility_name, String expiryDate, String demo_enabled, String subCategory, String courseSlug, String mrp, String isFeatured,String emi_enabled, String bookId, String gifdisplay) {
        this.id = id;
        this.courseName = courseName;
        this.examName = examName;
        this.examCategory = examCategory;
        this.examLogo = examLogo;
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
        this.test_series_id = test_series_id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isPaid = isPaid;
        this.liveClassCount = liveClassCount;
        this.small_course_logo = small_course_logo;
        this.total_lesson = total_lesson;
        this.eligibility_name = eligibility_name;
        this.expiryDate = expiryDate;
        this.demo_enabled = demo_enabled;
        this.subCategory = subCategory;
        this.courseSlug = courseSlug;
        this.mrp = mrp;
        this.isFeatured = isFeatured;
        this.emi_enabled = emi_enabled;
        this.bookId = bookId;
        this.gifdisplay = gifdisplay;
    }

    /**
     * The 32-argument list plus isFeatured, emi_enabled and bookId, in that order, as the last
     * three parameters.
     */
    public CourseModel(String id, String courseName, String examName, String examCategory, String examLogo, String courseThumbnail, String courseFeature1, String courseFeature2, String courseFeature3, String courseFeature4, String courseFeature5, String price, String seats, String videoCount, String pdfCount, String testCount, String courseDescription, String courseDemoVideo, String courseDemoPdf, String test_series_id, String startDate, String endDate, String isPaid, String liveClassCount, String small_course_logo, String total_lesson, String eligibility_name, String expiryDate, String demo_enabled, String subCategory, String courseSlug, String mrp, String isFeatured,String emi_enabled, String bookId) {
        this.id = id;
        this.courseName = courseName;
        this.examName = examName;
        this.examCategory = examCategory;
        this.examLogo = examLogo;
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
        this.test_series_id = test_series_id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isPaid = isPaid;
        this.liveClassCount = liveClassCount;
        this.small_course_logo = small_course_logo;
        this.total_lesson = total_lesson;
        this.eligibility_name = eligibility_name;
        this.expiryDate = expiryDate;
        this.demo_enabled = demo_enabled;
        this.subCategory = subCategory;
        this.courseSlug = courseSlug;
        this.mrp = mrp;
        this.isFeatured = isFeatured;
        this.emi_enabled = emi_enabled;
        this.bookId = bookId;
    }

    /**
     * The 31-argument list plus mrp as the final parameter. Note that mrp comes 32nd even though
     * price is 12th, so the two must each be placed by position, not next to each other.
     */
    public CourseModel(String id, String courseName, String examName, String examCategory, String examLogo, String courseThumbnail, String courseFeature1, String courseFeature2, String courseFeature3, String courseFeature4, String courseFeature5, String price, String seats, String videoCount, String pdfCount, String testCount, String courseDescription, String courseDemoVideo, String courseDemoPdf, String test_series_id, String startDate, String endDate, String isPaid, String liveClassCount, String small_course_logo, String total_lesson, String eligibility_name, String expiryDate, String demo_enabled, String subCategory, String courseSlug, String mrp) {
        this.id = id;
        this.courseName = courseName;
        this.examName = examName;
        this.examCategory = examCategory;
        this.examLogo = examLogo;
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
        this.test_series_id = test_series_id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isPaid = isPaid;
        this.liveClassCount = liveClassCount;
        this.small_course_logo = small_course_logo;
        this.total_lesson = total_lesson;
        this.eligibility_name = eligibility_name;
        this.expiryDate = expiryDate;
        this.demo_enabled = demo_enabled;
        this.subCategory = subCategory;
        this.courseSlug = courseSlug;
        this.mrp = mrp;
    }

    /**
     * Base positional overload with 31 String parameters. Because every parameter is a String, the
     * compiler accepts an argument in the wrong slot, so each call must follow this exact order:
     * seats follows price, and expiryDate precedes demo_enabled, subCategory and courseSlug.
     * Fields after courseSlug, including mrp, isFeatured and bookId, stay null.
     */
    public CourseModel(String id, String courseName, String examName, String examCategory, String examLogo, String courseThumbnail, String courseFeature1, String courseFeature2, String courseFeature3, String courseFeature4, String courseFeature5, String price, String seats, String videoCount, String pdfCount, String testCount, String courseDescription, String courseDemoVideo, String courseDemoPdf, String test_series_id, String startDate, String endDate, String isPaid, String liveClassCount, String small_course_logo, String total_lesson, String eligibility_name, String expiryDate, String demo_enabled, String subCategory, String courseSlug) {
        this.id = id;
        this.courseName = courseName;
        this.examName = examName;
        this.examCategory = examCategory;
        this.examLogo = examLogo;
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
        this.test_series_id = test_series_id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isPaid = isPaid;
        this.liveClassCount = liveClassCount;
        this.small_course_logo = small_course_logo;
        this.total_lesson = total_lesson;
        this.eligibility_name = eligibility_name;
        this.expiryDate = expiryDate;
        this.demo_enabled = demo_enabled;
        this.subCategory = subCategory;
        this.courseSlug = courseSlug;
    }

    /**
     * Filled only by Gson or setParentId. No constructor sets it, and toString does not print it.
     */
    @SerializedName("parent_id")
    private String parentId;

    @SerializedName("teacher_name")
    private String teacherName;

    @SerializedName("teacher_image")
    private String teacherImage;

    /**
     * The three teacher fields are set by the 41-argument constructor, by their setters or by
     * Gson. Every other constructor leaves them null.
     */
    @SerializedName("teacher_id")
    private String teacherId;

    @SerializedName("study_material_id")
    private String studyMaterialID;

    /**
     * Nested objects read from the study_material and book keys. Gson builds them from nested JSON
     * objects and leaves them null when the key is absent or its value is null, so check for null
     * before calling their methods.
     */
    @SerializedName("study_material")
    private CourseEBookModel studyMaterial;

    @SerializedName("book")
    private CourseBookModel bookModel;

    /**
     * The two compulsory flags are text whose meaning this class does not define. Like the other
     * flags here, they are compared by callers in whatever form the JSON sends.
     */
    @SerializedName("book_compulsory")
    private String bookCompulsory;

    @SerializedName("study_material_compulsory")
    private String studyMaterialCompulsory;

    /**
     * Set only by Gson or setAccessRequested, and printed last by toString.
     */
    @SerializedName("access_requested")
    private String accessRequested;

    /**
     * Filled from JSON arrays. When the key is missing, the list stays null rather than empty.
     */
    @SerializedName("pricing_plans")
    private List<CoursePricingPlansModel> pricingPlans;

    @SerializedName("upsell_items")
    private List<CourseUpSellModel> upSellModelList;

    @SerializedName("installmentplan")
    private List<CourseInstallationModel> installationModels;


    /**
     * The subscription, installment count and validity, price kicker and folder-wise values are
     * text. No constructor sets them; they come only from Gson or their setters.
     */
    @SerializedName("subscription_flag")
    private String subscriptionFlag;

    @SerializedName("noofinstallment")
    private String noOfInstallment;

    @SerializedName("perinstallment_validity")
    private String perInstallmentValidity;

    /**
     * Primitive, so an absent key leaves 0.0 and a zero cannot be told apart from no value. The
     * same holds for showEmiPay below, which defaults to 0.
     */
    @SerializedName("installment_price")
    private double installmentPrice;

    @SerializedName("showemipay")
    private int showEmiPay;

    @SerializedName("subscriptionprice")
    private String subscriptionPrice;

    @SerializedName("subscriptiontime")
    private String subscriptionTime;

    @SerializedName("price_kicker")
    private String priceKicker;

    /**
     * Filled from a JSON key whose name does not match this field, so search by the annotation
     * string rather than the field name when tracing where the value comes from.
     */
    @SerializedName("bharat_emi_price")
    private String installmentAmount;


    @SerializedName("folder_wise_course")
    private String folderWiseCourse;

    /**
     * No-argument constructor, which Gson can use to create an instance before filling fields from
     * JSON. Every field starts null, except installmentPrice and showEmiPay, which start at zero.
     */
    public CourseModel() {

    }

    /**
     * Set only by Gson or setIsDoubtsAttached; toString does not print it.
     */
    @SerializedName("is_doubts_attached")
    private String isDoubtsAttached;

    /**
     * Set by the 36- and 41-argument constructors, by setGifdisplay or by Gson.
     */
    @SerializedName("gif_display")
    private String gifdisplay;

    /**
     * Widest overload, with 41 String parameters. Besides adding teacherName, teacherImage,
     * teacherId and vodCourses at the end, it inserts categories fifth, between examCategory and
     * examLogo. A caller must put categories in exactly that slot: if it is placed at the end
     * instead, the call still compiles and every value shifts, for example the examLogo value
     * lands in categories.
     */
    public CourseModel(String id, String courseName, String examName, String examCategory, String categories, String examLogo, String courseThumbnail, String courseFeature1, String courseFeature2, String courseFeature3, String courseFeature4, String courseFeature5, String price, String seats, String videoCount, String pdfCount, String testCount, String courseDescription, String courseDemoVideo, String courseDemoPdf, String test_series_id, String startDate, String endDate, String isPaid, String liveClassCount, String small_course_logo, String total_lesson, String eligibility_name, String expiryDate, String demo_enabled, String subCategory, String courseSlug, String mrp, String isFeatured, String emi_enabled, String bookId, String gifdisplay,String teacherName, String teacherImage, String teacherId, String vodCourses) {
        this.id = id;
        this.courseName = courseName;
        this.examName = examName;
        this.examCategory = examCategory;
        this.categories = categories;
        this.examLogo = examLogo;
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
        this.test_series_id = test_series_id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isPaid = isPaid;
        this.liveClassCount = liveClassCount;
        this.small_course_logo = small_course_logo;
        this.total_lesson = total_lesson;
        this.eligibility_name = eligibility_name;
        this.expiryDate = expiryDate;
        this.demo_enabled = demo_enabled;
        this.subCategory = subCategory;
        this.courseSlug = courseSlug;
        this.mrp = mrp;
        this.isFeatured = isFeatured;
        this.emi_enabled = emi_enabled;
        this.bookId = bookId;
        this.gifdisplay = gifdisplay;
        this.teacherName = teacherName;
        this.teacherImage = teacherImage;
        this.teacherId = teacherId;
        this.vodCourses = vodCourses;
    }

    /**
     * Builds a course from a PurchasedCourseModel by copying the values available through its
     * getters; a null argument throws NullPointerException at the first getter call. Fields that
     * the purchased model does not supply are handled in two ways. A fixed group is set to an
     * empty string, while expiryDate, isFeatured, emi_enabled, bookId, categories, gifdisplay, the
     * teacher fields and all pricing and plan fields stay null.
     */
    public CourseModel(PurchasedCourseModel course) {
        this.id = course.getId();
        this.courseName = course.getCourseName();
        // Read from getExam(), whose name differs from this field's name.
        this.examName = course.getExam();
        // Set to an empty string rather than left null, as are examLogo, mrp, isPaid and the other
        // blank assignments below. Code that tests only for null will treat these as present
        // values.
        this.examCategory = "";
        this.examLogo = "";
        this.courseThumbnail = course.getCourseThumbnail();
        this.courseFeature1 = course.getCourseFeature1();
        this.courseFeature2 = course.getCourseFeature2();
        this.courseFeature3 = course.getCourseFeature3();
        this.courseFeature4 = course.getCourseFeature4();
        this.courseFeature5 = course.getCourseFeature5();
        this.price = course.getPrice();
        this.mrp = "";
        this.seats = course.getSeats();
        this.videoCount = course.getVideoCount();
        this.pdfCount = course.getPdfCount();
        this.testCount = course.getTestCount();
        this.courseDescription = course.getCourseDescription();
        this.courseDemoVideo = course.getCourseDemoVideo();
        this.courseDemoPdf = course.getCourseDemoPdf();
        this.test_series_id = course.getTestid();
        this.startDate = course.getStartDate();
        this.endDate = course.getEndDate();
        this.isPaid = "";
        this.liveClassCount = "";
        this.small_course_logo = "";
        this.total_lesson = "";
        this.eligibility_name = "";
        this.subCategory = "";
        this.courseSlug = "";
        this.vodCourses = course.getVodCourses();
        // Set to an empty string last, so both getDemoEnabled and getDemo_enabled return "" for a
        // copied course rather than null.
        this.demo_enabled = "";
    }

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getExamLogo() {
        return examLogo;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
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

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getSeats() {
        return seats;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getTestCount() {
        return testCount;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getCourseDemoPdf() {
        return courseDemoPdf;
    }

    public String getTest_series_id() {
        return test_series_id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) { this.startDate = startDate; }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) { this.endDate = endDate; }

    public String getIsPaid() {
        return isPaid;
    }

    public String getLiveClassCount() {
        return liveClassCount;
    }

    public String getSmall_course_logo() {
        return small_course_logo;
    }

    public String getTotal_lesson() {
        return total_lesson;
    }

    public String getEligibility_name() {
        return eligibility_name;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) { this.expiryDate = expiryDate; }

    /**
     * Reads the same field as getDemo_enabled further down; neither accessor keeps its own copy.
     */
    public String getDemoEnabled() { return demo_enabled; }

    public void setDemoEnabled(String demo_enabled) { this.demo_enabled = demo_enabled; }

    public String getSubCategory() {
        return subCategory;
    }

    public String getCourseSlug() {
        return courseSlug;
    }

    public String getParentId() {
        return parentId;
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

    public String getStudyMaterialID() {
        return studyMaterialID;
    }

    public CourseEBookModel getStudyMaterial() {
        return studyMaterial;
    }

    public CourseBookModel getBookModel() {
        return bookModel;
    }

    public String getBookCompulsory() {
        return bookCompulsory;
    }

    public String getStudyMaterialCompulsory() {
        return studyMaterialCompulsory;
    }

    public String getIsFeatured() { return isFeatured; }

    public String getEmi_enabled() { return emi_enabled; }

    public String getBookId() { return bookId; }

    public String getType() { return type; }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object.
     * It returns null when no pricing_plans key was read and no list was set.
     */
    public List<CoursePricingPlansModel> getPricingPlans() {
        return pricingPlans;
    }

    public List<CourseUpSellModel> getUpSellModelList() {
        return upSellModelList;
    }

    public List<CourseInstallationModel> getInstallationModels() {
        return installationModels;
    }

    public String getSubscriptionFlag() {
        return subscriptionFlag;
    }

    public String getNoOfInstallment() {
        return noOfInstallment;
    }

    public String getPerInstallmentValidity() {
        return perInstallmentValidity;
    }

    /**
     * Returns 0.0 both when the key was absent and when the JSON value was zero.
     */
    public double getInstallmentPrice() {
        return installmentPrice;
    }

    public int getShowEmiPay() {
        return showEmiPay;
    }

    public String getSubscriptionPrice() {
        return subscriptionPrice;
    }

    public String getSubscriptionTime() {
        return subscriptionTime;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getFolderWiseCourse() {
        return folderWiseCourse;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getIsDoubtsAttached() {
        return isDoubtsAttached;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setExamCategory(String examCategory) {
        this.examCategory = examCategory;
    }

    public void setExamLogo(String examLogo) {
        this.examLogo = examLogo;
    }

    public void setCourseThumbnail(String courseThumbnail) {
        this.courseThumbnail = courseThumbnail;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public void setPdfCount(String pdfCount) {
        this.pdfCount = pdfCount;
    }

    public void setTestCount(String testCount) {
        this.testCount = testCount;
    }

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
    }

    public void setCourseDemoVideo(String courseDemoVideo) {
        this.courseDemoVideo = courseDemoVideo;
    }

    public void setCourseDemoPdf(String courseDemoPdf) {
        this.courseDemoPdf = courseDemoPdf;
    }

    public void setTest_series_id(String test_series_id) {
        this.test_series_id = test_series_id;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public void setLiveClassCount(String liveClassCount) {
        this.liveClassCount = liveClassCount;
    }

    public void setSmall_course_logo(String small_course_logo) {
        this.small_course_logo = small_course_logo;
    }

    public void setTotal_lesson(String total_lesson) {
        this.total_lesson = total_lesson;
    }

    public void setEligibility_name(String eligibility_name) {
        this.eligibility_name = eligibility_name;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setCourseSlug(String courseSlug) {
        this.courseSlug = courseSlug;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherImage(String teacherImage) {
        this.teacherImage = teacherImage;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setStudyMaterialID(String studyMaterialID) {
        this.studyMaterialID = studyMaterialID;
    }

    public void setStudyMaterial(CourseEBookModel studyMaterial) {
        this.studyMaterial = studyMaterial;
    }

    public void setBookModel(CourseBookModel bookModel) {
        this.bookModel = bookModel;
    }

    public void setBookCompulsory(String bookCompulsory) {
        this.bookCompulsory = bookCompulsory;
    }

    public void setStudyMaterialCompulsory(String studyMaterialCompulsory) {
        this.studyMaterialCompulsory = studyMaterialCompulsory;
    }

    public void setIsFeatured(String isFeatured) { this.isFeatured = isFeatured; }

    public void setEmi_enabled(String emi_enabled) { this.emi_enabled = emi_enabled; }

    public void setBookId(String bookId) { this.bookId = bookId; }

    public void setType(String type) { this.type = type; }

    /**
     * Stores the given list reference as is, including null, and later changes to that list are
     * seen through getPricingPlans.
     */
    public void setPricingPlans(List<CoursePricingPlansModel> pricingPlans) {
        this.pricingPlans = pricingPlans;
    }

    public void setUpSellModelList(List<CourseUpSellModel> upSellModelList) {
        this.upSellModelList = upSellModelList;
    }

    public void setInstallationModels(List<CourseInstallationModel> installationModels) {
        this.installationModels = installationModels;
    }

    public void setSubscriptionFlag(String subscriptionFlag) {
        this.subscriptionFlag = subscriptionFlag;
    }

    public void setNoOfInstallment(String noOfInstallment) {
        this.noOfInstallment = noOfInstallment;
    }

    public void setPerInstallmentValidity(String perInstallmentValidity) {
        this.perInstallmentValidity = perInstallmentValidity;
    }

    public void setInstallmentPrice(double installmentPrice) {
        this.installmentPrice = installmentPrice;
    }

    public void setShowEmiPay(int showEmiPay) {
        this.showEmiPay = showEmiPay;
    }

    public void setSubscriptionPrice(String subscriptionPrice) {
        this.subscriptionPrice = subscriptionPrice;
    }

    public void setSubscriptionTime(String subscriptionTime) {
        this.subscriptionTime = subscriptionTime;
    }

    public void setPriceKicker(String priceKicker) {
        this.priceKicker = priceKicker;
    }

    public void setFolderWiseCourse(String folderWiseCourse) {
        this.folderWiseCourse = folderWiseCourse;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    /**
     * Writes isDoubtsAttached even though the parameter is named doubtsAttached.
     */
    public void setIsDoubtsAttached(String doubtsAttached) {
        this.isDoubtsAttached = doubtsAttached;
    }

    public String getDemo_enabled() {
        return demo_enabled;
    }

    /**
     * Writes the same field as setDemoEnabled, so the last call through either name decides the
     * value.
     */
    public void setDemo_enabled(String demo_enabled) {
        this.demo_enabled = demo_enabled;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getGifdisplay() {
        return gifdisplay;
    }

    public void setGifdisplay(String gifdisplay) {
        this.gifdisplay = gifdisplay;
    }

    public String getVodCourses() {
        return vodCourses;
    }

    public void setVodCourses(String vodCourses) {
        this.vodCourses = vodCourses;
    }

    public String getAccessRequested() {
        return accessRequested;
    }

    public void setAccessRequested(String accessRequested) {
        this.accessRequested = accessRequested;
    }

    /**
     * Joins most fields into one line. Text fields appear in single quotes, and nulls print as the
     * word null, so an id of "12" with a null courseName gives CourseModel{id='12',
     * courseName='null', and so on. installmentPrice, showEmiPay, the nested objects and the lists
     * print unquoted through their own toString. parentId, type and isDoubtsAttached are not
     * included, so inspect them directly when checking a record.
     */
    @Override
    public String toString() {
        return "CourseModel{" +
                "id='" + id + '\'' +
                ", courseName='" + courseName + '\'' +
                ", examName='" + examName + '\'' +
                ", examCategory='" + examCategory + '\'' +
                ", categories='" + categories + '\'' +
                ", examLogo='" + examLogo + '\'' +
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
                ", test_series_id='" + test_series_id + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", isPaid='" + isPaid + '\'' +
                ", liveClassCount='" + liveClassCount + '\'' +
                ", small_course_logo='" + small_course_logo + '\'' +
                ", total_lesson='" + total_lesson + '\'' +
                ", eligibility_name='" + eligibility_name + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", demo_enabled='" + demo_enabled + '\'' +
                ", subCategory='" + subCategory + '\'' +
                ", courseSlug='" + courseSlug + '\'' +
                ", mrp='" + mrp + '\'' +
                ", installmentAmount='" + installmentAmount + '\'' +
                ", isFeatured='" + isFeatured + '\'' +
                ", emi_enabled='" + emi_enabled + '\'' +
                ", bookId='" + bookId + '\'' +
                ", gifdisplay='" + gifdisplay + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", teacherImage='" + teacherImage + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", vodCourses='" + vodCourses + '\'' +
                ", studyMaterialID='" + studyMaterialID + '\'' +
                ", studyMaterial=" + studyMaterial +
                ", bookModel=" + bookModel +
                ", bookCompulsory='" + bookCompulsory + '\'' +
                ", studyMaterialCompulsory='" + studyMaterialCompulsory + '\'' +
                ", pricingPlans=" + pricingPlans +
                ", upSellModelList=" + upSellModelList +
                ", installationModels=" + installationModels +
                ", subscriptionFlag='" + subscriptionFlag + '\'' +
                ", noOfInstallment='" + noOfInstallment + '\'' +
                ", perInstallmentValidity='" + perInstallmentValidity + '\'' +
                ", installmentPrice=" + installmentPrice +
                ", showEmiPay=" + showEmiPay +
                ", subscriptionPrice='" + subscriptionPrice + '\'' +
                ", subscriptionTime='" + subscriptionTime + '\'' +
                ", priceKicker='" + priceKicker + '\'' +
                ", folderWiseCourse='" + folderWiseCourse + '\'' +
                ", accessRequested='" + accessRequested + '\'' +
                '}';
    }
}
