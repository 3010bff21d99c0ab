/*
 * Carries one category string, read by Gson from the category key.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class PDFNotesDynamicDataModel(
    @SerializedName("category")
    val category: String
)
