/*
 * Holds one update to a test attempt, keyed by id, that Gson writes as a JSON object with the keys
 * id, answer, time_remaining and marks. The constructor sets every value, each setter can replace
 * one later, and the getters return the stored values unchanged.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class UpdateTestAttemptRequestModel {

    @SerializedName("id")
    private String id;

    @SerializedName("answer")
    private String answer;

    @SerializedName("time_remaining")
    private String timeRemaining;

    /**
     * This is a primitive double, so it is never null. When no mark is given it is 0.0, and Gson
     * still writes "marks": 0.0 instead of leaving the key out.
     */
    @SerializedName("marks")
    private double marks;

    public UpdateTestAttemptRequestModel(String id, String answer, String timeRemaining, double marks) {
        this.id = id;
        this.answer = answer;
        this.timeRemaining = timeRemaining;
        this.marks = marks;
    }

    @Override
    public String toString() {
        // The three strings are wrapped in single quotes and marks is printed bare. A null string
        // prints as the word null.
        return "UpdateTestAttemptRequestModel{" +
                "id='" + id + '\'' +
                ", answer='" + answer + '\'' +
                ", timeRemaining='" + timeRemaining + '\'' +
                ", marks=" + marks +
                '}';
    }

    public String getAnswer() {
        return answer;
    }

    public String getId() {
        return id;
    }

    public double getMarks() {
        return marks;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarks(double marks) {
        this.marks = marks;
    }

    public void setTimeRemaining(String timeRemaining) {
        this.timeRemaining = timeRemaining;
    }
}
