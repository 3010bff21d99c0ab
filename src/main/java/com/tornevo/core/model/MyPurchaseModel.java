/*
 * Models one purchase: its ids, timestamps, invoice and download links, plus five lists that each
 * hold a different purchased-item model under its own JSON key. The no-arg constructor sets all
 * five lists to empty ArrayLists, so a purchase whose JSON lacks a list key reads back as empty
 * rather than null. The study-material and test-series lists each have two getter/setter pairs
 * whose names differ only in capitalization, and both pairs read and write the same field.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.utils.FormatUtils;

public class MyPurchaseModel implements Serializable {

    /**
     * The JSON key coursedt differs from the field name, so the annotation is the only thing
     * linking them; the same holds for notes2dt, productsdt, studymaterialdt and testseriesdt.
     */
    @SerializedName("coursedt")
    private List<PurchasedCourseModel> course;
    @SerializedName("datetime")
    private String dateTime;
    @SerializedName("download_link")
    private String downloadLink;
    @SerializedName("enddatetime")
    private String enddatetime;
    @SerializedName("invoice_url")
    private String invoiceURL;
    @SerializedName("itemid")
    private String itemid;
    @SerializedName("itemtype")
    private String itemtype;
    @SerializedName("itemtypeid")
    private String itemtypeid;
    @SerializedName("notes2dt")
    private List<PurchasedPDFDynamicNotesModel> notes;
    @SerializedName("productsdt")
    private List<PurchasedProductModel> products;
    @SerializedName("purchaseid")
    private String purchaseid;
    @SerializedName("studymaterialdt")
    private List<PurchasedStudyMaterialModel> studyMaterial;
    @SerializedName("testseriesdt")
    private List<PurchasedTestSeriesModel> testSeries;
    @SerializedName("transactionid")
    private String transactionid;

    /**
     * Gson uses this no-arg constructor before filling fields, so a missing key keeps the empty
     * list; a key with an explicit JSON null still overwrites it with null.
     */
    public MyPurchaseModel() {
        this.studyMaterial = new ArrayList();
        this.testSeries = new ArrayList();
        this.course = new ArrayList();
        this.notes = new ArrayList();
        this.products = new ArrayList();
    }

    @Override
    public String toString() {
        // Omits notes, products and downloadLink, so those never appear in logged output; the
        // three printed lists render through their elements' own toString.
        return "MyPurchaseModel{" +
                "purchaseid='" + this.purchaseid + '\'' +
                ", invoiceURL='" + this.invoiceURL + '\'' +
                ", transactionid='" + this.transactionid + '\'' +
                ", itemid='" + this.itemid + '\'' +
                ", itemtypeid='" + this.itemtypeid + '\'' +
                ", itemtype='" + this.itemtype + '\'' +
                ", enddatetime='" + this.enddatetime + '\'' +
                ", dateTime='" + this.dateTime + '\'' +
                ", studyMaterial=" + this.studyMaterial +
                ", testSeries=" + this.testSeries +
                ", course=" + this.course +
                '}';
    }

    public List<PurchasedCourseModel> getCourse() {
        return this.course;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    /**
     * Returns the stored link unchanged, whereas getInvoiceURL normalizes, so the two links reach
     * callers in different forms.
     */
    public String getDownloadLink() {
        return this.downloadLink;
    }

    public String getEnddatetime() {
        return this.enddatetime;
    }

    /**
     * Normalizes the invoice link on every read; setInvoiceURL stores the raw value, so reading it
     * back after a set can differ from what was passed.
     */
    public String getInvoiceURL() {
        return FormatUtils.normalizeLink(this.invoiceURL);
    }

    public String getItemid() {
        return this.itemid;
    }

    public String getItemtype() {
        return this.itemtype;
    }

    public String getItemtypeid() {
        return this.itemtypeid;
    }

    public List<PurchasedPDFDynamicNotesModel> getNotes() {
        return this.notes;
    }

    public List<PurchasedProductModel> getProducts() {
        return this.products;
    }

    public String getPurchaseid() {
        return this.purchaseid;
    }

    public List<PurchasedStudyMaterialModel> getStudyMaterial() {
        return this.studyMaterial;
    }

    /**
     * Reads the same field as getStudyMaterial, so both names always return the same list.
     */
    public List<PurchasedStudyMaterialModel> getStudymaterial() {
        return this.studyMaterial;
    }

    public List<PurchasedTestSeriesModel> getTestSeries() {
        return this.testSeries;
    }

    public List<PurchasedTestSeriesModel> getTestseries() {
        return this.testSeries;
    }

    public String getTransactionid() {
        return this.transactionid;
    }

    /**
     * Setters store the list reference as given, including null, which replaces the empty list the
     * constructor made.
     */
    public void setCourse(List<PurchasedCourseModel> course) {
        this.course = course;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setEnddatetime(String enddatetime) {
        this.enddatetime = enddatetime;
    }

    public void setInvoiceURL(String invoiceURL) {
        this.invoiceURL = invoiceURL;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }

    public void setItemtypeid(String itemtypeid) {
        this.itemtypeid = itemtypeid;
    }

    public void setNotes(List<PurchasedPDFDynamicNotesModel> notes) {
        this.notes = notes;
    }

    public void setProducts(List<PurchasedProductModel> products) {
        this.products = products;
    }

    public void setPurchaseid(String purchaseid) {
        this.purchaseid = purchaseid;
    }

    public void setStudyMaterial(List<PurchasedStudyMaterialModel> studyMaterial) {
        this.studyMaterial = studyMaterial;
    }

    /**
     * Writes the same field as setStudyMaterial, so whichever of the two is called last wins.
     */
    public void setStudymaterial(List<PurchasedStudyMaterialModel> studyMaterial) {
        this.studyMaterial = studyMaterial;
    }

    public void setTestSeries(List<PurchasedTestSeriesModel> testSeries) {
        this.testSeries = testSeries;
    }

    /**
     * Writes the same field as setTestSeries, so the later of the two calls determines the list.
     */
    public void setTestseries(List<PurchasedTestSeriesModel> testSeries) {
        this.testSeries = testSeries;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }
}
