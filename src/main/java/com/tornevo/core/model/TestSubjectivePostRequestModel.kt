/*
 * Holds a user id, test id, response PDF link and remark as strings under the snake_case keys Gson
 * uses.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class TestSubjectivePostRequestModel(
    @b_2("userid")
    var userid: String,
    @b_2("test_id")
    var testId: String,
    @b_2("response_pdf_link")
    var responsePdfLink: String,
    @b_2("remark")
    var remark: String
)
