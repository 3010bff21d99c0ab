/*
 * Binds one study material item from JSON. Every field, prices and flags included, is kept as the
 * text the server sent, so callers must compare or parse those strings themselves. A missing key
 * leaves its field null, not zero.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A study material item.
 */
public class StudyModel {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("price")
    private String price;

    @SerializedName("mrp")
    private String mrp;

    /**
     * freeStatus, purchasedStatus and saveFlag are strings, not booleans, so any check against a
     * value has to be a string comparison.
     */
    @SerializedName("free_status")
    private String freeStatus;

    @SerializedName("purchased_status")
    private String purchasedStatus;

    /**
     * demoPdf and pdfLink are separate addresses; the caller chooses which one a screen opens.
     */
    @SerializedName("demo_pdf")
    private String demoPdf;

    @SerializedName("pdf_link")
    private String pdfLink;

    @SerializedName("save_flag")
    private String saveFlag;

    @SerializedName("installment_amount")
    private String installmentAmount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public String getPurchasedStatus() {
        return purchasedStatus;
    }

    public String getDemoPdf() {
        return demoPdf;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }
}
