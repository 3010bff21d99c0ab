/*
 * Gson reads the reply's question object into questionModel; getQuestionModel returns it, or null
 * when the object is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A question of a test as the question screen lists it.
 */
public class TestQuestionCombinedModel {
    @SerializedName("question")
    private TestQuestionModel questionModel;

    public TestQuestionModel getQuestionModel() {
        return questionModel;
    }
}
