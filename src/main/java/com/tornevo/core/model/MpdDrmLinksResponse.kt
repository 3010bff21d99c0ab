package com.tornevo.core.model

import ve.b_2

/**
 * The wire key stays "data" while the Kotlin name is links.
 */
data class MpdDrmLinksResponse(
    @b_2("data")
    val links: ArrayList<QualityModel>
)
