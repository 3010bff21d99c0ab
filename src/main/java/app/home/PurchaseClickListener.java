/*
 * One listener class serves two views and switches on the kind number given at construction. Both
 * paths read the test series and the host activity from the fragment at click time, so they always
 * use its current series.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.AppHelper;

import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.dream_classes.R;

import d3.BharatXListener;

/**
 * Clicks of TestTitleFragment about its test series: kind 0 is the share row (offers the series
 * title to the sharing apps), kind 1 the BharatX option of the payment sheet (closes the sheet and
 * starts the instalment payment of the series through the host screen).
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final TestTitleFragment fragment;
    public final int kind;

    public PurchaseClickListener(TestTitleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TestSeriesModel series = fragment.testSeriesModel;
        FragmentActivity activity = fragment.requireActivity();
        // Any kind other than 0 takes the payment path below.
        if (kind == 0) {
            // The shared text is the translated "get" text, the series title in quotes, the "from"
            // text with a name filled in, a newline and then the download text.
            String msg = activity.getResources().getString(R.string.course_get) + " \""
                    + series.getTitle() + "\" "
                    + activity.getResources().getString(R.string.course_get_from, "Example Academy") + "\n"
                    + activity.getResources().getString(R.string.download_the);
            AppHelper.shareText(activity, msg);
            return;
        }
        fragment.dismissPurchaseSheet();
        // Scoping to the activity shares this payment view model with the host screen instead of
        // tying it to this fragment.
        BharatXViewModel bharatXViewModel = new ViewModelProvider(activity).get(BharatXViewModel.class);
        // The host activity must implement BharatXListener or the cast throws. The instalment
        // amount and the series id are parsed from strings, so a non-numeric value throws
        // NumberFormatException. The coupon is whatever is typed in the payment sheet and may be
        // empty.
        bharatXViewModel.initiatePayment((BharatXListener) activity, Long.parseLong(series.getInstallmentAmount()),
                PurchaseType.TestSeries.getKey(), Integer.parseInt(series.getId()),
                fragment.paymentsBinding.couponText.getText().toString());
    }
}
