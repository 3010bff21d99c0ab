/*
 * Reads the JSON "data" array into a mutable list named links.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class MpdDrmLinksResponse(
    @b_2("data")
    val links: ArrayList<QualityModel>
)
