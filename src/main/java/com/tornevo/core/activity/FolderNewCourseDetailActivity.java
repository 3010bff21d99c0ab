/*
 * Shows the detail page of one folder course and runs its purchase flow. onCreate builds the view
 * binding and asks FolderCourseViewModel for the course, using an id from the intent or from saved
 * deep-link preferences. showCourseDetails stores the result in courseModel and wires the main
 * button. The Buy path runs through showPricingPlans, onPlanSelected and startPurchase, which may
 * open an up-sell or study-material sheet. It ends in showPaymentDialog, which puts the order into
 * paymentHelper; onPaymentSuccess and onPaymentError read that stored order back, so a payment
 * must not start before showPaymentDialog has run.
 */
package com.tornevo.core.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.ArrayMap;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.d0_2;
import androidx.lifecycle.ViewModelProvider;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.SeeMoreTextView;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;

import listeners.CouponCallback;
import listeners.CouponSubmitListener;
import listener.FeaturedDiscountListener;
import listeners.FolderCourseListener;
import listeners.ProgressListener;

import app.helpers.ImageLoader;
import app.helpers.AppHelper;

import app.adapter.CoursePricingAdapter;
import app.adapter.UpSellAdapter;
import app.adapter.OfferAdapter;

import app.ui.binding.AudioItemBinding;
import app.ui.binding.FolderNewCourseDetailBinding;
import app.ui.binding.CourseCardBinding;
import app.ui.binding.PaymentsDialogBinding;

import app.ui.binding.ToolbarBinding;

import app.listeners.BaseActivity;
import app.listeners.CourseOptionClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.DispatchClickListener;
import app.listeners.ClickHandler2;

import app.util.LayoutInflaterUtils;

import java.util.List;
import java.util.Objects;

import com.google.gson.Gson;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;

/**
 * The view models, adapters and payment callbacks that receive this activity call back into the
 * methods below. Only showPricingPlans, startPurchase and showPaymentDialog are chained from
 * inside the class.
 */
public final class FolderNewCourseDetailActivity extends BaseActivity implements CouponCallback, ProgressListener, FolderCourseListener, PaymentResultListener, CoursePricingAdapter.PricingListener, UpSellAdapter.UpSellListener, FeaturedDiscountListener, d3.BharatXListener {
    /** Order-based payment flow (current order, Razorpay order, purchase status). */
    public CustomPaymentViewModel paymentHelper;
    /**
     * Set once in onCreate, and only after every required child view was found; all display
     * methods read views through it.
     */
    public FolderNewCourseDetailBinding binding;
    /**
     * Sent in the order as a string: 1 when study material is compulsory, 0 when set by the add
     * button of the optional sheet.
     */
    public int studyMaterialSelected;
    public static final int DEFAULT_PLAN_ID = 0;
    /**
     * Loads the course by id with this activity as listener, and holds the selected course before
     * the tab contents screen opens.
     */
    public FolderCourseViewModel folderCourseViewModel;
    /**
     * Built only in showPricingPlans when the course has plans; onPlanSelected reads it, so plan
     * selection relies on that sheet existing.
     */
    public BottomSheetDialog pricingPlansDialog;
    /**
     * Null until showCourseDetails runs; the Buy listener is attached only after it is set, and
     * startPurchase and showPricingPlans read it.
     */
    public CourseModel courseModel;
    /**
     * Recreated on every showPaymentDialog call.
     */
    public BottomSheetDialog paymentDialog;
    /**
     * Replaced with each payment sheet; onDiscountApplied writes the coupon result into the most
     * recent one.
     */
    public PaymentsDialogBinding paymentsBinding;
    /**
     * Binding of the up-sell sheet; onItemChecked updates its totalPrice text.
     */
    public AudioItemBinding upSellBinding;
    /**
     * Maps up-sell item id to its discount price text; onItemChecked sums these values for the
     * running total.
     */
    public ArrayMap<String, String> upSellSelectedItems;
    /**
     * Created in startPurchase only when the course has up-sell items.
     */
    public BottomSheetDialog upSellDialog;


    /**
     * ProgressListener callback; it closes the base activity's wait dialog and pairs with
     * showLoading below.
     */
    @Override
    public final void hideLoading() {
        dismissPleaseWaitDialog();
    }



    /**
     * Required by FolderCourseListener; this screen shows a single course, so a list result is
     * ignored.
     */
    @Override
    public final void setFolderCourses(List<? extends CourseModel> list) {

    }


