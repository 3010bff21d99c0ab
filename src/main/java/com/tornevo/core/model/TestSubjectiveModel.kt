/*
 * Models one subjective test entry, with each field tied to its snake_case JSON key through Gson's
 * SerializedName, imported here as b_2.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are mutable Strings, so counts, marks and flags are kept as text.
 */
data class TestSubjectiveModel(
    @b_2("id")
    var id: String,
    @b_2("title")
    var title: String,
    @b_2("test_series_id")
    var testSeriesId: String,
    @b_2("free_flag")
    var freeFlag: String,
    @b_2("time")
    var time: String,
    @b_2("questions")
    var questions: String,
    @b_2("marks")
    var marks: String,
    @b_2("pdf_url")
    var pdfUrl: String,
    @b_2("save_flag")
    var saveFlag: String,
    @b_2("date_time")
    var dateTime: String
)
