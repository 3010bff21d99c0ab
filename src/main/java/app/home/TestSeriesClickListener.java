/*
 * Serves two clicks of TestTitleFragment, with index choosing between them. Index 0 switches
 * between an offline test form and the online test title list, depending on the loaded test
 * series. Any other index closes the purchase sheet and hands the series to the host activity to
 * start a payment. Each fragment property is re-read and checked before use, and a missing one
 * raises an UninitializedPropertyAccessException naming it, so testSeriesModel and binding must be
 * set before these buttons can be clicked.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import listeners.PaymentListener2;
import app.ui.binding.ContentBinding;
import app.util.ViewFinder;

import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class TestSeriesClickListener implements View.OnClickListener {

    /**
     * 0 selects the offline/online switch, and any other value selects the purchase flow.
     */
    public final int index;
    public final TestTitleFragment fragment;

    public TestSeriesClickListener(TestTitleFragment testTitleFragment, int i) {
        this.index = i;
        this.fragment = testTitleFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        final TestTitleFragment testTitleFragment = this.fragment;
        switch (i) {
            case 0:
                int DEFAULT_MODE = TestTitleFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(testTitleFragment, "this$0");
                TestSeriesModel testSeriesModel = testTitleFragment.testSeriesModel;
                if (testSeriesModel != null) {
                    // areEqual is null-safe, so a null offline flag counts as not "1" and takes
                    // the online branch.
                    if (Intrinsics.areEqual(testSeriesModel.getOfflineTest(), "1")) {
                        ContentBinding binding = testTitleFragment.binding;
                        if (binding != null) {
                            ((SwipeRefreshLayout) binding.dividerThree).setVisibility(View.GONE);
                            ContentBinding binding2 = testTitleFragment.binding;
                            if (binding2 != null) {
                                ((FrameLayout) binding2.scrollContainer).setVisibility(View.VISIBLE);
                                Context requireContext = testTitleFragment.requireContext();
                                ContentBinding binding3 = testTitleFragment.binding;
                                if (binding3 != null) {
                                    int id = ((FrameLayout) binding3.scrollContainer).getId();
                                    TestSeriesModel testSeriesModel2 = testTitleFragment.testSeriesModel;
                                    if (testSeriesModel2 != null) {
                                        String id2 = testSeriesModel2.getId();
                                        Intrinsics.checkNotNullExpressionValue(id2, "testSeriesModel.id");
                                        // The container's own id is the target; the form fragment
                                        // receives this fragment and the series id, and it is
                                        // tagged with its simple class name.
                                        ViewFinder.showFragment(requireContext, id, new OfflineTestFormFragment(testTitleFragment, id2), OfflineTestFormFragment.class.getSimpleName());
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;

                    }
                    // For an online series the list comes back, the form container is hidden, and
                    // the titles are fetched again.
                    ContentBinding binding4 = testTitleFragment.binding;
                    if (binding4 != null) {
                        ((SwipeRefreshLayout) binding4.dividerThree).setVisibility(View.VISIBLE);
                        ContentBinding binding5 = testTitleFragment.binding;
                        if (binding5 != null) {
                            ((FrameLayout) binding5.scrollContainer).setVisibility(View.GONE);
                            testTitleFragment.fetchTestTitles();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                throw null;
            default:
                int DEFAULT_MODE2 = TestTitleFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(testTitleFragment, "this$0");

                // checkNotNull throws NullPointerException if no purchase sheet was created.
                BottomSheetDialog bottomSheetDialog = testTitleFragment.purchaseSheet;
                Intrinsics.checkNotNull(bottomSheetDialog);
                bottomSheetDialog.dismiss();

                // The host activity must implement PaymentListener2, or the cast throws
                // ClassCastException; a detached fragment yields null and ends in an exception
                // naming testSeriesListener.
                PaymentListener2 fragmentActivity = (PaymentListener2) testTitleFragment.getActivity();
                if (fragmentActivity != null) {
                    TestSeriesModel testSeriesModel3 = testTitleFragment.testSeriesModel;
                    if (testSeriesModel3 != null) {
                        String id3 = testSeriesModel3.getId();
                        Intrinsics.checkNotNullExpressionValue(id3, "testSeriesModel.id");
                        // Series ids must be numeric strings; "42" becomes 42, and anything else
                        // throws NumberFormatException.
                        int parseInt = Integer.parseInt(id3);
                        int key = PurchaseType.TestSeries.getKey();
                        TestSeriesModel testSeriesModel4 = testTitleFragment.testSeriesModel;
                        if (testSeriesModel4 != null) {
                            String title = testSeriesModel4.getTitle();
                            PaymentViewModel paymentViewModel = testTitleFragment.paymentViewModel;
                            TestSeriesModel testSeriesModel5 = testTitleFragment.testSeriesModel;
                            if (testSeriesModel5 != null) {
                                // The price passed on is the offer price run through
                                // PaymentViewModel.getTransactionPrice, and the
                                // PurchaseType.TestSeries key marks the purchase as a test series.
                                fragmentActivity.startPurchase(parseInt, key, title, paymentViewModel.getTransactionPrice(testSeriesModel5.getOfferPrice()));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;

                }
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesListener");
                throw null;
        }
    }
}
