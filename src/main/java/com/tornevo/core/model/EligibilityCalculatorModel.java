/*
 * Carries the inputs of an eligibility check: user id, state, date of birth, qualification and
 * attempt history. The class implements Serializable. Gson maps qualification to
 * "education_level", while dob has no annotation and so uses its own field name.
 */
package com.tornevo.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EligibilityCalculatorModel implements Serializable {

    @SerializedName("user_id")
    public String userId;

    @SerializedName("state")
    public String state;

    @SerializedName("attempt_history")
    public String attemptHistory;

    public String dob;

    @SerializedName("education_level")
    public String qualification;

    /**
     * The constructor takes dob third, qualification fourth and attemptHistory last, which differs
     * from the order the fields are declared in, so match arguments by position carefully.
     */
    public EligibilityCalculatorModel(String userId, String state, String dob, String qualification, String attemptHistory) {
        this.userId = userId;
        this.state = state;
        this.dob = dob;
        this.qualification = qualification;
        this.attemptHistory = attemptHistory;
    }

    /**
     * The empty constructor leaves every field null, for callers that fill the object through
     * setters or the public fields.
     */
    public EligibilityCalculatorModel() {
    }

    public String getAttemptHistory() {
        return attemptHistory;
    }

    public String getDob() {
        return dob;
    }

    public String getQualification() {
        return qualification;
    }

    public String getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public void setAttemptHistory(String attemptHistory) {
        this.attemptHistory = attemptHistory;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // toString shows state, dob, qualification and attempt history, but leaves out userId.
        return "EligibilityCalculatorModel{" +
                "state='" + state + '\'' +
                ", dob='" + dob + '\'' +
                ", qualification='" + qualification + '\'' +
                ", attemptHistory='" + attemptHistory + '\'' +
                '}';
    }
}
