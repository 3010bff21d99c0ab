/*
 * Gson binds the reply's data object to a single QuizSolutionModel; it stays null when the reply
 * lacks one.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Solution of an attempted quiz.
 */
public class QuizSolutionResponseModel {
    @SerializedName("data")
    private QuizSolutionModel data;

    public QuizSolutionModel getData() {
        return data;
    }
}
