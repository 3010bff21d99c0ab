/*
 * Maps JSON keys "base", "640", "960" and "1280"; the numeric keys become x-prefixed properties
 * because Kotlin names cannot start with digits.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class Thumbs(
    @field:SerializedName("base") var base: String,
    @field:SerializedName("1280") var x1280: String,
    @field:SerializedName("640") var x640: String,
    @field:SerializedName("960") var x960: String
)
