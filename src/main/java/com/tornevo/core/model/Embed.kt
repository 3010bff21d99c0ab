/*
 * Gson parses a player's embed options into this class, each @SerializedName tying a snake_case
 * JSON key to a camelCase property. All options are Strings except editor, a Boolean, and
 * settings, a nested Settings object.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing JSON key can leave a non-null property holding
 * null.
 */
data class Embed(
    @SerializedName("api")
    var api: String,
    @SerializedName("app_id")
    var appId: String,
    @SerializedName("autopause")
    var autopause: String,
    @SerializedName("autoplay")
    var autoplay: String,
    @SerializedName("color")
    var color: String,
    @SerializedName("context")
    var context: String,
    @SerializedName("dnt")
    var dnt: String,
    @SerializedName("editor")
    var editor: Boolean,
    @SerializedName("log_plays")
    var logPlays: String,
    @SerializedName("loop")
    var loop: String,
    @SerializedName("muted")
    var muted: String,
    @SerializedName("on_site")
    var onSite: String,
    @SerializedName("outro")
    var outro: String,
    @SerializedName("player_id")
    var playerId: String,
    @SerializedName("playsinline")
    var playsinline: String,
    @SerializedName("quality")
    var quality: String,
    @SerializedName("settings")
    var settings: Settings,
    @SerializedName("time")
    var time: String,
    @SerializedName("transparent")
    var transparent: String
)
