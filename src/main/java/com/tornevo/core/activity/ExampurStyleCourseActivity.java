package com.tornevo.core.activity;

import android.app.Dialog;

import androidx.collection.ArrayMap;

import app.listeners.BaseActivity;
import app.ui.binding.PaymentsDialogBinding;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import interfaces.CourseCheckoutListener;
import listeners.CouponCallback;

/**
 * Course list in the "Exampur" style, opened from the home tiles when that style is set; its
 * option, upsell, EMI and coupon listeners act on its sheets and view models.
 */
public class ExampurStyleCourseActivity extends BaseActivity implements CouponCallback, CourseCheckoutListener {

    /** Read by CourseOptionClickListener before it handles a click. */
    public static int TAG_UNUSED;

    /** This activity, as its listeners reach it. */
    public ExampurStyleCourseActivity activity = this;

    public ExampurStyleCourseActivity thisActivity = this;

    public CourseViewModel paymentController;

    public Dialog requestDialog;

    public Dialog checkoutDialog;

    public PaymentsDialogBinding paymentDialogBinding;

    public Dialog upSellDialog;

    /** Selected upsell items and their prices. */
    public ArrayMap<String, String> upSellPrices;

    /** 1 when study material is bought with the course. */
    public int studyMaterialSelected;

    /** Opens the detail page of the selected course. */
    public void openCourseDetail() {
    }

    /** Shows the payment sheet for the course. */
    public void showPaymentSheet(int id, int itemType, String itemName, String amount, ExampurStyleCourseActivity activity,
            int isStudyMaterialSelected, int bookType, PaymentDetailsModel paymentDetailsModel) {
    }

    public void startPayment(int itemId, String amount, int mode, int isStudyMaterialSelected, int isBookSelected) {
    }

    public void showDiscountProgress() {
    }

    public void onDiscountResult(DiscountModel discount) {
    }

    public void onDiscountError() {
    }
}
