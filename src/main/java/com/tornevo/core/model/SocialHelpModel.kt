/*
 * Immutable holder pairing an integer icon, a text and a SocialTypes value.
 */
package com.tornevo.core.model

data class SocialHelpModel(
    val icon: Int,
    val text: String,
    val type: SocialTypes
)
