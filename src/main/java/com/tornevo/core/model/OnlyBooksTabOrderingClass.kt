/*
 * Groups three independent mutable Boolean flags: eBook, store and webStore.
 */
package com.tornevo.core.model

data class OnlyBooksTabOrderingClass (
    var eBook : Boolean,
    var store : Boolean,
    var webStore : Boolean
)
