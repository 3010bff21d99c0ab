/*
 * Stand-in for com.paytm.pgsdk.PaytmPGService (Paytm PG SDK; not served by any registry reachable
 * here). No payment gateway can be reached, so every transaction is answered as failed
 * (STATUS TXN_FAILURE) on the main thread; nothing here ever reports a payment as made.
 */
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/** The Paytm payment gateway. */
public class PaytmPGService {

    private static final PaytmPGService PRODUCTION = new PaytmPGService();

    private PaytmOrder order;
    private PaytmPaymentTransactionCallback callback;

    private PaytmPGService() {
    }

    public static PaytmPGService getProductionService() {
        return PRODUCTION;
    }

    /** Sets the order of the next transaction. */
    public synchronized void initialize(PaytmOrder order, Object clientCertificate) {
        this.order = order;
    }

    /** Starts the transaction of the initialised order; the gateway answers that it failed. */
    public synchronized void startPaymentTransaction(Context context, boolean hideHeader,
            boolean sendAllChecksumResponseParamsToPG, PaytmPaymentTransactionCallback callback) {
        this.callback = callback;
        Bundle response = new Bundle();
        if (order != null) {
            String orderId = order.getRequestParamMap().get("ORDER_ID");
            response.putString("ORDERID", orderId);
            response.putString("TXNAMOUNT", order.getRequestParamMap().get("TXN_AMOUNT"));
        }
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPCODE", "501");
        response.putString("RESPMSG", "Payment gateway not available");
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(response));
    }

    /** The callback of the last transaction, for a test that reports its own outcome. */
    public synchronized PaytmPaymentTransactionCallback getTransactionCallback() {
        return callback;
    }
}
