/*
 * Maps a store search response: the product records under product_records plus an integer status.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class StoreSearchResponseModel(
    @SerializedName("product_records") val productRecords: List<ProductDataItem>,
    @SerializedName("status") val status: Int
)
