package app.home;

import android.app.Dialog;
import android.content.Intent;

import app.ui.binding.PaymentsDialogBinding;

import com.google.gson.Gson;
import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import d3.BharatXListener;

/** Paid quiz test series shown by QuizTestTitleActivity, with its payment sheet. */
public class TestSeriesPaymentFragment extends BaseFragment implements listeners.TelegramItemListener, BharatXListener {

    /** Read by ActionClickListener2 before it handles a click. */
    public static int DEFAULT_VALUE;

    public TestSeriesViewModel testSeriesViewModel;

    public QuizTestSeriesDataModel testSeriesModel;

    /** The parent series, if any. */
    public String parentId;

    public Dialog paymentDialog;

    public PaymentsDialogBinding paymentBinding;

    public BharatXViewModel bharatXViewModel;

    /** The BharatX (EMI) payment was created: its transaction is kept and its page opened. */
    @Override
    public void onPaymentDataReceived(BharatXDataModel data) {
        ((app.listeners.BaseActivity) requireActivity()).openBharatXPayment(data);
    }

    /** Nothing here asks for a BharatX status. */
    @Override
    public void onStatusReceived(String status) {
    }
}
