/*
 * Holds fourteen version strings read from one JSON object, one per content area such as posts,
 * sliders, course lists, test series and notes. Each @field annotation puts the JSON key on the
 * backing field that Gson reads, and every key matches its property name.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Because Gson fills these fields by reflection, a key absent from the JSON leaves its field null
 * even though each type is non-null String. The var fields can be changed after parsing.
 */
data class ApiVersions(
    @field:JsonFieldName("CLONINGAPP_API_VERSION")
    var CLONINGAPP_API_VERSION: String,

    @field:JsonFieldName("POPUP_API_VERSION")
    var POPUP_API_VERSION: String,

    @field:JsonFieldName("POSTS_API_VERSION")
    var POSTS_API_VERSION: String,

    @field:JsonFieldName("SLIDER_API_VERSION")
    var SLIDER_API_VERSION: String,

    @field:JsonFieldName("NORMAL_COURSE_LIST_API_VERSION")
    var NORMAL_COURSE_LIST_API_VERSION: String,

    @field:JsonFieldName("NORMAL_COURSE_CATEGORY_API_VERSION")
    var NORMAL_COURSE_CATEGORY_API_VERSION: String,

    @field:JsonFieldName("FOLDER_LEVEL_COURSE_LIST_API_VERSION")
    var FOLDER_LEVEL_COURSE_LIST_API_VERSION: String,

    @field:JsonFieldName("LIVE_TEST_SERIES_API_VERSION")
    var LIVE_TEST_SERIES_API_VERSION: String,

    @field:JsonFieldName("PAID_TEST_SERIES_API_VERSION")
    var PAID_TEST_SERIES_API_VERSION: String,

    @field:JsonFieldName("FREE_TEST_SERIES_API_VERSION")
    var FREE_TEST_SERIES_API_VERSION: String,

    @field:JsonFieldName("SOCIAL_LINK_URL_API_VERSION")
    var SOCIAL_LINK_URL_API_VERSION: String,

    @field:JsonFieldName("QUIZ_TEST_SERIES_API_VERSION")
    var QUIZ_TEST_SERIES_API_VERSION: String,

    @field:JsonFieldName("NOTES_CATEGORY_API_VERSION")
    var NOTES_CATEGORY_API_VERSION: String,

    @field:JsonFieldName("PDF_NOTES_CATEGORY_API_VERSION")
    var PDF_NOTES_CATEGORY_API_VERSION: String
)
