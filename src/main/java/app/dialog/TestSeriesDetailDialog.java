package app.dialog;

import android.app.Activity;
import android.content.Context;

import app.ui.binding.PaymentsDialogBinding;

import com.tornevo.core.model.TestSeriesModel;

/** Shows a test series' details and its payment options in a dialog. */
public class TestSeriesDetailDialog {

    public final Context context;

    public TestSeriesDetailDialog(Context context) {
        this.context = context;
    }

    /** Shows the details of the series with its payment options. */
    public void show(PaymentsDialogBinding binding, TestSeriesModel testSeries, Object paymentSource, Object host,
            Activity activity, Object paymentHandler, Object listener) {
    }

    /** Shows the payment options of the series. */
    public void showPaymentDialog(PaymentsDialogBinding binding, TestSeriesModel testSeries, Object paymentSource, Object host,
            Activity activity, Object paymentHandler, Object listener) {
    }
}
