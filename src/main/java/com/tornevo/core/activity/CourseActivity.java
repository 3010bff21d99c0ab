/*
 * Hosts course browsing and buying. onCreate reads the intent extras and places one course list
 * fragment in R.id.layout. Fragments then call back into this activity to open details, pick a
 * price plan and buy. showPurchaseOptions picks one of these: an upsell sheet, a study-material or
 * book choice, a book order fragment, or the payment sheet. The payment sheet leads to
 * startPayment, which calls launchPayment or launchBookPayment. The Razorpay result returns
 * through onPaymentSuccess or onPaymentError. The purchase fields (itemId, itemType, amount and
 * the two compulsory flags) are written by the purchase methods and read by these callbacks, and
 * the chosen plan id is kept in preferences under COURSE_SELECTED_PRICE_PLAN_ID.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;

import app.adapter.CoursePricingAdapter;
import app.adapter.UpSellAdapter;
import app.helpers.AppHelper;
import app.home.BookOrderFragment;
import app.home.CategoryCoursesFragment;
import app.home.ClassCoursesFragment;
import app.home.CourseDetailFragment;
import app.home.CourseFragment;
import app.home.CourseListFragment;
import app.home.StackCoursesFragment;
import app.listeners.ActionClickListener3;
import app.listeners.BaseActivity;
import app.listeners.ClickHandler;
import app.listeners.CourseOptionClickListener;
import app.listeners.PaymentClickListener;
import app.listeners.PaymentInitiateListener;
import app.ui.binding.AudioItemBinding;
import app.ui.binding.CourseCardBinding;
import app.ui.binding.PaymentsDialogBinding;

import listeners.CouponCallback;
import callbacks.CourseDataListener;
import listeners.PaymentListener;

import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.razorpay.PaymentResultListener;

import app.config.AppConfig;

import app.util.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.LayoutInflaterUtils;
import com.bumptech.glide.Glide;

public class CourseActivity extends BaseActivity implements CourseDataListener, PaymentResultListener, PaymentListener, CouponCallback, CoursePricingAdapter.PricingListener, UpSellAdapter.UpSellListener, d3.BharatXListener, listeners.CheckoutListener {

    public static final int DEFAULT_FLAG = 0;

    // Top Level View Model
    public CourseViewModel courseViewModel;
    /**
     * Holds the coupon and discount state that the payment sheet and startPayment read. onResume
     * and showPaymentSheet both reset it.
     */
    public PaymentViewModel paymentViewModel;
    public ComboViewModel comboViewModel;

    /**
     * Taken from the is_paid_free_course extra. When it is true and stack courses are off,
     * onCreate shows CourseListFragment.
     */
    public boolean isPaidFreeCourse = false;
    /**
     * Comes from the "category" extra. If it is non-null it takes priority over categoryItem when
     * onCreate chooses CategoryCoursesFragment.
     */
    public String categoryName;
    /**
     * Parsed from the "categoryItem" JSON extra. It stays null when that extra is absent, because
     * Gson returns null for a null string.
     */
    public CourseCategoryItem categoryItem;

    /**
     * Comes from the "class" extra, with -1 when the extra is absent. A value of -1 selects the
     * all-courses list in onCreate.
     */
    public int classId;
    /**
     * itemId, amount and itemType describe the most recently started payment. startPayment writes
     * them, and onPaymentSuccess, onPaymentError and callPurchaseApi read them back.
     */
    public int itemId;
    /**
     * Stored already multiplied by 100 by startPayment. This hundredfold value is what the
     * purchase API and PurchaseModel receive.
     */
    public Double amount;
    public int itemType;
    /**
     * Created in onCreate. showProgressDialog uses it without a null check, so it must not be
     * called before onCreate.
     */
    public ProgressDialog progressDialog;
    public BottomSheetDialog paymentSheet;
    /**
     * Reused for each fragment transaction that this class begins.
     */
    public FragmentTransaction ft;
    public FragmentManager fm;
    public CourseFragment courseListFragment;
    /**
     * Set to this in onCreate. It is used as the context for the payment launch and for toasts.
     */
    public CourseActivity activity;
    /**
     * The IS_DEEP_LINK preferences file. Its "course" key holds the course id that is fetched for
     * deep links.
     */
    public SharedPreferences sharedPrefs;
    public CourseDetailFragment courseDetailFragment;
    public PaymentFailedDialog paymentFailedDialog;
    /**
     * Holds 0 or 1 and is sent as a string to purchaseCourse. It is set from the purchase option
     * the user chooses.
     */
    public int studyMaterialCompulsory = 0;
    /**
     * Holds 0 or 1 and is sent as a string to purchaseCourse. It is set to 1 when a book is part
     * of the order.
     */
    public int bookCompulsory = 0;
    /**
     * When true, back navigation restarts from SplashActivity, and opened course screens receive
     * the isdeeplink extra.
     */
    public boolean isDeepLink;

    /**
     * Inflated anew by each showPurchaseOptions call that has upsells. onItemChecked writes the
     * running total into it.
     */
    public AudioItemBinding upSellBinding;

    /**
     * Holds the views of the payment sheet currently shown. onDiscountApplied writes into it, so
     * it is null until showPaymentSheet has run.
     */
    public PaymentsDialogBinding paymentBinding;
    /**
     * Maps an upsell id to its discount price string for each checked item. Because it is keyed by
     * id, checking the same item again replaces its entry instead of adding a second one.
     */
    public ArrayMap<String, String> upSellPrices;
    /**
     * onPlanSelected dismisses this sheet if it is showing.
     */
    public BottomSheetDialog pricePlanSheet;
    public BottomSheetDialog upSellSheet;

    @Override
    public final void dismissProgress() {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onDiscountApplied(DiscountModel discountModel) {
        dismissProgress();
        applyDiscountToSheet(paymentBinding, discountModel);
    }

    /**
     * Recomputes the total from scratch each time: the course price plus the discount price of
     * every checked upsell. For example, a price of "1000" with checked upsells of 200 and 150
     * shows 1350, and unchecking the 150 item shows 1200. Integer.parseInt throws
     * NumberFormatException for values such as "99.50".
     */
    @Override
    public final void onItemChecked(CourseUpSellModel upSellModel, boolean isChecked, CourseModel courseModel) {
        if (isChecked) {
            upSellPrices.put(upSellModel.getId(), upSellModel.getDiscountPrice());
            int finalAmount = Integer.parseInt(courseModel.getPrice());
            for (String s : upSellPrices.values()) {
                finalAmount += Integer.parseInt(s);
            }
            ((TextView) upSellBinding.totalPrice).setText("Total Price : \u20b9 " + finalAmount);
        } else {
            // Removing an id that is not in the map does nothing, so the total is still recomputed
            // correctly.
            upSellPrices.remove(upSellModel.getId());
            int finalAmount = Integer.parseInt(courseModel.getPrice());
            for (String s : upSellPrices.values()) {
                finalAmount += Integer.parseInt(s);
            }
            ((TextView) upSellBinding.totalPrice).setText("Total Price : \u20b9 " + finalAmount);
        }
    }


    /**
     * The plan is saved as JSON under COURSE_SELECTED_PRICE_PLAN_MODEL. Its id is saved by
     * showPurchaseOptions under COURSE_SELECTED_PRICE_PLAN_ID, which callPurchaseApi later sends.
     */
    @Override
    public final void onPlanSelected(CourseModel model, CoursePricingPlansModel selectedPlan) {
        if (pricePlanSheet != null && pricePlanSheet.isShowing()) {
            pricePlanSheet.dismiss();
        }

        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(selectedPlan)).apply();
        showPurchaseOptions(model, selectedPlan.getId());
    }

    @Override
    public final void openBharatXPayment(BharatXDataModel data) {
        // The transaction data is saved as JSON under BHARATX_TRANSACTION_MODEL before
        // BharatXWebViewActivity is opened on the redirect URL.
        preferences.edit().putString("BHARATX_TRANSACTION_MODEL", new Gson().toJson(data)).apply();

        Intent i = new Intent(this, BharatXWebViewActivity.class);
        i.putExtra("url", data.getRedirectUrl());
        startActivity(i);
    }

    /**
     * Builds a dialog that neither back nor an outside touch can cancel, and shows it 200 ms
     * later. new Handler() binds to the calling thread's looper, so this must run on a thread that
     * has one.
     */
    @Override
    public final void showPaymentFailedDialog() {
        paymentFailedDialog = new PaymentFailedDialog(CourseActivity.this, this);
        paymentFailedDialog.setCancelable(false);
        paymentFailedDialog.setCanceledOnTouchOutside(false);
        new Handler().postDelayed(() -> paymentFailedDialog.show(), 200L);
    }

    @Override
    public final void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait_));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Runs from onPause, onStop, onDestroy and after the purchase response. This keeps no sheet or
     * spinner attached to a window that is going away.
     */
    @Override
    public final void dismissDialogs() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (paymentSheet != null && paymentSheet.isShowing()) {
            paymentSheet.dismiss();
        }
    }

    @Override
    public final void onBackPressed(){
        // An orientation value of 2 means landscape. The action bar and system UI flags are
        // restored, and -1 (unspecified) releases the orientation lock, before navigating back.
        if(getResources().getConfiguration().orientation == 2) {
            if(getSupportActionBar()!=null) getSupportActionBar().show();
            this.getWindow().getDecorView().setSystemUiVisibility(0);
            this.setRequestedOrientation(-1);
        }
        // A deep-link entry has no screen behind it in the task. finishAffinity clears the task,
        // and the app restarts from SplashActivity.
        if(isDeepLink){
            finishAffinity();
            startActivity(new Intent(this, SplashActivity.class));
        } else {
            // fm is the same support FragmentManager. With an entry on the back stack, one
            // fragment is popped; otherwise the activity finishes.
            if(fm.getBackStackEntryCount() >= 1) {
                getSupportFragmentManager().popBackStackImmediate();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        if (AppConfig.secureScreen) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_course);

        try{
            // If reading the extras throws, the exception is only printed, and isDeepLink and
            // classId keep their field defaults.
            isDeepLink = getIntent().getBooleanExtra("isdeeplink", false);
            classId = getIntent().getIntExtra("class", -1);
        } catch (Exception e){
            e.printStackTrace();
        }

        progressDialog = new ProgressDialog(this);
        activity = this;
        sharedPrefs = getSharedPreferences("IS_DEEP_LINK", Context.MODE_PRIVATE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.maintoolbar);
        attachToolbar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        } else {
            Log.e("TOOLBAR","NULL");
        }

        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);

        isPaidFreeCourse = getIntent().getBooleanExtra("is_paid_free_course", false);

        try {
            categoryName = getIntent().getStringExtra("category");
            String categoryItemString = getIntent().getStringExtra("categoryItem");
            this.categoryItem = (CourseCategoryItem) new Gson().fromJson(categoryItemString, new CourseCategoryItemTypeToken().getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        fm = getSupportFragmentManager();
        courseListFragment = new CourseFragment();
        courseDetailFragment = new CourseDetailFragment();
        // The all-courses fragment receives every intent extra as its arguments.
        courseListFragment.setArguments(getIntent().getExtras());

        // Only the first matching branch runs. The order is: stack courses, paid-free, category
        // name, category item, class id, and finally all courses.
        if (AppHelper.isStackCoursesEnabled()) {
            ft = fm.beginTransaction();
            ft.replace(R.id.layout, new StackCoursesFragment(), "StackCoursesFragment");
            ft.commitAllowingStateLoss();
        } else if (isPaidFreeCourse) {
            ft = fm.beginTransaction();
            ft.replace(R.id.layout, new CourseListFragment(), "COURSE_FREE_PAID_FRAGMENT");
            ft.commitAllowingStateLoss();
        }
        else if (categoryName != null) {
            ft = fm.beginTransaction();
            ft.replace(R.id.layout, new CategoryCoursesFragment(categoryName), "COURSE_CATEGORY");
            ft.commitAllowingStateLoss();
        }
        else if (categoryItem != null) {
            ft = fm.beginTransaction();
            ft.replace(R.id.layout, new CategoryCoursesFragment(categoryItem), "COURSE_CATEGORY");
            ft.commitAllowingStateLoss();
        }  else {
            if (classId != -1) {
                courseViewModel.fetchAllCoursesByClass(classId, null);
                courseViewModel.fetchMyCoursesByClass(classId, null);
                Logger.log("Class %s", classId);
                ft = fm.beginTransaction();
                ft.replace(R.id.layout, new ClassCoursesFragment(classId), "CLASS_COURSE");
                ft.commitAllowingStateLoss();
            } else {
                courseViewModel.fetchAllCourses(null);
                courseViewModel.fetchMyCourses(null);
                ft = fm.beginTransaction();
                ft.replace(R.id.layout, courseListFragment, "COURSE");
                ft.commitAllowingStateLoss();
            }
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A search entry opens the detail fragment on top of whichever list was just placed.
            if ("SEARCH".equals(bundle.getString("screenName"))) openCourseDetail();
        }

        // For deep links, the course id comes from the "course" key in IS_DEEP_LINK, defaulting to
        // "". The result returns to this activity as CourseDataListener.
        if(isDeepLink){
            showLoadingDialog();
            String course = sharedPrefs.getString("course", "");
            Log.d("Id", course);
            courseViewModel.fetchCourseById(null, course, this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dismissDialogs();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try{
            isDeepLink = intent.getBooleanExtra("isdeeplink", false);
        } catch (Exception e){
            e.printStackTrace();
        }

        if(isDeepLink){
            showLoadingDialog();
            String course = sharedPrefs.getString("course", "");
            Log.d("Id", course);
            courseViewModel.fetchCourseById(null, course, this);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The method returns false even after it has handled home.
        if (id == android.R.id.home) onBackPressed();
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        dismissDialogs();
    }

    @Override
    public void onPaymentError(int i, String s) {
        try {
            Logger.log("onPaymentError : " + s + " - i " + i);
            courseViewModel.clearBookUserModel();
            Toast.makeText(activity, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();
            reportPaymentFailure("Payment Gateway Error", itemType, itemId, true);
        } catch (Exception e) {
            Logger.log("onPaymentError : %s", e.getMessage());
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        Logger.log(new StringBuilder().append(Integer.parseInt(loginManager.getUserId())).append(" ").append(itemId).append(" ").append(s).append(" ").append(itemType).toString());
        PurchaseModel model = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), itemId, s, itemType, String.valueOf(amount));
        Logger.log(model.toString());
        courseViewModel.savePurchaseModel(model);
        callPurchaseApi(s);
        afterPaymentSuccess();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears any coupon applied before the screen was left, so the next payment sheet starts
        // without a discount.
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public final void onStop() {
        super.onStop();
        dismissDialogs();
    }

    /**
     * Records the payment with the server. It sends the user id, the item, the transaction id, the
     * type, the hundredfold amount, both compulsory flags and the saved plan id, or "-1" if none
     * was saved. A non-success response is reported without a retry.
     */
    public final void callPurchaseApi(String transactionId) {
        showProgressDialog();
        Logger.log("callPurchaseApi : " + transactionId + " " + itemType + " " + amount);
        String token = loginManager.getUserId();
        ApiClient.getInstance().getService()
                .purchaseCourse(token, itemId, transactionId, itemType, String.valueOf(amount), String.valueOf(studyMaterialCompulsory), String.valueOf(bookCompulsory), preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                .enqueue(new Callback<PaymentResponse>() {
                    @Override
                    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                        dismissDialogs();
                        Logger.log("postPurchase");
                        if (response.isSuccessful()) {
                            // The plan id and upsell selections are reset only after the server
                            // confirms, so a failed call keeps them for the retry.
                            preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
                            preferences.edit().putString("COURSE_UPSELL_ITEMS", "{}").apply();
                            courseViewModel.resetPurchaseModel();
                            courseViewModel.clearBookUserModel();
                            Toast.makeText(CourseActivity.this, "Transaction Successful", Toast.LENGTH_LONG).show();
                            // The redirect is started before finish(), so the next screen replaces
                            // this one.
                            redirect(AppHelper.getPurchaseRedirect(CourseActivity.this));
                            finish();
                        } else {
                            reportPaymentFailure("Purchase Table not Updated", itemType, itemId, false);
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentResponse> call, Throwable t) {
                        Logger.log("onFailure : onPaymentSuccess");
                        // Retry until the purchase is recorded
                        callPurchaseApi(transactionId);
                    }
                });
    }

    /**
     * When explore is enabled, CourseExploreActivity opens and the transaction commits without
     * changes. Otherwise the detail fragment is added over the list and put on the back stack, so
     * back returns to the list.
     */
    public final void openCourseDetail() {
        courseDetailFragment = new CourseDetailFragment();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ftCourseDetail = fm.beginTransaction();
        if(ViewFinder.isCourseExploreEnabled()){
            startActivity(new Intent(this, CourseExploreActivity.class));
        } else {
            ftCourseDetail.add(R.id.layout, courseDetailFragment, "COURSE_DETAIL");
            ftCourseDetail.addToBackStack("COURSE_DETAIL");
        }
        ftCourseDetail.commitAllowingStateLoss();
    }

    /**
     * The fragment is added on top and put on the back stack, so back returns to the screen below
     * it.
     */
    public final void showBookOrderDetail(Fragment fragment) {
        hideKeyboard();
        ft = fm.beginTransaction();
        ft.add(R.id.layout, fragment, "BOOK_ORDER_DETAIL");
        ft.addToBackStack("BOOK_ORDER_DETAIL");
        ft.commitAllowingStateLoss();
    }

    /**
     * A folder-wise course ("1") is saved as JSON under SELECTED_FOLDER_COURSE for
     * FolderCourseTabContentsActivity. Any other course is set as the selected course before
     * MyCourseActivity opens.
     */
    public final void openCourseOrMyCourse(CourseModel selectedCourse, String courseid, String testid, String isPurchased) {
        if ("1".equals(selectedCourse.getFolderWiseCourse())) {
            preferences.edit().putString("SELECTED_FOLDER_COURSE", new Gson().toJson(selectedCourse)).apply();
            startActivity(new Intent(this, FolderCourseTabContentsActivity.class));
        } else {
            courseViewModel.setSelectedCourse(selectedCourse);
            Intent i = new Intent(this, MyCourseActivity.class);
            i.putExtra("courseid", courseid);
            i.putExtra("testid", testid);
            i.putExtra("isPurchased", isPurchased);
            // The isdeeplink extra is added only when it is true, so the receiver sees it as
            // absent otherwise.
            if(isDeepLink){
                i.putExtra("isdeeplink", isDeepLink);
            }
            startActivity(i);
        }
    }

    /** Opens a bought course: folder-wise courses in their own screen, the others in MyCourseActivity. */
    public final void openPaidCourse(CourseModel selectedCourse, String courseid, String testid, String isPurchased) {
        openCourseOrMyCourse(selectedCourse, courseid, testid, isPurchased);
    }

    /** The combo checkout's Razorpay order is ready: start the payment. */
    @Override
    public final void onRazorpayOrderCreated(int itemId, int itemType, String title, String amount, int isStudyMaterialSelected, int isBookSelected) {
        startPayment(itemId, itemType, title, amount, isStudyMaterialSelected, isBookSelected);
    }

    /** The BharatX payment was created: continue on its page. */
    @Override
    public final void onPaymentDataReceived(BharatXDataModel data) {
        openBharatXPayment(data);
    }

    /** Nothing here asks for a BharatX status. */
    @Override
    public final void onStatusReceived(String status) {
    }

    /**
     * Opens MyCourseActivity the same way as openCourseOrMyCourse, but leaves the selected course
     * on courseViewModel unchanged.
     */
    public final void openMyCourse(String courseid, String testid, String isPurchased) {
        Intent i = new Intent(this, MyCourseActivity.class);
        i.putExtra("courseid", courseid);
        i.putExtra("testid", testid);
        i.putExtra("isPurchased", isPurchased);
        if(isDeepLink){
            i.putExtra("isdeeplink", isDeepLink);
        }
        startActivity(i);
    }

    /**
     * The plan id is stored first, so every branch below carries it to callPurchaseApi. Only one
     * branch runs, checked in this order: upsells, study material, book, and then the plain or EMI
     * price.
     */
    public final void showPurchaseOptions(CourseModel courseDetailModel, String planId) {
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();

        if (!AppHelper.isNullOrEmpty(courseDetailModel.getUpSellModelList())){
            upSellBinding = AudioItemBinding.inflate(getLayoutInflater());
            UpSellAdapter upSellAdapter = new UpSellAdapter(this, courseDetailModel, new ArrayMap<>());
            upSellSheet = new BottomSheetDialog(this, R.style.SheetDialog);
            upSellSheet.setContentView(upSellBinding.getRoot());
            upSellSheet.setCanceledOnTouchOutside(true);
            // A new map for each sheet, so choices made on an earlier sheet do not count toward
            // the new total.
            upSellPrices = new ArrayMap<>();
            ((RecyclerView) upSellBinding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) upSellBinding.recyclerView).setAdapter(upSellAdapter);
            upSellAdapter.differ.submitList(courseDetailModel.getUpSellModelList());
            ((TextView) upSellBinding.totalPrice).setText(new StringBuilder("Total Price : \u20b9 ").append(courseDetailModel.getPrice()).toString());
            ((Button) upSellBinding.buyButton).setOnClickListener(new ActionClickListener3(this, courseDetailModel, 0));
            if (!upSellSheet.isShowing()) upSellSheet.show();
        } else if (AppHelper.hasStudyMaterial(courseDetailModel)) {
            // A compulsory study material is added to the price. For example, a course of "1000"
            // with a material discount price of "300" goes to the sheet as "1300", with
            // studyMaterialCompulsory set to 1.
            if (courseDetailModel.getStudyMaterialCompulsory() != null && courseDetailModel.getStudyMaterialCompulsory().equals("1")) {
                studyMaterialCompulsory = 1;
                showPaymentSheet(
                        Integer.parseInt(courseDetailModel.getId()),
                        PurchaseType.Course.getKey(),
                        courseDetailModel.getCourseName(),
                        String.valueOf(Integer.parseInt(courseDetailModel.getPrice()) + Integer.parseInt(courseDetailModel.getStudyMaterial().getDiscountPrice())),
                        this, 1, 0,
                        new PaymentDetailsModel(courseDetailModel.getPriceKicker(), courseDetailModel.getCourseThumbnail())
                );
            } else {

                // An optional study material gets a choice sheet. The primary action buys the
                // course alone with both flags at 0, and the secondary action goes to
                // CourseOptionClickListener with code 1.
                CourseCardBinding binding = CourseCardBinding.inflate(getLayoutInflater());
                BottomSheetDialog sheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
                LayoutInflaterUtils.setupSheet(binding, sheetDialog, true);
                        ((TextView) binding.title).setText(courseDetailModel.getStudyMaterial().getTitle());
                        ((TextView) binding.price).setText(courseDetailModel.getStudyMaterial().getPrice());
                        ((TextView) binding.price).setPaintFlags(((TextView) binding.price).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        ((TextView) binding.discountPrice).setText(courseDetailModel.getStudyMaterial().getDiscountPrice());
                        // The placeholder image shows while loading and also when the image fails
                        // to load.
                        Glide.with(this).load(courseDetailModel.getStudyMaterial().getImage()).placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).error(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).into(binding.image);
                        binding.primaryAction.setOnClickListener(v -> {
                            sheetDialog.dismiss();
                            studyMaterialCompulsory = 0;
                            bookCompulsory = 0;
                            showPaymentSheet(Integer.parseInt(courseDetailModel.getId()), PurchaseType.Course.getKey(), courseDetailModel.getCourseName(), courseDetailModel.getPrice(), this, 0, 0, new PaymentDetailsModel(courseDetailModel.getPriceKicker(), courseDetailModel.getCourseThumbnail()));
                        });
                        binding.secondaryAction.setOnClickListener(new CourseOptionClickListener(this,sheetDialog,courseDetailModel,1));
                if (!sheetDialog.isShowing()) {
                    sheetDialog.show();
                }
            }
        } else if (AppHelper.hasBook(courseDetailModel)) {
            // With a compulsory book, the book order form opens directly. The amount comes from
            // AppHelper.getPurchaseAmount and isBookSelected is 1.
            if (courseDetailModel.getBookCompulsory() != null && courseDetailModel.getBookCompulsory().equals("1")) {
                bookCompulsory = 1;
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(courseDetailModel.getId()));
                bundle.putInt("itemType", PurchaseType.Course.getKey());
                bundle.putString("courseName", courseDetailModel.getCourseName());
                bundle.putString("amount", AppHelper.getPurchaseAmount(courseDetailModel));
                bundle.putInt("isBookSelected", 1);
                bundle.putString("activity", "CourseActivity");

                Fragment fragment = new BookOrderFragment();
                fragment.setArguments(bundle);
                showBookOrderDetail(fragment);
            } else {
                CourseCardBinding binding = CourseCardBinding.inflate(getLayoutInflater());
                BottomSheetDialog sheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
                LayoutInflaterUtils.setupSheet(binding, sheetDialog, true);
                        ((TextView) binding.title).setText(courseDetailModel.getBookModel().getTitle());
                        ((TextView) binding.price).setText(courseDetailModel.getBookModel().getPrice());
                        // A book has a single price here, so the discount price and icon are
                        // hidden.
                        binding.discountPrice.setVisibility(View.GONE);
                        binding.discountIcon.setVisibility(View.GONE);
                        Glide.with(this).load(courseDetailModel.getBookModel().getImage()).placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).error(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).into(binding.image);
                        binding.primaryAction.setOnClickListener(v -> {
                            sheetDialog.dismiss();
                            studyMaterialCompulsory = 0;
                            bookCompulsory = 0;
                            showPaymentSheet(Integer.parseInt(courseDetailModel.getId()), PurchaseType.Course.getKey(), courseDetailModel.getCourseName(), courseDetailModel.getPrice(), this, 0, 0, new PaymentDetailsModel(courseDetailModel.getPriceKicker(), courseDetailModel.getCourseThumbnail()));
                        });
                        // Choosing the book sets bookCompulsory to 1 and opens the same book order
                        // form that the compulsory case uses.
                        binding.secondaryAction.setOnClickListener(v -> {
                            sheetDialog.dismiss();
                            bookCompulsory = 1;
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", Integer.parseInt(courseDetailModel.getId()));
                            bundle.putInt("itemType", PurchaseType.Course.getKey());
                            bundle.putString("courseName", courseDetailModel.getCourseName());
                            bundle.putString("amount", AppHelper.getPurchaseAmount(courseDetailModel));
                            bundle.putInt("isBookSelected", 1);
                            bundle.putString("activity", "CourseActivity");
                            Fragment fragment = new BookOrderFragment();
                            fragment.setArguments(bundle);
                            showBookOrderDetail(fragment);
                        });
                if (!sheetDialog.isShowing()) {
                    sheetDialog.show();
                }
            }
        } else {
            // EMI applies only when the installment amount is non-blank and is neither "-1" nor
            // "0". For example, "500" becomes the amount "EMI - 500", which shows the EMI button.
            // Intrinsics.areEqual compares without failing on null.
            boolean isEmi = !AppHelper.isBlank(courseDetailModel.getInstallmentAmount())
                    && !Intrinsics.areEqual(courseDetailModel.getInstallmentAmount(), "-1")
                    && !Intrinsics.areEqual(courseDetailModel.getInstallmentAmount(), "0");
            showPaymentSheet(
                    Integer.parseInt(courseDetailModel.getId()),
                    PurchaseType.Course.getKey(),
                    courseDetailModel.getCourseName(),
                    isEmi ? "EMI - " + courseDetailModel.getInstallmentAmount() : courseDetailModel.getPrice(),
                    this,
                    0,
                    0,
                    new PaymentDetailsModel(courseDetailModel.getPriceKicker(), courseDetailModel.getCourseThumbnail())
            );
        }
    }

    /**
     * Saves the purchase fields, then multiplies the amount by 100. For example, "499" becomes
     * 49900.0. Double.parseDouble throws if the amount is not numeric.
     */
    @Override
    public final void startPayment(int itemId, int itemType, String courseName, String amount, int studyMaterialCompulsory, int isBookSelected) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.studyMaterialCompulsory = studyMaterialCompulsory;

        String description = LayoutInflaterUtils.appendText(courseName, new StringBuilder().append("Buying a Course : "));
        // Amount is passed on multiplied by 100
        this.amount = Double.parseDouble(amount) * 100;
        // The book path needs all of these: a book id above 0, a chosen book user model and
        // isBookSelected equal to 1. getSelectedCourse() must be non-null here.
        if (courseViewModel.getSelectedCourse().getBookId() != null && Integer.parseInt(courseViewModel.getSelectedCourse().getBookId()) > 0 && courseViewModel.getSelectedBookUserModel() != null && isBookSelected == 1) {
            JSONObject params = new JSONObject();
            StoreOrderModel bookUserModel = courseViewModel.getSelectedBookUserModel();
            try {
                params.put("base_url", "https://api.example/");
                params.put("user_id", loginManager.getUserId());
                params.put("item_type", itemType);
                params.put("item_id", itemId);
                params.put("amount", this.amount);
                params.put("email", bookUserModel.getEmail());
                params.put("phone", bookUserModel.getPhone());
                params.put("city", bookUserModel.getCity());
                params.put("state", bookUserModel.getState());
                // Several fields pack two values into one: address;;landmark,
                // quantity&&isBookSelected, and care_of&&couponCode. With no discount, the text
                // after care_of's && is empty.
                params.put("address", bookUserModel.getAddress() + ";;" + bookUserModel.getLandmark());
                params.put("pincode", bookUserModel.getPinCode());
                params.put("quantity", bookUserModel.getQuantity() + "&&" + isBookSelected);
                params.put("phone_number_2", bookUserModel.getPhone2());
                params.put("post_office", bookUserModel.getPost());
                if (paymentViewModel.getDiscount() == null) {
                    params.put("care_of", bookUserModel.getCareOf() + "&&");
                } else {
                    params.put("care_of", bookUserModel.getCareOf() + "&&" + paymentViewModel.getDiscount().getCouponCode());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.log(params.toString());
            bookUserModel.getEmail();
            bookUserModel.getPhone();
            launchBookPayment(activity, description, this.amount, params);
        } else {
            launchPayment(activity, itemId, itemType, description, this.amount, studyMaterialCompulsory, isBookSelected);
        }
    }

    /**
     * Builds a new sheet on each call and resets the discount first. The "EMI - " prefix is
     * removed before parsing, so the shown price is numeric, and a non-numeric amount makes
     * Double.parseDouble throw.
     */
    public final void showPaymentSheet(final int id, final int itemType, final String courseName, final String amount, final Activity activity,
                                 final int studyMaterialCompulsory, final int isBookSelected, PaymentDetailsModel paymentDetailsModel) {
        paymentViewModel.resetDiscountModel();
        // The field is set to 1 here, while the itemType argument is what the pay button, EMI
        // button and coupon request use.
        this.itemType = 1;
        paymentBinding = PaymentsDialogBinding.inflate(getLayoutInflater());

        paymentSheet = new BottomSheetDialog(this);
        paymentSheet.setContentView(paymentBinding.root);
        paymentSheet.setCanceledOnTouchOutside(true);

        // The EMI button appears only for amounts built with the "EMI - " prefix in
        // showPurchaseOptions.
        paymentBinding.emiButton.setVisibility(amount.contains("EMI - ") ? View.VISIBLE : View.GONE);
        paymentBinding.payButton.setVisibility(View.VISIBLE);

        AppHelper.bindPaymentDetails(paymentBinding, paymentDetailsModel, courseName, Double.parseDouble(amount.replace("EMI - ", "")));

        paymentBinding.payButton.setOnClickListener(v -> {
            paymentSheet.dismiss();
            // The price paid is the one that paymentViewModel.getTransactionPrice returns for the
            // base amount, which is read when the button is tapped.
            startPayment(id, itemType, courseName, paymentViewModel.getTransactionPrice(amount.replace("EMI - ", "")), studyMaterialCompulsory, isBookSelected);
        });
        // This listener receives the amount with its "EMI - " prefix still attached.
        paymentBinding.emiButton.setOnClickListener(new PaymentInitiateListener(this,amount,itemType,id,0));

            // When coupons are enabled, the coupon input and message from any earlier sheet are
            // cleared.
            if(paymentViewModel.isDiscountEnabled()){
                    paymentBinding.couponInput.setText("");
                    paymentBinding.couponMessage.setText("");
                    paymentBinding.couponApplied.setVisibility(View.GONE);
                    paymentBinding.couponLayout.setVisibility(View.VISIBLE);
            } else {
                paymentBinding.couponLayout.setVisibility(View.GONE);
            }

            paymentBinding.couponLayout.setOnClickListener(new ClickHandler(this, 2));
            paymentBinding.applyCoupon.setVisibility(View.GONE);   // the row itself shows with discounts on
            // An empty code only shows a toast. Otherwise a discount request goes out with the
            // code, item type and id, and the result arrives in onDiscountApplied.
            paymentBinding.paymentOptionButton.setOnClickListener(v -> {
                if (paymentBinding.couponInput.getText().toString().isEmpty()) {
                    Toast.makeText(this, getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    paymentViewModel.discount(this, new com.tornevo.core.model.DiscountRequestModel(paymentBinding.couponInput.getText().toString(), "", String.valueOf(itemType), String.valueOf(id)));
                }
            });

            if(!paymentSheet.isShowing()){
                paymentSheet.show();
            }
    }

    @Override
    public final void onMessage(String message) {

    }

    /**
     * Passes both the itemType field, last written by startPayment or showPaymentSheet, and the
     * itemType2 argument to generateChecksum.
     */
    @Override
    public final void startChecksum(int id, String amount, int itemType2, int categoryId, int studyMaterialCompulsory2) {
        paymentViewModel.generateChecksum(this, this, amount, id, itemType, itemType2, categoryId, studyMaterialCompulsory2);
    }
}
