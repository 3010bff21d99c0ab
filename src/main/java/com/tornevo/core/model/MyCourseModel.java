/*
 * Groups a list of CourseModel items under one exam-category label, which is exposed only through
 * getSectionLabel and setSectionLabel.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

public class MyCourseModel {

    private String examCategory;
    private ArrayList<CourseModel> itemArrayList;

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to it show up
     * here; the no-arg constructor leaves both fields null.
     */
    public MyCourseModel(String examCategory, ArrayList<CourseModel> itemArrayList) {
        this.examCategory = examCategory;
        this.itemArrayList = itemArrayList;
    }

    @Override
    public String toString() {
        return "MyCourseModel{" +
                "examCategory='" + this.examCategory + '\'' +
                ", itemArrayList=" + this.itemArrayList +
                '}';
    }

    public MyCourseModel() {
    }

    public ArrayList<CourseModel> getItemArrayList() {
        return this.itemArrayList;
    }

    public String getSectionLabel() {
        return this.examCategory;
    }

    public void setItemArrayList(ArrayList<CourseModel> itemArrayList) {
        this.itemArrayList = itemArrayList;
    }

    public void setSectionLabel(String examCategory) {
        this.examCategory = examCategory;
    }
}
