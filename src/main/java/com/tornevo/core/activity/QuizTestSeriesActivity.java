/*
 * Hosts a quiz test-series screen: onCreate builds the layout and toolbar, creates three
 * activity-scoped view models and shows a QuizTestSeriesActivity2 fragment built from the intent's
 * "title" extra. The activity is the callback target for payment, coupon and download listeners,
 * so fragments and view models report back through it. A purchase starts in startPurchase, which
 * stores itemId, itemType and amount in fields and opens checkout. onPaymentSuccess later reads
 * those same fields to build a PurchaseModel and post it through submitPurchase. The progress
 * dialog is hidden on pause, stop and destroy and in most callbacks.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.home.QuizTestSeriesActivity2;

import app.helpers.AppHelper;
import app.listeners.BaseActivity;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;
import com.razorpay.PaymentResultListener;

import listeners.CouponCallback;
import listeners.DownloadCallback;
import listeners.PaymentListener;
import listeners.PaymentListener2;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;
import app.config.AppConfig;
import app.util.ViewFinder;
import app.ui.binding.ToolbarBinding;
import app.network.ApiClient;

public class QuizTestSeriesActivity extends BaseActivity implements PaymentResultListener, PaymentListener2, PaymentListener, CouponCallback, DownloadCallback{

    /**
     * itemId, itemType and amount are written by startPurchase and read by the payment result
     * callbacks, so startPurchase must run on this instance before a result arrives.
     */
    public int itemId;
    public int itemType;
    /**
     * Holds the price times 100, for example "499.50" becomes 49950.0.
     */
    public Double amount;
    public StudyMaterialViewModel studyMaterialViewModel;
    public PaymentViewModel paymentViewModel;
    public TestSeriesViewModel testSeriesViewModel;
    public PaymentFailedDialog paymentFailedDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppConfig.secureScreen)getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);

        ToolbarBinding toolbarBinding;
        // viewId is set before each lookup, so the exception below names the first missing view:
        // fragment_container if the container is absent, toolbar if only the toolbar is.
        View inflate = getLayoutInflater().inflate(R.layout.activity_quiz_test_series, null, false);
        int viewId = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.fragment_container);
        if (frameLayout != null) {
            viewId = R.id.toolbar;
            View toolbarView = ViewFinder.findChildViewById(inflate, R.id.toolbar);
            if (toolbarView != null) {
                toolbarBinding = ToolbarBinding.bind(toolbarView);
                // The content view is set only after both required views are found.
                setContentView((ConstraintLayout) inflate);
                setSupportActionBar((Toolbar) toolbarBinding.toolbar);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("");
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                }

                // ViewModelProvider(this) scopes these view models to the activity, so they
                // outlive configuration changes.
                paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
                studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
                testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);

                // A new fragment is created on every onCreate, including after recreation.
                QuizTestSeriesActivity2 quizTestSeriesActivity2 = new QuizTestSeriesActivity2(getIntent().getStringExtra("title"));
                ViewFinder.showFragment(this, frameLayout.getId(), quizTestSeriesActivity2, "QuizTestSeriesFragment");
                return;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it follows the same back-stack
        // rules as the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgressDialog();
    }

    @Override
    public void startPurchase(int itemId, int itemType, String courses, String price) {
        this.itemId = itemId;
        this.itemType = itemType;
        // Double.parseDouble throws on a null or non-numeric price. The checkout amount is
        // computed again with the same formula.
        amount = Double.parseDouble(price) * 100;
        openCheckout(this, itemId, itemType, "Buying a PDF : " + courses , Double.parseDouble(price) * 100, 0, 0);
    }

    @Override
    public void onPaymentError(int i2, String s) {
        Toast.makeText(this, "Transaction Failed", Toast.LENGTH_LONG).show();
        reportPaymentFailure("Payment Gateway Error", 2, itemId, true);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        // Integer.parseInt throws if the logged-in user id is not numeric.
        Logger.log(Integer.parseInt(loginManager.getUserId()) + " " + itemId + " " + razorpayPaymentID + " " + itemType);
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), itemId, razorpayPaymentID, itemType, String.valueOf(amount));
        Logger.log(purchaseModel.toString());
        // The purchase is kept in the view model until the server accepts it, when onResponse
        // calls resetPurchaseModel.
        studyMaterialViewModel.savePurchaseModel(purchaseModel);
        submitPurchase(razorpayPaymentID);
        // submitPurchase only enqueues the request, so afterPaymentSuccess runs before the server
        // has answered.
        afterPaymentSuccess();
    }

    @Override
    public void onDiscountError() {
        hideProgressDialog();
    }

    @Override
    public void onBackPressed() {
        // With two or more entries one fragment is popped. With exactly one, the pop is followed
        // by finish, so the activity never shows an empty container. With none, the default back
        // handling applies.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            getSupportFragmentManager().popBackStack();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public void submitPurchase(String razorpayPaymentID) {
        showProgressDialog();
        // amount is sent as String.valueOf of a Double, for example "49950.0", followed by three
        // fixed values.
        ApiClient.getInstance().getApi().savePurchase(loginManager.getUserId(),
                        itemId, razorpayPaymentID, itemType, String.valueOf(amount), "0", "0", "-1")
                .enqueue(new Callback<PaymentResponse>() {
                    @Override
                    public void onFailure(Call<PaymentResponse> call, Throwable th) {
                        // The dialog is not hidden here; the retry shows it again and it stays up
                        // until a response arrives.
                        Logger.log("onFailure : onPaymentSuccess");
                        // Retries until the purchase has been recorded
                        submitPurchase(razorpayPaymentID);
                    }

                    @Override
                    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                        // Any HTTP response ends the retry loop. Only a successful one clears the
                        // stored purchase and closes the screen.
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            studyMaterialViewModel.resetPurchaseModel();
                            Toast.makeText(QuizTestSeriesActivity.this, "Transaction Successful", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            reportPaymentFailure("Purchase Table not Updated", itemId, 2, true);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, for example after the checkout
        // screen closes, so an earlier discount is not reused.
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        hideProgressDialog();
    }

    @Override
    public void startChecksumPayment(int itemId, String title) {
        // The item type is fixed at 2 here, with zeros for the trailing numeric arguments.
        paymentViewModel.generateChecksum(this, this, title, itemId, 2, 0, 0, 0);
    }

    @Override
    public void showLoader() {
        showProgressDialog();
    }

    @Override
    public void hideLoader() {
        hideProgressDialog();
    }

    @Override
    public void loadTestSeriesSubjects(String category) {
        // The subject fetch is keyed on the selected series' id; the category argument does not
        // take part.
        testSeriesViewModel.fetchTestSeriesSubject(this, testSeriesViewModel.getSelectedQuizTestSeries().getId());
    }

    @Override
    public void showSubjects(List<TestSeriesSubjectDataModel> testSeriesSubjectList) {
        // Two or more subjects open the subject list with type "quiz". One subject, an empty list
        // or whatever isListEmpty rejects opens the title screen directly.
        if (!AppHelper.isListEmpty(testSeriesSubjectList)) {
            if (testSeriesSubjectList.size() >= 2) {
                Intent openSubjectActivity = new Intent(QuizTestSeriesActivity.this, TestSeriesSubjectActivity.class);
                openSubjectActivity.putExtra("type","quiz");
                startActivity(openSubjectActivity);
            } else {
                Intent openSubjectActivity = new Intent(QuizTestSeriesActivity.this, QuizTestTitleActivity.class);
                startActivity(openSubjectActivity);
            }

        } else {
            Intent openSubjectActivity = new Intent(QuizTestSeriesActivity.this, QuizTestTitleActivity.class);
            startActivity(openSubjectActivity);
        }
    }

    @Override
    public void startPayment(int itemId, int itemType, String title, String price) {
        // The price string is passed through getTransactionPrice before the payment call.
        studyMaterialViewModel.callPaymentApi(this, itemId, itemType, title, paymentViewModel.getTransactionPrice(price), 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        hideProgressDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideProgressDialog();
    }

    @Override
    public void showPaymentFailedDialog() {
        paymentFailedDialog = new PaymentFailedDialog(this, this);
        paymentFailedDialog.setCancelable(false);
        paymentFailedDialog.setCanceledOnTouchOutside(false);
        // The no-argument Handler uses the current thread's looper, so the dialog appears on the
        // UI thread 200 ms later. It cannot be cancelled by back or an outside touch, so it is
        // dismissed only through its own controls.
        Handler handler = new Handler();
        handler.postDelayed(() -> paymentFailedDialog.show(), 200);
    }

}
