/*
 * Shows study material, books or e-books, and sells paid study material. onCreate reads the intent
 * flags, hooks up the store search, then runs ActionRunnable kind 9, which reads those flags.
 * openStudyMaterial builds a payment sheet that offers only Razorpay. startPaymentApi has the view
 * model register the payment, then records the purchase in the inherited fields and opens the
 * gateway. The BharatX callbacks do nothing, since the sheet hides that option.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.dispatch.ActionRunnable;
import app.helpers.AppHelper;
import app.listeners.BaseActivity;
import app.listeners.ClickHandler;
import app.listeners.StudyDialogClickListener;
import app.ui.binding.PaymentsDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StudyModel;
import com.tornevo.dream_classes.R;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import d3.BharatXListener;
import listeners.PaymentListener2;

/**
 * Study material, books or e-books, opened from the home tiles with the "isBook", "isEBook",
 * "onlyBook" and "categorizedBook" extras; ActionRunnable picks the fragment it shows.
 */
public class StudyMaterialActivity extends BaseActivity implements BharatXListener, PaymentResultListener {

    /** Read by ActionRunnable before it sets the screen up. */
    public static int zeroFlag;

    public TextView toolbarTitle;

    /** Title from the intent; blank for the default title. */
    public String title;

    public boolean isBooks;

    public boolean isOnlyBooks;

    public boolean isEBooks;

    public Dialog paymentDialog;

    public PaymentsDialogBinding paymentBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_material);
        toolbarTitle = findViewById(R.id.toolbar_title);
        title = getIntent().getStringExtra("title");
        // isBooks is true only when both "isBook" and "categorizedBook" are true; "isBook" on its
        // own leaves it false.
        isBooks = getIntent().getBooleanExtra("isBook", false) && getIntent().getBooleanExtra("categorizedBook", false);
        isOnlyBooks = getIntent().getBooleanExtra("onlyBook", false);
        isEBooks = getIntent().getBooleanExtra("isEBook", false);
        // The store's search action (ClickHandler kind 17) opens StoreSearchActivity.
        findViewById(R.id.store_search).setOnClickListener(new ClickHandler(this, 17));
        // ActionRunnable kind 9 picks the fragment from the flags above.
        runOnUiThread(new ActionRunnable(this, 9));
    }

    /** Shows the given fragment as the screen's content. */
    public void loadFragment(Fragment fragment) {
        // commitAllowingStateLoss does not throw when the state is already saved, but the replace
        // may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, fragment).commitAllowingStateLoss();
    }

    /** Sets the toolbar up. */
    public void setupToolbar() {
        setToolbar((Toolbar) findViewById(R.id.maintoolbar));
    }

    /** Opens the purchase sheet of a paid study material; its Razorpay option starts the payment. */
    public void openStudyMaterial(int id, String title, StudyModel study) {
        // Each call inflates a new binding and sheet; the fields keep only the latest.
        paymentBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(paymentBinding.getRoot());
        // The price must parse as a number; Double.parseDouble throws NumberFormatException for
        // anything else.
        AppHelper.bindPaymentDetails(paymentBinding, new PaymentDetailsModel("", study.getImage()), title, Double.parseDouble(study.getPrice()));
        paymentBinding.bharatxLayout.setVisibility(View.GONE);
        paymentBinding.applyCoupon.setVisibility(View.GONE);   // a study material takes no coupon
        paymentBinding.razorpayLayout.setVisibility(View.VISIBLE);
        // The Razorpay option's listener gets the item id, the StudyMaterial purchase type key,
        // the title and the study.
        paymentBinding.razorpayLayout.setOnClickListener(new StudyDialogClickListener(this, id, PurchaseType.StudyMaterial.getKey(), title, study, 1));
        paymentDialog.show();
    }

    /**
     * Starts the payment for the study material: the server registers it, then the Razorpay
     * checkout opens for the price in paise; its answer comes to onPaymentError / onPaymentSuccess.
     */
    public void startPaymentApi(int itemId, int itemType, String title, String price) {
        // ViewModelProvider returns the same StudyMaterialViewModel instance for this activity on
        // every call.
        new ViewModelProvider(this).get(StudyMaterialViewModel.class).callPaymentApi(new PaymentListener2() {
            @Override
            public void startPurchase(int itemId, int itemType, String title, String amount) {
                // The purchase is stored in the inherited fields so that the payment result
                // callbacks can find out what was paid for.
                purchaseId = itemId;
                purchaseType = itemType;
                // The amount is in rupees and the gateway is charged in paise: "499.50" becomes
                // 49950.0.
                purchaseAmountInPaise = Double.parseDouble(amount) * 100;
                openPaymentGateway(StudyMaterialActivity.this, itemId, itemType, "Buying a StudyMaterial : " + title,
                        purchaseAmountInPaise, 0, 0);
            }
        }, itemId, itemType, title, price, 0);
    }

    /**
     * Left empty; openStudyMaterial hides the BharatX option.
     */
    public void onPaymentDataReceived(BharatXDataModel data) {
    }

    public void onStatusReceived(String status) {
    }
}
