/*
 * Wraps a Gson-read response holding CourseModel entries, a message, an Int status and total, and
 * the parent_id string.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class ParentFolderLevelCourseResponseModel(
    @SerializedName("data")
    val data: List<CourseModel>,
    @SerializedName("message")
    val message: String,
    @SerializedName("parent_id")
    val parentId: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("total")
    val total: Int
)
