/*
 * Describes one subject of a course (its id, name, logo and a paid marker) as strings fixed at
 * construction, since there are no setters. Gson fills the fields from the annotated keys, for
 * example is_paid into isPaid.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class MyCourseStudyModel {

    /**
     * isPaid is text, not a boolean; compare it against whatever marker the source sends rather
     * than expecting true or false.
     */
    @SerializedName("is_paid")
    private String isPaid;
    @SerializedName("subject_logo")
    private String subject_logo;
    @SerializedName("subject_name")
    private String subject_name;
    @SerializedName("subjectid")
    private String subjectid;

    /**
     * Takes subjectid first and isPaid last, the reverse of the field declaration order; all four
     * parameters are strings, so swapped arguments still compile and land in the wrong fields.
     */
    public MyCourseStudyModel(String subjectid, String subject_name, String subject_logo, String isPaid) {

        this.subjectid = subjectid;
        this.subject_name = subject_name;
        this.subject_logo = subject_logo;
        this.isPaid = isPaid;
    }

    @Override
    public String toString() {
        return "MyCourseStudyModel{" +
               "subjectid='" + subjectid + '\'' +
               ", subject_name='" + subject_name + '\'' +
               ", subject_logo='" + subject_logo + '\'' +
               ", isPaid='" + isPaid + '\'' +
               '}';
    }

    public String getIsPaid() {
        return this.isPaid;
    }

    public String getSubject_logo() {
        return this.subject_logo;
    }

    public String getSubject_name() {
        return this.subject_name;
    }

    public String getSubjectid() {
        return this.subjectid;
    }
}