    @Override
    public final void showLoading() {
        showPleaseWaitDialog();
    }

    /**
     * Builds the binding by hand: each required view is looked up in turn, and the chain stops at
     * the first null.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent so the root can become the content view directly.
        View view = this.getLayoutInflater().inflate(R.layout.activity_folder_new_course_detail, null, false);
        // Views are looked up one by one; the id of the first missing one is reported
        int missingId = R.id.bottom_layout;
        RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.bottom_layout);
        if (bottomLayout != null) {
            missingId = R.id.course_detail_banner;
            ImageView banner = (ImageView) ViewBindings.findChildViewById(view, R.id.course_detail_banner);
            if (banner != null) {
                missingId = R.id.course_detail_buy;
                Button buyButton = (Button) ViewBindings.findChildViewById(view, R.id.course_detail_buy);
                if (buyButton != null) {
                    missingId = R.id.course_detail_description;
                    SeeMoreTextView description = (SeeMoreTextView) ViewBindings.findChildViewById(view, R.id.course_detail_description);
                    if (description != null) {
                        missingId = R.id.course_detail_price;
                        TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.course_detail_price);
                        if (price != null) {
                            missingId = R.id.discount_range;
                            TextView discountRange = (TextView) ViewBindings.findChildViewById(view, R.id.discount_range);
                            if (discountRange != null) {
                                missingId = R.id.free;
                                // The free button is only checked for presence; it is not stored
                                // in the binding.
                                if ((Button) ViewBindings.findChildViewById(view, R.id.free) != null) {
                                    missingId = R.id.mrp;
                                    TextView mrp = (TextView) ViewBindings.findChildViewById(view, R.id.mrp);
                                    if (mrp != null) {
                                        missingId = R.id.offers;
                                        RecyclerView offers = (RecyclerView) ViewBindings.findChildViewById(view, R.id.offers);
                                        if (offers != null) {
                                            missingId = R.id.scroll;
                                            NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll);
                                            if (scroll != null) {
                                                // This lookup uses the id from com.razorpay.R, not
                                                // the app's own R class.
                                                missingId = com.razorpay.R.id.title;
                                                TextView title = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                                                if (title != null) {
                                                    missingId = R.id.toolbar;
                                                    View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                    if (toolbarView != null) {
                                                        this.binding = new FolderNewCourseDetailBinding((RelativeLayout) view, bottomLayout, banner, buyButton, description, price, discountRange, mrp, offers, scroll, title, ToolbarBinding.bind(toolbarView));
                                                        this.setContentView(view);
                                                        // binding.toolbar holds a ToolbarBinding, and its
                                                        // inner Toolbar becomes the support action bar.
                                                        this.setSupportActionBar((Toolbar) ((ToolbarBinding) binding.toolbar).toolbar);
                                                        if (this.getSupportActionBar() != null) {
                                                            // The title is blank so only the back arrow shows;
                                                            // the course name goes into the title view instead.
                                                            this.getSupportActionBar().setTitle("");
                                                            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                            this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                                                            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
                                                        }
                                                        // Both view models are scoped to this activity, so
                                                        // later callbacks reach the same instances, and they
                                                        // outlive configuration changes.
                                                        paymentHelper = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
                                                        this.folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
                                                        String string;
                                                        // A deep-link launch reads the id stored under
                                                        // "course" in the IS_DEEP_LINK preferences;
                                                        // otherwise the "id" extra is used, and a missing
                                                        // extra becomes the text "null". Both paths need
                                                        // getExtras() to be non-null.
                                                        if (this.getIntent().getExtras().getBoolean("isdeeplink")) {
                                                            SharedPreferences sharedPreferences = getSharedPreferences("IS_DEEP_LINK", Context.MODE_PRIVATE);
                                                            string = String.valueOf(sharedPreferences.getString("course", ""));
                                                        } else {
                                                            string = String.valueOf(this.getIntent().getExtras().getString("id"));
                                                        }
                                                        // This activity is passed as the listener, so the
                                                        // loaded course arrives through showCourseDetails.
                                                        this.folderCourseViewModel.getFolderCourseById(this, string);
                                                        // Returning here skips the throw, which is reached
                                                        // only when a lookup returned null.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if course_detail_banner is absent, missingId still holds that id when the chain
        // falls through, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Builds the order for the course and opens the payment sheet. The order goes into
     * paymentHelper first because onPaymentSuccess and onPaymentError read the current order back
     * from it.
     */
    public final void showPaymentDialog(CourseModel courseModel) {
        // Clears the previous coupon state so a discount from an earlier sheet does not carry into
        // this order.
        discountViewModel.resetDiscountModel();
        // getId must be numeric: "42" gives 42, and any other text throws NumberFormatException.
        int courseId = Integer.parseInt(courseModel.getId());
        int itemType = PurchaseType.FolderCourse.getKey();
        // The string flags, including studyMaterialSelected, must stay numeric, because
        // onOrderCreated parses isStudyMaterialSelected and isBookSelected back with
        // Integer.parseInt.
        CustomOrderModel customOrderModel = new CustomOrderModel(
                courseId,
                "0",
                itemType,
                courseModel.getPrice(),
                String.valueOf(this.studyMaterialSelected),
                String.valueOf("0"),
                courseModel.getCourseName()
        );
        paymentHelper.setCurrentOrderModel(customOrderModel);
        this.paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());

