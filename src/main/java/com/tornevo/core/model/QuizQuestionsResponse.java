/*
 * Gson fills data with the questions of the reply's data array; getData returns it unchanged, or
 * null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Questions of a quiz.
 */
public class QuizQuestionsResponse {
    @SerializedName("data")
    private List<QuizQuestionsModel> data;

    public List<QuizQuestionsModel> getData() {
        return data;
    }
}
