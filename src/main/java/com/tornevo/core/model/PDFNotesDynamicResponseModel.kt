/*
 * Wraps a Gson-read response: an Int status, a message and a list of PDFNotesDynamicDataModel
 * categories.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class PDFNotesDynamicResponseModel(
    @SerializedName("data")
    val data: List<PDFNotesDynamicDataModel>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
