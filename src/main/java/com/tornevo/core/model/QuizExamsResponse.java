/*
 * Gson fills data with the quiz exams in the reply's data array, or leaves it null when the array
 * is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Quiz exams reply.
 */
public class QuizExamsResponse {
    @SerializedName("data")
    private List<QuizExam> data;

    public List<QuizExam> getData() {
        return data;
    }
}
