/*
 * Holds a set of string-valued settings that Gson reads from JSON. Each property is mapped through
 * the SerializedName annotation, imported here as b_2, to a key spelled exactly like the property
 * name.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All eleven properties are non-null, mutable Strings. The class does no parsing, so turning any
 * value into a flag is left to the code that reads it.
 */
data class Test(
    @b_2("APP_DETAILS_IN_RESULT")
    var APP_DETAILS_IN_RESULT: String,
    @b_2("COMBINED_IN_RESULT")
    var COMBINED_IN_RESULT: String,
    @b_2("ENABLE_MY_TEST_SERIES")
    var ENABLE_MY_TEST_SERIES: String,
    @b_2("PHOTO_IN_TOP_SCORERS")
    var PHOTO_IN_TOP_SCORERS: String,
    @b_2("PREVIOUS_YEAR_IN_TEST_SERIES")
    var PREVIOUS_YEAR_IN_TEST_SERIES: String,
    @b_2("SHOW_TEST_RESULT_SHARE")
    var SHOW_TEST_RESULT_SHARE: String,
    @b_2("TELEGRAM_IN_TEST_SERIES")
    var TELEGRAM_IN_TEST_SERIES: String,
    @b_2("TELEGRAM_IN_TEST_TITLE")
    var TELEGRAM_IN_TEST_TITLE: String,
    @b_2("TEST_READ_MORE_QUESTION")
    var TEST_READ_MORE_QUESTION: String,
    @b_2("TEST_TERMS_DIALOG")
    var TEST_TERMS_DIALOG: String,
    @b_2("TOP_SCORERS_ENABLED")
    var TOP_SCORERS_ENABLED: String
)
