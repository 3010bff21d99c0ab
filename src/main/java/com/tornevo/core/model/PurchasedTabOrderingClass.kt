/*
 * Carries sixteen independent Boolean flags with no logic of its own, to be read and set by
 * callers.
 */
package com.tornevo.core.model

/**
 * Every property is a var without a default, so all sixteen must be passed at construction and
 * each can change in place afterwards.
 */
data class PurchasedTabOrderingClass(
    var liveAndUpcoming: Boolean,
    var test: Boolean,
    var recordedAsFirst: Boolean,
    var recordedAsFirstInFolder: Boolean,
    var recordedUpcoming: Boolean,
    var telegram: Boolean,
    var allDoubts: Boolean,
    var myDoubts: Boolean,
    var demoAsFirst: Boolean,
    var vodAsFirst: Boolean,
    var feed: Boolean,
    var onlyUpcoming: Boolean,
    var liveDoubts: Boolean,
    var videoDoubts: Boolean,
    var quiz: Boolean,
    var web: Boolean
    )
