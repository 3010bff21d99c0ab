/*
 * Pairs a stream URL with an integer resolution, and carries no Gson key annotations.
 */
package com.tornevo.core.model

data class HlsQualityModel(
    var url: String,
    var res: Int,
)