        this.paymentDialog = new BottomSheetDialog(this);
        this.paymentDialog.setContentView(this.paymentsBinding.root);
        this.paymentDialog.setCanceledOnTouchOutside(true);

        // The EMI button shows only when the price text contains "EMI - "; 0 and 8 are
        // View.VISIBLE and View.GONE.
        paymentsBinding.emiButton.setVisibility(courseModel.getPrice().contains("EMI - ") ? 0 : 8);
        paymentsBinding.payButton.setVisibility(View.VISIBLE);
        // The price is parsed as a double for the summary, so "499" becomes 499.0.
        AppHelper.setPaymentDetails(paymentsBinding,
                new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()),
                courseModel.getCourseName(),
                Double.parseDouble(courseModel.getPrice()));

        // A discount picked from the offers strip is turned into a DiscountModel, saved as JSON
        // under DISCOUNT_MODEL, and applied to the new sheet at once.
        if(this.dashboardViewModel.getSelectedDiscountModel() != null) {
            FeaturedDiscountDataModel discount = this.dashboardViewModel.getSelectedDiscountModel();
            DiscountModel model = new DiscountModel(discount);

            sharedpreferences.edit().putString("DISCOUNT_MODEL", new Gson().toJson(model)).apply();
            applyDiscount(paymentsBinding, model);
        }

        this.paymentDialog.setOnDismissListener(new DialogDismissListener(this, 1));
        paymentsBinding.payButton.setOnClickListener(new ClickHandler2(this, customOrderModel,0));

        paymentsBinding.emiButton.setOnClickListener(new CourseOptionClickListener(this, courseModel, customOrderModel, 6));

        // When coupons are enabled, old input and status are cleared and the discount row is
        // hidden until a coupon result arrives; otherwise the Apply Coupon link is hidden.
        if (discountViewModel.isDiscountEnabled()) {
            this.paymentsBinding.couponCode.setText("");
            this.paymentsBinding.couponStatus.setText("");
            this.paymentsBinding.discountLayout.setVisibility(View.GONE);
            this.paymentsBinding.applyCoupon.setVisibility(View.VISIBLE);
        } else {
            this.paymentsBinding.applyCoupon.setVisibility(View.GONE);

        }
        // Apply Coupon only reveals the input; submitCoupon sends the item type and course id.
        paymentsBinding.applyCoupon.setOnClickListener(v -> paymentsBinding.couponLayout.setVisibility(View.VISIBLE));
        paymentsBinding.submitCoupon.setOnClickListener(new CouponSubmitListener(this, itemType, courseId, 3));

        // The sheet closes before paymentHelper.initiatePayment receives the same order object
        // that the sheet was built with.
        paymentsBinding.otherPaymentButton.setOnClickListener(v -> {
            paymentDialog.dismiss();
            paymentHelper.initiatePayment(this, customOrderModel);
        });

        // The show call is guarded so a sheet that is already open is not shown twice.
        if (!this.paymentDialog.isShowing()) {
            this.paymentDialog.show();
        }
    }

    /**
     * Receives the chosen plan id, or "-1" when the course has no plans. It records the plan id
     * and a purchase notification, then picks the next step: the up-sell sheet if there are items,
     * else the study-material choice, else the payment sheet directly.
     */
    public final void startPurchase(String pricingPlanId) {

        // Stored under COURSE_SELECTED_PRICE_PLAN_ID before any sheet opens.
        sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", pricingPlanId).apply();

        String courseName = courseModel.getCourseName();
        String folderCourseId = courseModel.getId();
        String thumbnail = courseModel.getCourseThumbnail();
        String string = courseModel.getTest_series_id();
        PurchaseNotificationModel notificationModel = new PurchaseNotificationModel(courseName, folderCourseId, thumbnail, string, PurchaseType.FolderCourse);
        AppHelper.savePurchaseNotification(this, notificationModel);



        // The up-sell branch wins over the study-material checks; those apply only when the
        // up-sell list is empty.
        if (!AppHelper.isEmptyList(courseModel.getUpSellModelList())) {
            upSellBinding = AudioItemBinding.inflate(getLayoutInflater());
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            UpSellAdapter upSellAdapter = new UpSellAdapter(this, courseModel, arrayMap);
            upSellDialog = new BottomSheetDialog(this, R.style.SheetDialog);
            upSellDialog.setContentView(upSellBinding.getRoot());
            upSellDialog.setCanceledOnTouchOutside(true);
            // The selection map starts empty each time, so the shown total restarts at the plain
            // course price.
            upSellSelectedItems = new ArrayMap<>();

            ((RecyclerView) upSellBinding.upSellList).setLayoutManager(new LinearLayoutManager(FolderNewCourseDetailActivity.this));
            ((RecyclerView) upSellBinding.upSellList).setAdapter(upSellAdapter);
            // Items reach the adapter through its differ rather than through the constructor.
            upSellAdapter.differ.submitList(courseModel.getUpSellModelList());

            ((TextView) upSellBinding.totalPrice).setText("Total Price : ₹ " + courseModel.getPrice());
            upSellBinding.proceedButton.setOnClickListener(new DispatchClickListener(this, courseModel, 4));
            if (!upSellDialog.isShowing()) upSellDialog.show();
        } else {
            if (AppHelper.hasStudyMaterial(courseModel)) {
                // Compulsory material ("1") skips the choice and goes straight to payment with the
                // flag set to 1. Any other value, including null, shows the optional sheet.
                if (null != courseModel.getStudyMaterialCompulsory() && Objects.equals(courseModel.getStudyMaterialCompulsory(), "1")) {
                    studyMaterialSelected = 1;
                    showPaymentDialog(this.courseModel);
                } else {
                    CourseCardBinding binding = CourseCardBinding.inflate(FolderNewCourseDetailActivity.this.getLayoutInflater());
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FolderNewCourseDetailActivity.this, R.style.SheetDialog);
                    LayoutInflaterUtils.setupBottomSheet(binding, bottomSheetDialog, true);
                    ((TextView) binding.title).setText(courseModel.getStudyMaterial().getTitle());
                    ((TextView) binding.price).setText(courseModel.getStudyMaterial().getPrice());
                    ((TextView) binding.price).setPaintFlags(((TextView) binding.price).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ((TextView) binding.discountPrice).setText(courseModel.getStudyMaterial().getDiscountPrice());

                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) Glide.with(this)
                            .load(courseModel.getStudyMaterial().getImage())
                            .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())))
                            .error(ResourcesCompat.getDrawable(this.getResources(), R.drawable.sample_image_placeholder, getTheme())))
                            .into(binding.image);

                    // Adding closes the choice sheet before the payment sheet opens, so only one
                    // bottom sheet is shown.
                    binding.addButton.setOnClickListener(v -> {
                        bottomSheetDialog.dismiss();
                        studyMaterialSelected = 0;
                        showPaymentDialog(courseModel);
                    });
                    binding.skipButton.setOnClickListener(new CourseOptionClickListener(bottomSheetDialog, this, courseModel, 7));
                    if (!bottomSheetDialog.isShowing()) bottomSheetDialog.show();
                }
            } else {
                // Courses without study material go straight to the payment sheet.
                showPaymentDialog(this.courseModel);
            }
        }
    }


    /**
     * Starts the gateway checkout for the order. The amount is the discounted transaction price
     * times 100: a transaction price of "499.5" passes 49950.0. Both flags must parse as integers.
     */
    @Override
    public final void onOrderCreated(CustomOrderModel customOrderModel) {
        this.startPayment(
                this,
                customOrderModel.getItemId(),
                customOrderModel.getItemType(),
                customOrderModel.getItemName(),
                Double.parseDouble(discountViewModel.getTransactionPrice(customOrderModel.getPrice())) * 100,
                Integer.parseInt(customOrderModel.isStudyMaterialSelected()),
                Integer.parseInt(customOrderModel.isBookSelected())
        );
    }

    /**
     * Builds a PurchaseModel from the logged-in user id and the stored current order, then saves
     * it. It records the purchase status with the gateway payment id and finally calls
     * completePurchase. The user id must be numeric, and showPaymentDialog must already have set
     * the order.
     */
    @Override
    public void onPaymentSuccess(String razorPayPaymentId) {
        CustomOrderModel customOrderModel = paymentHelper.getCurrentOrderModel();
        PurchaseModel purchaseModel = new PurchaseModel(
                Integer.parseInt(loginManager.getUserId()),
                customOrderModel.getItemId(),
                razorPayPaymentId,
                customOrderModel.getItemType(),
                customOrderModel.getPrice()
        );
        timber.log.Timber.d(purchaseModel.toString());
        paymentViewModel.savePurchaseModel(purchaseModel);

        paymentHelper.savePurchaseStatus(
                this,
                this,
                razorPayPaymentId,
                customOrderModel,
                customOrderModel.getPrice()
        );
        completePurchase();
    }

    /**
     * Shows a failure toast, records the failure with the order's type and id, and clears the
     * stored order. Any exception in these steps, such as a missing current order, is only logged,
     * so this callback does not throw.
     */
    @Override
    public void onPaymentError(int i, String s) {
        try {
            CustomOrderModel customOrderModel = paymentHelper.getCurrentOrderModel();
            Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
            recordPaymentFailure("Payment Gateway Error", customOrderModel.getItemType(), customOrderModel.getItemId(), true);
            paymentHelper.resetOrderModel();
        } catch (Exception e) {
            timber.log.Timber.d("onPaymentError : %s", e.getMessage());
        }
    }

    /**
     * Closes the plan sheet and saves the whole plan as JSON under
     * COURSE_SELECTED_PRICE_PLAN_MODEL. It then continues the purchase with the plan's id.
     */
    @Override
    public final void onPlanSelected(CourseModel courseModel, CoursePricingPlansModel selectedPlanModel) {
        if (this.pricingPlansDialog.isShowing()) this.pricingPlansDialog.dismiss();

        String planId = selectedPlanModel.getId();
        sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(selectedPlanModel)).apply();
        this.startPurchase(planId);
    }

    /**
     * Fills the page from the loaded course and sets courseModel, which the purchase methods
     * depend on.
     */
    @Override
    public final void showCourseDetails(CourseModel courseModel) {
        this.courseModel = courseModel;

        ImageLoader.loadImage(this, this.binding.banner, this.courseModel.getCourseThumbnail());
        this.binding.title.setText(this.courseModel.getCourseName());
        String description = this.courseModel.getCourseDescription();
        AppHelper.setDescription(description, (SeeMoreTextView) this.binding.description);

        // When getIsPaid is "1", prices are hidden and the button becomes View Course, which
        // stores the course in the view model and opens FolderCourseTabContentsActivity. Any other
        // value shows the price and a Buy button.
        if (java.util.Objects.equals(courseModel.getIsPaid(), "1")) {
            this.binding.coursePrice.setVisibility(View.GONE);
            this.binding.mrp.setVisibility(View.GONE);
            this.binding.discountRange.setVisibility(View.GONE);

            this.binding.buyButton.setText("View Course");

            this.folderCourseViewModel.setSelectedCourse(this.courseModel);
            this.binding.buyButton.setOnClickListener(v -> startActivity(new Intent(this, FolderCourseTabContentsActivity.class)));
        } else {

            this.binding.coursePrice.setVisibility(View.VISIBLE);
            // A price of "499" is shown as "₹ 499/-".
            this.binding.coursePrice.setText("₹ " + this.courseModel.getPrice() + "/-");
            // MRP and discount appear only when the MRP is non-empty and not "0". With MRP "999",
            // the text "₹ 999/-" is struck through, and the discount label comes from
            // AppHelper.getDiscountText.
            if (!AppHelper.isEmptyString(this.courseModel.getMrp()) && !Objects.equals(this.courseModel.getMrp(), "0")) {
                this.binding.mrp.setVisibility(View.VISIBLE);
                this.binding.discountRange.setVisibility(View.VISIBLE);
                this.binding.mrp.setText("₹ " + this.courseModel.getMrp() + "/-");
                this.binding.mrp.setPaintFlags(this.binding.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                this.binding.discountRange.setText(AppHelper.getDiscountText(this.courseModel.getMrp(), this.courseModel.getPrice()));
            } else {
                this.binding.mrp.setVisibility(View.GONE);
                this.binding.discountRange.setVisibility(View.GONE);
            }

            this.binding.buyButton.setText("Buy");

            this.binding.buyButton.setOnClickListener(v -> showPricingPlans());
            // Offers stay hidden until showFeaturedDiscounts receives a non-empty list from the
            // request below.
            this.binding.offers.setVisibility(View.GONE);
            dashboardViewModel.getFeaturedDiscountsByCourseId(this, this.courseModel.getId());
        }
    }

    /**
     * With no plans, the purchase starts with plan id "-1". Otherwise a plan sheet opens, and its
     * adapter, given this activity as listener, reports the choice through onPlanSelected.
     */
    public final void showPricingPlans() {
        if (AppHelper.isEmptyList(courseModel.getPricingPlans())) {
            this.startPurchase("-1");
        } else {
            CoursePricingAdapter adapter = new CoursePricingAdapter(this.courseModel, this);
            this.pricingPlansDialog = new BottomSheetDialog(this, R.style.SheetDialog);
            d0_2 bind = d0_2.p(getLayoutInflater());
            this.pricingPlansDialog.setContentView(bind.n());
            ((RecyclerView) bind.z).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) bind.z).setAdapter(adapter);
            if (!this.pricingPlansDialog.isShowing()) this.pricingPlansDialog.show();
        }
    }

    /**
     * Saves the chosen offer as JSON under SELECTED_DISCOUNT_MODEL, then takes the same
     * plan-selection path as the Buy button.
     */
    @Override
    public final void onFeaturedDiscountSelected(FeaturedDiscountDataModel model) {
        sharedpreferences.edit().putString("SELECTED_DISCOUNT_MODEL", new Gson().toJson(model)).apply();
        this.showPricingPlans();
    }

    /**
     * Recomputes the total from scratch on every toggle. With price "1000" and selected items at
     * "200" and "150", the total is 1350. Checking an id that is already present replaces its
     * entry, and every price must be a whole number, since Integer.parseInt throws on "499.5".
     */
    @Override
    public final void onItemChecked(CourseUpSellModel model, boolean isSelected, CourseModel courseModel) {
        if (isSelected) {
            upSellSelectedItems.put(model.getId(), model.getDiscountPrice());
            int total = Integer.parseInt(courseModel.getPrice());
            for (String hashMap : upSellSelectedItems.values()) total += Integer.parseInt(hashMap);
            ((TextView) upSellBinding.totalPrice).setText("Total Price : ₹ " + total);
        } else {
            upSellSelectedItems.remove(model.getId());
            int total = Integer.parseInt(courseModel.getPrice());
            for (String hashMap : upSellSelectedItems.values()) total += Integer.parseInt(hashMap);
            ((TextView) upSellBinding.totalPrice).setText("Total Price : ₹ " + total);
        }

    }

    /**
     * A non-empty list shows the offers strip with an OfferAdapter; a null or empty list hides it.
     */
    @Override
    public final void showFeaturedDiscounts(List<FeaturedDiscountDataModel> discounts) {
        if (!AppHelper.isEmptyList(discounts)) {
            this.binding.offers.setVisibility(View.VISIBLE);
            OfferAdapter offerAdapter = new OfferAdapter(this, discounts);
            LayoutInflaterUtils.setupLinearLayoutManager(0, false, (RecyclerView) this.binding.offers);
            ((RecyclerView) this.binding.offers).setAdapter(offerAdapter);
        } else {
            this.binding.offers.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the wait dialog and writes the discount into the binding of the most recent payment
     * sheet.
     */
    @Override
    public final void onDiscountApplied(DiscountModel discount) {
        this.dismissPleaseWaitDialog();
        applyDiscount(paymentsBinding, discount);
    }

    /**
     * FolderCourseListener callback for an empty result; this screen does nothing in that case.
     */
    @Override
    public final void onNoData() {

    }

    /** The BharatX (EMI) payment was created: its transaction is kept and its page opened. */
    @Override
    public void onPaymentDataReceived(com.tornevo.core.model.BharatXDataModel data) {
        openBharatXPayment(data);
    }

    /** Nothing here asks for a BharatX status. */
    @Override
    public void onStatusReceived(String status) {
    }
}
