/*
 * Carries three mutable Boolean flags and has no JSON name annotations.
 */
package com.tornevo.core.model

data class FreeCourseTabOrdering(
    var recordedAsFirst: Boolean,
    var liveAndUpcoming: Boolean,
    var onlyLive: Boolean
)
