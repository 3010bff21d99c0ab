/*
 * Lists counselling offers and takes payment for the one the user selects, through Razorpay or a
 * BharatX EMI flow. onCreate binds the views and toolbar, creates the view models and the adapter,
 * and asks CounsellingViewModel for the data. onCounsellingLoaded then fills the list or shows the
 * empty-state layout. The purchase path relies on selectedModel and itemId being set before
 * onOrderCreated runs. Razorpay's onPaymentSuccess(String) records the purchase and calls the
 * success API, whose later onPaymentSuccess() opens the counselling link in
 * CounsellingWebViewActivity. Failures are logged with the same purchase type and item ID.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;

import app.adapter.CounsellingAdapter;
import app.config.AppConfig;
import app.ui.binding.MixedRowHolder;
import app.ui.binding.PaymentsDialogBinding;
import app.helpers.AppHelper;
import app.ui.binding.ToolbarBinding;
import listeners.CategoryListener;
import listeners.CouponCallback;
import listeners.PaymentListener;
import app.logging.Logger;
import app.listeners.BaseActivity;
import app.util.ViewFinder;

import java.util.List;

public final class CounsellingActivity extends BaseActivity implements CategoryListener, PaymentResultListener, PaymentListener, CouponCallback, d3.BharatXListener {

    public int itemId;
    /**
     * All purchase records and failure logs from this screen use this key.
     */
    public int purchaseTypeKey = PurchaseType.Counselling.getKey();
    public CounsellingViewModel viewModel;
    public PaymentViewModel paymentViewModel;
    public CounsellingAdapter adapter;
    public MixedRowHolder binding;
    /**
     * Read by onOrderCreated and both onPaymentSuccess methods without a null check, so it must be
     * set before any payment starts.
     */
    public CounsellingDataModel selectedModel;
    /**
     * Both stay null until a payment sheet is shown. dismissPaymentSheet checks for null, but
     * onDiscountApplied passes paymentsBinding on as it is.
     */
    public BottomSheetDialog bottomSheet = null;
    public PaymentsDialogBinding paymentsBinding = null;
    public PaymentFailedDialog failedDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(AppConfig.secureScreen) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);

        View view = getLayoutInflater().inflate(R.layout.activity_counselling, null, false);
        // Every required child view must be present, otherwise the missing ID is reported
        int missingId = R.id.counselling_recycler;
        RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.counselling_recycler);
        if (recycler != null) {
            // missingId is moved on before each lookup, so the throw at the end names the view
            // that returned null.
            missingId = R.id.counselling_title;
            TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.counselling_title);
            if (title != null) {
                missingId = R.id.no_data_layout;
                View noDataView = ViewFinder.findChildViewById(view, R.id.no_data_layout);
                if (noDataView != null) {
                    ToolbarBinding noDataBinding = ToolbarBinding.bindNoDataLayout(noDataView);
                    missingId = R.id.toolbar;
                    View toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar);
                    if (toolbarView != null) {
                        ToolbarBinding toolbarBinding = ToolbarBinding.bindToolbar(toolbarView);
                        binding = new MixedRowHolder((LinearLayout) view, recycler, title, noDataBinding, toolbarBinding);
                        setContentView(binding.getLinearLayout());

                        // The action bar title is cleared and a custom back icon is set, but only
                        // when setSupportActionBar produced an action bar.
                        setSupportActionBar((Toolbar) binding.group.toolbar);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setTitle("");
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                        }

                        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
                        viewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
                        adapter = new CounsellingAdapter(this);
                        binding.view.setLayoutManager(new LinearLayoutManager(this));
                        binding.view.setAdapter(adapter);

                        // The list is filled only when the result arrives in onCounsellingLoaded,
                        // with this activity as the listener.
                        viewModel.getCounsellingData(this);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void dismissPaymentSheet() {
        if (bottomSheet != null && bottomSheet.isShowing()) bottomSheet.dismiss();
        dismissProgress();
    }

    @Override
    public final void hideLoading() {
        dismissProgress();
    }

    @Override
    public final void onOrderCreated() {
        String title = "Buying " + selectedModel.getCTitle();
        // The price string is converted to the smallest currency unit before it is passed on.
        // "499" becomes 49900.0 and "49.5" becomes 4950.0, and a non-numeric price throws
        // NumberFormatException.
        double amount = Double.parseDouble(selectedModel.getCPrice());
        amount = amount * 100;
        startPayment(this, itemId, purchaseTypeKey, title, amount, 0, 0);
    }

    @Override
    public final void onDiscountApplied(final DiscountModel model) {
        dismissProgress();
        // Progress is closed first, then the open payment sheet is filled again with the
        // discounted details.
        bindPaymentDetails(paymentsBinding, model);
    }

    @Override
    public final void onCounsellingLoaded(final List<CounsellingDataModel> list) {
        // An empty list hides the title and the list and shows the no-data layout with its
        // message. Otherwise the layout is switched back and the items are appended to the
        // adapter's existing list.
        if (AppHelper.isListEmpty(list)) {
            binding.label.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
            binding.imageView.getRoot().setVisibility(View.VISIBLE);
            binding.imageView.noDataText.setText(getResources().getString(R.string.no_counselling_data));
        } else {
            binding.label.setVisibility(View.VISIBLE);
            binding.imageView.getRoot().setVisibility(View.GONE);
            binding.view.setVisibility(View.VISIBLE);

            adapter.items.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onError(String message) {
        // This is called when the server could not record the purchase, so the failure is logged
        // with the message passed to it.
        logPaymentFailure("Purchase Table not Updated", purchaseTypeKey, itemId, true);
    }

    @Override
    public final void showPaymentFailedDialog() {
        failedDialog = new PaymentFailedDialog(this, this);
        failedDialog.setCancelable(false);
        failedDialog.setCanceledOnTouchOutside(false);

        Handler handler = new Handler(Looper.getMainLooper());
        // Posting to the main looper with a 200 ms delay shows the dialog on the UI thread a
        // moment after this call returns.
        handler.postDelayed(failedDialog::show, 200);
    }

    @Override
    public final void showLoading() {
        showProgress();
    }

    @Override
    public final void onPaymentSuccess() {
        // The success API invoked from onPaymentSuccess(String) leads here, and the user is then
        // sent to the selected counselling link.
        Toast.makeText(this, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();

        Intent intent = new Intent(this, CounsellingWebViewActivity.class);
        intent.putExtra("url", selectedModel.getCLink());
        startActivity(intent);
    }

    @Override
    public void onPaymentSuccess(String s) {
        Logger.debug("onPaymentSuccess");

        // The string Razorpay passes in is stored as the payment reference. Integer.parseInt
        // throws if the stored user ID is not numeric.
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), itemId, s, purchaseTypeKey, selectedModel.getCPrice());
        viewModel.savePurchaseModel(purchaseModel);
        // Progress is shown before the success API call, and the later callbacks close it.
        showProgress();

        viewModel.paymentSuccessAPI(this, selectedModel, s);

        completePayment();
    }

    @Override
    public void onPaymentError(int i, String s) {
        Logger.debug("onPaymentError :" + s);
        Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
        // The gateway's error code is not used, and only its message goes to the debug log.
        logPaymentFailure("Payment Gateway Error", purchaseTypeKey, itemId, true);
    }

    /** The BharatX (EMI) payment was created: its transaction is kept and its page opened. */
    @Override
    public void onPaymentDataReceived(com.tornevo.core.model.BharatXDataModel data) {
        openBharatXPayment(data);
    }

    /** Nothing here asks for a BharatX status. */
    @Override
    public void onStatusReceived(String status) {
    }
}
