/*
 * Holds two mutable string lists that Gson reads from the JSON keys hdr and sdr.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class Hevc(
    @b_2("hdr")
    var hdr: List<String>,
    @b_2("sdr")
    var sdr: List<String>
)
