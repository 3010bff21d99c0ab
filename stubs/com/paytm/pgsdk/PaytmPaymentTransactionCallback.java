/*
 * Stand-in for com.paytm.pgsdk.PaytmPaymentTransactionCallback (Paytm PG SDK, not served).
 */
package com.paytm.pgsdk;

import android.os.Bundle;

/** Outcome of a Paytm transaction. */
public interface PaytmPaymentTransactionCallback {

    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void clientAuthenticationFailed(String inErrorMessage);

    void someUIErrorOccurred(String inErrorMessage);

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);
}
