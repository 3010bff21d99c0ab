package com.tornevo.core.model;

/**
 * Reply to a store order; only its HTTP status is read.
 */
public class SubmitOrderResponse {
}
