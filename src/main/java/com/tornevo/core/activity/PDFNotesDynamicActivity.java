/*
 * Shows the PDF note categories for the screen named by the intent's "title" extra and runs the
 * payment flow for buying a PDF. onCreate checks the layout, sets up the toolbar and three
 * activity-scoped view models, then asks pdfNotesViewModel to load the data. Loaded categories
 * come back through showCategories or showStudyCategories: tablets get a plain list, and phones
 * get one embedded fragment or a tab strip tied to a ViewPager. startPurchase opens the gateway;
 * onPaymentSuccess saves the purchase, then verifyPayment confirms it with the server and reloads
 * the categories. showPaymentDialog builds the bottom sheet, whose coupon result returns through
 * onDiscountApplied, and pause, stop and destroy all close that sheet.
 */
package com.tornevo.core.activity;

import app.util.LayoutInflaterUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.NoteCategoryAdapter;
import app.adapter.PdfNotesPagerAdapter;
import app.dispatch.ActionRunnable;
import app.helpers.AppHelper;
import app.home.PdfNotesFragment;
import app.listeners.BaseActivity;
import app.listeners.PaymentClickListener;
import app.listeners.PdfNotesPaymentCallback;
import app.listeners.StudyDialogClickListener;
import app.ui.binding.StyleBinding;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.razorpay.PaymentResultListener;

import listeners.CouponCallback;
import listeners.PaymentListener;
import listeners.PaymentListener2;
import d3.PdfNotesCategoryListener;

import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

import app.config.AppConfig;

import app.util.ViewFinder;

import app.ui.binding.ToolbarBinding;

