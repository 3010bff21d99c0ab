/*
 * Maps twenty settings to and from JSON through Gson, each property bound by b_2 to its snake_case
 * key, for example infoOnPause to info_on_pause.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a var String, so even color or speed stay text, and values can be changed after
 * parsing; equality and copy cover all twenty.
 */
data class Settings(
    @b_2("badge")
    var badge: String,

    @b_2("branding")
    var branding: String,

    @b_2("byline")
    var byline: String,

    @b_2("collections")
    var collections: String,

    @b_2("color")
    var color: String,

    @b_2("embed")
    var embed: String,

    @b_2("fullscreen")
    var fullscreen: String,

    @b_2("info_on_pause")
    var infoOnPause: String,

    @b_2("like")
    var like: String,

    @b_2("logo")
    var logo: String,

    @b_2("playbar")
    var playbar: String,

    @b_2("portrait")
    var portrait: String,

    @b_2("scaling")
    var scaling: String,

    @b_2("share")
    var share: String,

    @b_2("spatial_compass")
    var spatialCompass: String,

    @b_2("spatial_label")
    var spatialLabel: String,

    @b_2("speed")
    var speed: String,

    @b_2("title")
    var title: String,

    @b_2("volume")
    var volume: String,

    @b_2("watch_later")
    var watchLater: String
)
