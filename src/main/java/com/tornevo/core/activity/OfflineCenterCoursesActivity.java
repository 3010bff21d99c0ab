package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppHelper;
import app.home.CourseDetailFragment;
import app.listeners.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import d3.BharatXListener;
import interfaces.CourseCheckoutListener;

/** Courses of an offline centre; a chosen course opens its detail page over the list. */
public class OfflineCenterCoursesActivity extends BaseActivity implements BharatXListener, CourseCheckoutListener {

    public Context context;

    public CourseViewModel courseViewModel;

    public FragmentManager fragmentManager;

    public FragmentTransaction fragmentTransaction;

    public CourseDetailFragment courseDetailFragment;

    public Dialog paymentDialog;

    public BottomSheetDialog bottomSheetDialog;

    public EditText couponEditText;

    /** Called when a course was chosen in the list. */
    public void onCourseSelected() {
    }

    /** Opens a bought course. */
    public void openCourse(int courseId, String courseName, OfflineCenterCourseModel course, Activity activity, int mode) {
    }

    /** Opens a free course that comes with a book. */
    public void openCourseWithBook(OfflineCenterCourseModel course) {
    }

    /** Buys the course. */
    public void purchaseCourse(String courseId, String testSeriesId) {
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

    /** The Razorpay order of the course was created: its checkout opens. */
    @Override
    public void startRazorPayCheckout(int itemId, int itemType, String title, String amount, int isStudyMaterialSelected, int isBookSelected) {
        startCoursePayment(this, itemId, itemType, new StringBuilder("Buying a Course : ")
                .append(AppHelper.truncateTo200(title)).toString(), 100 * Double.parseDouble(amount), isStudyMaterialSelected, isBookSelected);
    }

    /**
     * Offline-centre courses are paid through the Razorpay checkout only (payment mode 0, see
     * {@link #startRazorPayCheckout}), as CourseInstallmentActivity does.
     */
    @Override
    public void startPayment(int itemId, String amount, int type, int isStudyMaterialSelected, int isBookSelected) {
    }
}
