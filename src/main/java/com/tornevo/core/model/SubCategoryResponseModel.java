/*
 * Gson fills data with the books of the reply's data array as ProductDataItem entries, or leaves
 * it null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Books of a store sub-category.
 */
public class SubCategoryResponseModel {
    @SerializedName("data")
    private List<ProductDataItem> data;

    public List<ProductDataItem> getData() {
        return data;
    }
}
