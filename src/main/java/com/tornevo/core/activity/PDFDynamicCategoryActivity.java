package com.tornevo.core.activity;

import android.app.Dialog;
import android.widget.EditText;

import app.listeners.BaseActivity;

import com.tornevo.core.model.DiscountModel;

import listeners.CouponCallback;

/** PDF notes of one category, opened from PDFNotesDynamicActivity; paid notes are bought here. */
public class PDFDynamicCategoryActivity extends BaseActivity implements CouponCallback {

    public Dialog paymentSheet;

    public EditText couponInput;

    /** Shows the payment options for the notes. */
    public void showPaymentOptions(int itemId, int purchaseType, String title, String price) {
    }

    /** Starts the payment for the notes. */
    public void startPaymentApi(int examId, int courseId, String categoryName, String amount) {
    }

    public void showDiscountProgress() {
    }

    public void onDiscountResult(DiscountModel discount) {
    }

    public void onDiscountError() {
    }
}
