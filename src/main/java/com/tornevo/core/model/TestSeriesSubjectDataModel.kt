/*
 * Describes one subject entry that Gson reads from JSON, mapping snake_case and run-together keys
 * onto Kotlin property names.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All five values stay Strings, including is_paid and sortingparam.
 */
data class TestSeriesSubjectDataModel(
    @b_2("is_paid") val isPaid: String,
    @b_2("sortingparam") val sortingparam: String,
    @b_2("subject_logo") val subjectLogo: String,
    @b_2("subject_name") val subjectName: String,
    @b_2("subjectid") val subjectid: String
)
