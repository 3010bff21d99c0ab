/*
 * Holds one sub-category name, which Gson reads from the type key or code builds through the
 * constructor.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A course sub-category; "All" stands for every sub-category.
 */
public class SubCategoryType {
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    public SubCategoryType(String type) {
        this.type = type;
    }

}
