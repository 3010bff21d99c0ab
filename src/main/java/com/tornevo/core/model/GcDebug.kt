package com.tornevo.core.model

import ve.b_2

/**
 * Holds the bucket value read from the "bucket" key.
 */
data class GcDebug(
    @b_2("bucket")
    var bucket: String
)
