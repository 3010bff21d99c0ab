/*
 * Gson binds the reply's data object to one QuizTitleModel; it stays null when absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One quiz title.
 */
public class QuizTitleByIdResponse {
    @SerializedName("data")
    private QuizTitleModel data;

    public QuizTitleModel getData() {
        return data;
    }
}
