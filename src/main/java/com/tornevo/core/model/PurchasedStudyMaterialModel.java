/*
 * Holds one study material record parsed by Gson, each of its nine String fields bound to the JSON
 * key in its SerializedName annotation. No constructor is declared, so fields start null and are
 * filled by Gson or the setters. Flags, price and validity all stay text, and any parsing is left
 * to the caller.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class PurchasedStudyMaterialModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("pdf_link")
    private String pdfLink;
    @SerializedName("type")
    private String type;
    /**
     * The free status arrives as text, so callers compare its string value; Gson stores a JSON
     * number or boolean here as its text form.
     */
    @SerializedName("free_status")
    private String freeStatus;
    @SerializedName("price")
    private String price;
    /**
     * The save flag is also text, null when the key is absent rather than false.
     */
    @SerializedName("save_flag")
    private String saveFlag;
    /**
     * Validity and its price are kept as received, and nothing checks that one is present when the
     * other is.
     */
    @SerializedName("extended_validity")
    private String extendedValidity;
    @SerializedName("extended_validity_price")
    private String extendedValidityPrice;

    public String getExtendedValidity() {
        return extendedValidity;
    }

    public String getExtendedValidityPrice() {
        return extendedValidityPrice;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public String getId() {
        return id;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPrice() {
        return price;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setExtendedValidity(String extendedValidity) {
        this.extendedValidity = extendedValidity;
    }

    public void setExtendedValidityPrice(String extendedValidityPrice) {
        this.extendedValidityPrice = extendedValidityPrice;
    }

    public void setFreeStatus(String freeStatus) {
        this.freeStatus = freeStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSaveFlag(String saveFlag) {
        this.saveFlag = saveFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order, with a null field shown as 'null' inside
        // quotes.
        return "PurchasedStudyMaterialModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", pdfLink='" + pdfLink + '\'' +
                ", type='" + type + '\'' +
                ", freeStatus='" + freeStatus + '\'' +
                ", price='" + price + '\'' +
                ", saveFlag='" + saveFlag + '\'' +
                ", extendedValidity='" + extendedValidity + '\'' +
                ", extendedValidityPrice='" + extendedValidityPrice + '\'' +
                '}';
    }
}
