/*
 * Loads one centre's courses by the centerName extra and lists them in a RecyclerView whose
 * adapter is CourseListFragment. Buying goes through purchaseCourse, which builds a payment sheet
 * with Razorpay, EMI and coupon controls. The order's answer comes back through
 * startRazorPayCheckout or startPurchase, which store the item id, type and amount in paise in
 * fields. The gateway then answers through onPaymentSuccess or onPaymentError, which read those
 * fields, so a checkout must start through startRazorPayCheckout before either can report the
 * right item. The chosen course is kept in courseViewModel.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseListFragment;
import app.helpers.AppHelper;
import app.home.CourseDetailFragment;
import app.listeners.BaseActivity;
import app.listeners.CoursePaymentClickListener2;
import app.listeners.PaymentClickListener;
import app.network.ApiClient;
import app.ui.binding.PaymentsDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.razorpay.PaymentResultListener;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.OfflineCenterViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import callbacks.PurchaseCallback;
import d3.BharatXListener;
import d3.OfflineCenterListener;
import interfaces.CourseCheckoutListener;
import listeners.CouponCallback;
import listeners.CouponSubmitListener;

/**
 * Courses of an offline centre (the {@code centerName} extra, ActionClickListener2 kind 0); a chosen
 * course opens its detail page over the list, or is opened or bought from its button.
 */
