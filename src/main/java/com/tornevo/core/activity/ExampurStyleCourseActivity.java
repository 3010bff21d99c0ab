/*
 * Hosts CategoryCoursesFragment for the course list and runs the purchase flow for an unbought
 * course. openCourse branches on isPaid. openCourseDetail then offers one of three sheets: an
 * up-sell picker, a study-material offer, or the payment sheet directly. The payment sheet's pay
 * button leads to startRazorPayCheckout, which stores itemId, itemType and amountInPaise in
 * fields. The Razorpay callbacks receive only a payment id or an error, so they read those fields
 * to record the purchase or log a lead. One purchase therefore runs at a time, and its fields must
 * be set before the gateway answers.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.UpSellAdapter;
import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.home.CategoryCoursesFragment;
import app.listeners.ActionClickListener3;
import app.listeners.BaseActivity;
import app.listeners.CourseOptionClickListener;
import app.listeners.DiscountClickListener;
import app.listeners.DispatchClickListener;
import app.listeners.EmiPaymentClickListener;
import app.listeners.ExampurLeadCallback;
import app.network.ApiClient;
import app.ui.binding.AudioItemBinding;
import app.ui.binding.CourseCardBinding;
import app.ui.binding.PaymentsDialogBinding;
import app.util.LayoutInflaterUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;

import interfaces.CourseCheckoutListener;
import listeners.CouponCallback;

/**
 * Course list in the "Exampur" style, opened from the home tiles (paid courses) when that style
 * is set: all courses, as CourseActivity lists them; a bought course opens its contents, an
 * unbought one its up-sell, study material and payment sheets, with a coupon and a call-back request.
 */
