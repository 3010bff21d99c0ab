/*
 * Pairs a section label with the list of YoutubeClassExamListModel items grouped under it, with no
 * JSON mapping. The no-argument constructor leaves both fields null until the setters are called.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

public class SectionModel {

    private String sectionLabel;
    /**
     * Stored by reference: the constructor and setter keep the caller's list, not a copy.
     */
    private ArrayList<YoutubeClassExamListModel> itemArrayList;

    public SectionModel(String sectionLabel, ArrayList<YoutubeClassExamListModel> itemArrayList) {
        this.sectionLabel = sectionLabel;
        this.itemArrayList = itemArrayList;
    }

    public SectionModel() {

    }

    public ArrayList<YoutubeClassExamListModel> getItemArrayList() {
        return itemArrayList;
    }

    public String getSectionLabel() {
        return sectionLabel;
    }

    public void setItemArrayList(ArrayList<YoutubeClassExamListModel> itemArrayList) {
        this.itemArrayList = itemArrayList;
    }

    public void setSectionLabel(String sectionLabel) {
        this.sectionLabel = sectionLabel;
    }
}
