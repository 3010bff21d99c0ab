/*
 * Stand-in for com.paytm.pgsdk.PaytmOrder (Paytm All-in-One / PG SDK; not served by any registry
 * reachable here).
 */
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

/** The order parameters (ORDER_ID, TXN_AMOUNT, CHECKSUMHASH...) sent to the gateway. */
public class PaytmOrder {

    private final Map<String, String> requestParamMap;

    public PaytmOrder(HashMap<String, String> requestParamMap) {
        this.requestParamMap = new HashMap<>(requestParamMap);
    }

    public Map<String, String> getRequestParamMap() {
        return requestParamMap;
    }
}
