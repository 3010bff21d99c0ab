/*
 * Wraps a single category name that Gson maps to the JSON key "category"; the constructor and
 * setter store it, and the getter returns it.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class NoteCategoryModel {

    @SerializedName(value = "category")
    private String category;

    public NoteCategoryModel(String category) {
        this.category = category;
    }

    @Override
    public String toString() {
        return "NoteCategoryModel{" +
                "category='" + category + '\'' +
                '}';
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
