/*
 * Maps one JSON object onto ten mutable string properties through Gson, with the aliased
 * SerializedName annotation naming each key.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Width, height and fps are kept as text, so they must be parsed before any arithmetic.
 */
data class Progressive(
    @b_2("cdn")
    var cdn: String,
    @b_2("fps")
    var fps: String,
    @b_2("height")
    var height: String,
    @b_2("id")
    var id: String,
    @b_2("mime")
    var mime: String,
    @b_2("origin")
    var origin: String,
    @b_2("profile")
    var profile: String,
    @b_2("quality")
    var quality: String,
    @b_2("url")
    var url: String,
    @b_2("width")
    var width: String
)
