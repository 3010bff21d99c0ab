/*
 * Holds one exam entry decoded by Gson, each property bound to its JSON key through
 * SerializedName.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * All fields, even flags and sortingparam, are Strings, so callers must parse them.
 */
data class CourseLiveDoubtExam(
    @SerializedName("app_category") val appCategory: String,
    @SerializedName("enable") val enable: String,
    @SerializedName("exam_category") val examCategory: String,
    @SerializedName("exam_logo") val examLogo: String,
    @SerializedName("exam_name") val examName: String,
    @SerializedName("gif_display") val gifDisplay: String,
    @SerializedName("id") val id: String,
    @SerializedName("sortingparam") val sortingparam: String
)
