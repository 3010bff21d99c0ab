package com.tornevo.core.activity;

import android.content.Intent;

import androidx.collection.ArrayMap;

import app.listeners.BaseActivity;
import app.ui.binding.PaymentsDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import d3.BharatXListener;
import interfaces.CourseCheckoutListener;

/**
 * Courses grouped by category, opened from the home tiles; the course option, upsell and payment
 * sheet listeners act on its sheets and view models.
 */
public class CategorizedCourseActivity extends BaseActivity implements BharatXListener {

    /** Read by CourseOptionClickListener before it handles a click. */
    public static int TAG_UNUSED;

    public CourseViewModel courseViewModel;

    /** The listener payments are made for. */
    public CourseCheckoutListener currentActivity;

    public BottomSheetDialog checkoutSheet;

    public PaymentsDialogBinding checkoutBinding;

    public BottomSheetDialog upSellSheet;

    /** Selected upsell items and their prices. */
    public ArrayMap<String, String> upSellPrices;

    /** 1 when study material is bought with the course. */
    public int studyMaterialFlag;

    /** Shows the payment sheet for the course. */
    public void showPaymentSheet(int id, int itemType, String itemName, String amount, CategorizedCourseActivity activity,
            int isStudyMaterialSelected, int bookType, PaymentDetailsModel paymentDetailsModel) {
    }

    /** Shows the installment sheet for the course. */
    public void showInstallmentSheet(int id, int itemType, String itemName, CourseModel course, CategorizedCourseActivity activity,
            int isStudyMaterialSelected, int bookType, PaymentDetailsModel paymentDetailsModel) {
    }

    /** The amount to pay for the course with the given payment type. */
    public String getCourseAmount(CourseModel course, int paymentType) {
        return course.getPrice();
    }

    /** The BharatX (EMI) payment was created: its transaction is kept and its page opened. */
    @Override
    public void onPaymentDataReceived(BharatXDataModel data) {
        openBharatXPayment(data);
    }

    /** Nothing here asks for a BharatX status. */
    @Override
    public void onStatusReceived(String status) {
    }
}
