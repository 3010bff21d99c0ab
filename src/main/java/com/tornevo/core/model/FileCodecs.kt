/*
 * Gson model pairing a list of avc strings with an Hevc object.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class FileCodecs(
    @b_2("avc") var avc: List<String>,
    @b_2("hevc") var hevc: Hevc
)