public class OfflineCenterCoursesActivity extends BaseActivity implements BharatXListener, CourseCheckoutListener,
        OfflineCenterListener, CourseListFragment.CourseSelectListener, PaymentResultListener, PurchaseCallback, CouponCallback {

    /**
     * The activity itself, set in onCreate.
     */
    public Context context;

    public CourseViewModel courseViewModel;

    public FragmentManager fragmentManager;

    public FragmentTransaction fragmentTransaction;

    public CourseDetailFragment courseDetailFragment;

    /**
     * Points to the same sheet as bottomSheetDialog once purchaseCourse has run.
     */
    public Dialog paymentDialog;

    public BottomSheetDialog bottomSheetDialog;

    /**
     * The coupon field of the current sheet, replaced each time purchaseCourse builds a sheet.
     */
    public EditText couponEditText;

    public RecyclerView recycler;

    public View noData;

    /**
     * The list's adapter. purchaseCourse searches its courses for the id being bought, so it stays
     * null until the first non-empty answer arrives.
     */
    public CourseListFragment courseListFragment;

    /**
     * Binding of the latest payment sheet; onDiscountApplied writes into it.
     */
    public PaymentsDialogBinding paymentsBinding;

    /** The course being bought and its checkout amount in paise. */
    public int itemId;
    /**
     * Starts as the course type; startRazorPayCheckout overwrites it with the type of the order.
     */
    public int itemType = PurchaseType.Course.getKey();
    /**
     * In paise, set in startRazorPayCheckout. A price of "499.50" gives 49950.0, which
     * onPaymentSuccess records as "49950" after the int cast.
     */
    public double amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_center_courses);
        context = this;
        fragmentManager = getSupportFragmentManager();
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The same name titles the screen and is passed to the view model to select the courses.
        String centerName = getIntent().getStringExtra("centerName");
        setTitle(centerName);
        recycler = findViewById(R.id.recycler);
        noData = findViewById(R.id.no_data_text);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // This screen is the listener, so the answer arrives in setOfflineCenterCourses.
        new ViewModelProvider(this).get(OfflineCenterViewModel.class).getOfflineCenterCourses(this, centerName);
    }

    /** Only the centre's courses are loaded here. */
    @Override
    public void setOfflineCenters(List<OfflineCenterModel> offlineCenters) {
    }

    @Override
    public void setOfflineCenterCourses(List<OfflineCenterCourseModel> courses) {
        // Any list that AppHelper.isListEmpty reports as empty shows the no-data text and returns
        // before an adapter is built.
        if (AppHelper.isListEmpty(courses)) {
            recycler.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            return;
        }
        noData.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        // A new adapter is built for each answer and kept in courseListFragment, so purchaseCourse
        // always searches the list that is on screen.
        courseListFragment = new CourseListFragment(this, courses);
        recycler.setAdapter(courseListFragment);
    }

    /** A course's button was tapped: it becomes the selected offline course. */
    @Override
    public void onCourseSelected(OfflineCenterCourseModel course) {
        // Only stores the course; onCourseSelected() with no argument later turns this stored
        // course into the selected CourseModel.
        courseViewModel.setSelectedOfflineCourse(course);
    }

    /**
     * Called when a course was chosen in the list: the detail page shows the course the view model
     * holds as selected, so the chosen offline course (same fields) becomes that course.
     */
    public void onCourseSelected() {
        Gson gson = new Gson();
        // Gson copies by field name: the offline course is written to JSON and read back as a
        // CourseModel, so only fields whose names match in both classes carry over.
        courseViewModel.setSelectedCourse(gson.fromJson(gson.toJson(courseViewModel.getSelectedOfflineCourse()), CourseModel.class));
        courseDetailFragment = new CourseDetailFragment();
    }

    /** Opens a bought or free course, as the app's course lists open one. */
    public void openCourse(int courseId, String courseName, OfflineCenterCourseModel course, Activity activity, int mode) {
        // courseId goes out as a string and the paid flag through String.valueOf. For example, 42
        // becomes "42". MyCourseActivity forwards these extras to the course tabs.
        Intent intent = new Intent(activity, MyCourseActivity.class);
        intent.putExtra("courseid", String.valueOf(courseId));
        intent.putExtra("testid", course.getTestSeriesId());
        intent.putExtra("isPurchased", String.valueOf(course.getIsPaid()));
        activity.startActivity(intent);
    }

    /** Opens a free course that comes with a book. */
    public void openCourseWithBook(OfflineCenterCourseModel course) {
        // The id is parsed from text, so a non-numeric id throws NumberFormatException before
        // anything opens.
        openCourse(Integer.parseInt(course.getId()), course.getCourseName(), course, this, 0);
    }

    /**
     * Buys the course: the payment sheet, whose Razorpay button is CoursePaymentClickListener2 and
     * whose EMI button is PaymentClickListener; Apply Coupon opens the coupon field, whose Apply sends it.
     */
    public void purchaseCourse(String courseId, String testSeriesId) {
        // When ids repeat, the last matching course in the list is used. An id not in the list
        // leaves course null, and no sheet opens.
        OfflineCenterCourseModel course = null;
        // Needs courseListFragment to be set, which happens only after a non-empty list has been
        // shown.
        for (OfflineCenterCourseModel c : courseListFragment.courses) {
            if (c.getId().equals(courseId)) {
                course = c;
            }
        }
        if (course == null) {
            return;
        }
        PaymentsDialogBinding binding = PaymentsDialogBinding.inflate(getLayoutInflater());
        // Kept in a field so a coupon answer arriving later can update this sheet.
        paymentsBinding = binding;
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(binding.getRoot());
        paymentDialog = bottomSheetDialog;
        couponEditText = binding.couponText;
        // Clears any discount left from an earlier sheet before the prices are shown.
        paymentViewModel.resetDiscountModel();
        // The price string is parsed as a double, so a non-numeric price throws here, before the
        // sheet appears.
        AppHelper.setPaymentDetails(binding, new PaymentDetailsModel("", course.getCourseThumbnail()), course.getCourseName(), Double.parseDouble(course.getPrice()));
        // The EMI (BharatX) option, PaymentClickListener kind 1, only for a course that offers it.
        boolean emi = "1".equals(course.getEmiEnabled()) && !AppHelper.isBlank(course.getInstallmentAmount());
        // Shown only when emiEnabled is exactly "1" and the installment amount is not blank. "1"
        // with a blank installment amount hides the row.
        binding.bharatxLayout.setVisibility(emi ? View.VISIBLE : View.GONE);
        binding.bharatxLayout.setOnClickListener(new PaymentClickListener(this, course, PurchaseType.Course.getKey(), Integer.parseInt(courseId), 1));
        binding.razorpayLayout.setOnClickListener(new CoursePaymentClickListener2(this, Integer.parseInt(courseId), PurchaseType.Course.getKey(),
                course.getCourseName(), course, this, 0, 2));
        // Apply Coupon appears only when the payment view model reports discounts as enabled.
        binding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        // Tapping only reveals the coupon field; the submit button is what sends the code.
        binding.applyCoupon.setOnClickListener(v -> binding.couponLayout.setVisibility(View.VISIBLE));
        // The code is submitted for the course type and this course's parsed id.
        binding.submitCoupon.setOnClickListener(new CouponSubmitListener(this, PurchaseType.Course.getKey(), Integer.parseInt(courseId), 2));
        bottomSheetDialog.show();
    }

    /** The coupon's answer shows on the sheet; the Razorpay button charges the discounted price. */
    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        // Writes into paymentsBinding, the binding of the sheet that purchaseCourse built most
        // recently.
        applyDiscount(paymentsBinding, discountModel);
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
        // These fields are what onPaymentSuccess and onPaymentError read later, so they are set
        // before the checkout starts.
        this.itemId = itemId;
        this.itemType = itemType;
        // Rupees to paise: "1299" gives 129900.0.
        this.amount = 100 * Double.parseDouble(amount);
        // The description is "Buying a Course : " followed by the title as cut by truncateTo200;
        // the amount is converted to paise the same way as above.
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

    /** The detail page's order is made (CourseDetailFragment.openRazorPay): its checkout opens here. */
    @Override
    public void startPurchase(int itemId, int itemType, String title, String price, int pricePlanId, int upsellId) {
        // 0 goes in the isStudyMaterialSelected place and upsellId in the isBookSelected place;
        // pricePlanId is not passed on.
        startRazorPayCheckout(itemId, itemType, title, price, 0, upsellId);
    }

    /** The gateway answered unpaid: the failure is told and logged, nothing is recorded. */
    @Override
    public void onPaymentError(int code, String message) {
        // Reports the item type and id stored by the last startRazorPayCheckout.
        showPaymentFailure(itemType, itemId);
    }

    /** The gateway answered paid: the purchase is recorded. */
    @Override
    public void onPaymentSuccess(String paymentId) {
        // The user id is parsed as an int for the stored model, while submitPurchase receives it
        // as a string. The amount goes out as whole paise: 49950.7 becomes "49950".
        courseViewModel.savePurchaseModel(new PurchaseModel(Integer.parseInt(loginManager.getUserId()), itemId, paymentId, itemType, String.valueOf((int) amount)));
        // The price plan id comes from shared preferences under COURSE_SELECTED_PRICE_PLAN_ID, or
        // "-1" when none was stored.
        savePurchase(ApiClient.getInstance().getApiService().submitPurchase(loginManager.getUserId(), itemId, paymentId, itemType, String.valueOf((int) amount), "0", "0",
                sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")), itemType, itemId, "Transaction Successful");
    }
}
