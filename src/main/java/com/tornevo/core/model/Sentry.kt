/*
 * Sentry settings read from JSON: enabled and debugEnabled flags, a debugIntent string and a url,
 * all mutable vars.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class Sentry(
    @SerializedName("debug_enabled")
    var debugEnabled: Boolean,
    @SerializedName("debug_intent")
    var debugIntent: String,
    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("url")
    var url: String
)
