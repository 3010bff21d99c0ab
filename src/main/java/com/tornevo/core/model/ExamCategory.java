/*
 * Holds one exam category name, which Gson reads from the "exam_category" key, with a plain getter
 * and setter.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ExamCategory {

    @SerializedName("exam_category")
    private String examCategory;

    public String getExamCategory() {
        return examCategory;
    }

    public void setExamCategory(String examCategory) {
        this.examCategory = examCategory;
    }
}
