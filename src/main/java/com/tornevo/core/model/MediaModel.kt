/*
 * Pairs a name with an integer size, without serialized-name annotations.
 */
package com.tornevo.core.model

data class MediaModel(
    val name: String, val size: Int
)
