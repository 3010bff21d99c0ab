/*
 * Loads every Google Drive course once at start and shows their categories in R.id.layout, showing
 * the category page again when the cached category list in preferences changes. Payment state
 * (itemId, itemType, amountInPaise) is set by startRazorPayCheckout and read back by the gateway
 * callbacks, so a checkout must come before them. The coupon views go to showCouponAnswer when a
 * coupon answer arrives, and the request dialog collects a phone number.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.home.CourseCategoryFragment;
import app.listeners.ActionClickListener3;
import app.listeners.BaseActivity;
import app.listeners.ClickHandler;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import interfaces.GoogleDriveCheckoutListener;
import interfaces.GoogleDriveListListener;
import listeners.CouponCallback;
import listeners.PaymentListener;

/**
 * Google Drive course list, opened from the home tiles; its course listeners build the payment
 * sheet on it and the view models start the Razorpay or Paytm checkout through it.
 */
public class GoogleDriveCourseActivity extends BaseActivity implements PaymentListener, CouponCallback, GoogleDriveListListener,
        GoogleDriveCheckoutListener, PaymentResultListener {

    /** Loads the Google Drive courses; the category pages read them from this activity's model. */
    public CourseViewModel courseViewModel;

    /** Shown when the server has no Google Drive course. */
    public TextView noCoursesText;

    /** The item being paid for and its amount in paise. */
    public int itemId;

    /**
     * Set by startRazorPayCheckout, for example 49950.0 for the amount "499.5", and saved with the
     * purchase on success.
     */
    public double amountInPaise;

    /** The Google Drive categories the category page was last shown with. */
    public String shownCategories;

    /** Shows the category page again when the Google Drive categories the page fetched arrive. */
    public final SharedPreferences.OnSharedPreferenceChangeListener categoriesListener = (prefs, key) -> {
        // All three conditions must hold: the right key, the category page currently in the
        // container, and a list different from the one the page was last built with, which stops a
        // rebuild when the same list is written again.
        if ("ALL_GD_CATEGORIES_LIST".equals(key)
                && getSupportFragmentManager().findFragmentById(R.id.layout) instanceof CourseCategoryFragment
                && !prefs.getString(key, "").equals(shownCategories)) {
            showCategories();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_drive_course);
        attachToolbar((Toolbar) findViewById(R.id.maintoolbar));
        noCoursesText = findViewById(R.id.no_courses);
        purchaseLayout = findViewById(R.id.purchase_layout);
        // The Paytm checksum path reuses the base class's paymentViewModel.
        checksumGenerator = paymentViewModel;
        findViewById(R.id.buy_button).setOnClickListener(new ClickHandler(this, 6));
        findViewById(R.id.request_button).setOnClickListener(v -> showRequestDialog());
        // The listener is registered here and removed in onDestroy, so it does not refresh a page
        // after the activity is destroyed.
        preferences.registerOnSharedPreferenceChangeListener(categoriesListener);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        showProgress();
        courseViewModel.fetchAllGDCourses(this);
    }

    @Override
    protected void onDestroy() {
        preferences.unregisterOnSharedPreferenceChangeListener(categoriesListener);
        super.onDestroy();
    }

    /** The courses are in: their categories show, each opening its sub-categories and courses. */
    @Override
    public void onGoogleDriveCoursesLoaded(List<GoogleDriveCourseModel> courses) {
        stopLoading();
        // A null or empty list shows the no-courses text; any courses hide it.
        noCoursesText.setVisibility(courses == null || courses.isEmpty() ? View.VISIBLE : View.GONE);
        // The category page is added only when the container is empty, so a repeated load, or a
        // fragment restored after recreation, is not replaced.
        if (courses != null && !courses.isEmpty() && getSupportFragmentManager().findFragmentById(R.id.layout) == null) {
            showCategories();
        }
    }

    @Override
    public void stopLoading() {
        dismissProgress();
    }

    /** Shows the Google Drive categories (CourseCategoryFragment reads them from the preferences). */
    public void showCategories() {
        // The list is recorded before the replace so the preference listener can tell a new list
        // from the one shown.
        shownCategories = preferences.getString("ALL_GD_CATEGORIES_LIST", "");
        Fragment categories = new CourseCategoryFragment();
        // commitAllowingStateLoss lets this run from the preference callback after the state is
        // saved, where commit would throw; the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, categories, "GOOGLE_DRIVE_CATEGORIES").commitAllowingStateLoss();
    }

    /** Asks for the phone number to call back on (ActionClickListener3 kind 3 checks it). */
    public void showRequestDialog() {
        // Each tap builds a new dialog kept in requestDialog.
        requestDialog = new Dialog(this);
        requestDialog.setContentView(R.layout.dialog_request_call);
        EditText phoneInput = requestDialog.findViewById(R.id.phone_input);
        requestDialog.findViewById(R.id.submit_button).setOnClickListener(new ActionClickListener3(this, phoneInput, 3));
        requestDialog.show();
    }

    /** Item type of the purchase in progress. */
    public int itemType;

    /** Item type the Paytm checksum is made for. */
    public int orderConfig;

    /**
     * Assigned the base class's paymentViewModel in onCreate.
     */
    public PaymentViewModel checksumGenerator;

    public Dialog requestDialog;

    public View purchaseLayout;

    public BottomSheetDialog paymentsDialog;

    /**
     * The coupon views below are only passed on to showCouponAnswer in onDiscountApplied.
     */
    public TextView applyCouponText;

    public LinearLayout couponLayout;

    public EditText couponEditText;

    public LinearLayout submitCouponLayout;

    public LinearLayout couponMessageLayout;

    public ImageView couponIcon;

    public TextView couponMessageText;

    /** A bought course (is_paid 1) opens its contents, as the other course lists open a bought course. */
    public void purchaseCourse(String courseId, String testSeriesId) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("testid", testSeriesId);
        // The course id and test-series id go as "courseid" and "testid", and "1" marks the course
        // as purchased for MyCourseActivity.
        intent.putExtra("isPurchased", "1");
        startActivity(intent);
    }

    /**
     * Opens the Razorpay checkout for the amount in rupees, charged in paise. Callers hand the price
     * already less any coupon (PaymentViewModel.getTransactionPrice), as CourseViewModel's Google
     * Drive order does.
     */
    @Override
    public void startRazorPayCheckout(int itemId, int itemType, String title, String amount, Activity activity) {
        this.itemId = itemId;
        this.itemType = itemType;
        // The amount must parse as a decimal: "499.5" becomes 49950.0 paise, and a non-numeric
        // string throws NumberFormatException.
        this.amountInPaise = Double.parseDouble(amount) * 100.0;
        // The title is prefixed for the gateway, and the last two arguments are 0, meaning no
        // study material or book is selected.
        startPayment(activity, itemId, itemType, "Buying a Course : " + title, amountInPaise, 0, 0);
    }

    /** Opens the Razorpay checkout. */
    public void startRazorPayPayment(int itemId, int itemType, String title, String amount, Activity activity) {
        // Same checkout as startRazorPayCheckout, under a second name.
        startRazorPayCheckout(itemId, itemType, title, amount, activity);
    }

    @Override
    public void onPaymentError(int code, String message) {
        // The gateway's code and message are ignored; the failure is shown for the item stored at
        // checkout.
        showPaymentFailure(itemType, itemId);
    }

    /** The gateway took the payment: the purchase is recorded with the server. */
    @Override
    public void onPaymentSuccess(String paymentId) {
        // Saves the stored item with the paise amount and no study material or book.
        savePurchase(itemId, paymentId, itemType, amountInPaise, 0, 0);
    }

    /**
     * The coupon's answer is shown on the payment sheet in place of the coupon field: the applied
     * discount, or an invalid-coupon message when it is null.
     */
    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        showCouponAnswer(getResources(), couponLayout, couponMessageLayout, couponIcon, couponMessageText, discountModel);
    }
}
