/*
 * Lists courses by category and runs their purchase. onCreate picks the fragment from the
 * "category" extra. openCourse opens a bought course, or otherwise leads through
 * showPurchaseOptions to one of two checkout sheets built by openCheckoutSheet. The payment
 * request calls back startRazorPayCheckout, which stores itemId, itemType and amountInPaise for
 * the Razorpay result callbacks. studyMaterialFlag is set before a sheet is shown and read again
 * when a payment succeeds, so these fields carry state from the sheet to the payment result.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.UpSellAdapter;
import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.home.CategorizedFragment;
import app.home.CategoryCoursesFragment;
import app.listeners.BaseActivity;
import app.listeners.CourseOptionClickListener;
import app.listeners.CoursePaymentClickListener2;
import app.listeners.DispatchClickListener;
import app.listeners.PaymentClickListener;
import app.ui.binding.AudioItemBinding;
import app.ui.binding.CourseCardBinding;
import app.ui.binding.PaymentsDialogBinding;
import app.util.LayoutInflaterUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;

import d3.BharatXListener;
import interfaces.CourseCheckoutListener;

/**
 * Courses grouped by category, opened from the home tiles: the categories of the categorized
 * course list, and, opened from a category's button with its `category`, that category's
 * courses. An unbought course's tap offers its up-sells or study material, then the payment sheet.
 */
