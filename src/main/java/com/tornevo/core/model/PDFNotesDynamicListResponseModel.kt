/*
 * Wraps a Gson-read response: an Int status, a message and a list of PDFNotesDynamicListDataModel
 * entries.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class PDFNotesDynamicListResponseModel(
    @SerializedName("data")
    val data: List<PDFNotesDynamicListDataModel>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
