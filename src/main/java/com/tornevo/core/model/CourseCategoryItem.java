/*
 * Describes one exam category entry decoded from JSON: its id, exam name, logo, app and exam
 * category labels, slug, sort key, and enable and GIF-display flags. It has only the implicit
 * empty constructor, so Gson creates an instance and fills its fields, and any absent key stays
 * null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class CourseCategoryItem {
    @SerializedName(value = "app_category")
    private String appCategory;
    /**
     * enable and gifDisplay are Strings, not booleans, and the class does not say which texts
     * count as on.
     */
    @SerializedName(value = "enable")
    private String enable;
    @SerializedName(value = "exam_category")
    private String examCategory;
    @SerializedName(value = "examslugify")
    private String examSlugify;
    @SerializedName(value = "gif_display")
    private String gifDisplay;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "exam_name")
    private String examName;
    /**
     * The JSON key exam_logo is exposed as logo; keep the annotation when renaming the field so
     * decoding still finds the key.
     */
    @SerializedName(value = "exam_logo")
    private String logo;
    /**
     * The sort key is held as text, so a plain string sort places "10" before "9".
     */
    @SerializedName(value = "sortingparam")
    private String sortingParam;

    public String getAppCategory() {
        return appCategory;
    }

    public String getEnable() {
        return enable;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamSlugify() {
        return examSlugify;
    }

    public String getGifDisplay() {
        return gifDisplay;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getSortingParam() {
        return sortingParam;
    }

    public void setAppCategory(String appCategory) {
        this.appCategory = appCategory;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setExamCategory(String examCategory) {
        this.examCategory = examCategory;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setExamSlugify(String examSlugify) {
        this.examSlugify = examSlugify;
    }

    public void setGifDisplay(String gifDisplay) {
        this.gifDisplay = gifDisplay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSortingParam(String sortingParam) {
        this.sortingParam = sortingParam;
    }

    /**
     * Lists the fields in a different order from their declaration, starting with examCategory.
     */
    @Override
    public String toString() {
        return "CourseCategoryItem{" +
                "examCategory='" + examCategory + '\'' +
                ", id='" + id + '\'' +
                ", examName='" + examName + '\'' +
                ", logo='" + logo + '\'' +
                ", appCategory='" + appCategory + '\'' +
                ", sortingParam='" + sortingParam + '\'' +
                ", enable='" + enable + '\'' +
                ", gifDisplay='" + gifDisplay + '\'' +
                ", examSlugify='" + examSlugify + '\'' +
                '}';
    }
}
