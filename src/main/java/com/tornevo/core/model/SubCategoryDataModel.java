/*
 * Gson fills subCategory from the reply's sub_category key; it is null when the key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A store sub-category.
 */
public class SubCategoryDataModel {
    @SerializedName("sub_category")
    private String subCategory;

    public String getSubCategory() {
        return subCategory;
    }
}
