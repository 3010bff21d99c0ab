package com.tornevo.core.model

import ve.b_2

/**
 * Wraps a single TestSubjectiveResultModel under the "result" key of the response.
 */
data class TestSubjectiveResponseResultModel(
    @b_2("result")
    var result: TestSubjectiveResultModel
)
