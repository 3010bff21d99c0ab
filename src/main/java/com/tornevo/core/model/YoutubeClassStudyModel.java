/*
 * Holds one subject with an id, a name and a logo, mapped from the JSON keys subjectid,
 * subjectname and subjectlogo, and exposed only through getters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class YoutubeClassStudyModel {

    @SerializedName("subjectid")
    private String subjectid;

    /**
     * The field name differs from its key, so only this annotation links subjectname to
     * subject_name. The same holds for subjectlogo, and without the annotations both fields would
     * stay null.
     */
    @SerializedName("subjectname")
    private String subject_name;

    @SerializedName("subjectlogo")
    private String subject_logo;

    public YoutubeClassStudyModel(String subjectid, String subject_name, String subject_logo) {
        this.subjectid = subjectid;
        this.subject_name = subject_name;
        this.subject_logo = subject_logo;
    }

    @Override
    public String toString() {
        return "YoutubeClassStudyModel{" +
                "subjectid='" + subjectid + '\'' +
                ", subject_name='" + subject_name + '\'' +
                ", subject_logo='" + subject_logo + '\'' +
                '}';
    }

    public String getSubject_logo() {
        return subject_logo;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getSubjectid() {
        return subjectid;
    }
}
