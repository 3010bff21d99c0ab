/*
 * Gson model grouping dash, hls and a list of progressive entries in mutable properties.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class Files(
    @b_2("dash") var dash: Dash,
    @b_2("hls") var hls: Hls,
    @b_2("progressive") var progressive: List<Progressive>
)
