/*
 * Wraps one TestSubjectiveResultModel under the JSON key result for Gson mapping.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class TestSubjectiveResponseResultModel(
    @b_2("result")
    var result: TestSubjectiveResultModel
)
