/*
 * Gson reads the reply's data object as a map from content kind to count, with both kept as
 * strings.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

/**
 * Content counts of a study pass, by kind of content.
 */
public class StudyPassContentResponse {
    @SerializedName("data")
    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }
}
