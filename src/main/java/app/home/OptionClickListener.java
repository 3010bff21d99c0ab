package app.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.listeners.BaseActivity;

import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;

/**
 * Purchase of the test series shown by TestTitleFragment: kind 0 is the "buy now" bar (opens the
 * payment sheet); kind 1 is the Razorpay option of that sheet (closes the sheet and starts the
 * host screen's checkout for the series at its offer price).
 */
public final class OptionClickListener implements View.OnClickListener {
    public final TestTitleFragment fragment;
    public final int kind;

    public OptionClickListener(TestTitleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.showPurchaseSheet();
            return;
        }
        fragment.dismissPurchaseSheet();
        TestSeriesModel series = fragment.testSeriesModel;
        FragmentActivity activity = fragment.requireActivity();
        ((BaseActivity) activity).startPayment(activity, Integer.parseInt(series.getId()), PurchaseType.TestSeries.getKey(),
                series.getTitle(), Double.parseDouble(series.getOfferPrice()), 0, 0);
    }
}
