/*
 * Holds one entry with an id, a title, date-time text, a PDF link and a type, all strings set
 * through the constructor and exposed only through getters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class CaModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("date_and_time")
    private String dateTime;

    /**
     * Gson fills pdfLink from either pdf_link or link, and if a reply carries both keys, whichever
     * is read last wins; serializing writes the key pdf_link.
     */
    @SerializedName(value = "pdf_link", alternate = {"link"})
    private String pdfLink;

    @SerializedName("type")
    private String type;

    public CaModel(String id, String title, String dateTime, String pdfLink, String type) {
        this.id = id;
        this.title = title;
        this.dateTime = dateTime;
        this.pdfLink = pdfLink;
        this.type = type;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getId() {
        return id;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "CaModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", pdfLink='" + pdfLink + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
