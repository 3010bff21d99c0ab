/*
 * Shows one folder course and runs its purchase. onCreate binds the layout, fills it from the
 * course held by FolderCourseViewModel and asks for featured discounts, which come back through
 * showFeaturedDiscounts. A purchase runs from showPricingPlans to onPlanSelected or
 * proceedWithPlan, then through an up-sell, study-material or book choice to showPaymentDialog,
 * then onOrderCreated, which starts a Razorpay payment or a book payment. The gateway answers
 * through onPaymentSuccess or onPaymentError, and onPurchaseStatusSaved returns home. Each step
 * hands its choices to the next through the studyMaterialSelected and bookSelected fields, the
 * order held by paymentHelper and keys written to shared preferences.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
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
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.utils.SeeMoreTextView;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;

import listeners.CouponCallback;
import listener.FeaturedDiscountListener;
import listener.ScreenCallback;

import app.helpers.ImageLoader;
import app.helpers.AppHelper;

import java.util.List;

import text.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.BaseActivity;
import app.listeners.ActionClickListener3;
import app.listeners.CourseOptionClickListener;
import app.listeners.DismissListener;
import app.listeners.DispatchClickListener;

import com.google.gson.Gson;

import app.adapter.UpSellAdapter;
import app.adapter.OfferAdapter;
import app.adapter.CoursePricingAdapter;

import binding.ActivityFolderCourseDetailBinding;
import app.ui.binding.PaymentsDialogBinding;
import binding.PurchaseItemDialogBinding;
import binding.UpSellDialogBinding;

import app.ui.binding.ToolbarBinding;

import app.home.BookOrderFragment;

import app.util.ViewFinder;

import app.util.LayoutInflaterUtils;

import app.logging.Logger;

import app.resources.ResourceLoader;
import com.bumptech.glide.Glide;

/**
 * Screen for one folder course that also receives callbacks from the Razorpay SDK, the offer,
 * pricing and up-sell adapters, the coupon check and the EMI flow, so much of its behaviour runs
 * from those callbacks rather than from its own calls.
 */
