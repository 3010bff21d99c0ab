/*
 * Shows a teacher's page. onCreate reads "teacher_id", shows the name and picture of the
 * instructor stored in shared preferences, puts TeacherCourseFragment in place for that id, and
 * asks CourseViewModel for the teacher's Google Drive courses. onGoogleDriveCoursesLoaded lists
 * them. openSelectedCourse asks the view model for the stored course, and onTeacherCourseLoaded
 * opens it in SliderCourseActivity. startRazorPayCheckout records the purchase in the inherited
 * fields before calling startPayment. onDiscountApplied writes a coupon's answer into the coupon
 * views.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseListFragment2;
import app.home.TeacherCourseFragment;
import app.listeners.BaseActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.razorpay.PaymentResultListener;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;

import interfaces.GoogleDriveListListener;
import interfaces.TeacherCourseDetailListener;
import listeners.CouponCallback;

import java.util.List;

/**
 * A teacher's page with the teacher's courses and, below them, the teacher's Google Drive courses;
 * an unbought Google Drive course is bought through its payment sheet.
 */
public class TeacherDetailsActivity extends BaseActivity implements CouponCallback, TeacherCourseDetailListener,
        GoogleDriveListListener, PaymentResultListener {

    /** Read by DispatchClickListener before it handles a click. */
    public static int DEFAULT_ID;

    /** This activity, as its listeners reach it. */
    public TeacherDetailsActivity activity = this;

    /**
     * A second reference to this activity, typed as Context.
     */
    public Context activityContext = this;

    /** Item type of the purchase in progress. */
    public int itemType;

    public Dialog dialog;

    public View detailsLayout;

    public View hiddenView;

    public BottomSheetDialog paymentsDialog;

    public TextView applyCouponText;

    /**
     * couponLayout, couponMessageLayout, couponIcon and couponMessageText are passed by
     * onDiscountApplied to showCouponAnswer, so they must be set before a coupon answer arrives.
     */
    public LinearLayout couponLayout;

    public EditText couponEditText;

    public EditText couponInput;

    public LinearLayout submitCouponLayout;

    public LinearLayout couponMessageLayout;

    public ImageView couponIcon;

    public TextView couponMessageText;

    /** The teacher of this page, as the teachers list and a course's instructor row hand it ("teacher_id"). */
    public String teacherId;

    /**
     * Obtained through ViewModelProvider for this activity.
     */
    public CourseViewModel courseViewModel;

    public TextView nameView;

    public ImageView pictureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_details);
        teacherId = getIntent().getStringExtra("teacher_id");
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        nameView = findViewById(R.id.name);
        pictureView = findViewById(R.id.picture);
        // The teacher whose row was tapped, stored by CourseViewModel.setSelectedInstructor.
        InstructorDataItem teacher = new Gson().fromJson(sharedPreferences.getString("SELECTED_INSTRUCTOR", ""), InstructorDataItem.class);
        if (teacher == null) {
            teacher = new InstructorDataItem();
        }
        nameView.setText(teacher.getName());
        // The app logo shows while the picture loads.
        Glide.with(this).load(teacher.getPicture()).placeholder(R.drawable.app_logo).into(pictureView);
        // The fragment receives the same teacherId that the Google Drive request below uses.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, new TeacherCourseFragment(teacherId)).commit();
        // The answer arrives at onGoogleDriveCoursesLoaded.
        courseViewModel.fetchAllGDCoursesbyTeacherId(this, teacherId);
    }

    /** The teacher's Google Drive courses, listed locked to this page: a tap on an unbought one opens its payment sheet here. */
    @Override
    public void onGoogleDriveCoursesLoaded(List<GoogleDriveCourseModel> courses) {
        RecyclerView list = findViewById(R.id.google_drive_courses);
        // A null or empty answer hides the whole list.
        list.setVisibility(courses == null || courses.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter is built on each answer, so a later answer replaces the list instead of
        // adding to it.
        CourseListFragment2 adapter = new CourseListFragment2();
        adapter.locked = true;
        adapter.teacherActivity = this;
        if (courses != null) {
            adapter.courses.addAll(courses);
        }
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /** Opens the course selected in the course list (stored by TeacherCourseClickListener). */
    public void openSelectedCourse() {
        // The course comes back to onTeacherCourseLoaded.
        courseViewModel.getSelectedTeacherCourse(this);
    }

    /** The selected course opens on its course page, which fetches it by its id. */
    @Override
    public void onTeacherCourseLoaded(TeacherPaidCourseModel course) {
        Intent intent = new Intent(this, SliderCourseActivity.class);
        // Only the course id is passed on.
        intent.putExtra("id", course.getId());
        startActivity(intent);
    }

    /**
     * Opens the Razorpay checkout for the amount in rupees, already less any coupon as
     * TeacherRazorpayClickListener and CourseViewModel's Google Drive order hand it, charged in
     * paise; the gateway's answer comes to BaseActivity's onPaymentError / onPaymentSuccess.
     */
    public void startRazorPayCheckout(int itemId, int itemType, String title, String amount, int isStudyMaterialSelected, int isBookSelected) {
        purchaseId = itemId;
        purchaseType = itemType;
        // "150" becomes 15000.0 paise; the string must parse as a number.
        purchaseAmountInPaise = Double.parseDouble(amount) * 100.0;
        startPayment(this, itemId, itemType, "Buying a Course : " + title, purchaseAmountInPaise, isStudyMaterialSelected, isBookSelected);
    }

    /**
     * Left empty; nothing is shown while a discount is checked.
     */
    public void showDiscountProgress() {
    }

    /** The coupon's answer shows on the payment sheet in place of the coupon field. */
    @Override
    public void onDiscountApplied(DiscountModel discount) {
        // The answer goes into the coupon views held by this activity.
        showCouponAnswer(getResources(), couponLayout, couponMessageLayout, couponIcon, couponMessageText, discount);
    }

    /**
     * Left empty; a failed coupon check changes nothing on screen.
     */
    public void onDiscountError() {
    }
}
