/*
 * Pairs the current version String with a list of Available entries decoded by Gson.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class Version(
    @b_2("available")
    var available: List<Available>,
    @b_2("current")
    var current: String
)
