/*
 * Describes one JSON payload that Gson maps field by field through @SerializedName, combining
 * plain strings with nested model objects such as Build, Cookie, Sentry and Urls.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable var, so a deserialized instance can be edited in place; expires and
 * timestamp stay raw strings and are not parsed here.
 */
data class Request(
    @SerializedName("build")
    var build: Build,
    @SerializedName("cookie")
    var cookie: Cookie,
    @SerializedName("cookie_domain")
    var cookieDomain: String,
    @SerializedName("country")
    var country: String,
    @SerializedName("currency")
    var currency: String,
    @SerializedName("expires")
    var expires: String,
    @SerializedName("files")
    var files: Files,
    @SerializedName("flags")
    var flags: Flags,
    @SerializedName("gc_debug")
    var gcDebug: GcDebug,
    @SerializedName("lang")
    var lang: String,
    @SerializedName("referrer")
    var referrer: String,
    @SerializedName("sentry")
    var sentry: Sentry,
    @SerializedName("session")
    var session: String,
    @SerializedName("signature")
    var signature: String,
    @SerializedName("timestamp")
    var timestamp: String,
    @SerializedName("urls")
    var urls: Urls
)
