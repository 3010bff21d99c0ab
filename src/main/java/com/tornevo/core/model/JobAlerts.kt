/*
 * Gson reads four settings from JSON keys spelled the same as the property names. Each setting is
 * held as a String rather than a Boolean, and every property is a var, so it can be reassigned
 * after parsing.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class JobAlerts(
    @b_2("SHOW_JOB_ALERT_ADMIT_CARD")
    var SHOW_JOB_ALERT_ADMIT_CARD : String,
    @b_2("SHOW_JOB_ALERT_RESULT")
    var SHOW_JOB_ALERT_RESULT : String,
    @b_2("SHOW_JOB_ALERT_VACANCY")
    var SHOW_JOB_ALERT_VACANCY : String,
    @b_2("JOB_ALERT_REVERSE_TAB")
    var JOB_ALERT_REVERSE_TAB : String,
)
