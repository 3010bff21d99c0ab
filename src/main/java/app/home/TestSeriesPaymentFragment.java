package app.home;

import android.app.Dialog;

import app.ui.binding.PaymentsDialogBinding;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

/** Paid quiz test series shown by QuizTestTitleActivity, with its payment sheet. */
public class TestSeriesPaymentFragment extends BaseFragment {

    /** Read by ActionClickListener2 before it handles a click. */
    public static int DEFAULT_VALUE;

    public TestSeriesViewModel testSeriesViewModel;

    public QuizTestSeriesDataModel testSeriesModel;

    /** The parent series, if any. */
    public String parentId;

    public Dialog paymentDialog;

    public PaymentsDialogBinding paymentBinding;

    public BharatXViewModel bharatXViewModel;
}
