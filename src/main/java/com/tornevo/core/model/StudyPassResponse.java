/*
 * is_paid is read as text, and isPaid returns that string rather than a boolean, so callers must
 * compare it themselves.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Study passes and whether the user bought one ("1") or not.
 */
public class StudyPassResponse {
    @SerializedName("is_paid")
    private String paid;

    @SerializedName("data")
    private List<StudyPassDataModel> data;

    public String isPaid() {
        return paid;
    }

    public List<StudyPassDataModel> getData() {
        return data;
    }
}
