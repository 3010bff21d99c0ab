/*
 * Holds one purchased test series as read from JSON, with each field bound to a snake_case key
 * through Gson's SerializedName, so the Java names can differ from the wire names. The class
 * declares no constructor, so it relies on the implicit no-argument one, and fields start null
 * until Gson or the setters fill them. Values come in by deserialization or by setters and leave
 * only through getters and toString; no method derives one field from another.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class PurchasedTestSeriesModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("exam")
    private String exam;
    @SerializedName("logo")
    private String logo;
    /**
     * Price is kept as text, as are offer price and the extended validity fields, so any
     * comparison needs parsing by the caller: as strings "99" sorts after "499", since '9' is
     * greater than '4'.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("offer_price")
    private String offerPrice;
    /**
     * The three feature slots are separate fields with fixed keys feature_1 to feature_3; a fourth
     * would need its own field, key, getter and setter.
     */
    @SerializedName("feature_1")
    private String feature1;
    @SerializedName("feature_2")
    private String feature2;
    @SerializedName("feature_3")
    private String feature3;
    @SerializedName("extended_validity")
    private String extendedValidity;
    @SerializedName("extended_validity_price")
    private String extendedValidityPrice;

    /**
     * Each value is wrapped in single quotes without escaping, and a null field prints as the text
     * null, so an unset id shows as id='null'.
     */
    @Override
    public String toString() {
        return "PurchasedTestSeriesModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", exam='" + exam + '\'' +
                ", logo='" + logo + '\'' +
                ", price='" + price + '\'' +
                ", offerPrice='" + offerPrice + '\'' +
                ", feature1='" + feature1 + '\'' +
                ", feature2='" + feature2 + '\'' +
                ", feature3='" + feature3 + '\'' +
                ", extendedValidity='" + extendedValidity + '\'' +
                ", extendedValidityPrice='" + extendedValidityPrice + '\'' +
                '}';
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

    public String getFeature1() {
        return feature1;
    }

    public String getFeature2() {
        return feature2;
    }

    public String getFeature3() {
        return feature3;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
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

    public void setFeature1(String feature1) {
        this.feature1 = feature1;
    }

    public void setFeature2(String feature2) {
        this.feature2 = feature2;
    }

    public void setFeature3(String feature3) {
        this.feature3 = feature3;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
