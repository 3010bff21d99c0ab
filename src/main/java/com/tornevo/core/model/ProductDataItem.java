/*
 * Holds one product record read from JSON by Gson, each field bound to the key in its
 * SerializedName annotation rather than to its Java name. Every field, prices and sizes included,
 * is a String, so numeric-looking values arrive as text and any parsing or arithmetic is left to
 * the caller. Because all fields are Strings, implementing Serializable lets an instance pass
 * through Java serialization with no extra handling. Getters and setters only read and write the
 * fields, with no checks or conversion.
 */
package com.tornevo.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the default one leaves every field null until Gson or a setter
 * fills it, and a key absent from the JSON stays null.
 */
public class ProductDataItem implements Serializable {


    @SerializedName("category")
    private String category;

    @SerializedName("colors")
    private String colors;

    @SerializedName("datetime")
    private String datetime;

    @SerializedName("demo_pdf")
    private String demoPdf;

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private String image;

    /**
     * The Java name differs from the JSON key: Gson reads and writes this value under
     * "bharat_emi_price", so renaming the field leaves parsing unchanged while editing the
     * annotation string does not.
     */
    @SerializedName("bharat_emi_price")
    private String installmentAmount;

    /**
     * Returns the text exactly as received, or null when the key was missing; it is never parsed
     * as a number here.
     */
    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    @SerializedName("link")
    private String link;

    /**
     * Kept as a String, so a value such as "499" must be parsed before any comparison; Gson also
     * accepts a JSON number here and stores its text form.
     */
    @SerializedName("mrp")
    private String mrp;

    @SerializedName("price")
    private String price;

    @SerializedName("price_kicker")
    private String priceKicker;

    /**
     * The price without shipping and the shipping price are separate fields; nothing in this class
     * derives one from the other or checks that they add up to price.
     */
    @SerializedName("price_without_shipping")
    private String priceWithoutShipping;

    @SerializedName("shipping_price")
    private String shippingPrice;

    @SerializedName("sizes")
    private String sizes;

    @SerializedName("status")
    private String status;

    @SerializedName("subcategory")
    private String subCategory;

    @SerializedName("teacher_id")
    private String teacherId;

    @SerializedName("title")
    private String title;

    public String getCategory() {
        return category;
    }

    public String getColors() {
        return colors;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDemoPdf() {
        return demoPdf;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getPriceWithoutShipping() {
        return priceWithoutShipping;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public String getSizes() {
        return sizes;
    }

    public String getStatus() {
        return status;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDemoPdf(String demoPdf) {
        this.demoPdf = demoPdf;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceKicker(String priceKicker) {
        this.priceKicker = priceKicker;
    }

    public void setPriceWithoutShipping(String priceWithoutShipping) {
        this.priceWithoutShipping = priceWithoutShipping;
    }

    public void setShippingPrice(String shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Fields are printed in a different order from their declarations, and a null field prints
        // as 'null' inside quotes, so it cannot be told apart from the literal text "null".
        return "ProductDataItem{" +
                "image='" + image + '\'' +
                ", datetime='" + datetime + '\'' +
                ", sizes='" + sizes + '\'' +
                ", mrp='" + mrp + '\'' +
                ", price='" + price + '\'' +
                ", installmentAmount='" + installmentAmount + '\'' +
                ", shippingPrice='" + shippingPrice + '\'' +
                ", description='" + description + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", colors='" + colors + '\'' +
                ", status='" + status + '\'' +
                ", priceWithoutShipping='" + priceWithoutShipping + '\'' +
                ", link='" + link + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", priceKicker='" + priceKicker + '\'' +
                ", subCategory='" + subCategory + '\'' +
                ", category='" + category + '\'' +
                ", demoPdf='" + demoPdf + '\'' +
                '}';
    }

}
