/*
 * Gson model for CDN settings and a list of streams.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so values can be changed after parsing.
 */
data class Dash (

    @SerializedName("cdns") var cdns: Cdns,
    @SerializedName("default_cdn") var defaultCdn: String,
    @SerializedName("separate_av") var separateAv: Boolean,
    @SerializedName("streams") var streams: List<Stream>

)
