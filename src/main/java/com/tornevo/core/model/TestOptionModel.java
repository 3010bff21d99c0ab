/*
 * Represents one answer option of a test question: its number, text, image and a selected flag,
 * each mapped by Gson to a snake_case key. The four-argument constructor fills those fields and
 * sets optionVal to an empty string. The no-argument constructor leaves every field at its Java
 * default, so optionVal is null on such an object until it is set.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestOptionModel {

    @SerializedName("option_number")
    private int optionNumber;

    @SerializedName("option")
    private String option;

    @SerializedName("option_image")
    private String optionImage;

    @SerializedName("selected")
    private boolean selected;

    /**
     * Mapped to the key "optionval", written all in lower case without an underscore, unlike the
     * other keys in this class.
     */
    @SerializedName("optionval")
    private String optionVal;

    public TestOptionModel(int optionNumber, String option, String optionImage, boolean selected) {
        this.optionNumber = optionNumber;
        this.option = option;
        this.optionImage = optionImage;
        this.selected = selected;
        this.optionVal = "";
    }

    @Override
    public String toString() {
        // Produces JSON-shaped text that uses the Java field names as keys, for example
        // optionNumber rather than option_number, and writes selected as the quoted string "true"
        // or "false" rather than a bare boolean.
        return "{" +
                "\"optionNumber\":" + optionNumber +
                ", \"option\":\"" + option + '\"' +
                ", \"optionImage\":\"" + optionImage + '\"' +
                ", \"optionVal\":\"" + optionVal + '\"' +
                ", \"selected\":\"" + selected + '\"' +
                '}';
    }

    public TestOptionModel() {
    }

    public String getOption() {
        return option;
    }

    public String getOptionImage() {
        return optionImage;
    }

    public int getOptionNumber() {
        return optionNumber;
    }

    public String getOptionVal() {
        return optionVal;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setOptionImage(String optionImage) {
        this.optionImage = optionImage;
    }

    public void setOptionNumber(int optionNumber) {
        this.optionNumber = optionNumber;
    }

    public void setOptionVal(String optionVal) {
        this.optionVal = optionVal;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