public class PDFNotesDynamicActivity extends BaseActivity implements PdfNotesCategoryListener, PaymentResultListener, PaymentListener2, PaymentListener, CouponCallback, d3.BharatXListener {
    /**
     * Purchase state written by startPurchase and read later by onPaymentSuccess, verifyPayment
     * and onPaymentError, so these fields must be set before the gateway reports back.
     */
    public Double priceInPaise;
    public String purchaseTitle;
    public int courseId;
    public int itemId;
    /**
     * These coupon and payment views stay null until showPaymentDialog looks them up in the bottom
     * sheet; onDiscountApplied uses them, so it depends on that dialog having been built first.
     */
    public EditText couponEditText;
    public PDFNotesDynamicViewModel pdfNotesViewModel;
    public StyleBinding binding;
    public StudyMaterialViewModel studyMaterialViewModel;
    public BottomSheetDialog paymentDialog;
    public TextView applyCouponText;
    public LinearLayout couponLayout;
    public LinearLayout submitCouponLayout;
    public LinearLayout couponMessageLayout;
    public TextView couponMessageText;
    public ImageView couponIconView;
    public LinearLayout razorpayLayout;
    public PaymentViewModel paymentViewModel;
    public PaymentFailedDialog paymentFailedDialog;
    public String pageTitle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps the window off non-secure displays while the
        // config switch is on.
        if (AppConfig.secureScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        View view = getLayoutInflater().inflate(R.layout.activity_p_d_f_notes_dynamic, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported below
        int id = R.id.categorized_list;
        RecyclerView categorizedList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.categorized_list);
        if (categorizedList != null) {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fragment_container);
            if (fragmentContainer != null) {
                id = R.id.heading;
                TextView heading = (TextView) ViewFinder.findChildViewById(view, R.id.heading);
                if (heading != null) {
                    id = R.id.tab_layout;
                    LinearLayout tabLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.tab_layout);
                    if (tabLayout != null) {
                        id = R.id.tabs;
                        TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(view, R.id.tabs);
                        if (tabs != null) {
                            id = R.id.toolbarLayout;
                            View toolbarView = ViewFinder.findChildViewById(view, R.id.toolbarLayout);
                            if (toolbarView != null) {
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                id = R.id.view_pager;
                                ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, R.id.view_pager);
                                if (viewPager != null) {
                                    // The binding keeps the views found above, and every later
                                    // method reaches them through its fields: the RecyclerView,
                                    // the fragment FrameLayout, the heading, the tab LinearLayout,
                                    // the TabLayout, the toolbar binding and the ViewPager.
                                    setContentView((binding = new StyleBinding((RelativeLayout) view, categorizedList,
                                            fragmentContainer, heading, tabLayout, tabs, toolbarBinding, viewPager))
                                            .asRelativeLayout());
                                    // The toolbar must be installed before the action bar is read,
                                    // or getSupportActionBar() returns null.
                                    setToolbar((Toolbar) ((ToolbarBinding) binding.secondary).toolbar);
                                    if (getSupportActionBar() != null) {
                                        getSupportActionBar().setTitle("");
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                        getSupportActionBar().setDisplayShowHomeEnabled(true);
                                        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                                    } else {
                                        Log.e("TOOLBAR", "NULL");
                                    }
                                    pageTitle = getIntent().getStringExtra("title");
                                    // The heading shows the intent's "title" extra, or "PDF Notes"
                                    // when that extra is null or empty; it is hidden only when
                                    // both are empty.
                                    if (AppHelper.isNullOrEmpty("PDF Notes") && AppHelper.isNullOrEmpty(pageTitle)) {
                                        ((TextView) binding.label).setVisibility(View.GONE);
                                    } else {
                                        ((TextView) binding.label).setVisibility(View.VISIBLE);
                                        ((TextView) binding.label).setText(!AppHelper.isNullOrEmpty(pageTitle) ? pageTitle : "PDF Notes");
                                    }
                                    // ViewModelProvider(this) ties the three view models to this
                                    // activity, so they outlive rotation. The load call gets the
                                    // activity as the receiver of its results, and the true flag
                                    // is passed exactly as after a successful payment.
                                    pdfNotesViewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);
                                    studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
                                    paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
                                    pdfNotesViewModel.getPDFNotesDynamic(this, true);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id assigned before the failed lookup, so the message names the
        // first missing view. For example, if the tabs view is absent, the lookup chain stops
        // there and R.id.tabs is reported.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void showPaymentFailedDialog() {
        // The failure dialog cannot be dismissed by back or an outside tap; it is built here, and
        // a deferred action is posted on the main looper 200 ms later.
        paymentFailedDialog = new PaymentFailedDialog(this, this);
        paymentFailedDialog.setCancelable(false);
        paymentFailedDialog.setCanceledOnTouchOutside(false);
        new Handler().postDelayed(new ActionRunnable(this, 5), 200);
    }

    @Override
    public final void dismissLoader() {
        dismissProgress();
    }

    @Override
    public final void openCategory(String category) {
        // The chosen category name travels to PDFDynamicCategoryActivity as the "category" extra.
        Intent intent = new Intent(this, PDFDynamicCategoryActivity.class);
        intent.putExtra("category", category);
        startActivity(intent);
    }

    @Override
    public final void showCategories(List<PDFNotesDynamicDataModel> dataList) {
        // On a tablet, only the category names are collected into a vertical list, and the tab
        // area is hidden by showLoading(true).
        if (ViewFinder.isTablet()) {
            showLoading(true);
            ArrayList<String> categoryList = new ArrayList<>();
            for (PDFNotesDynamicDataModel model : dataList) {
                categoryList.add(model.getCategory());
            }
            NoteCategoryAdapter adapter = new NoteCategoryAdapter(categoryList, this);
            ((RecyclerView) binding.tertiary).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) binding.tertiary).setAdapter(adapter);
        } else {
            showLoading(false);
            // On a phone, one category is shown straight in the fragment container with no tabs.
            // With two or more, the tabs are cleared first, so a reload after payment does not add
            // a second set, and one tab is then added per category.
            if (dataList.size() == 1) {
                ((RecyclerView) binding.tertiary).setVisibility(View.GONE);
                ((FrameLayout) binding.caption).setVisibility(View.VISIBLE);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                // commitAllowingStateLoss commits even if the activity has already saved its
                // state, which avoids IllegalStateException when data arrives late; the fragment
                // may then be lost on restore.
                fragmentTransaction.add(((FrameLayout) binding.caption).getId(), new PdfNotesFragment(dataList.get(0).getCategory()), null);
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                ((TabLayout) binding.input).removeAllTabs();
                for (PDFNotesDynamicDataModel model : dataList) {
                    TabLayout tabLId = (TabLayout) binding.input;
                    TabLayout.Tab tab = tabLId.newTab();
                    tab.setText(model.getCategory());
                    tabLId.addTab(tab);
                }
                ((TabLayout) binding.input).setTabMode(0);
                // Tab mode 0 is TabLayout.MODE_SCROLLABLE, so many categories scroll sideways. The
                // pager adapter gets the notes list in its second argument and null in its third,
                // which is the reverse of showStudyCategories.
                PdfNotesPagerAdapter adapter = new PdfNotesPagerAdapter(getSupportFragmentManager(), dataList, null);
                setupViewPager(adapter);
            }
        }
    }

    @Override
    public final void showStudyCategories(List<StudyMaterialUniqueCategoryData> dataList) {
        if (ViewFinder.isTablet()) {
            showLoading(true);
            ArrayList<String> categoryList = new ArrayList<>();
            for (StudyMaterialUniqueCategoryData data : dataList) {
                categoryList.add(data.getCategory());
            }
            NoteCategoryAdapter adapter = new NoteCategoryAdapter(categoryList, this);
            ((RecyclerView) binding.tertiary).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) binding.tertiary).setAdapter(adapter);
        } else {
            showLoading(false);
            // Same layout choice as showCategories, but fed with study-material categories; the
            // single-category fragment is still a PdfNotesFragment built from the first item's
            // category.
            if (dataList.size() == 1) {
                ((RecyclerView) binding.tertiary).setVisibility(View.GONE);
                ((FrameLayout) binding.caption).setVisibility(View.VISIBLE);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.add(((FrameLayout) binding.caption).getId(), new PdfNotesFragment(dataList.get(0).getCategory()), null);
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                for (StudyMaterialUniqueCategoryData data : dataList) {
                    TabLayout tabLId = (TabLayout) binding.input;
                    TabLayout.Tab tab = tabLId.newTab();
                    tab.setText(data.getCategory());
                    tabLId.addTab(tab);
                }
                ((TabLayout) binding.input).setTabMode(0);
                // Here the study list fills the adapter's third argument and the notes list is
                // null.
                PdfNotesPagerAdapter adapter = new PdfNotesPagerAdapter(getSupportFragmentManager(), null, dataList);
                setupViewPager(adapter);
            }
        }
    }

    @Override
    public final void startPurchase(int courseId, int itemId, String title, String price) {
        // Records the purchase for the callbacks, prefixes the title with "Buying a PDF : ", and
        // converts the rupee string to paise before opening the gateway with two zero extras.
        this.itemId = courseId;
        this.courseId = itemId;
        this.purchaseTitle = LayoutInflaterUtils.concat(title, new StringBuilder("Buying a PDF : "));
        // For example, price "499" parses to 499.0 and becomes 49900.0. A string that is not a
        // number makes parseDouble throw NumberFormatException.
        priceInPaise = Double.parseDouble(price) * 100;
        openPaymentGateway(this, courseId, itemId, purchaseTitle,
                priceInPaise, 0, 0);
    }

    /**
     * true shows the RecyclerView list and hides the tab area; false does the opposite. The
     * fragment container is hidden either way, and the single-category branch makes it visible
     * again afterwards.
     */
    public final void showLoading(boolean isPdf) {
        ((LinearLayout) binding.footer).setVisibility(isPdf ? View.GONE : View.VISIBLE);
        ((RecyclerView) binding.tertiary).setVisibility(isPdf ? View.VISIBLE : View.GONE);
        ((FrameLayout) binding.caption).setVisibility(View.GONE);
    }

    /**
     * Links the pager and the tabs both ways: page swipes move the tab indicator through
     * TabLayoutOnPageChangeListener, and tab taps move the pager. Old page listeners are cleared
     * first, so a reload does not stack them.
     */
    public final void setupViewPager(PdfNotesPagerAdapter pagerAdapter) {
        ((ViewPager) binding.decor).setAdapter(pagerAdapter);
        ((ViewPager) binding.decor).clearOnPageChangeListeners();
        ((ViewPager) binding.decor).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.input));
        ((TabLayout) binding.input).setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((ViewPager) binding.decor).setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public final void startChecksumPayment(int courseId, String orderId) {
        // The checksum request is tagged with the DynamicNotes purchase-type key; its three
        // trailing numeric arguments are zero.
        paymentViewModel.generateChecksum(this, this, orderId, courseId, PurchaseType.DynamicNotes.getKey(),
                0, 0, 0);
    }

    @Override
    public final void startPaymentApi(int courseId, int itemId, String couponCode, String orderId) {
        // The amount sent is the transaction price that paymentViewModel holds for this order id,
        // not the priceInPaise field.
        studyMaterialViewModel.callPaymentApi(this, courseId,
                itemId, couponCode, paymentViewModel.getTransactionPrice(orderId), 0);
    }

    @Override
    public final void hideProgress() {
        showProgress();
    }

    @Override
    public void onPaymentSuccess(String prid) {
        StringBuilder builder = new StringBuilder();
        // loginManager.getUserId() must be a decimal integer string, or parseInt throws
        // NumberFormatException before anything is saved.
        builder.append(Integer.parseInt(loginManager.getUserId()));
        builder.append(" ");
        builder.append(itemId).append(" ").append(prid).append(" ");
        Logger.log(builder.append(courseId).toString());
        // The purchase is stored in the view model before the server confirms it, and it is
        // cleared by resetPurchaseModel only when verification succeeds.
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), itemId, prid, courseId, String.valueOf(priceInPaise));
        studyMaterialViewModel.savePurchaseModel(purchaseModel);
        verifyPayment(prid);
        closePaymentFlow();
    }

    @Override
    public final void onPaymentCancelled(String orderId) {
    }

    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(this, "Transaction Failed", Toast.LENGTH_LONG).show();
        // Shows a toast and then reports a gateway error for the current course and item ids.
        reportPaymentFailure("Payment Gateway Error", courseId, itemId, true);
    }

    public final void verifyPayment(String orderId) {
        showProgress();
        // The amount goes out as String.valueOf on a Double, so 49900.0 is sent as "49900.0". The
        // last three arguments are the fixed strings "0", "0" and "-1".
        Call<PaymentResponse> call = ApiClient.getInstance().getService().verifyPayment(loginManager.getUserId(),
                itemId, orderId, PurchaseType.DynamicNotes.getKey(),
                String.valueOf(priceInPaise), "0", "0", "-1");

        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                // The payment sheet and the progress indicator are closed for any HTTP response,
                // whether it succeeds or fails.
                dismissPaymentDialog();
                if (response.isSuccessful()) {
                    // On an HTTP 2xx response, the saved purchase is cleared and the categories
                    // are fetched again, so the bought item shows its new state.
                    studyMaterialViewModel.resetPurchaseModel();
                    Toast.makeText(PDFNotesDynamicActivity.this, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
                    pdfNotesViewModel.getPDFNotesDynamic(PDFNotesDynamicActivity.this, true);
                } else {
                    showPaymentFailedDialog();
                    // A non-2xx response shows the failure dialog and also reports "Purchase Table
                    // not Updated" to the server for this item.
                    ApiClient.getInstance().getService().recordPurchaseFailure(loginManager.getUserId(), itemId,
                                    PurchaseType.DynamicNotes.getKey(), "Purchase Table not Updated")
                            .enqueue(new PdfNotesPaymentCallback(PDFNotesDynamicActivity.this));
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Logger.log("onFailure : onPaymentSuccess");
                // A network failure, rather than an error response, simply calls verifyPayment
                // again with the same order id, which shows progress again.
                verifyPayment(orderId);
            }
        });
    }

    @Override
    public final void onDiscountApplied(DiscountModel discountModel) {
        dismissProgress();
        // null means the coupon was rejected. Either way the coupon input row is hidden and the
        // message row is shown: red with the invalid text, or green with the server's coupon
        // message.
        if (discountModel == null) {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_clear_red));
            couponMessageText.setTextColor(getResources().getColor(R.color.red_900));
            couponMessageText.setText(getResources().getString(R.string.invalid_coupon));
        } else {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_green));
            couponMessageText.setTextColor(getResources().getColor(R.color.success));
            couponMessageText.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), discountModel.getCouponMessage()));
        }
    }

    public final void showPaymentDialog(int courseId, int itemId, String title, String price) {
        // A discount left over from an earlier sheet is cleared before the new sheet is built.
        paymentViewModel.resetDiscountModel();
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(R.layout.dialog_payments);
        paymentDialog.setCanceledOnTouchOutside(true);

        razorpayLayout = paymentDialog.findViewById(R.id.razorpay_layout);
        LinearLayout bharatXLayout = paymentDialog.findViewById(R.id.bharatx_layout);
        applyCouponText = paymentDialog.findViewById(R.id.apply_coupon);
        couponLayout = paymentDialog.findViewById(R.id.coupon_layout);
        couponEditText = paymentDialog.findViewById(R.id.coupon_text);
        submitCouponLayout = paymentDialog.findViewById(R.id.submit_coupon);
        couponMessageLayout = paymentDialog.findViewById(R.id.coupon_message_layout);
        couponIconView = paymentDialog.findViewById(R.id.coupon_icon);
        couponMessageText = paymentDialog.findViewById(R.id.coupon_message);

        // The coupon link appears only when paymentViewModel reports discounts as enabled; the
        // message and input are then cleared, so a reopened sheet starts blank.
        if (paymentViewModel.isDiscountEnabled()) {
            couponMessageText.setText("");
            couponEditText.setText("");
            couponMessageLayout.setVisibility(View.GONE);
            applyCouponText.setVisibility(View.VISIBLE);
        } else {
            applyCouponText.setVisibility(View.GONE);
        }

        applyCouponText.setOnClickListener(v -> couponLayout.setVisibility(View.VISIBLE));
        // An empty code only shows a toast. Otherwise the discount request sends the code, an
        // empty string, and the item and course ids as strings, and the result arrives in
        // onDiscountApplied.
        submitCouponLayout.setOnClickListener(v -> {
            if (couponEditText.getText().toString().isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
            } else {
                paymentViewModel.discount(this, new com.tornevo.core.model.DiscountRequestModel(couponEditText.getText().toString(), "", String.valueOf(itemId), String.valueOf(courseId)));
            }
        });

        // The EMI option is shown only when the price text contains "EMI - ". For example, "EMI -
        // 499" shows it and "499" hides it.
        bharatXLayout.setVisibility(price.contains("EMI - ") ? View.VISIBLE : View.GONE);
        razorpayLayout.setVisibility(View.VISIBLE);

        // Razorpay is always offered; the EMI click listener gets the fixed mode 2.
        razorpayLayout.setOnClickListener(new StudyDialogClickListener(this, courseId, itemId, title, price, 0));
        bharatXLayout.setOnClickListener(new PaymentClickListener(this, price, itemId, courseId, 2));
        if (!paymentDialog.isShowing()) {
            paymentDialog.show();
        }
    }

    @Override
    public final void dismissPaymentDialog() {
        dismissProgress();
        // The null check covers lifecycle calls made before showPaymentDialog has ever built the
        // sheet.
        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back, and the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stop, pause and destroy all close the sheet and the progress indicator, so no dialog
        // outlives a visible window.
        dismissPaymentDialog();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dismissPaymentDialog();
    }

    @Override
    public final void onPause() {
        super.onPause();
        dismissPaymentDialog();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the screen clears any discount kept in paymentViewModel.
        paymentViewModel.resetDiscountModel();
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
