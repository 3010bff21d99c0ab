/*
 * Gson fills data with the categories of the reply's data array; getData returns the list as it
 * is, or null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Study material categories.
 */
public class StudyMaterialUniqueCategoryResponse {
    @SerializedName("data")
    private List<StudyMaterialUniqueCategoryData> data;

    public List<StudyMaterialUniqueCategoryData> getData() {
        return data;
    }
}
