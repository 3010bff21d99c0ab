package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.CourseDetailFragment;
import app.listeners.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import d3.BharatXListener;

/** Courses of an offline centre; a chosen course opens its detail page over the list. */
public class OfflineCenterCoursesActivity extends BaseActivity implements BharatXListener {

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

    public void onPaymentDataReceived(BharatXDataModel data) {
    }

    public void onStatusReceived(String status) {
    }
}
