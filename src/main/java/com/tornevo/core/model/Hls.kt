/*
 * Maps the JSON keys cdns, default_cdn and separate_av to HLS stream settings through Gson.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

data class Hls(
    @SerializedName("cdns")
    var cdns: Cdns,
    @SerializedName("default_cdn")
    var defaultCdn: String,
    @SerializedName("separate_av")
    var separateAv: Boolean
)
