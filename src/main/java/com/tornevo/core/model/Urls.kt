/*
 * Holds a set of resource address strings read by Gson, with each property bound to its JSON key
 * by @SerializedName.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models, every property here is a var, so code holding an instance can replace
 * any address after parsing.
 */
data class Urls(
    @SerializedName("chromeless_css")
    var chromelessCss: String,
    @SerializedName("chromeless_js")
    var chromelessJs: String,
    @SerializedName("css")
    var css: String,
    @SerializedName("flideo")
    var flideo: String,
    @SerializedName("fresnel")
    var fresnel: String,
    @SerializedName("js")
    var js: String,
    @SerializedName("moog")
    var moog: String,
    @SerializedName("moog_js")
    var moogJs: String,
    @SerializedName("mux_url")
    var muxUrl: String,
    @SerializedName("proxy")
    var proxy: String,
    @SerializedName("three_js")
    var threeJs: String,
    @SerializedName("vuid_js")
    var vuidJs: String,
    @SerializedName("zeroclip_js")
    var zeroclipJs: String,
    @SerializedName("zeroclip_swf")
    var zeroclipSwf: String
)
