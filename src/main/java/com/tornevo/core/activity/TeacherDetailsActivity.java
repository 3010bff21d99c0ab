package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;

import listeners.CouponCallback;

/** A teacher's page with the teacher's courses; a course is bought through its payment sheet. */
public class TeacherDetailsActivity extends BaseActivity implements CouponCallback {

    /** Read by DispatchClickListener before it handles a click. */
    public static int DEFAULT_ID;

    /** This activity, as its listeners reach it. */
    public TeacherDetailsActivity activity = this;

    public Context activityContext = this;

    /** Item type of the purchase in progress. */
    public int itemType;

    public Dialog dialog;

    public View detailsLayout;

    public View hiddenView;

    public BottomSheetDialog paymentsDialog;

    public TextView applyCouponText;

    public LinearLayout couponLayout;

    public EditText couponEditText;

    public EditText couponInput;

    public LinearLayout submitCouponLayout;

    public LinearLayout couponMessageLayout;

    public ImageView couponIcon;

    public TextView couponMessageText;

    /** Opens the course selected in the course list. */
    public void openSelectedCourse() {
    }

    /** Opens the Razorpay checkout. */
    public void startRazorPayCheckout(int itemId, int itemType, String title, String amount, int isStudyMaterialSelected, int isBookSelected) {
    }

    public void showDiscountProgress() {
    }

    public void onDiscountResult(DiscountModel discount) {
    }

    public void onDiscountError() {
    }
}
