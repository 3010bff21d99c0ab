/*
 * Holds mutable feature flags parsed from JSON by Gson, where each SerializedName maps a
 * snake_case key to a camelCase property and every value stays a String.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class Flags(
    @SerializedName("autohide_controls")
    var autohideControls: String,
    @SerializedName("dnt")
    var dnt: String,
    @SerializedName("flash_hls")
    var flashHls: String,
    @SerializedName("log_to_es")
    var logToEs: String,
    @SerializedName("partials")
    var partials: String,
    @SerializedName("plays")
    var plays: String,
    @SerializedName("preload_video")
    var preloadVideo: String,
    @SerializedName("webp")
    var webp: String
)
