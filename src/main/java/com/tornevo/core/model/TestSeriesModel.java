/*
 * Describes one test series as read by Gson from the JSON keys in each @SerializedName, with every
 * field stored as a String, including prices and flags. The long positional constructor sets
 * nineteen fields, the copy constructor takes twenty from a QuizTestSeriesDataModel (the same
 * nineteen plus priceKicker), and the empty one sets none. No constructor sets installmentAmount
 * or offlineTest, so these stay null until a setter or deserialization writes them.
 * TestSeriesByIdResponseModel carries one instance and TestSeriesResponseModel carries a list.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestSeriesModel {
    /**
     * The Java name differs from the JSON key, so code reaches this value only through
     * getInstallmentAmount and setInstallmentAmount.
     */
    @SerializedName("bharat_emi_price")
    private String installmentAmount;

    /**
     * Set by no constructor; only setOfflineTest or JSON input gives it a value.
     */
    @SerializedName("offline_test")
    private String offlineTest;

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("exam")
    private String exam;

    @SerializedName("examname")
    private String examName;

    @SerializedName("logo")
    private String logo;

    /**
     * Prices are kept as text, so comparing or adding them needs a parse first. As strings, "499"
     * sorts before "99" because '4' comes before '9'.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("offer_price")
    private String offerPrice;

    @SerializedName("feature_1")
    private String feature1;

    @SerializedName("feature_2")
    private String feature2;

    @SerializedName("feature_3")
    private String feature3;

    @SerializedName("totaltesttitle")
    private String totalTestTitle;

    @SerializedName("totaltestpdf")
    private String totaltestpdf;

    @SerializedName("freetest")
    private String freeTest;

    @SerializedName("paidtest")
    private String paidTest;

    /**
     * Reached under two pairs of names: getIsPaid and isPaid() both return it, and setIsPaid and
     * setPaid both assign it, so all four act on this one value.
     */
    @SerializedName("is_paid")
    private String isPaid;

    /**
     * Keeps the snake_case form of its JSON key, and its accessors follow it as
     * getEligibility_name and setEligibility_name.
     */
    @SerializedName("eligibility_name")
    private String eligibility_name;

    @SerializedName("freetestpdf")
    private String freeTestpdf;

    @SerializedName("paidtestpdf")
    private String paidTestpdf;

    @SerializedName("testseries_slug")
    private String testSeriesSlug;

    /**
     * Filled by the copy constructor but not by the positional one.
     */
    @SerializedName("price_kicker")
    private String priceKicker;

    /**
     * All arguments are positional Strings, so swapping two, such as price and offerPrice, still
     * compiles and stores each value in the other's field. This constructor leaves priceKicker,
     * installmentAmount and offlineTest null.
     */
    public TestSeriesModel(String id, String title, String exam, String examName, String logo, String price, String offerPrice, String feature1, String feature2, String feature3, String totalTestTitle, String totaltestpdf, String freeTest, String paidTest, String isPaid, String eligibility_name, String freeTestpdf, String paidTestpdf, String testSeriesSlug) {
        this.id = id;
        this.title = title;
        this.exam = exam;
        this.examName = examName;
        this.logo = logo;
        this.price = price;
        this.offerPrice = offerPrice;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.totalTestTitle = totalTestTitle;
        this.totaltestpdf = totaltestpdf;
        this.freeTest = freeTest;
        this.paidTest = paidTest;
        this.isPaid = isPaid;
        this.eligibility_name = eligibility_name;
        this.freeTestpdf = freeTestpdf;
        this.paidTestpdf = paidTestpdf;
        this.testSeriesSlug = testSeriesSlug;
    }

    /**
     * Reads each value through the source's getters, so a null argument throws a
     * NullPointerException at the first assignment. Source names such as getExamname and
     * getTotaltesttitle feed examName and totalTestTitle here. The installment amount and offline
     * test are not copied.
     */
    public TestSeriesModel(QuizTestSeriesDataModel quizTestSeriesDataModel) {
        this.id = quizTestSeriesDataModel.getId();
        this.title = quizTestSeriesDataModel.getTitle();
        this.exam = quizTestSeriesDataModel.getExam();
        this.examName = quizTestSeriesDataModel.getExamname();
        this.logo = quizTestSeriesDataModel.getLogo();
        this.price = quizTestSeriesDataModel.getPrice();
        this.offerPrice = quizTestSeriesDataModel.getOfferPrice();
        this.feature1 = quizTestSeriesDataModel.getFeature1();
        this.feature2 = quizTestSeriesDataModel.getFeature2();
        this.feature3 = quizTestSeriesDataModel.getFeature3();
        this.totalTestTitle = quizTestSeriesDataModel.getTotaltesttitle();
        this.totaltestpdf = quizTestSeriesDataModel.getTotaltestpdf();
        this.freeTest = quizTestSeriesDataModel.getFreetest();
        this.paidTest = quizTestSeriesDataModel.getPaidtest();
        this.isPaid = quizTestSeriesDataModel.getIsPaid();
        this.eligibility_name = quizTestSeriesDataModel.getEligibility_name();
        this.freeTestpdf = quizTestSeriesDataModel.getFreetestpdf();
        this.paidTestpdf = quizTestSeriesDataModel.getPaidtestpdf();
        this.testSeriesSlug = quizTestSeriesDataModel.getTestSeriesSlug();
        this.priceKicker = quizTestSeriesDataModel.getPriceKicker();
    }

    /**
     * Leaves every field null so that setters can fill it one at a time.
     */
    public TestSeriesModel() {

    }

    public String getEligibility_name() {
        return eligibility_name;
    }

    public String getExam() {
        return exam;
    }

    public String getExamName() {
        return examName;
    }

    public String getFeature1() {
        return feature1;
    }

    public String getFeature2() {
        return feature2;
    }

    public String getFeature3() {
        return feature3;
    }

    public String getFreeTest() {
        return freeTest;
    }

    public String getFreeTestpdf() {
        return freeTestpdf;
    }

    public String getId() {
        return id;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getLogo() {
        return logo;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getOfflineTest() {
        return offlineTest;
    }

    public String getPaidTest() {
        return paidTest;
    }

    public String getPaidTestpdf() {
        return paidTestpdf;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getTestSeriesSlug() {
        return testSeriesSlug;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalTestTitle() {
        return totalTestTitle;
    }

    public String getTotaltestpdf() {
        return totaltestpdf;
    }

    /**
     * Returns the same raw String as getIsPaid, not a boolean, so it can be null.
     */
    public String isPaid() {
        return isPaid;
    }

    public void setEligibility_name(String eligibility_name) {
        this.eligibility_name = eligibility_name;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setFeature1(String feature1) {
        this.feature1 = feature1;
    }

    public void setFeature2(String feature2) {
        this.feature2 = feature2;
    }

    public void setFeature3(String feature3) {
        this.feature3 = feature3;
    }

    public void setFreeTest(String freeTest) {
        this.freeTest = freeTest;
    }

    public void setFreeTestpdf(String freeTestpdf) {
        this.freeTestpdf = freeTestpdf;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public void setOfflineTest(String offlineTest) {
        this.offlineTest = offlineTest;
    }

    public void setPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public void setPaidTest(String paidTest) {
        this.paidTest = paidTest;
    }

    public void setPaidTestpdf(String paidTestpdf) {
        this.paidTestpdf = paidTestpdf;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceKicker(String priceKicker) {
        this.priceKicker = priceKicker;
    }

    public void setTestSeriesSlug(String testSeriesSlug) {
        this.testSeriesSlug = testSeriesSlug;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalTestTitle(String totalTestTitle) {
        this.totalTestTitle = totalTestTitle;
    }

    public void setTotaltestpdf(String totaltestpdf) {
        this.totaltestpdf = totaltestpdf;
    }

    /**
     * Lists the fields in a fixed order that is not the declaration order: installmentAmount
     * follows offerPrice, and offlineTest and priceKicker come last. A null field prints as the
     * word null inside the quotes, as in price='null'.
     */
    @Override
    public String toString() {
        return "TestSeriesModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", exam='" + exam + '\'' +
                ", examName='" + examName + '\'' +
                ", logo='" + logo + '\'' +
                ", price='" + price + '\'' +
                ", offerPrice='" + offerPrice + '\'' +
                ", installmentAmount='" + installmentAmount + '\'' +
                ", feature1='" + feature1 + '\'' +
                ", feature2='" + feature2 + '\'' +
                ", feature3='" + feature3 + '\'' +
                ", totalTestTitle='" + totalTestTitle + '\'' +
                ", totaltestpdf='" + totaltestpdf + '\'' +
                ", freeTest='" + freeTest + '\'' +
                ", paidTest='" + paidTest + '\'' +
                ", isPaid='" + isPaid + '\'' +
                ", eligibility_name='" + eligibility_name + '\'' +
                ", freeTestpdf='" + freeTestpdf + '\'' +
                ", paidTestpdf='" + paidTestpdf + '\'' +
                ", testSeriesSlug='" + testSeriesSlug + '\'' +
                ", offlineTest='" + offlineTest + '\'' +
                ", priceKicker='" + priceKicker + '\'' +
                '}';
    }
}
