/*
 * Wraps a Gson-parsed response holding a list of test series records, a message and an integer
 * status.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class CourseTestSeriesResponseModel(

    @SerializedName("data")
    val data: List<CourseTestSeriesDataModel>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
) {
    override fun toString(): String {
        // data prints through each record's own toString, so every record appears in full.
        return "CourseTestSeriesResponseModel(data=$data, message='$message', status=$status)"
    }
}