public class CategorizedCourseActivity extends BaseActivity implements BharatXListener, CourseCheckoutListener,
        UpSellAdapter.UpSellListener, PaymentResultListener {

    /** Read by CourseOptionClickListener before it handles a click. */
    public static int TAG_UNUSED;

    /**
     * Obtained through ViewModelProvider and shared by the purchase steps; it holds the selected
     * course.
     */
    public CourseViewModel courseViewModel;

    /** The listener payments are made for. */
    public CourseCheckoutListener currentActivity;

    /**
     * Rebuilt by every openCheckoutSheet call; the pay-button lambdas dismiss whichever sheet is
     * current.
     */
    public BottomSheetDialog checkoutSheet;

    public PaymentsDialogBinding checkoutBinding;

    /**
     * Created only on the up-sell branch of showPurchaseOptions; onItemChecked writes into
     * upSellBinding and upSellPrices, so it relies on that sheet having been opened first.
     */
    public BottomSheetDialog upSellSheet;

    public AudioItemBinding upSellBinding;

    /** Selected upsell items and their prices. */
    public ArrayMap<String, String> upSellPrices;

    /** 1 when study material is bought with the course. */
    public int studyMaterialFlag;

    /** The category whose courses are shown (extra "category"); null for the category list. */
    public String category;

    /** The item being paid for, its type and its amount in paise. */
    public int itemId;

    /**
     * Zero until startRazorPayCheckout runs; the payment result callbacks report with these
     * values.
     */
    public int itemType;

    public double amountInPaise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        attachToolbar((Toolbar) findViewById(R.id.maintoolbar));
        // Set before any sheet can start a payment, because callPaymentApi receives it as the
        // listener.
        currentActivity = this;
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        category = getIntent().getStringExtra("category");
        // With a category, that category's courses are shown. Without one, the category list is
        // shown and its data is requested here, with the fragment passed as the receiver of the
        // result.
        if (category != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout, new CategoryCoursesFragment(category), "COURSE_CATEGORY").commitAllowingStateLoss();
        } else {
            CategorizedFragment categories = new CategorizedFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout, categories, "CATEGORIZED_COURSES").commitAllowingStateLoss();
            courseViewModel.fetchCategorizedCourseList(categories);
        }
    }

    /** A tapped course: a bought one opens its contents, an unbought one its purchase options. */
    public void openCourse(CourseModel course) {
        // isPaid is compared as text, and "1".equals also copes with null. Any value other than
        // "1", including null, leads to the purchase options.
        if ("1".equals(course.getIsPaid())) {
            // Stored as CourseActivity does: the course's page reads its title from it.
            courseViewModel.setSelectedCourse(course);
            Intent intent = new Intent(this, MyCourseActivity.class);
            intent.putExtra("courseid", course.getId());
            intent.putExtra("testid", course.getTest_series_id());
            intent.putExtra("isPurchased", course.getIsPaid());
            startActivity(intent);
        } else {
            showPurchaseOptions(course);
        }
    }

    /**
     * As CourseActivity offers them: the up-sells, else the study material (compulsory or chosen
     * in a sheet), else the payment sheet for the course's price.
     */
    public void showPurchaseOptions(CourseModel course) {
        // The course is stored before any sheet opens, so every branch below works on the same
        // selected course.
        courseViewModel.setSelectedCourse(course);
        // Built once and passed to whichever checkout sheet the branches below open.
        PaymentDetailsModel details = new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail());
        // Branches are tried in order: up-sells first, then study material, then a direct checkout
        // for the course price.
        if (!AppHelper.isNullOrEmpty(course.getUpSellModelList())) {
            upSellBinding = AudioItemBinding.inflate(getLayoutInflater());
            upSellSheet = new BottomSheetDialog(this, R.style.SheetDialog);
            upSellSheet.setContentView(upSellBinding.getRoot());
            // A fresh map for each opening, so choices from an earlier sheet do not carry over.
            // The adapter and onItemChecked share this map.
            upSellPrices = new ArrayMap<>();
            UpSellAdapter upSellAdapter = new UpSellAdapter(this, course, upSellPrices);
            ((RecyclerView) upSellBinding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) upSellBinding.recyclerView).setAdapter(upSellAdapter);
            upSellAdapter.differ.submitList(course.getUpSellModelList());
            ((TextView) upSellBinding.totalPrice).setText("Total Price : \u20b9 " + course.getPrice());
            ((Button) upSellBinding.buyButton).setOnClickListener(new DispatchClickListener(this, course, 0));
            upSellSheet.show();
        } else if (AppHelper.hasStudyMaterial(course)) {
            // Compulsory material sets the flag to 1 and goes straight to checkout, skipping the
            // choice sheet. The course id must be numeric text, or parseInt throws.
            if ("1".equals(course.getStudyMaterialCompulsory())) {
                studyMaterialFlag = 1;
                showInstallmentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), course,
                        this, studyMaterialFlag, 0, details);
                return;
            }
            // Optional material gets a sheet that shows its original price struck through, with
            // the discount price beside it.
            CourseCardBinding binding = CourseCardBinding.inflate(getLayoutInflater());
            BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.SheetDialog);
            LayoutInflaterUtils.setupSheet(binding, sheet, true);
            ((TextView) binding.title).setText(course.getStudyMaterial().getTitle());
            ((TextView) binding.price).setText(course.getStudyMaterial().getPrice());
            ((TextView) binding.price).setPaintFlags(((TextView) binding.price).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) binding.discountPrice).setText(course.getStudyMaterial().getDiscountPrice());
            ImageLoader.load(this, binding.image, course.getStudyMaterial().getImage());
            binding.primaryAction.setOnClickListener(v -> {
                sheet.dismiss();
                // The flag is reset to 0 before checkout, so a later success records the purchase
                // without the material.
                studyMaterialFlag = 0;
                showInstallmentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), course,
                        this, studyMaterialFlag, 0, details);
            });
            binding.secondaryAction.setOnClickListener(new CourseOptionClickListener(sheet, this, course, 0));
            sheet.show();
        } else {
            // No material, so the flag is reset here too; otherwise a value left over from an
            // earlier course would reach onPaymentSuccess.
            studyMaterialFlag = 0;
            showInstallmentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), course,
                    this, studyMaterialFlag, 0, details);
        }
    }

    @Override
    public void onItemChecked(CourseUpSellModel upSellModel, boolean isChecked, CourseModel courseModel) {
        // The map is keyed by up-sell id, so checking the same item twice keeps one entry, and
        // unchecking removes it. The total is recomputed from the course and the whole map each
        // time.
        if (isChecked) {
            upSellPrices.put(upSellModel.getId(), upSellModel.getDiscountPrice());
        } else {
            upSellPrices.remove(upSellModel.getId());
        }
        ((TextView) upSellBinding.totalPrice).setText("Total Price : \u20b9 " + AppHelper.calculateTotalPrice(courseModel, upSellPrices));
    }

    /** The payment sheet for an amount (the course with its chosen up-sells): pay opens the checkout. */
    public void showPaymentSheet(int id, int itemType, String itemName, String amount, CategorizedCourseActivity activity,
            int isStudyMaterialSelected, int bookType, PaymentDetailsModel paymentDetailsModel) {
        openCheckoutSheet(itemName, amount, paymentDetailsModel);
        // The up-sell amount is paid in one go only, so the EMI button stays hidden on this sheet.
        checkoutBinding.emiButton.setVisibility(View.GONE);
        checkoutBinding.payButton.setOnClickListener(v -> {
            checkoutSheet.dismiss();
            // The sheet is dismissed before the request, and the item name is prefixed to form the
            // payment description.
            courseViewModel.callPaymentApi(currentActivity, id, itemType, "Buying a Course : " + itemName,
                    paymentViewModel.getTransactionPrice(amount), activity, 0, isStudyMaterialSelected, bookType);
        });
    }

    /** The payment sheet for the course (with study material when chosen), paid at once or in installments (EMI). */
    public void showInstallmentSheet(int id, int itemType, String itemName, CourseModel course, CategorizedCourseActivity activity,
            int isStudyMaterialSelected, int bookType, PaymentDetailsModel paymentDetailsModel) {
        // The amount shown depends on the study-material flag, through getCourseAmount.
        openCheckoutSheet(itemName, getCourseAmount(course, isStudyMaterialSelected), paymentDetailsModel);
        String installment = course.getInstallmentAmount();
        // EMI is offered only for a non-blank instalment amount other than "-1" or "0". For
        // example "1500" shows the button, while "0" or "" hides it.
        boolean emi = !AppHelper.isBlank(installment) && !"-1".equals(installment) && !"0".equals(installment);
        checkoutBinding.emiButton.setVisibility(emi ? View.VISIBLE : View.GONE);
        checkoutBinding.payButton.setOnClickListener(new CoursePaymentClickListener2(this, id, itemType, "Buying a Course : " + itemName,
                course, isStudyMaterialSelected, bookType, activity));
        checkoutBinding.emiButton.setOnClickListener(new PaymentClickListener(this, course, itemType, id, 0));
    }

    private void openCheckoutSheet(String itemName, String amount, PaymentDetailsModel paymentDetailsModel) {
        // Discount state is reset before each sheet, and the coupon views below are hidden, so no
        // coupon can be applied on this screen.
        paymentViewModel.resetDiscountModel();
        checkoutBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        checkoutSheet = new BottomSheetDialog(this);
        checkoutSheet.setContentView(checkoutBinding.root);
        checkoutBinding.applyCoupon.setVisibility(View.GONE);
        checkoutBinding.couponLayout.setVisibility(View.GONE);
        // The amount must be numeric text, since it is parsed as a double here.
        AppHelper.bindPaymentDetails(checkoutBinding, paymentDetailsModel, itemName, Double.parseDouble(amount));
        checkoutSheet.show();
    }

    /** The amount to pay for the course: its price, plus the study material's when it is bought with it (1). */
    public String getCourseAmount(CourseModel course, int paymentType) {
        // With the flag set to 1 and material present, the price and the material's discount price
        // are added as integers. For example "999" + "199" gives "1198". Otherwise the price is
        // returned unchanged.
        if (paymentType == 1 && AppHelper.hasStudyMaterial(course)) {
            return String.valueOf(Integer.parseInt(course.getPrice()) + Integer.parseInt(course.getStudyMaterial().getDiscountPrice()));
        }
        return course.getPrice();
    }

    /** The order is made: the Razorpay checkout opens for the amount, in paise. */
    @Override
    public void startRazorPayCheckout(int itemId, int itemType, String title, String amount, int isStudyMaterialSelected, int isBookSelected) {
        this.itemId = itemId;
        this.itemType = itemType;
        // Rupees are turned into paise: "1198" gives 119800.0. The value is stored so that the
        // success callback saves the same amount.
        this.amountInPaise = Double.parseDouble(amount) * 100.0;
        // This calls the inherited overload that takes the activity first, not the empty
        // five-argument override below.
        startPayment(this, itemId, itemType, title, amountInPaise, isStudyMaterialSelected, isBookSelected);
    }

    /** Only the Razorpay path (mode 0) is used here. */
    @Override
    public void startPayment(int itemId, String amount, int type, int isStudyMaterialSelected, int isBookSelected) {
    }

    @Override
    public void onPaymentError(int code, String message) {
        // The failure is reported for the item stored by startRazorPayCheckout.
        showPaymentFailure(itemType, itemId);
    }

    /** The gateway took the payment: the purchase is recorded as the other payment screens record it. */
    @Override
    public void onPaymentSuccess(String paymentId) {
        // Relies on studyMaterialFlag still holding the choice made before the checkout opened.
        savePurchase(itemId, paymentId, itemType, amountInPaise, studyMaterialFlag, 0);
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
