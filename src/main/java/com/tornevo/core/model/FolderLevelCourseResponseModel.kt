/*
 * Has the same envelope shape: a CourseModel list plus message, status and total, each bound to
 * its JSON key.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class FolderLevelCourseResponseModel(
    @b_2("data")
    val data: List<CourseModel>,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: Int,
    @b_2("total")
    val total: Int
)
