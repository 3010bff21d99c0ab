/*
 * Holds nine string keys, five for folder courses and four for paid courses, read from and written
 * to JSON by Gson through its SerializedName annotation, imported here as JsonKey.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as JsonKey

data class FilterKey(
    @field:JsonKey("FOLDER_COURSES_FILTER_FIVE_KEY") var FOLDER_COURSES_FILTER_FIVE_KEY: String,
    @field:JsonKey("FOLDER_COURSES_FILTER_FOUR_KEY") var FOLDER_COURSES_FILTER_FOUR_KEY: String,
    @field:JsonKey("FOLDER_COURSES_FILTER_ONE_KEY") var FOLDER_COURSES_FILTER_ONE_KEY: String,
    @field:JsonKey("FOLDER_COURSES_FILTER_THREE_KEY") var FOLDER_COURSES_FILTER_THREE_KEY: String,
    @field:JsonKey("FOLDER_COURSES_FILTER_TWO_KEY") var FOLDER_COURSES_FILTER_TWO_KEY: String,
    @field:JsonKey("PAID_COURSES_FILTER_FOUR_KEY") var PAID_COURSES_FILTER_FOUR_KEY: String,
    @field:JsonKey("PAID_COURSES_FILTER_ONE_KEY") var PAID_COURSES_FILTER_ONE_KEY: String,
    @field:JsonKey("PAID_COURSES_FILTER_THREE_KEY") var PAID_COURSES_FILTER_THREE_KEY: String,
    @field:JsonKey("PAID_COURSES_FILTER_TWO_KEY") var PAID_COURSES_FILTER_TWO_KEY: String
)
