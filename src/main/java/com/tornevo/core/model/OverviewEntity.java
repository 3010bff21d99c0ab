/*
 * Collects a scored test's totals: the score, the correct, incorrect and unattempted counts, the
 * time spent on each, and one entry per section. The fields are public and unchecked, so nothing
 * here keeps total equal to the three counts.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OverviewEntity implements Serializable {

    public double score;
    public int correct;
    public int incorrect;
    public int unattempted;
    public int total;
    public int correctAnswerTimeConsumed;
    public int wrongAnswerTimeConsumed;
    public int unAttemptedAnswerTimeConsumed;
    public int totalTimeConsumed;
    /**
     * Starts as an empty list rather than null, so sections can be added at once. Java
     * serialization of this object also needs every element to be Serializable.
     */
    public ArrayList<SectionOverviewEntity> sectionOverviewEntityArrayList = new ArrayList<>();

    @Override
    public String toString() {
        return "OverviewEntity{" +
                "score=" + score +
                ", correct=" + correct +
                ", incorrect=" + incorrect +
                ", unattempted=" + unattempted +
                ", total=" + total +
                ", correctAnswerTimeConsumed=" + correctAnswerTimeConsumed +
                ", wrongAnswerTimeConsumed=" + wrongAnswerTimeConsumed +
                ", unAttemptedAnswerTimeConsumed=" + unAttemptedAnswerTimeConsumed +
                ", totalTimeConsumed=" + totalTimeConsumed +
                ", sectionOverviewEntityArrayList=" + sectionOverviewEntityArrayList +
                '}';
    }
}
