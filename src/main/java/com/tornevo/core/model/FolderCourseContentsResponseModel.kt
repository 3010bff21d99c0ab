/*
 * Wraps a decoded response: a list of folder items in data, plus a message, an integer status and
 * a total.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class FolderCourseContentsResponseModel(
    @SerializedName("data")
    val data: List<FolderCourseContentsModel>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("total")
    val total: Int
)
