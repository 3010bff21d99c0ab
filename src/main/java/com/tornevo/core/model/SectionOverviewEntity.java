/*
 * Collects per-section result figures for a test: a section name, a score, counts of correct,
 * incorrect and unattempted answers with their total, and time consumed for each answer kind plus
 * overall. Fields are public and also have getters and setters, so callers can update them either
 * way. The class is Serializable, so an instance can be written to an object stream.
 */
package com.tornevo.core.model;

import java.io.Serializable;

public class SectionOverviewEntity implements Serializable {

    /**
     * Starts as an empty string and every number starts at 0, so a fresh instance reads as an
     * empty section rather than holding nulls.
     */
    public String sectionName = "";
    public int score = 0;
    public int correct = 0;
    public int incorrect = 0;
    public int unattempted = 0;
    /**
     * Nothing here derives total from the three counts; correct 5, incorrect 3 and unattempted 2
     * give a total of 10 only if a caller sets total to 10.
     */
    public int total = 0;
    /**
     * Time fields are plain ints in a unit not stated here; totalTimeConsumed is stored as given,
     * not summed from the three parts.
     */
    public int correctAnswerTimeConsumed = 0;
    public int wrongAnswerTimeConsumed = 0;
    public int unAttemptedAnswerTimeConsumed = 0;
    public int totalTimeConsumed = 0;

    @Override
    public String toString() {
        return "SectionOverviewEntity{" +
                "sectionName='" + sectionName + '\'' +
                ", score=" + score +
                ", correct=" + correct +
                ", incorrect=" + incorrect +
                ", unattempted=" + unattempted +
                ", total=" + total +
                ", correctAnswerTimeConsumed=" + correctAnswerTimeConsumed +
                ", wrongAnswerTimeConsumed=" + wrongAnswerTimeConsumed +
                ", unAttemptedAnswerTimeConsumed=" + unAttemptedAnswerTimeConsumed +
                ", totalTimeConsumed=" + totalTimeConsumed +
                '}';
    }

    public int getCorrect() {
        return correct;
    }

    public int getCorrectAnswerTimeConsumed() {
        return correctAnswerTimeConsumed;
    }

    public int getIncorrect() {
        return incorrect;
    }

    public int getScore() {
        return score;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalTimeConsumed() {
        return totalTimeConsumed;
    }

    public int getUnAttemptedAnswerTimeConsumed() {
        return unAttemptedAnswerTimeConsumed;
    }

    public int getUnattempted() {
        return unattempted;
    }

    public int getWrongAnswerTimeConsumed() {
        return wrongAnswerTimeConsumed;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setCorrectAnswerTimeConsumed(int correctAnswerTimeConsumed) {
        this.correctAnswerTimeConsumed = correctAnswerTimeConsumed;
    }

    public void setIncorrect(int incorrect) {
        this.incorrect = incorrect;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalTimeConsumed(int totalTimeConsumed) {
        this.totalTimeConsumed = totalTimeConsumed;
    }

    public void setUnAttemptedAnswerTimeConsumed(int unAttemptedAnswerTimeConsumed) {
        this.unAttemptedAnswerTimeConsumed = unAttemptedAnswerTimeConsumed;
    }

    public void setUnattempted(int unattempted) {
        this.unattempted = unattempted;
    }

    public void setWrongAnswerTimeConsumed(int wrongAnswerTimeConsumed) {
        this.wrongAnswerTimeConsumed = wrongAnswerTimeConsumed;
    }
}
