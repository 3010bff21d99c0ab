/*
 * Holds five text values, each bound by Gson's SerializedName (b_2) to the JSON key of the same
 * name.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class Cookie(
    @b_2("captions")
    var captions: String,
    @b_2("hd")
    var hd: String,
    @b_2("quality")
    var quality: String,
    @b_2("scaling")
    var scaling: String,
    @b_2("volume")
    var volume: String
)