public final class FolderCourseDetailActivity extends BaseActivity implements PaymentResultListener,
        FeaturedDiscountListener, ScreenCallback, CoursePricingAdapter.PricingListener,
        UpSellAdapter.UpSellListener, CouponCallback, d3.BharatXListener {
    /** Order-based payment flow (current order, Razorpay order, purchase status). */
    public CustomPaymentViewModel paymentHelper;
    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned only at the end of onCreate, after every required view was found; every other
     * method reads views through it.
     */
    public ActivityFolderCourseDetailBinding binding;
    /**
     * Set from FolderCourseViewModel in onCreate; it supplies the prices, dates, plans and
     * optional items used by the whole purchase flow.
     */
    public CourseModel courseModel;
    public FolderCourseViewModel folderCourseViewModel;
    public CourseViewModel courseViewModel;
    /**
     * Replaced with a new dialog each time showPaymentDialog runs, so it always refers to the most
     * recently opened payment sheet.
     */
    public BottomSheetDialog paymentDialog;
    /**
     * Views of the latest payment sheet; onDiscountApplied writes the coupon result into it, so a
     * discount shows on whichever sheet was opened last.
     */
    public PaymentsDialogBinding paymentsBinding;
    /**
     * 1 when study material is bought with the course, 0 when it is declined; showPaymentDialog
     * copies it into the order as "1" or "0". It starts at 0 and keeps its last value between
     * purchase attempts, because the branches without study material never reset it.
     */
    public int studyMaterialSelected;
    /**
     * 1 when a book is ordered with the course, 0 when it is declined; copied into the order like
     * studyMaterialSelected and likewise kept between attempts.
     */
    public int bookSelected;
    /**
     * Created only when the course has pricing plans; onPlanSelected dereferences it, so that
     * callback depends on showPricingPlans having built the dialog first.
     */
    public BottomSheetDialog pricingPlansDialog;
    public BottomSheetDialog upSellDialog;
    public UpSellDialogBinding upSellBinding;
    /**
     * Maps each checked up-sell item id to its discount price string. proceedWithPlan makes a new
     * empty map each time it opens the up-sell sheet, and onItemChecked adds the values to the
     * course price.
     */
    public ArrayMap<String, String> upSellSelectedItems;

    /**
     * Result of a coupon check: closes the wait dialog left open during the check and shows the
     * discount on the current payment sheet.
     */
    @Override
    public final void onDiscountApplied(DiscountModel model) {
        dismissPleaseWaitDialog();
        showDiscount(paymentsBinding, model);
    }

    @Override
    public final void onItemChecked(CourseUpSellModel model, boolean checked, CourseModel courseModel) {
        if (checked) {
            upSellSelectedItems.put(model.getId(), model.getDiscountPrice());
            int totalPrice = Integer.parseInt(courseModel.getPrice());
            for (String price : upSellSelectedItems.values()) {
                totalPrice += Integer.parseInt(price);
            }
            ((TextView) upSellBinding.totalPrice).setText("Total Price : \u20b9 " + totalPrice);
        } else {
            // Removing an id that was never added leaves the map unchanged, so the total is just
            // recomputed from what remains.
            upSellSelectedItems.remove(model.getId());
            int totalPrice = Integer.parseInt(courseModel.getPrice());
            for (String price : upSellSelectedItems.values()) {
                totalPrice += Integer.parseInt(price);
            }
            ((TextView) upSellBinding.totalPrice).setText("Total Price : \u20b9 " + totalPrice);
        }
    }

    @Override
    public final void showFeaturedDiscounts(List<FeaturedDiscountDataModel> list) {
        if (!AppHelper.isEmptyList(list)) {
            binding.offers.setVisibility(View.VISIBLE);
            OfferAdapter offerAdapter = new OfferAdapter(this, list);
            LayoutInflaterUtils.setLinearLayoutManager(0, false, binding.offers);
            binding.offers.setAdapter(offerAdapter);
        } else {
            binding.offers.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point of a purchase, used by the Buy button and by a featured-offer pick. When the
     * course has no pricing plans it goes straight on with the plan id "-1"; otherwise it lists
     * the plans in a bottom sheet and waits for onPlanSelected.
     */
    public final void showPricingPlans() {
        if (AppHelper.isEmptyList(courseModel.getPricingPlans())) {
            proceedWithPlan("-1");
        } else {
            CoursePricingAdapter pricingAdapter = new CoursePricingAdapter(courseModel, this);
            pricingPlansDialog = new BottomSheetDialog(this, com.tornevo.dream_classes.R.style.SheetDialog);
            d0_2 dialogBinding = d0_2.p(getLayoutInflater());
            pricingPlansDialog.setContentView(dialogBinding.n());
            ((RecyclerView) dialogBinding.z).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) dialogBinding.z).setAdapter(pricingAdapter);
            if (!pricingPlansDialog.isShowing()) {
                pricingPlansDialog.show();
            }
        }
    }

    @Override
    public final void onFeaturedDiscountSelected(FeaturedDiscountDataModel model) {
        sharedpreferences.edit().putString("SELECTED_DISCOUNT_MODEL", new Gson().toJson(model)).apply();
        showPricingPlans();
    }

    @Override
    public final void onPurchaseStatusSaved() {
        startIntent(AppHelper.getHomeIntent(this));
        finish();
    }

    @Override
    public final void onOrderCreated(CustomOrderModel orderModel) {
        // The book path needs both a delivery model stored in courseViewModel and a book flag of
        // "1" on the order; the flag is parsed with Integer.parseInt, so it must be numeric.
        if (courseViewModel.getSelectedBookUserModel() != null && Integer.parseInt(orderModel.isBookSelected()) == 1) {
            StoreOrderModel selectedBookUserModel = courseViewModel.getSelectedBookUserModel();
            // Carries the user, item, amount and delivery details that startBookPayment receives
            // alongside the item name and amount.
            JSONObject object = new JSONObject();
            try {
                object.put("base_url", "https://courses-api.example/");
                object.put("user_id", loginManager.getUserId());
                object.put("item_type", orderModel.getItemType());
                object.put("item_id", orderModel.getItemId());
                object.put("amount", orderModel.getPrice());
                object.put("email", selectedBookUserModel.getEmail());
                object.put("phone", selectedBookUserModel.getPhone());
                object.put("city", selectedBookUserModel.getCity());
                object.put("state", selectedBookUserModel.getState());
                // Address and landmark go into one field joined by ";;", so the receiving side has
                // to split them on that marker.
                object.put("address", selectedBookUserModel.getAddress() + ";;" + selectedBookUserModel.getLandmark());
                object.put("pincode", selectedBookUserModel.getPinCode());
                // Quantity and book flag share one field joined by "&&"; for a quantity of 2 with
                // a book, the value is "2&&1".
                object.put("quantity", selectedBookUserModel.getQuantity() + "&&" + orderModel.isBookSelected());
                object.put("phone_number_2", selectedBookUserModel.getPhone2());
                object.put("post_office", selectedBookUserModel.getPost());
                // care_of always ends with "&&"; a coupon code is appended after it only when
                // discountViewModel holds a discount, so "Name&&" becomes "Name&&SAVE10" with a
                // coupon.
                if (discountViewModel.getDiscount() == null) {
                    object.put("care_of", selectedBookUserModel.getCareOf() + "&&");
                } else {
                    object.put("care_of", selectedBookUserModel.getCareOf() + "&&"
                            + discountViewModel.getDiscount().getCouponCode());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            orderModel.getItemId();
            orderModel.getItemType();
            String itemName = orderModel.getItemName();
            // The transaction price that discountViewModel derives from the order price,
            // multiplied by 100 to give the amount in the currency's smallest unit; a transaction
            // price of "499.5" becomes 49950.0.
            double price = Double.parseDouble(discountViewModel.getTransactionPrice(orderModel.getPrice())) * 100;
            Integer.parseInt(orderModel.isStudyMaterialSelected());
            Integer.parseInt(orderModel.isBookSelected());
            startBookPayment(this, itemName, price, object);
        } else {
            // Same amount rule as the book path: the transaction price is multiplied by 100, and
            // both option flags are parsed to integers before being passed.
            startPayment(this, orderModel.getItemId(), orderModel.getItemType(), orderModel.getItemName(),
                    Double.parseDouble(discountViewModel.getTransactionPrice(orderModel.getPrice())) * 100, Integer.parseInt(orderModel.isStudyMaterialSelected()),
                    Integer.parseInt(orderModel.isBookSelected()));
        }
    }

    @Override
    public final void onPlanSelected(CourseModel courseModel, CoursePricingPlansModel model) {
        if (pricingPlansDialog.isShowing()) {
            pricingPlansDialog.dismiss();
        }
        sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(model)).apply();
        proceedWithPlan(model.getId());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached; setContentView attaches the root later, once
        // every child has been found.
        View view = getLayoutInflater()
                .inflate(com.tornevo.dream_classes.R.layout.activity_folder_course_detail, null, false);
        // Bind each view in turn; id tracks the one being looked up for the error message
        int id = com.tornevo.dream_classes.R.id.buy_course;
        Button buyCourse = (Button) ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.buy_course);
        if (buyCourse != null) {
            id = com.tornevo.dream_classes.R.id.description;
            SeeMoreTextView description = (SeeMoreTextView) ViewFinder.findChildViewById(view,
                    com.tornevo.dream_classes.R.id.description);
            if (description != null) {
                id = com.tornevo.dream_classes.R.id.end_time;
                TextView endTime = (TextView) ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.end_time);
                if (endTime != null) {
                    id = com.tornevo.dream_classes.R.id.fragment_container;
                    FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(view,
                            com.tornevo.dream_classes.R.id.fragment_container);
                    if (fragmentContainer != null) {
                        id = com.razorpay.R.id.image;
                        ImageView image = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                        if (image != null) {
                            id = com.tornevo.dream_classes.R.id.main_layout;
                            LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                                    com.tornevo.dream_classes.R.id.main_layout);
                            if (mainLayout != null) {
                                id = com.tornevo.dream_classes.R.id.offers;
                                RecyclerView offers = (RecyclerView) ViewFinder.findChildViewById(view,
                                        com.tornevo.dream_classes.R.id.offers);
                                if (offers != null) {
                                    id = com.tornevo.dream_classes.R.id.price;
                                    TextView price = (TextView) ViewFinder.findChildViewById(view,
                                            com.tornevo.dream_classes.R.id.price);
                                    if (price != null) {
                                        id = com.tornevo.dream_classes.R.id.price_layout;
                                        // price_layout is only checked for presence; the binding
                                        // does not keep it.
                                        if ((LinearLayout) ViewFinder.findChildViewById(view,
                                                com.tornevo.dream_classes.R.id.price_layout) != null) {
                                            id = com.tornevo.dream_classes.R.id.start_end_layout;
                                            LinearLayout startEndLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                                                    com.tornevo.dream_classes.R.id.start_end_layout);
                                            if (startEndLayout != null) {
                                                id = com.tornevo.dream_classes.R.id.start_time;
                                                TextView startTime = (TextView) ViewFinder.findChildViewById(view,
                                                        com.tornevo.dream_classes.R.id.start_time);
                                                if (startTime != null) {
                                                    id = com.razorpay.R.id.title;
                                                    TextView title = (TextView) ViewFinder.findChildViewById(view,
                                                            com.razorpay.R.id.title);
                                                    if (title != null) {
                                                        id = com.tornevo.dream_classes.R.id.toolbar;
                                                        View toolbarView = ViewFinder.findChildViewById(view,
                                                                com.tornevo.dream_classes.R.id.toolbar);
                                                        if (toolbarView != null) {
                                                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                            id = com.tornevo.dream_classes.R.id.view_course;
                                                            Button viewCourse = (Button) ViewFinder.findChildViewById(view,
                                                                    com.tornevo.dream_classes.R.id.view_course);
                                                            if (viewCourse != null) {
                                                                id = com.tornevo.dream_classes.R.id.view_demo;
                                                                Button viewDemo = (Button) ViewFinder.findChildViewById(view,
                                                                        com.tornevo.dream_classes.R.id.view_demo);
                                                                if (viewDemo != null) {
                                                                    // The layout's root must be a LinearLayout, or this
                                                                    // cast throws ClassCastException.
                                                                    LinearLayout root = (LinearLayout) view;
                                                                    binding = new ActivityFolderCourseDetailBinding(root,
                                                                            buyCourse, description, endTime,
                                                                            fragmentContainer, image, mainLayout, offers,
                                                                            price, startEndLayout, startTime, title,
                                                                            toolbarBinding, viewCourse, viewDemo);
                                                                    setContentView(root);
                                                                    setSupportActionBar((Toolbar) binding.toolbar.toolbar);
                                                                    // The title is cleared and an up arrow with a custom
                                                                    // back icon is shown; both require an action bar to
                                                                    // exist.
                                                                    if (getSupportActionBar() != null) {
                                                                        getSupportActionBar().setTitle("");
                                                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                        getSupportActionBar().setHomeAsUpIndicator(
                                                                                com.tornevo.dream_classes.R.drawable.ic_icons8_go_back);
                                                                        getSupportActionBar().setDisplayShowHomeEnabled(true);
                                                                    }
                                                                    // All three view models are scoped to this activity
                                                                    // through ViewModelProvider, so they outlive
                                                                    // configuration changes and are shared with anything
                                                                    // that asks the same provider.
                                                                    paymentHelper = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
                                                                    folderCourseViewModel = new ViewModelProvider(this)
                                                                            .get(FolderCourseViewModel.class);
                                                                    courseViewModel = new ViewModelProvider(this)
                                                                            .get(CourseViewModel.class);
                                                                    // The selected course must already be set in
                                                                    // FolderCourseViewModel; every line after this
                                                                    // dereferences it.
                                                                    courseModel = folderCourseViewModel.getSelectedCourse();
                                                                    ImageLoader.load(this, binding.image,
                                                                            courseModel.getCourseThumbnail());
                                                                    binding.title.setText(courseModel.getCourseName());
                                                                    if (!AppHelper.isEmptyText(courseModel.getCourseDescription())) {
                                                                        binding.description.setVisibility(View.VISIBLE);
                                                                        AppHelper.setSeeMoreText(
                                                                                courseModel.getCourseDescription(),
                                                                                binding.description);
                                                                    } else {
                                                                        binding.description.setVisibility(View.GONE);
                                                                    }
                                                                    binding.price.setText(courseModel.getPrice());
                                                                    // Hidden first and shown again only when at least
                                                                    // one real date exists. A course with start
                                                                    // "0000-00-00" and a valid end date shows the layout
                                                                    // with only the end line.
                                                                    binding.startEndLayout.setVisibility(View.GONE);
                                                                    if (!AppHelper.isEmptyText(courseModel.getStartDate())) {
                                                                        // An all-zero date is handled like a missing date
                                                                        // and hides the start line.
                                                                        if (!courseModel.getStartDate().equals("0000-00-00")) {
                                                                            binding.startEndLayout.setVisibility(View.VISIBLE);
                                                                            binding.startTime.setVisibility(View.VISIBLE);
                                                                            StringBuilder builder = new StringBuilder(
                                                                                    "Starts on ");
                                                                            binding.startTime.setText(builder.append(
                                                                                    AppHelper.formatDate(courseModel.getStartDate()))
                                                                                    .toString());
                                                                        } else {
                                                                            binding.startTime.setVisibility(View.GONE);
                                                                        }
                                                                    } else {
                                                                        binding.startTime.setVisibility(View.GONE);
                                                                    }
                                                                    if (!AppHelper.isEmptyText(courseModel.getEndDate())) {
                                                                        // The end date follows the same rules as the start
                                                                        // date; either one alone is enough to show the
                                                                        // layout.
                                                                        if (!courseModel.getEndDate().equals("0000-00-00")) {
                                                                            binding.startEndLayout.setVisibility(View.VISIBLE);
                                                                            binding.endTime.setVisibility(View.VISIBLE);
                                                                            StringBuilder builder = new StringBuilder(
                                                                                    "Ends on ");
                                                                            binding.endTime.setText(builder.append(
                                                                                    AppHelper.formatDate(courseModel.getEndDate()))
                                                                                    .toString());
                                                                        } else {
                                                                            binding.endTime.setVisibility(View.GONE);
                                                                        }
                                                                    } else {
                                                                        binding.endTime.setVisibility(View.GONE);
                                                                    }
                                                                    // "1" marks a course already owned: only View Course
                                                                    // is offered. Otherwise Buy is shown, and the demo
                                                                    // button depends on ViewFinder.isDemoEnabled.
                                                                    if ("1".equals(courseModel.getIsPaid())) {
                                                                        binding.buyCourse.setVisibility(View.GONE);
                                                                        binding.viewDemo.setVisibility(View.GONE);
                                                                        binding.viewCourse.setVisibility(View.VISIBLE);
                                                                    } else {
                                                                        binding.buyCourse.setVisibility(View.VISIBLE);
                                                                        if (ViewFinder.isDemoEnabled()) {
                                                                            binding.viewDemo.setVisibility(View.VISIBLE);
                                                                        } else {
                                                                            binding.viewDemo.setVisibility(View.GONE);
                                                                        }
                                                                        binding.viewCourse.setVisibility(View.GONE);
                                                                    }
                                                                    binding.buyCourse.setOnClickListener(
                                                                            v -> showPricingPlans());
                                                                    // Demo and View Course both open
                                                                    // FolderCourseTabContentsActivity with no extras.
                                                                    binding.viewDemo.setOnClickListener(
                                                                            v -> startActivity(new Intent(this, FolderCourseTabContentsActivity.class)));
                                                                    binding.viewCourse.setOnClickListener(
                                                                            v -> startActivity(new Intent(this, FolderCourseTabContentsActivity.class)));
                                                                    // The offer strip stays hidden until
                                                                    // showFeaturedDiscounts receives a non-empty list.
                                                                    binding.offers.setVisibility(View.GONE);
                                                                    dashboardViewModel.getFeaturedDiscountsByCourseId(this,
                                                                            courseModel.getId());
                                                                    // Returning here is the only way to skip the
                                                                    // missing-view exception below.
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
                }
            }
        }
        // Reached only when a lookup returned null; id then holds the first missing view's id, and
        // getResourceName turns it into a readable name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onPaymentError(int code, String response) {
        try {
            CustomOrderModel currentOrderModel = paymentHelper.getCurrentOrderModel();
            Toast.makeText(this, getResources().getString(com.tornevo.dream_classes.R.string.transaction_failed),
                    Toast.LENGTH_LONG).show();
            logPaymentEvent("Payment Gateway Error", currentOrderModel.getItemType(), currentOrderModel.getItemId(),
                    true);
            paymentHelper.resetOrderModel();
        } catch (Exception e) {
            Logger.debug("onPaymentError : %s", e.getMessage());
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        CustomOrderModel currentOrderModel = paymentHelper.getCurrentOrderModel();
        int userId = Integer.parseInt(loginManager.getUserId());
        int itemId = currentOrderModel.getItemId();
        int itemType = currentOrderModel.getItemType();
        String price = currentOrderModel.getPrice();
        PurchaseModel model = new PurchaseModel(userId, itemId, paymentId, itemType, price);
        Logger.debug(model.toString());
        paymentViewModel.savePurchaseModel(model);
        paymentHelper.savePurchaseStatus(this, this, paymentId, currentOrderModel, currentOrderModel.getPrice());
        showPurchaseSuccess();
    }

    /**
     * Swaps the course content for the fragment container and adds the fragment with the tag
     * BOOK_ORDER_DETAIL; the wait dialog is closed first so it does not cover the form.
     */
    public final void showFragment(Fragment fragment) {
        dismissPleaseWaitDialog();
        binding.mainLayout.setVisibility(View.GONE);
        binding.fragmentContainer.setVisibility(View.VISIBLE);
        ViewFinder.addFragment(this, binding.fragmentContainer.getId(), fragment, "BOOK_ORDER_DETAIL");
    }

    /**
     * Stores the plan id, which is "-1" when there are no plans, and a purchase notification for
     * the course. It then takes the first branch that applies: up-sell sheet, study-material
     * choice, book choice, or straight to payment.
     */
    public final void proceedWithPlan(String planId) {
        sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        String courseName = courseModel.getCourseName();
        String courseId = courseModel.getId();
        String courseThumbnail = courseModel.getCourseThumbnail();
        String testSeriesId = courseModel.getTest_series_id();
        PurchaseType type = PurchaseType.FolderCourse;
        AppHelper.savePurchaseNotification(this,
                new PurchaseNotificationModel(courseName, courseId, courseThumbnail, testSeriesId, type));
        // Up-sell takes priority: while the course lists up-sell items, the study-material and
        // book choices are not offered here.
        if (!AppHelper.isEmptyList(courseModel.getUpSellModelList())) {
            CourseModel course = courseModel;
            upSellBinding = UpSellDialogBinding.inflate(getLayoutInflater());
            ArrayMap<String, String> selectedItems = new ArrayMap<>();
            // The adapter gets its own selectedItems map, separate from upSellSelectedItems, which
            // only onItemChecked fills and sums.
            UpSellAdapter upSellAdapter = new UpSellAdapter(this, course, selectedItems);
            upSellDialog = new BottomSheetDialog(this, com.tornevo.dream_classes.R.style.SheetDialog);
            upSellDialog.setContentView(upSellBinding.getRoot());
            upSellDialog.setCanceledOnTouchOutside(true);
            // Cleared on every opening so items checked on an earlier opening do not count toward
            // the new total.
            upSellSelectedItems = new ArrayMap<>();
            ((RecyclerView) upSellBinding.upSellList).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) upSellBinding.upSellList).setAdapter(upSellAdapter);
            upSellAdapter.differ.submitList(course.getUpSellModelList());
            ((TextView) upSellBinding.totalPrice)
                    .setText(new StringBuilder("Total Price : \u20b9 ").append(course.getPrice())
                    .toString());
            ((Button) upSellBinding.buyNow).setOnClickListener(new ActionClickListener3(this, course, 2));
            if (!upSellDialog.isShowing()) {
                upSellDialog.show();
            }
        } else {
            // Compulsory study material ("1") sets the flag and skips the choice sheet. Otherwise
            // the sheet offers declining it (first option, flag 0, then payment) or the second
            // option, handled by CourseOptionClickListener.
            if (AppHelper.hasStudyMaterial(courseModel)) {
                if (courseModel.getStudyMaterialCompulsory() != null) {
                    if ("1".equals(courseModel.getStudyMaterialCompulsory())) {
                        studyMaterialSelected = 1;
                        showPaymentDialog(courseModel);
                        return;
                    }
                }
                CourseModel course = courseModel;
                PurchaseItemDialogBinding itemBinding = PurchaseItemDialogBinding.inflate(getLayoutInflater());
                BottomSheetDialog dialog = new BottomSheetDialog(this, com.tornevo.dream_classes.R.style.SheetDialog);
                dialog.setContentView(itemBinding.getRoot()); dialog.setCanceledOnTouchOutside(true);
                ((TextView) itemBinding.title).setText(course.getStudyMaterial().getTitle());
                ((TextView) itemBinding.price).setText(course.getStudyMaterial().getPrice());
                TextView priceView = (TextView) itemBinding.price;
                // 0x10 strikes through the original price
                priceView.setPaintFlags(priceView.getPaintFlags() | 0x10);
                ((TextView) itemBinding.discountPrice).setText(course.getStudyMaterial().getDiscountPrice());
                // The same sample placeholder drawable is used while the image loads and when it
                // fails to load.
                RequestBuilder request = Glide.with(this).load(course.getStudyMaterial().getImage());
                Resources resources = getResources();
                Resources.Theme theme = getTheme();
                ThreadLocal<TypedValue> typedValue = ResourceLoader.typedValue;
                ((RequestBuilder) ((RequestBuilder) request.placeholder(ResourceLoader.DrawableLoader.getDrawable(resources,
                        com.tornevo.dream_classes.R.drawable.sample_image_placeholder, theme)))
                        .error(ResourceLoader.DrawableLoader.getDrawable(getResources(),
                        com.tornevo.dream_classes.R.drawable.sample_image_placeholder, getTheme()))).into(itemBinding.image);
                itemBinding.firstOption.setOnClickListener(v -> {
                    dialog.dismiss();
                    studyMaterialSelected = 0;
                    showPaymentDialog(course);
                });
                itemBinding.secondOption.setOnClickListener(new CourseOptionClickListener(dialog, this, course, 5));
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                // A compulsory book ("1") sets bookSelected and opens the order form at once.
                // Otherwise the sheet offers the form (first option, flag 1) or paying without the
                // book (second option, flag 0).
                if (AppHelper.hasBook(courseModel)) {
                    if (courseModel.getBookCompulsory() != null) {
                        if ("1".equals(courseModel.getBookCompulsory())) {
                            bookSelected = 1;
                            // The fragment receives the whole course and this activity's name as
                            // arguments.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("courseModel", courseModel);
                            bundle.putString("activity", "FolderCourseDetailActivity");
                            Fragment fragment = new BookOrderFragment();
                            fragment.setArguments(bundle);
                            showFragment(fragment);
                            return;
                        }
                    }
                    CourseModel course = courseModel;
                    PurchaseItemDialogBinding itemBinding = PurchaseItemDialogBinding.inflate(getLayoutInflater());
                    BottomSheetDialog dialog = new BottomSheetDialog(this, com.tornevo.dream_classes.R.style.SheetDialog);
                    dialog.setContentView(itemBinding.getRoot()); dialog.setCanceledOnTouchOutside(true);
                    ((TextView) itemBinding.title).setText(course.getBookModel().getTitle());
                    ((TextView) itemBinding.price).setText(course.getBookModel().getPrice());
                    ((TextView) itemBinding.discountPrice).setVisibility(View.GONE);
                    ((ImageView) itemBinding.priceIcon).setVisibility(View.GONE);
                    RequestBuilder request = Glide.with(this).load(course.getBookModel().getImage());
                    Resources resources = getResources();
                    Resources.Theme theme = getTheme();
                    ThreadLocal<TypedValue> typedValue = ResourceLoader.typedValue;
                    ((RequestBuilder) ((RequestBuilder) request.placeholder(ResourceLoader.DrawableLoader.getDrawable(resources,
                            com.tornevo.dream_classes.R.drawable.sample_image_placeholder, theme)))
                            .error(ResourceLoader.DrawableLoader.getDrawable(getResources(),
                            com.tornevo.dream_classes.R.drawable.sample_image_placeholder, getTheme())))
                            .into(itemBinding.image);
                    itemBinding.firstOption.setOnClickListener(v -> {
                        dialog.dismiss();
                        bookSelected = 1;
                        Bundle bookBundle = new Bundle();
                        bookBundle.putSerializable("courseModel", course);
                        bookBundle.putString("activity", "FolderCourseDetailActivity");
                        Fragment bookFragment = new BookOrderFragment();
                        bookFragment.setArguments(bookBundle);
                        showFragment(bookFragment);
                    });
                    itemBinding.secondOption.setOnClickListener(v -> {
                        dialog.dismiss();
                        bookSelected = 0;
                        showPaymentDialog(course);
                    });
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                } else {
                    // No optional items: payment opens with whatever values the two flags still
                    // hold.
                    showPaymentDialog(courseModel);
                }
            }
        }
    }

    /**
     * Builds the order from the course and the two flags, stores it in paymentHelper, where the
     * payment callbacks read it back, and opens the payment sheet. Any earlier discount is cleared
     * first, so a new sheet starts undiscounted unless a featured offer is selected.
     */
    public final void showPaymentDialog(CourseModel courseModel) {
        discountViewModel.resetDiscountModel();
        int courseId = Integer.parseInt(courseModel.getId());
        int key = PurchaseType.FolderCourse.getKey();
        String price = courseModel.getPrice();
        String studyMaterial = String.valueOf(studyMaterialSelected);
        String book = String.valueOf(bookSelected);
        String courseName = courseModel.getCourseName();
        CustomOrderModel orderModel = new CustomOrderModel(courseId, "0", key, price, studyMaterial, book, courseName);
        paymentHelper.setCurrentOrderModel(orderModel);
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(paymentsBinding.root);
        paymentDialog.setCanceledOnTouchOutside(true);
        View emiButton = paymentsBinding.emiButton;
        // The EMI button is shown only when StringUtils2.matchesText finds "EMI - " in the price.
        emiButton.setVisibility(StringUtils2.matchesText(courseModel.getPrice(), "EMI - ", false)
                ? View.VISIBLE : View.GONE);
        paymentsBinding.payButton.setVisibility(View.VISIBLE);
        PaymentDetailsModel detailsModel = new PaymentDetailsModel(courseModel.getPriceKicker(),
                courseModel.getCourseThumbnail());
        AppHelper.setPaymentDetails(paymentsBinding, detailsModel, courseModel.getCourseName(),
                Double.parseDouble(courseModel.getPrice()));
        // A featured offer picked earlier is turned into a DiscountModel, stored as JSON under
        // DISCOUNT_MODEL and shown on the sheet at once.
        if (dashboardViewModel.getSelectedDiscountModel() != null) {
            FeaturedDiscountDataModel selectedDiscountModel = dashboardViewModel.getSelectedDiscountModel();
            DiscountModel discountModel = new DiscountModel(selectedDiscountModel);
            sharedpreferences.edit().putString("DISCOUNT_MODEL", new Gson().toJson(discountModel)).apply();
            showDiscount(paymentsBinding, discountModel);
        }
        paymentDialog.setOnDismissListener(new DismissListener(this, 0));
        // The main pay button skips paymentHelper.initiatePayment and goes straight to
        // onOrderCreated with this order.
        paymentsBinding.payButton.setOnClickListener(v -> onOrderCreated(orderModel));
        paymentsBinding.emiButton.setOnClickListener(v -> {
            paymentDialog.dismiss();
            // Strips "EMI - " from the price before asking discountViewModel for the transaction
            // price, which must parse as a long; "EMI - 1200" gives "1200". Any coupon text typed
            // so far is passed along.
            bharatXViewModel.initiatePayment(this, Long.parseLong(discountViewModel.getTransactionPrice(courseModel.getPrice().replace("EMI - ", ""))), orderModel.getItemType(), orderModel.getItemId(), paymentsBinding.couponInput.getText().toString());
        });
        // When discounts are enabled the coupon field, message and discount row are cleared, so a
        // reopened sheet shows no result from an earlier check.
        if (discountViewModel.isDiscountEnabled()) {
            paymentsBinding.couponInput.setText("");
            paymentsBinding.discountMessage.setText("");
            paymentsBinding.discountLayout.setVisibility(View.GONE);
            paymentsBinding.couponButton.setVisibility(View.VISIBLE);
        } else {
            paymentsBinding.couponButton.setVisibility(View.GONE);
        }
        paymentsBinding.couponButton.setOnClickListener(v -> paymentsBinding.couponLayout.setVisibility(View.VISIBLE));
        paymentsBinding.submitCoupon.setOnClickListener(new DispatchClickListener(this, orderModel, 3));
        // The second pay route closes the sheet and leaves the order to
        // paymentHelper.initiatePayment instead of calling onOrderCreated.
        paymentsBinding.secondaryPayButton.setOnClickListener(v -> {
            paymentDialog.dismiss();
            paymentHelper.initiatePayment(this, orderModel);
        });
        if (!paymentDialog.isShowing()) {
            paymentDialog.show();
        }
    }

    @Override
    public final void hideProgress() {
        dismissPleaseWaitDialog();
    }

    @Override
    public final void showProgress() {
        showPleaseWaitDialog();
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
