package com.tornevo.core.model;

import json.JsonField;

/**
 * One exam entry in a list. It is built through the constructor only, since there are no setters.
 */
public class YoutubeClassExamListModel {

    @JsonField("id")
    private String id;

    @JsonField("exam_name")
    private String exam_name;

    @JsonField("exam_category")
    private String exam_category;

    @JsonField("exam_logo")
    private String exam_logo;

    /**
     * A count sent as text, so it needs parsing before any arithmetic; a non-numeric value makes
     * that parse fail.
     */
    @JsonField("totalvideos")
    private String totalvideos;

    /**
     * The arguments are stored in order: id, name, category, logo, count. Swapping the string
     * arguments compiles silently.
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

    public String getTotalvideos() {
        return totalvideos;
    }
}
