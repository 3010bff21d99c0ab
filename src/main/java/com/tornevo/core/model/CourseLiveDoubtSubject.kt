/*
 * Holds one subject entry decoded by Gson, with JSON keys mapped to properties through
 * SerializedName.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * is_paid, enable and teacher_id arrive as Strings, not Boolean or numeric types.
 */
data class CourseLiveDoubtSubject(
    @SerializedName("enable") val enable: String,
    @SerializedName("id") val id: String,
    @SerializedName("is_paid") val isPaid: String,
    @SerializedName("sortingparam") val sortingparam: String,
    @SerializedName("subject_logo") val subjectLogo: String,
    @SerializedName("subject_name") val subjectName: String,
    @SerializedName("teacher_id") val teacherId: String
)
