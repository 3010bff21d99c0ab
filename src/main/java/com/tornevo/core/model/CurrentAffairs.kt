/*
 * Holds one JSON record that Gson fills, with a pair of string fields for each of six content
 * kinds, one ending in _POSITION and one containing _IN_.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * SerializedName is imported as b_2, so each b_2 tag sets the exact JSON key; every value is a
 * String and a var, so callers must parse it and may change it.
 */
data class CurrentAffairs(

    @b_2("BYTES_CURRENT_AFFAIRS_POSITION")
    var BYTES_CURRENT_AFFAIRS_POSITION      : String,

    @b_2("BYTES_IN_CURRENT_AFFAIRS")
    var BYTES_IN_CURRENT_AFFAIRS            : String,

    @b_2("DAILY_CURRENT_AFFAIRS_POSITION")
    var DAILY_CURRENT_AFFAIRS_POSITION      : String,

    @b_2("DAILY_IN_CURRENT_AFFAIRS")
    var DAILY_IN_CURRENT_AFFAIRS            : String,

    @b_2("MONTHLY_CURRENT_AFFAIRS_POSITION")
    var MONTHLY_CURRENT_AFFAIRS_POSITION    : String,

    @b_2("MONTHLY_IN_CURRENT_AFFAIRS")
    var MONTHLY_IN_CURRENT_AFFAIRS          : String,

    @b_2("PDF_CURRENT_AFFAIRS_POSITION")
    var PDF_CURRENT_AFFAIRS_POSITION        : String,

    @b_2("PDF_IN_CURRENT_AFFAIRS")
    var PDF_IN_CURRENT_AFFAIRS              : String,

    @b_2("QUIZ_CURRENT_AFFAIRS_POSITION")
    var QUIZ_CURRENT_AFFAIRS_POSITION       : String,

    @b_2("QUIZ_IN_CURRENT_AFFAIRS")
    var QUIZ_IN_CURRENT_AFFAIRS             : String,

    @b_2("VIDEOS_CURRENT_AFFAIRS_POSITION")
    var VIDEOS_CURRENT_AFFAIRS_POSITION     : String,

    @b_2("VIDEOS_IN_CURRENT_AFFAIRS")
    var VIDEOS_IN_CURRENT_AFFAIRS           : String,
)
