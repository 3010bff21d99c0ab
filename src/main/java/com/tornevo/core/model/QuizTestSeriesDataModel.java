/*
 * Describes one test series listing as Gson reads it: title, exam, features, prices, free and paid
 * test counts, a logo, a slug and paid status. Every field is a String. Most fields have only
 * getters, so instances are effectively filled by Gson through reflection. priceKicker is the one
 * value that callers can replace after parsing. toString prints all fields for logging.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuizTestSeriesDataModel {
    /**
     * The free and paid counts, for tests and for PDFs, are strings. Comparing or summing them
     * needs a parse first.
     */
    @SerializedName("freetest")
    private String freetest;
    @SerializedName("feature_3")
    private String feature3;
    @SerializedName("feature_2")
    private String feature2;
    @SerializedName("feature_1")
    private String feature1;
    @SerializedName("title")
    private String title;
    /**
     * offerPrice and price are text. A discount such as price "500" and offerPrice "400" has to be
     * parsed before the 100 difference can be computed.
     */
    @SerializedName("offer_price")
    private String offerPrice;
    @SerializedName("totaltestpdf")
    private String totaltestpdf;
    @SerializedName("exam")
    private String exam;
    @SerializedName("paidtestpdf")
    private String paidtestpdf;
    @SerializedName("freetestpdf")
    private String freetestpdf;
    @SerializedName("examname")
    private String examname;
    @SerializedName("price")
    private String price;
    @SerializedName("logo")
    private String logo;
    @SerializedName("paidtest")
    private String paidtest;
    @SerializedName("id")
    private String id;
    @SerializedName("totaltesttitle")
    private String totaltesttitle;
    @SerializedName("testseries_slug")
    private String testSeriesSlug;
    /**
     * The paid flag is a String, not a boolean. Callers must compare text, and a missing key gives
     * null.
     */
    @SerializedName("is_paid")
    private String isPaid;
    /**
     * The Java name keeps the JSON underscore, so its getter is getEligibility_name.
     */
    @SerializedName("eligibility_name")
    private String eligibility_name;

    public String getEligibility_name() {
        return eligibility_name;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    /**
     * The Java name differs from the JSON key. Renaming the field is harmless as long as the
     * annotation keeps the same key.
     */
    @SerializedName("bharat_emi_price")
    private String installmentAmount;
    /**
     * This is the only field with a setter, so it can be changed after parsing.
     */
    @SerializedName("price_kicker")
    private String priceKicker;

    public String getPriceKicker() {
        return priceKicker;
    }

    public void setPriceKicker(String priceKicker) {
        this.priceKicker = priceKicker;
    }

    /**
     * The printed order differs a little from the declaration order, with isPaid placed before
     * totaltesttitle.
     */
    @Override
    public String toString() {
        return "QuizTestSeriesDataModel{" +
                "freetest='" + this.freetest + '\'' +
                ", feature3='" + this.feature3 + '\'' +
                ", feature2='" + this.feature2 + '\'' +
                ", feature1='" + this.feature1 + '\'' +
                ", title='" + this.title + '\'' +
                ", offerPrice='" + this.offerPrice + '\'' +
                ", totaltestpdf='" + this.totaltestpdf + '\'' +
                ", exam='" + this.exam + '\'' +
                ", paidtestpdf='" + this.paidtestpdf + '\'' +
                ", freetestpdf='" + this.freetestpdf + '\'' +
                ", examname='" + this.examname + '\'' +
                ", price='" + this.price + '\'' +
                ", logo='" + this.logo + '\'' +
                ", paidtest='" + this.paidtest + '\'' +
                ", id='" + this.id + '\'' +
                ", isPaid='" + this.isPaid + '\'' +
                ", totaltesttitle='" + this.totaltesttitle + '\'' +
                ", testSeriesSlug='" + this.testSeriesSlug + '\'' +
                ", eligibility_name='" + this.eligibility_name + '\'' +
                ", installmentAmount='" + this.installmentAmount + '\'' +
                ", priceKicker='" + this.priceKicker + '\'' +
                '}';
    }

    public String getFreetest() {
        return this.freetest;
    }

    public String getFeature3() {
        return this.feature3;
    }

    public String getFeature2() {
        return this.feature2;
    }

    public String getFeature1() {
        return this.feature1;
    }

    public String getTitle() {
        return this.title;
    }

    public String getOfferPrice() {
        return this.offerPrice;
    }

    public String getTotaltestpdf() {
        return this.totaltestpdf;
    }

    public String getExam() {
        return this.exam;
    }

    public String getPaidtestpdf() {
        return this.paidtestpdf;
    }

    public String getFreetestpdf() {
        return this.freetestpdf;
    }

    public String getExamname() {
        return this.examname;
    }

    public String getPrice() {
        return this.price;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getPaidtest() {
        return this.paidtest;
    }

    public String getId() {
        return this.id;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getTotaltesttitle() {
        return totaltesttitle;
    }

    public String getTestSeriesSlug() {
        return testSeriesSlug;
    }
}
