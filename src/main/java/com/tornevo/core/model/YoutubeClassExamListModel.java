/*
 * Holds one exam entry with its id, name, category, logo and total video count. It is built either
 * by Gson from JSON or through the constructor, and it can only be read through getters. Every
 * value is a string, including the count.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class YoutubeClassExamListModel {

    /**
     * The field names copy the snake-case JSON keys, so the getters carry the underscores too, as
     * in getExam_name.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("exam_name")
    private String exam_name;

    @SerializedName("exam_category")
    private String exam_category;

    @SerializedName("exam_logo")
    private String exam_logo;

    @SerializedName("totalvideos")
    private String totalvideos;

    /**
     * Takes the values in the order id, name, category, logo, count, and stores each one as given
     * without any checks.
     */
    public YoutubeClassExamListModel(String id, String exam_name, String exam_category, String exam_logo, String totalvideos) {
        this.id = id;
        this.exam_name = exam_name;
        this.exam_category = exam_category;
        this.exam_logo = exam_logo;
        this.totalvideos = totalvideos;
    }

    @Override
    public String toString() {
        return "YoutubeClassExamListModel{" +
                "id='" + id + '\'' +
                ", exam_name='" + exam_name + '\'' +
                ", exam_category='" + exam_category + '\'' +
                ", exam_logo='" + exam_logo + '\'' +
                ", totalvideos='" + totalvideos + '\'' +
                '}';
    }

    public String getExam_category() {
        return exam_category;
    }

    public String getExam_logo() {
        return exam_logo;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the count as text. A caller that needs a number must parse it and handle null or
     * non-numeric values itself.
     */
    public String getTotalvideos() {
        return totalvideos;
    }
}
