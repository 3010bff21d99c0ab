/*
 * Pairs an untyped option with a voted count, held as a Long that can be changed.
 */
package com.tornevo.core.model

data class LivePollOptionModel(
    val option: Any,
    var voted: Long,
)