public class ExampurStyleCourseActivity extends BaseActivity implements CouponCallback, CourseCheckoutListener,
        UpSellAdapter.UpSellListener, PaymentResultListener {

    /** Read by CourseOptionClickListener before it handles a click. */
    public static int TAG_UNUSED;

    /** This activity, as its listeners reach it. */
    public ExampurStyleCourseActivity activity = this;

    /**
     * The same instance as activity.
     */
    public ExampurStyleCourseActivity thisActivity = this;

    /**
     * Holds the selected course between openCourse and openCourseDetail, and also serves
     * MyCourseActivity.
     */
    public CourseViewModel paymentController;

    public Dialog requestDialog;

    public Dialog checkoutDialog;

    public PaymentsDialogBinding paymentDialogBinding;

    public Dialog upSellDialog;

    public AudioItemBinding upSellBinding;

    /** Selected upsell items and their prices. */
    public ArrayMap<String, String> upSellPrices;

    /** 1 when study material is bought with the course. */
    public int studyMaterialSelected;

    /** The item being paid for, its type and its amount in paise. */
    public int itemId;

    public int itemType;

    public double amountInPaise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exampur_style_course);
        attachToolbar((Toolbar) findViewById(R.id.maintoolbar));
        if (getSupportActionBar() != null) {
            // Uses the "title" extra when present, and the activity's own title when that extra is
            // null or empty.
            getSupportActionBar().setTitle(AppHelper.isNullOrEmpty(getIntent().getStringExtra("title")) ? getTitle() : getIntent().getStringExtra("title"));
        }
        paymentController = new ViewModelProvider(this).get(CourseViewModel.class);
        findViewById(R.id.request_button).setOnClickListener(v -> showRequestDialog());
        // All courses, as CourseActivity shows them without a category or class.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout, new CategoryCoursesFragment(), "COURSE").commitAllowingStateLoss();
    }

    /** Asks for the phone number to call back on (ActionClickListener3 kind 1 checks it). */
    public void showRequestDialog() {
        requestDialog = new Dialog(this);
        requestDialog.setContentView(R.layout.dialog_request_call);
        EditText phoneInput = requestDialog.findViewById(R.id.phone_input);
        // The listener gets the input view, so it reads the number when the button is tapped, not
        // when the dialog opens.
        requestDialog.findViewById(R.id.submit_button).setOnClickListener(new ActionClickListener3(this, phoneInput, 1));
        requestDialog.show();
    }

    /** A tapped course: a bought one opens its contents, an unbought one its purchase sheets. */
    public void openCourse(CourseModel course) {
        // Only the exact text "1" counts as bought; null or any other value goes to the purchase
        // path.
        if ("1".equals(course.getIsPaid())) {
            // Stored as CourseActivity does: the course's page reads its title from it.
            paymentController.setSelectedCourse(course);
            Intent intent = new Intent(this, MyCourseActivity.class);
            intent.putExtra("courseid", course.getId());
            intent.putExtra("testid", course.getTest_series_id());
            intent.putExtra("isPurchased", course.getIsPaid());
            startActivity(intent);
        } else {
            paymentController.setSelectedCourse(course);
            openCourseDetail();
        }
    }

    /** Offers the selected course: its up-sells, else its study material, else the payment sheet. */
    public void openCourseDetail() {
        CourseModel course = paymentController.getSelectedCourse();
        // Built once from the course's price kicker and thumbnail, and shared by every branch
        // below.
        PaymentDetailsModel details = new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail());
        // Up-sells take priority: a course with up-sells never gets the study-material sheet here.
        if (!AppHelper.isNullOrEmpty(course.getUpSellModelList())) {
            upSellBinding = AudioItemBinding.inflate(getLayoutInflater());
            upSellDialog = new BottomSheetDialog(this, R.style.SheetDialog);
            upSellDialog.setContentView(upSellBinding.getRoot());
            // A new map per sheet, so boxes ticked in an earlier sheet do not carry over.
            upSellPrices = new ArrayMap<>();
            UpSellAdapter upSellAdapter = new UpSellAdapter(this, course, upSellPrices);
            ((RecyclerView) upSellBinding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) upSellBinding.recyclerView).setAdapter(upSellAdapter);
            upSellAdapter.differ.submitList(course.getUpSellModelList());
            ((TextView) upSellBinding.totalPrice).setText("Total Price : \u20b9 " + course.getPrice());
            ((Button) upSellBinding.buyButton).setOnClickListener(new DispatchClickListener(this, course, 1));
            upSellDialog.show();
        } else if (AppHelper.hasStudyMaterial(course)) {
            // When study material is compulsory, the amount is the course price plus the
            // material's discount price. For example, "499" and "199" give "698". Both must be
            // whole-number text, or parseInt throws.
            if ("1".equals(course.getStudyMaterialCompulsory())) {
                studyMaterialSelected = 1;
                showPaymentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                        String.valueOf(Integer.parseInt(course.getPrice()) + Integer.parseInt(course.getStudyMaterial().getDiscountPrice())),
                        this, studyMaterialSelected, 0, details);
                // Returns early, so the optional-material sheet is never built in this case.
                return;
            }
            CourseCardBinding binding = CourseCardBinding.inflate(getLayoutInflater());
            BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.SheetDialog);
            LayoutInflaterUtils.setupSheet(binding, sheet, true);
            ((TextView) binding.title).setText(course.getStudyMaterial().getTitle());
            ((TextView) binding.price).setText(course.getStudyMaterial().getPrice());
            ((TextView) binding.price).setPaintFlags(((TextView) binding.price).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) binding.discountPrice).setText(course.getStudyMaterial().getDiscountPrice());
            ImageLoader.load(this, binding.image, course.getStudyMaterial().getImage());
            // Primary action: the course without the material, for the course price only.
            binding.primaryAction.setOnClickListener(v -> {
                sheet.dismiss();
                studyMaterialSelected = 0;
                showPaymentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), course.getPrice(),
                        this, studyMaterialSelected, 0, details);
            });
            binding.secondaryAction.setOnClickListener(new CourseOptionClickListener(sheet, this, course, 2));
            sheet.show();
        } else {
            // No up-sells and no study material: the course goes straight to payment.
            studyMaterialSelected = 0;
            showPaymentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), course.getPrice(),
                    this, studyMaterialSelected, 0, details);
        }
    }

    @Override
    public void onItemChecked(CourseUpSellModel upSellModel, boolean isChecked, CourseModel courseModel) {
        if (isChecked) {
            // Keyed by id, so ticking the same item twice leaves one entry. The total below is
            // recomputed from the course and the whole map each time.
            upSellPrices.put(upSellModel.getId(), upSellModel.getDiscountPrice());
        } else {
            upSellPrices.remove(upSellModel.getId());
        }
        ((TextView) upSellBinding.totalPrice).setText("Total Price : \u20b9 " + AppHelper.calculateTotalPrice(courseModel, upSellPrices));
    }

    /** The payment sheet for the amount: a coupon can be applied, and pay opens the checkout. */
    public void showPaymentSheet(int id, int itemType, String itemName, String amount, ExampurStyleCourseActivity activity,
            int isStudyMaterialSelected, int bookType, PaymentDetailsModel paymentDetailsModel) {
        // The discount is reset so that a coupon from an earlier sheet does not apply to this one.
        paymentViewModel.resetDiscountModel();
        paymentDialogBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        checkoutDialog = new BottomSheetDialog(this);
        checkoutDialog.setContentView(paymentDialogBinding.root);
        // The amount must parse as a number.
        AppHelper.bindPaymentDetails(paymentDialogBinding, paymentDetailsModel, itemName, Double.parseDouble(amount));
        paymentDialogBinding.emiButton.setVisibility(View.GONE);
        // The coupon input stays hidden until applyCoupon is tapped, and the coupon message stays
        // hidden until a result arrives.
        paymentDialogBinding.couponLayout.setVisibility(View.GONE);
        paymentDialogBinding.couponMessageLayout.setVisibility(View.GONE);
        // The apply-coupon link shows only when discounts are enabled.
        paymentDialogBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentDialogBinding.applyCoupon.setOnClickListener(v -> paymentDialogBinding.couponLayout.setVisibility(View.VISIBLE));
        paymentDialogBinding.submitCoupon.setOnClickListener(new DiscountClickListener(this, itemType, id, 1));
        paymentDialogBinding.payButton.setOnClickListener(new EmiPaymentClickListener(this, id, itemType, "Buying a Course : " + itemName,
                amount, activity, isStudyMaterialSelected, bookType));
        checkoutDialog.show();
    }

    /** The order is made: the Razorpay checkout opens for the amount, in paise. */
    @Override
    public void startRazorPayCheckout(int itemId, int itemType, String title, String amount, int isStudyMaterialSelected, int isBookSelected) {
        // Stored because the gateway callbacks do not receive the item; onPaymentSuccess and
        // onPaymentError read these fields.
        this.itemId = itemId;
        this.itemType = itemType;
        // Rupees become paise, so "698" becomes 69800.0 and "499.50" becomes 49950.0.
        this.amountInPaise = Double.parseDouble(amount) * 100.0;
        // Calls the seven-argument startPayment with the paise amount, not the empty five-argument
        // one below.
        startPayment(this, itemId, itemType, title, amountInPaise, isStudyMaterialSelected, isBookSelected);
    }

    /** Only the Razorpay path (mode 0) is used here. */
    public void startPayment(int itemId, String amount, int mode, int isStudyMaterialSelected, int isBookSelected) {
    }

    /** The coupon's answer shows on the payment sheet. */
    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        onDiscountResult(discountModel);
    }

    public void showDiscountProgress() {
    }

    public void onDiscountResult(DiscountModel discount) {
        // Applies the result to the payment sheet that is currently open.
        applyDiscount(paymentDialogBinding, discount);
    }

    public void onDiscountError() {
        // A failed coupon is applied as null.
        applyDiscount(paymentDialogBinding, null);
    }

    /** The gateway answered unpaid: the failure shows, and the attempt is kept as a lead. */
    @Override
    public void onPaymentError(int code, String message) {
        Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
        PaymentFailedDialog dialog = new PaymentFailedDialog(this, this);
        // Cannot be cancelled, so the user must act on the failure dialog itself.
        dialog.setCancelable(false);
        dialog.show();
        // The lead uses the item stored by the last startRazorPayCheckout.
        ApiClient.getInstance().getApiService().insertLead(loginManager.getUserId(), itemId, itemType, "Payment Gateway Error")
                .enqueue(new ExampurLeadCallback(this));
    }

    /** The gateway took the payment: the purchase is recorded with the server. */
    @Override
    public void onPaymentSuccess(String paymentId) {
        // Records the amount in paise and the study-material choice of the last sheet; the book
        // flag is always 0 here.
        savePurchase(itemId, paymentId, itemType, amountInPaise, studyMaterialSelected, 0);
    }
}
