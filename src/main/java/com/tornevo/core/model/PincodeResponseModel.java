package com.tornevo.core.model;

/**
 * Reply to a pincode check; only its HTTP status is read.
 */
public class PincodeResponseModel {
}
