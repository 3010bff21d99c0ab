/*
 * Holds exam, subject, topic, user and live URL strings plus a numeric status, all nullable with
 * defaults.
 */
package com.tornevo.core.model

data class FirebaseLiveDoubtModel(
    val exam: String? = "",
    val subject: String? = "",
    val topic: String? = "",
    val user_id: String? = "",
    val user_name: String? = "",
    val live_url: String? = "",
    val status: Long? = -1,
) {
    override fun toString(): String {
        // Quotes every value, status included, so a null field prints as 'null'.
        return "FirebaseLiveDoubtModel(exam='$exam', subject='$subject', topic='$topic', user_id='$user_id', user_name='$user_name', live_url='$live_url', status='$status')"
    }
}
