/*
 * Two constants in declared order, so ordinal() gives 0 and 1.
 */
package com.tornevo.core.model;

public enum PaymentType {
    RAZORPAY,
    PAYTM
}
