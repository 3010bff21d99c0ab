/*
 * Carries the note categories that Gson fills from the JSON "data" array, with one
 * NoteCategoryModel per element.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class NoteCategoryResponseModel {

    @SerializedName(value = "data")
    private ArrayList<NoteCategoryModel> categoryList;

    public NoteCategoryResponseModel(ArrayList<NoteCategoryModel> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public String toString() {
        // The list prints through its own toString inside single quotes, for example
        // categoryList='[NoteCategoryModel{category='x'}]'.
        return "NoteCategoryResponseModel{" +
                "categoryList='" + categoryList + '\'' +
                '}';
    }

    public ArrayList<NoteCategoryModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<NoteCategoryModel> categoryList) {
        this.categoryList = categoryList;
    }

}
