/*
 * Both callbacks are abstract, so every implementing screen must handle both the payment data and
 * the status string.
 */
package d3;

import com.tornevo.core.model.BharatXDataModel;

/**
 * Screen paying through BharatX (pay in instalments): BharatXViewModel hands it the created
 * payment's data and, later, the payment's status.
 */
public interface BharatXListener {
    void onPaymentDataReceived(BharatXDataModel data);

    void onStatusReceived(String status);
}
