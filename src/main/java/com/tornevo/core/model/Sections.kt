/*
 * Three string settings whose JSON keys equal their upper-case property names, so renaming a
 * property leaves its key unchanged.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class Sections(
    @SerializedName("GIF_TIME")
    var GIF_TIME: String,
    @SerializedName("TOOLBAR_NOTIFICATION")
    var TOOLBAR_NOTIFICATION: String,
    @SerializedName("TOOLBAR_SEARCH")
    var TOOLBAR_SEARCH: String
)
