/*
 * Gson fills data with the quiz titles of the reply's data array, or leaves it null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Quiz titles reply.
 */
public class QuizTitlesResponseModel {
    @SerializedName("data")
    private List<QuizTitleModel> data;

    public List<QuizTitleModel> getData() {
        return data;
    }
}
