/*
 * Backs the course screens. It fetches course lists, categories and sub-categories over Retrofit
 * and caches them as Gson JSON in SharedPreferences. Results reach callers either through listener
 * interfaces or through the LiveData fields. Most fetch methods follow one shape: check
 * AppHelper.isOnline, enqueue the call, and on a 2xx answer write the cache and notify; any other
 * status code goes to handleErrorAuth from the base class. Purchases chain together:
 * callPaymentApi initiates a payment, then with mode 0 a payment order is created and its id
 * committed under RAZORPAY_ORDER_ID before checkout starts, while mode 1 hands off to the
 * listener. Selections made on one screen are stored under SELECTED_* keys for the getters of the
 * next, and a stored DISCOUNT_MODEL changes the prices that getTransactionPrice and its callers
 * compute.
 */
package com.tornevo.core.viewmodel;

import app.util.LayoutInflaterUtils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.home.CategorizedFragment;
import app.home.CourseFragment;
import app.home.DemoVerifyCancelClickListener;
import app.home.DemoVerifyClickListener;
import app.home.DiscountFragment;
import app.home.InstructorFragment;
import app.home.MyCourseFragment;
import app.home.PlayerInitListener;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DemoRequestResponseDataModel;
import com.tornevo.core.model.DemoRequestResponseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.ItemAccessRequestModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.model.SubmitOrderResponse;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import listeners.CheckoutListener;
import interfaces.CourseCheckoutListener;
import interfaces.CourseDetailListener;
import interfaces.CourseListCallback;
import interfaces.CounsellingFeedListener;
import d3.CommonListener;
import interfaces.CategorizedCourseListener;
import interfaces.EmiListener;
import interfaces.GoogleDriveCheckoutListener;
import interfaces.GoogleDriveDetailListener;
import interfaces.GoogleDriveListListener;
import interfaces.InstructorDetailListener;
import interfaces.InstructorListener2;
import interfaces.ItemAccessListener;
import listeners.PaymentListener;
import listeners.PaymentListener2;
import interfaces.TeacherCourseCallback;
import interfaces.TeacherCourseDetailListener;

import app.network.ApiClient;
import app.network.ApiService;

import app.helpers.AppHelper;
import app.helpers.LoginManager;
import app.helpers.PlayerConstants;

import app.helpers.ApiVersionHelper;
import app.firebase.FirebaseTopicSubscriber;

import app.listeners.CancelClickListener;

import in.aabhasjindal.otptextview.OtpTextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

/**
 * Inherits handleErrorAuth and getSharedPreferences from CustomViewModel. Apart from the LiveData
 * fields and the sub-category maps, all state lives in SharedPreferences, so a new instance sees
 * what an earlier one stored.
 */
public class CourseViewModel extends CustomViewModel {
    
    private static final String TAG = "CourseViewModel";
    
    // LiveData members
    public MutableLiveData<List<CourseModel>> allCourses = new MutableLiveData<>();
    /**
     * Holds the whole response posted by fetchAllGDCourses. getAllGDCourses returns this field,
     * and filterGDSubCategorized filters its data list.
     */
    public MutableLiveData<GoogleDriveCourseListResponse> allGDCourses = new MutableLiveData<>();
    public MutableLiveData<CourseResponseModel> myCourses = new MutableLiveData<>();
    /**
     * Posted only by fetchAllCoursesByTeacherId, with the full response rather than just the list.
     */
    public MutableLiveData<TeacherPaidCourseResponseModel> allTeacherCourses = new MutableLiveData<>();
    /**
     * Posted only by fetchAllGDCoursesbyTeacherId, after the same data has been cached under
     * TEACHER_GOOGLE_DRIVE_COURSE_LIST.
     */
    public MutableLiveData<GoogleDriveCourseListResponse> allTeacherGDCourses = new MutableLiveData<>();
    /**
     * Holds the sub-category response for the category last asked for through getCategory. When
     * the category changes, null is posted first so observers drop the old rows.
     */
    public MutableLiveData<CourseSubCategoryResponse> subTypes = new MutableLiveData<>();
    /**
     * Output of getSubCategorizedList. It receives null at the start of each filter run, then the
     * filtered list.
     */
    public MutableLiveData<List<CourseModel>> categorizedList = new MutableLiveData<>();
    /**
     * Per-category cache of sub-category responses, keyed by the category string exactly as passed
     * in. Nothing in this class removes entries, so a category answered once can be served again
     * by getCategory without a request.
     */
    private HashMap<String, CourseSubCategoryResponse> subCatResponseList = new HashMap<>();
    /**
     * Filtered course lists keyed by category, written by getSubCategorizedList. Each run replaces
     * the entry for its category.
     */
    public HashMap<String, List<CourseModel>> subCategorizedList = new HashMap<>();
    
    /**
     * GoogleDrive counterpart of subTypes, driven by getGDCategory and getGDSubCategory.
     */
    public MutableLiveData<CourseSubCategoryResponse> gdSubTypes = new MutableLiveData<>();
    /**
     * Receives null and then the filtered list from filterGDSubCategorized.
     */
    public MutableLiveData<List<GoogleDriveCourseModel>> gdCategorizedList = new MutableLiveData<>();
    /**
     * GoogleDrive counterpart of subCatResponseList, filled by getGDSubCategory and read by
     * getGDCategory and postGDSubTypes.
     */
    private HashMap<String, CourseSubCategoryResponse> gdSubCatResponseList = new HashMap<>();
    /**
     * Filtered GoogleDrive lists keyed by category, written by filterGDSubCategorized.
     */
    public HashMap<String, List<GoogleDriveCourseModel>> gdSubCategorizedList = new HashMap<>();
    
    // Internal members
    private ApiService api = ApiClient.getInstance().getApiService();
    /**
     * Scratch slot for a Gson TypeToken type. Each cache getter overwrites it just before parsing,
     * so its value only means something inside the getter that set it.
     */
    public Type type;
    /**
     * Supplies the user id for every user-scoped request: payments, orders, demos, my-courses and
     * coupons.
     */
    private LoginManager loginManager;
    /**
     * Field initialisers run after super(application), so getApplication already returns the
     * application here.
     */
    private SharedPreferences sharedpreferences = AppHelper.getPreferences(this.getApplication());
    /**
     * One editor shared by most writes in this class. A value put on it is stored only when a
     * later commit on this same editor runs.
     */
    private SharedPreferences.Editor editor;
    /**
     * Separate preferences file read by fetchCourseById. When its isdeeplink entry is "true", a
     * fetched course is opened at once.
     */
    private SharedPreferences deepLinkSharePrefs;
    /**
     * Read once from the SELECTED_STACK entry when the view model is built. An empty string is
     * used if nothing is stored.
     */
    private String baseUrl;

    /**
     * Creates the shared editor once from sharedpreferences. The deep-link preferences and the
     * LoginManager are also set up here, before any method can run.
     */
    public CourseViewModel(@NonNull Application application) {
        super(application);
        this.deepLinkSharePrefs = application.getSharedPreferences("IS_DEEP_LINK", 0);
        this.editor = this.sharedpreferences.edit();
        this.loginManager = new LoginManager(this.getApplication());
        this.baseUrl = this.getSharedPreferences().getString("SELECTED_STACK", "");
    }

    /**
     * Claims a course without payment, sending PurchaseType.Course's key as the item type. The
     * wait dialog opens before the call and is closed in both the failure and the response
     * callback. Offline, only a no_connection toast appears and the dialog never opens.
     */
    public void buyCourseForFree(CommonListener commonListener, String courseId) {
        if (AppHelper.isOnline(this.getApplication())) {
            commonListener.showPleaseWaitDialog();
            this.api.purchaseFreeItem(String.valueOf(PurchaseType.Course.getKey()), courseId).enqueue(new Callback<CustomResponse>() {
                @Override
                public void onFailure(@NonNull Call<CustomResponse> call, @NonNull Throwable t) {
                    commonListener.dismissPleaseWaitDialog();
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(@NonNull Call<CustomResponse> call, @NonNull Response<CustomResponse> response) {
                    commonListener.dismissPleaseWaitDialog();
                    // Only a 2xx answer counts as a free purchase. Any other code, 3xx included,
                    // is handed to handleErrorAuth together with the listener.
                    if (response.isSuccessful() && response.code() < 300) {
                        commonListener.onFreePurchaseSuccess();
                        return;
                    }
                    handleErrorAuth(commonListener, response.code());
                }
            });
        } else {
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Starts a payment for a regular course with item type 1. The course id goes through
     * Integer.parseInt, so non-numeric text throws before any request is made. The amount is
     * getTotalPriceInDouble times 100, truncated to an int: price "500" with a stored 10 percent
     * discount gives 450.0, which is sent as "45000". Offline, the method does nothing and shows
     * no message.
     */
    public void callPaymentApi(final CourseDetailListener courseDetailListener, final CourseModel courseModel, final int mode, final int isStudyMaterialSelected, final int isBookSelected) {
        if (AppHelper.isOnline(this.getApplication())) {
            Logger.log("Amount : %s", String.valueOf((int)(this.getTotalPriceInDouble(courseModel, isStudyMaterialSelected, isBookSelected) * 100.0)));
            // Sends the plan id stored under COURSE_SELECTED_PRICE_PLAN_ID, or "-1" when none is
            // stored. The study material and book flags travel as their decimal text.
            this.api.initiatePayment(this.loginManager.getUserId(), Integer.parseInt(courseModel.getId()), "0", 1, String.valueOf((int)(this.getTotalPriceInDouble(courseModel, isStudyMaterialSelected, isBookSelected) * 100.0)), String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), this.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                    Toast.makeText(CourseViewModel.this.getApplication(), (CharSequence)"Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                    Logger.log("onFailure : callPaymentApi");
                }

                @Override
                public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                    // Only a successful initiation continues. Mode 0 creates the payment order for
                    // this course, mode 1 lets the listener start its own payment flow, and any
                    // other mode or a failed answer ends without a message.
                    if (response.isSuccessful()) {
                        if (mode == 0) {
                            createRazorPayOrder(courseDetailListener, courseModel.getId(), isStudyMaterialSelected, isBookSelected);
                        } else if (mode == 1) {
                            courseDetailListener.startPayment();
                        }
                    }
                }
            });
        }
    }

    /**
     * Works like the overload above, except the caller chooses the item id and item type sent to
     * initiatePayment. The order step still uses courseModel's id. isStudyPass selects the
     * study-pass order, which is the only one of the two that receives itemType.
     */
    public void callPaymentApi(final CourseDetailListener courseDetailListener, final CourseModel courseModel, final int mode, final int isStudyMaterialSelected, final int isBookSelected, final int itemId, final int itemType, final boolean isStudyPass) {
        if (AppHelper.isOnline(this.getApplication())) {
            Logger.log("Amount : %s", String.valueOf((int)(this.getTotalPriceInDouble(courseModel, isStudyMaterialSelected, isBookSelected) * 100.0)));
            this.api.initiatePayment(this.loginManager.getUserId(), itemId, "0", itemType, String.valueOf((int)(this.getTotalPriceInDouble(courseModel, isStudyMaterialSelected, isBookSelected) * 100.0)), String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), this.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                    Toast.makeText(CourseViewModel.this.getApplication(), (CharSequence)"Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                    Logger.log("onFailure : callPaymentApi");
                }

                @Override
                public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                    if (response.isSuccessful()) {
                        if (mode == 0) {
                            if (isStudyPass) {
                                createRazorPayOrderForStudyPass(courseDetailListener, courseModel.getId(), isStudyMaterialSelected, isBookSelected, itemType);
                            } else {
                                createRazorPayOrder(courseDetailListener, courseModel.getId(), isStudyMaterialSelected, isBookSelected);
                            }
                        } else if (mode == 1) {
                            courseDetailListener.startPayment();
                        }
                    }
                }
            });
        }
    }

    /**
     * Writes an empty string through a fresh editor with apply. Gson parses "" to null, so
     * getSelectedBookUserModel then returns a new StoreOrderModel, the same result
     * resetBookCourseModel reaches by storing null.
     */
    public void clearBookUserModel() {
        this.sharedpreferences.edit().putString("SELECTED_BOOK_USER_MODEL", "").apply();
    }

    /**
     * Asks the server for a payment order. On success it commits the order id and starts checkout
     * through the listener, passing back the values the caller supplied. Upsell items and the
     * installment plan are read from preferences at call time, so the screens that set
     * COURSE_UPSELL_ITEMS and COURSE_INSTALLMENT_MODEL must have written them first.
     */
    public void createRazorPayApi(final CourseCheckoutListener courseListener, final int itemId, final int itemType, final String desc, final String amount, final Activity activity, final int isStudyMaterialSelected, final int isBookSelected) {
        Logger.log("createRazorPayOrder Amount : %s", amount);
        // The blank order id is only staged on the shared editor here. It reaches storage with the
        // next commit on that editor, which the success path performs after putting the new id
        // over it.
        this.editor.putString("RAZORPAY_ORDER_ID", "");
        // COURSE_UPSELL_ITEMS is parsed as a map of string keys to string values.
        // AppHelper.isMapEmpty then decides whether the two upsell arguments below go out blank.
        final Map upsellItems = new Gson().fromJson(this.sharedpreferences.getString("COURSE_UPSELL_ITEMS", (String)null), new TypeToken<Map<String, String>>() {
        }.getType());
        // The installment entry is parsed as a CourseModel, and only its installment list is
        // serialised. With nothing stored, the installment argument is an empty string.
        final CourseModel installmentModel = new Gson().fromJson(this.sharedpreferences.getString("COURSE_INSTALLMENT_MODEL", (String)null), CourseModel.class);
        Logger.log("V2: %s, %s, %s, %s", loginManager.getUserId(), itemId, itemType, (this.getDiscount() == null) ? "" : this.getDiscount().getCouponCode());
        // The arguments follow the ApiService parameter order: user, item id, item type, coupon
        // code (blank without a stored discount), order parameter, the two selection flags, upsell
        // keys, upsell JSON, installments and price plan id.
        this.api.getRazorPayOrder(this.loginManager.getUserId(), itemId, itemType, (this.getDiscount() == null) ? "" : this.getDiscount().getCouponCode(), AppHelper.getOrderParameter(this.sharedpreferences), String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), AppHelper.isMapEmpty(upsellItems) ? "" : AppHelper.mapKeysToString(upsellItems), AppHelper.isMapEmpty(upsellItems) ? "" : new Gson().toJson(upsellItems), (installmentModel != null) ? AppHelper.serializeInstallments(installmentModel.getInstallationModels()) : "", this.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onFailure(@NonNull Call<RazorPayOrderModel> call, @NonNull Throwable t) {
                Logger.log("createRazorPayOrder onFailure %s", t.getMessage());
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<RazorPayOrderModel> call, @NonNull Response<RazorPayOrderModel> response) {
                Logger.log("createRazorPayOrder onResponse %s", response.code());
                // On a 2xx answer the new order id is committed before checkout starts, so
                // RAZORPAY_ORDER_ID already holds it when the listener runs. A non-2xx answer ends
                // here with only the log line.
                if (response.isSuccessful()) {
                    Logger.log("Body : %s", response.body().toString());
                    CourseViewModel.this.editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    CourseViewModel.this.editor.commit();
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.transaction_initiated, CourseViewModel.this.getApplication(), 1);
                    courseListener.startRazorPayCheckout(itemId, itemType, desc, amount, isStudyMaterialSelected, isBookSelected);
                }
            }
        });
    }

    /**
     * Creates a payment order for courseId as item type 1, using the same upsell, installment,
     * coupon and plan inputs as createRazorPayApi. On success the listener opens checkout through
     * openRazorPay. This version commits the blank id before sending, so an id left by an earlier
     * order is already gone from storage while the request is in flight.
     */
    public void createRazorPayOrder(final CourseDetailListener courseDetailListener, final String courseId, final int isStudyMaterialSelected, final int isBookSelected) {
        this.editor.putString("RAZORPAY_ORDER_ID", "");
        this.editor.commit();
        final Map upsellItems = new Gson().fromJson(this.sharedpreferences.getString("COURSE_UPSELL_ITEMS", (String)null), new TypeToken<Map<String, String>>() {
        }.getType());
        final CourseModel installmentModel = new Gson().fromJson(this.sharedpreferences.getString("COURSE_INSTALLMENT_MODEL", (String)null), CourseModel.class);
        // courseId goes through Integer.parseInt, so it must be plain numeric text such as "42".
        this.api.getRazorPayOrder(this.loginManager.getUserId(), Integer.parseInt(courseId), 1, (this.getDiscount() == null) ? "" : this.getDiscount().getCouponCode(), AppHelper.getOrderParameter(this.sharedpreferences), String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), AppHelper.isMapEmpty(upsellItems) ? "" : AppHelper.mapKeysToString(upsellItems), AppHelper.isMapEmpty(upsellItems) ? "" : new Gson().toJson(upsellItems), (installmentModel != null) ? AppHelper.serializeInstallments(installmentModel.getInstallationModels()) : "", this.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onFailure(@NonNull Call<RazorPayOrderModel> call, @NonNull Throwable t) {
                Logger.log("createRazorPayOrder onFailure %s", t.getMessage());
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<RazorPayOrderModel> call, @NonNull Response<RazorPayOrderModel> response) {
                Logger.log("createRazorPayOrder onResponse %s", response.code());
                if (response.isSuccessful()) {
                    Logger.log("Body : %s", response.body().toString());
                    // The fresh order id is written before openRazorPay, so the checkout can use
                    // RAZORPAY_ORDER_ID.
                    CourseViewModel.this.editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    CourseViewModel.this.editor.commit();
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.transaction_initiated, CourseViewModel.this.getApplication(), 1);
                    courseDetailListener.openRazorPay();
                }
            }
        });
    }

    /**
     * Study-pass counterpart of createRazorPayOrder. It calls getStudyPassRazorPayOrder with the
     * caller's itemType and, unlike the regular order, sends no AppHelper.getOrderParameter value.
     */
    public void createRazorPayOrderForStudyPass(final CourseDetailListener courseDetailListener, final String courseId, final int isStudyMaterialSelected, final int isBookSelected, final int itemType) {
        this.editor.putString("RAZORPAY_ORDER_ID", "");
        this.editor.commit();
        final Map upsellItems = new Gson().fromJson(this.sharedpreferences.getString("COURSE_UPSELL_ITEMS", (String)null), new TypeToken<Map<String, String>>() {
        }.getType());
        final CourseModel installmentModel = new Gson().fromJson(this.sharedpreferences.getString("COURSE_INSTALLMENT_MODEL", (String)null), CourseModel.class);
        // The argument list is the regular order's without the order parameter. The coupon, flags,
        // upsell, installment and plan values are read the same way.
        this.api.getStudyPassRazorPayOrder(loginManager.getUserId(), Integer.parseInt(courseId), itemType, (this.getDiscount() == null) ? "" : this.getDiscount().getCouponCode(), String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), AppHelper.isMapEmpty(upsellItems) ? "" : AppHelper.mapKeysToString(upsellItems), AppHelper.isMapEmpty(upsellItems) ? "" : new Gson().toJson(upsellItems), (installmentModel != null) ? AppHelper.serializeInstallments(installmentModel.getInstallationModels()) : "", this.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onFailure(@NonNull Call<RazorPayOrderModel> call, @NonNull Throwable t) {
                Logger.log("createRazorPayOrder onFailure %s", t.getMessage());
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<RazorPayOrderModel> call, @NonNull Response<RazorPayOrderModel> response) {
                Logger.log("createRazorPayOrder onResponse %s", response.code());
                if (response.isSuccessful()) {
                    Logger.log("Body : %s", response.body().toString());
                    CourseViewModel.this.editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    CourseViewModel.this.editor.commit();
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.transaction_initiated, CourseViewModel.this.getApplication(), 1);
                    courseDetailListener.openRazorPay();
                }
            }
        });
    }

    /**
     * Loads the full course list. It serves the SharedPreferences copy when the version helper
     * reports no change for NORMAL_COURSE_LIST_API_VERSION and that copy is non-empty; otherwise
     * it fetches, caches and publishes. Either way the list goes to the listener, when one is
     * given, and to allCourses, which is how getAllCourses gets its data with a null listener.
     */
    public void fetchAllCourses(final CourseListCallback courseListListener) {
        if (AppHelper.isOnline(this.getApplication())) {
            final ApiVersionHelper set = new ApiVersionHelper(this.getApplication());
            // Both conditions must hold to skip the network: an empty cached list forces a request
            // even when the version is unchanged.
            if (!set.isVersionChanged("NORMAL_COURSE_LIST_API_VERSION") && !AppHelper.isListEmpty(this.getAllCourse())) {
                if (courseListListener != null) {
                    courseListListener.showCourses(this.getAllCourse());
                }
                this.allCourses.postValue(this.getAllCourse());
            } else {
                this.api.getAllCourses().enqueue(new Callback<CourseResponseModel>() {
                    @Override
                    public void onFailure(@NonNull Call<CourseResponseModel> call, @NonNull Throwable t) {
                        Logger.log("fetchAllCourses Failure : %s", t.toString());
                        if (courseListListener != null) {
                            courseListListener.stopLoading();
                            courseListListener.showError();
                        }
                        LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                    }

                    @Override
                    public void onResponse(@NonNull Call<CourseResponseModel> call, @NonNull Response<CourseResponseModel> response) {
                        if (response.isSuccessful() && response.code() < 300) {
                            if (response.body() != null) {
                                Logger.log("Number of Course :%s", response.body().getData().size());
                            }
                            // Slugs are rebuilt before the subscription on the next line, which
                            // passes the same FIREBASE_ALL_COURSES key that resetAllCourseSlugs
                            // has just rewritten.
                            CourseViewModel.this.resetAllCourseSlugs(response.body().getData());
                            new FirebaseTopicSubscriber(CourseViewModel.this.getApplication()).subscribe("FIREBASE_ALL_COURSES");
                            // This cache is what the first branch above and getAllCourse read
                            // back. It is committed before the listener sees the list.
                            CourseViewModel.this.editor.putString("ALL_COURSE_LIST", new Gson().toJson(response.body().getData()));
                            CourseViewModel.this.editor.commit();
                            if (courseListListener != null) {
                                courseListListener.showCourses(response.body().getData());
                            }
                            CourseViewModel.this.allCourses.postValue(response.body().getData());
                            // updateVersion runs only on this success path, after the cache write.
                            // No failure path can record the version without the list being
                            // stored.
                            set.updateVersion("NORMAL_COURSE_LIST_API_VERSION");
                            return;
                        }
                        handleErrorAuth(courseListListener, response.code());
                    }
                });
            }
        } else {
            // Offline, the listener is told to show its error and stop loading, and the cached
            // list is not offered.
            Logger.log("fetchAllCourses No Network");
            if (courseListListener != null) {
                courseListListener.showError();
                courseListListener.stopLoading();
            }
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Fetches the courses of one class and gives them only to the listener. Nothing is cached or
     * posted, so getAllCourse and allCourses stay as they were.
     */
    public void fetchAllCoursesByClass(final int classId, final CourseListCallback courseListListener) {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getCoursesByClass(classId).enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<CourseResponseModel> call, @NonNull Throwable t) {
                    Logger.log("fetchAllCourses Failure : %s", t.toString());
                    if (courseListListener != null) {
                        courseListListener.stopLoading();
                        courseListListener.showError();
                    }
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(@NonNull Call<CourseResponseModel> call, @NonNull Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log("Number of Course :%s", response.body().getData().size());
                        }
                        if (courseListListener != null) {
                            courseListListener.showCourses(response.body().getData());
                        }
                    } else {
                        handleErrorAuth(courseListListener, response.code());
                    }
                }
            });
        } else {
            Logger.log("fetchAllCourses No Network");
            if (courseListListener != null) {
                courseListListener.showError();
                courseListListener.stopLoading();
            }
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Looks up teacher-paid courses with a free-form query parameter. The result is stored under
     * TEACHER_ALL_COURSE_LIST, the key fetchAllCoursesByTeacherId also writes, so
     * getAllTeacherPaidCourse returns whichever answer arrived last.
     */
    public void fetchAllCoursesByParam(final TeacherCourseCallback courseListListener, final String param) {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getCoursesByParam(param).enqueue(new Callback<TeacherPaidCourseResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<TeacherPaidCourseResponseModel> call, @NonNull Throwable t) {
                    Logger.log(new StringBuilder("fetchAllCourses Failure : ").append(t.getMessage()).toString());
                    if (courseListListener != null) {
                        courseListListener.stopLoading();
                    }
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(@NonNull Call<TeacherPaidCourseResponseModel> call, @NonNull Response<TeacherPaidCourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString());
                        }
                        CourseViewModel.this.editor.putString("TEACHER_ALL_COURSE_LIST", new Gson().toJson(response.body().getData()));
                        CourseViewModel.this.editor.commit();
                        if (courseListListener != null) {
                            courseListListener.showTeacherCourses(response.body().getData());
                        }
                    } else {
                        handleErrorAuth(courseListListener, response.code());
                    }
                }
            });
        } else {
            Logger.log("fetchAllCourses No Network");
            if (courseListListener != null) {
                courseListListener.stopLoading();
            }
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Same flow as fetchAllCoursesByParam for one teacher id, and it also posts the whole response
     * to allTeacherCourses. Failures and the offline case only stop the loader; no error view is
     * requested.
     */
    public void fetchAllCoursesByTeacherId(final TeacherCourseCallback courseListListener, final String teacherId) {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getTeacherCourses(teacherId).enqueue(new Callback<TeacherPaidCourseResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<TeacherPaidCourseResponseModel> call, @NonNull Throwable t) {
                    Logger.log(new StringBuilder("fetchAllTeacherCourses Failure : ").append(t.getMessage()).toString());
                    if (courseListListener != null) {
                        courseListListener.stopLoading();
                    }
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(@NonNull Call<TeacherPaidCourseResponseModel> call, @NonNull Response<TeacherPaidCourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log(new StringBuilder("Number of Teacher Course :").append(response.body().getData().size()).toString());
                        }
                        CourseViewModel.this.editor.putString("TEACHER_ALL_COURSE_LIST", new Gson().toJson(response.body().getData()));
                        CourseViewModel.this.editor.commit();
                        if (courseListListener != null) {
                            courseListListener.showTeacherCourses(response.body().getData());
                        }
                        CourseViewModel.this.allTeacherCourses.postValue(response.body());
                    } else {
                        handleErrorAuth(courseListListener, response.code());
                    }
                }
            });
        } else {
            Logger.log("fetchAllTeacherCourses No Network");
            if (courseListListener != null) {
                courseListListener.stopLoading();
            }
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Fetches all GoogleDriveCourseModel entries. It caches them under GOOGLE_DRIVE_COURSE_LIST
     * for getAllGDCourse and getCategoryGoogleDriveCourses, then posts the response to
     * allGDCourses, the source that filterGDSubCategorized filters.
     */
    public void fetchAllGDCourses(final GoogleDriveListListener courseListListener) {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getGoogleDriveCourses().enqueue(new Callback<GoogleDriveCourseListResponse>() {
                @Override
                public void onFailure(@NonNull Call<GoogleDriveCourseListResponse> call, @NonNull Throwable t) {
                    Logger.log(new StringBuilder("fetchAllCourses Failure : ").append(t.getMessage()).toString());
                    if (courseListListener != null) {
                        courseListListener.stopLoading();
                    }
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(Call<GoogleDriveCourseListResponse> call, Response<GoogleDriveCourseListResponse> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString());
                        }
                        CourseViewModel.this.editor.putString("GOOGLE_DRIVE_COURSE_LIST", new Gson().toJson(response.body().getData()));
                        CourseViewModel.this.editor.commit();
                        if (courseListListener != null) {
                            courseListListener.onGoogleDriveCoursesLoaded(response.body().getData());
                        }
                        CourseViewModel.this.allGDCourses.postValue(response.body());
                    } else {
                        handleErrorAuth(courseListListener, response.code());
                    }
                }
            });
        } else {
            Logger.log("fetchGDCourses No Network");
            if (courseListListener != null) {
                courseListListener.stopLoading();
            }
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Teacher-scoped version of fetchAllGDCourses that writes TEACHER_GOOGLE_DRIVE_COURSE_LIST and
     * allTeacherGDCourses. Every failure path except the offline one also calls showNoCourses, so
     * the listener can show an empty state after a server error or a reply without a body.
     */
    public void fetchAllGDCoursesbyTeacherId(final GoogleDriveListListener courseListListener, final String teacherId) {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getTeacherGoogleDriveCourses(teacherId).enqueue(new Callback<GoogleDriveCourseListResponse>() {
                @Override
                public void onFailure(@NonNull Call<GoogleDriveCourseListResponse> call, @NonNull Throwable t) {
                    Logger.log(new StringBuilder("fetchAllCourses Failure : ").append(t.getMessage()).toString());
                    if (courseListListener != null) {
                        courseListListener.stopLoading();
                        courseListListener.showNoCourses();
                    }
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(@NonNull Call<GoogleDriveCourseListResponse> call, @NonNull Response<GoogleDriveCourseListResponse> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString());
                        } else {
                            if (courseListListener != null) {
                                courseListListener.showNoCourses();
                            }
                            return;
                        }
                        // A null body ends here, after showNoCourses has been called.
                        CourseViewModel.this.editor.putString("TEACHER_GOOGLE_DRIVE_COURSE_LIST", new Gson().toJson(response.body().getData()));
                        CourseViewModel.this.editor.commit();
                        if (courseListListener != null) {
                            courseListListener.onGoogleDriveCoursesLoaded(response.body().getData());
                        }
                        CourseViewModel.this.allTeacherGDCourses.postValue(response.body());
                    } else {
                        // handleErrorAuth runs first, and the empty state is requested after it.
                        handleErrorAuth(courseListListener, response.code());
                        if (courseListListener != null) {
                            courseListListener.showNoCourses();
                        }
                    }
                }
            });
        } else {
            Logger.log("fetchGDCourses No Network");
            if (courseListListener != null) {
                courseListListener.stopLoading();
            }
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Refreshes the ALL_CATEGORIES_LIST cache without telling anyone. It calls the server only
     * when the category version changed or the cache is empty, and drops a non-2xx answer without
     * a message. Callers read the result later through getCourseCategoriesFromCache.
     */
    public void fetchCategories() {
        if (AppHelper.isOnline(this.getApplication())) {
            final ApiVersionHelper set = new ApiVersionHelper(this.getApplication());
            if (set.isVersionChanged("NORMAL_COURSE_CATEGORY_API_VERSION") || AppHelper.isListEmpty(this.getCourseCategoriesFromCache())) {
                this.api.getCourseCategories().enqueue(new Callback<CourseCategoriesModel>() {
                    @Override
                    public void onFailure(@NonNull Call<CourseCategoriesModel> call, @NonNull Throwable t) {
                        Logger.log("fetchAllCourses Failure : %s", t.toString());
                        LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                    }

                    @Override
                    public void onResponse(@NonNull Call<CourseCategoriesModel> call, @NonNull Response<CourseCategoriesModel> response) {
                        if (response.isSuccessful() && response.code() < 300) {
                            if (response.body() != null) {
                                Logger.log("Number of fetchCategories :%s", response.body().getData().size());
                            }
                            // The category version is recorded in the same callback that stores
                            // the list, so the cache check above passes only after a successful
                            // download.
                            set.updateVersion("NORMAL_COURSE_CATEGORY_API_VERSION");
                            CourseViewModel.this.editor.putString("ALL_CATEGORIES_LIST", new Gson().toJson(response.body().getData()));
                            CourseViewModel.this.editor.commit();
                            return;
                        }
                    }
                });
            }
        } else {
            Logger.log("fetchCategories No Network");
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Listener version of fetchCategories. A usable cached list goes straight to
     * onCategoriesLoaded with no request; otherwise the fetched list is cached, the version
     * recorded and the list delivered. Network failures and the offline case call showError, while
     * non-2xx answers go to handleErrorAuth instead.
     */
    public void fetchCategories(final CounsellingFeedListener homeListener) {
        if (AppHelper.isOnline(this.getApplication())) {
            final ApiVersionHelper set = new ApiVersionHelper(this.getApplication());
            if (!set.isVersionChanged("NORMAL_COURSE_CATEGORY_API_VERSION") && !AppHelper.isListEmpty(this.getCourseCategoriesFromCache())) {
                if (homeListener != null) {
                    homeListener.onCategoriesLoaded(this.getCourseCategoriesFromCache());
                }
            } else {
                this.api.getCourseCategories().enqueue(new Callback<CourseCategoriesModel>() {
                    @Override
                    public void onResponse(@NonNull Call<CourseCategoriesModel> call, @NonNull Response<CourseCategoriesModel> response) {
                        if (response.isSuccessful() && response.code() < 300) {
                            if (response.body() != null) {
                                Logger.log("Number of Course :%s", response.body().getData().size());
                                Logger.log(response.body().toString());
                            }
                            set.updateVersion("NORMAL_COURSE_CATEGORY_API_VERSION");
                            CourseViewModel.this.editor.putString("ALL_CATEGORIES_LIST", new Gson().toJson(response.body().getData()));
                            CourseViewModel.this.editor.commit();
                            if (homeListener != null) {
                                homeListener.onCategoriesLoaded(response.body().getData());
                            }
                        } else {
                            handleErrorAuth(homeListener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CourseCategoriesModel> call, @NonNull Throwable t) {
                        LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                        if (homeListener != null) {
                            homeListener.showError();
                        }
                    }
                });
            }
        } else {
            Logger.log("fetchCategories No Network");
            if (homeListener != null) {
                homeListener.showError();
            }
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Caches the categorized course list under ALL_CATEGORIZED_COURSE_LIST, then asks the screen
     * to redraw. The listener is cast to CategorizedFragment, so any other implementation throws
     * ClassCastException in the success callback. Failures only show a toast.
     */
    public void fetchCategorizedCourseList(final CategorizedCourseListener categorizedCourseListener) {
        Logger.log("fetchCategorizedCourseList");
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getCategorizedCourses().enqueue(new Callback<CourseCategoriesModel>() {
                @Override
                public void onFailure(@NonNull Call<CourseCategoriesModel> call, @NonNull Throwable t) {
                    Logger.log(new StringBuilder("fetchAllCourses Failure : ").append(t.getMessage()).toString());
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(@NonNull Call<CourseCategoriesModel> call, @NonNull Response<CourseCategoriesModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString());
                        }
                        CourseViewModel.this.editor.putString("ALL_CATEGORIZED_COURSE_LIST", new Gson().toJson(response.body().getData()));
                        CourseViewModel.this.editor.commit();
                        ((CategorizedFragment)categorizedCourseListener).refreshCategories();
                        return;
                    }
                }
            });
        } else {
            Logger.log("fetchCategories No Network");
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Fetches one course by id and stores the returned list under CURRENT_COURSE_BY_ID. Only when
     * the IS_DEEP_LINK preferences hold "true" under isdeeplink does it also select the first
     * returned course and open its detail screen on courseActivity. That path needs the answer to
     * hold at least one course, since get(0) is called.
     */
    public void fetchCourseById(final CourseListCallback courseListListener, final String courseId, final CourseActivity courseActivity) {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getCourseById(courseId).enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<CourseResponseModel> call, @NonNull Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log(LayoutInflaterUtils.logAndStartBuilder(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString(), new Object[0], "IsPaid:").append(response.body().getData().get(0).getIsPaid()).toString());
                        }
                        CourseViewModel.this.editor.putString("CURRENT_COURSE_BY_ID", new Gson().toJson(response.body().getData())).apply();
                        if (CourseViewModel.this.deepLinkSharePrefs.getString("isdeeplink", "false").equals("true")) {
                            // setSelectedCourse commits synchronously before openCourseDetail, so
                            // any getSelectedCourse call made from the opened screen returns this
                            // course.
                            CourseViewModel.this.setSelectedCourse(response.body().getData().get(0));
                            courseActivity.openCourseDetail();
                        }
                    } else {
                        handleErrorAuth(courseListListener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CourseResponseModel> call, @NonNull Throwable t) {
                    Logger.log(new StringBuilder("fetchCourseById Failure : ").append(t.getMessage()).toString());
                    if (courseListListener != null) {
                        courseListListener.stopLoading();
                    }
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }
            });
        } else {
            Logger.log("fetchCourseById No Network");
            if (courseListListener != null) {
                courseListListener.stopLoading();
            }
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Same as the overload above. Only the activity type whose openCourseDetail is called differs.
     */
    public void fetchCourseById(final CourseListCallback courseListListener, final String courseId, final ExampurStyleCourseActivity courseActivity) {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getCourseById(courseId).enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<CourseResponseModel> call, @NonNull Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log(LayoutInflaterUtils.logAndStartBuilder(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString(), new Object[0], "IsPaid:").append(response.body().getData().get(0).getIsPaid()).toString());
                        }
                        CourseViewModel.this.editor.putString("CURRENT_COURSE_BY_ID", new Gson().toJson(response.body().getData())).apply();
                        if (CourseViewModel.this.deepLinkSharePrefs.getString("isdeeplink", "false").equals("true")) {
                            CourseViewModel.this.setSelectedCourse(response.body().getData().get(0));
                            courseActivity.openCourseDetail();
                        }
                    } else {
                        handleErrorAuth(courseListListener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CourseResponseModel> call, @NonNull Throwable t) {
                    Logger.log(new StringBuilder("fetchCourseById Failure : ").append(t.getMessage()).toString());
                    if (courseListListener != null) {
                        courseListListener.stopLoading();
                    }
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }
            });
        } else {
            Logger.log("fetchCourseById No Network");
            if (courseListListener != null) {
                courseListListener.stopLoading();
            }
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Calls the getCategorizedCourses endpoint, the same one fetchCategorizedCourseList uses, but
     * stores the answer under ALL_CATEGORIES_LIST. This replaces what fetchCategories cached there
     * without touching the category version.
     */
    public void fetchCourseCategoriesById() {
        Logger.log("fetchCourseCategoriesById");
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getCategorizedCourses().enqueue(new Callback<CourseCategoriesModel>() {
                @Override
                public void onFailure(@NonNull Call<CourseCategoriesModel> call, @NonNull Throwable t) {
                    Logger.log(new StringBuilder("fetchAllCourses Failure : ").append(t.getMessage()).toString());
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(@NonNull Call<CourseCategoriesModel> call, @NonNull Response<CourseCategoriesModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString());
                        }
                        CourseViewModel.this.editor.putString("ALL_CATEGORIES_LIST", new Gson().toJson(response.body().getData()));
                        CourseViewModel.this.editor.commit();
                        return;
                    }
                }
            });
        } else {
            Logger.log("fetchCourseCategoriesById No Network");
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Stores the user's demo requests under DEMO_COURSES for getDemoCourseList. A network failure
     * is ignored entirely, and a non-2xx answer leaves the previous cache in place.
     */
    public void fetchDemoCourses() {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getDemoCourses(this.loginManager.getUserId()).enqueue(new Callback<DemoRequestResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<DemoRequestResponseModel> call, @NonNull Throwable t) {
                }

                @Override
                public void onResponse(Call<DemoRequestResponseModel> call, Response<DemoRequestResponseModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        Logger.log(new StringBuilder("fetchDemoCourses: ").append(response.body().getData().toString()).toString());
                        CourseViewModel.this.editor.putString("DEMO_COURSES", new Gson().toJson(response.body().getData()));
                        CourseViewModel.this.editor.commit();
                    }
                }
            });
        } else {
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_internet_, this.getApplication(), 0);
        }
    }

    /**
     * Loads free courses for the listener and rebuilds their notification slugs under
     * FIREBASE_FREE_COURSES before subscribing. The list itself is not cached.
     */
    public void fetchFreeCourseList(final CourseListCallback courseListListener) {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getFreeCourses().enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<CourseResponseModel> call, @NonNull Throwable t) {
                    Logger.log("fetchMyCourses Failure : %s", t.toString());
                    if (courseListListener != null) {
                        courseListListener.stopLoading();
                    }
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(@NonNull Call<CourseResponseModel> call, @NonNull Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log("Number of My Course :%s", response.body().getData().size());
                        }
                        // resetCourseSlugs includes every returned course, so all free courses end
                        // up in the stored slug list.
                        CourseViewModel.this.resetCourseSlugs(response.body().getData(), "FIREBASE_FREE_COURSES");
                        new FirebaseTopicSubscriber(CourseViewModel.this.getApplication()).subscribe("FIREBASE_FREE_COURSES");
                        if (courseListListener != null) {
                            courseListListener.showCourses(response.body().getData());
                        }
                        return;
                    }
                    handleErrorAuth(courseListListener, response.code());
                }
            });
        } else {
            Logger.log("fetchMyCourses No Network");
            if (courseListListener != null) {
                courseListListener.stopLoading();
            }
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Caches GoogleDrive categories under ALL_GD_CATEGORIES_LIST. It takes no listener, and drops
     * a non-2xx answer without a message.
     */
    public void fetchGDCategories() {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getGoogleDriveCategories().enqueue(new Callback<CourseCategoriesModel>() {
                @Override
                public void onFailure(@NonNull Call<CourseCategoriesModel> call, @NonNull Throwable t) {
                    Logger.log(new StringBuilder("fetchAllCourses Failure : ").append(t.getMessage()).toString());
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(@NonNull Call<CourseCategoriesModel> call, @NonNull Response<CourseCategoriesModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString());
                        }
                        CourseViewModel.this.editor.putString("ALL_GD_CATEGORIES_LIST", new Gson().toJson(response.body().getData()));
                        CourseViewModel.this.editor.commit();
                    }
                }
            });
        } else {
            Logger.log("fetchCategories No Network");
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Calls getCourseCategories, the endpoint fetchCategories uses, and writes the answer under
     * GOOGLE_DRIVE_CATEGORIES_LIST. The listener is used only to pass non-2xx codes to
     * handleErrorAuth.
     */
    public void fetchGoogleDriveCategories(CommonListener commonListener) {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getCourseCategories().enqueue(new Callback<CourseCategoriesModel>() {
                @Override
                public void onFailure(@NonNull Call<CourseCategoriesModel> call, @NonNull Throwable t) {
                    Logger.log(new StringBuilder("fetchGDCourses Failure : ").append(t.getMessage()).toString());
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(@NonNull Call<CourseCategoriesModel> call, @NonNull Response<CourseCategoriesModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString());
                        }
                        CourseViewModel.this.editor.putString("GOOGLE_DRIVE_CATEGORIES_LIST", new Gson().toJson(response.body().getData()));
                        CourseViewModel.this.editor.commit();
                        return;
                    }
                    handleErrorAuth(commonListener, response.code());
                }
            });
        } else {
            Logger.log("fetchCategories No Network");
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Fetches from getMultipleCategories into ALL_CATEGORIES_LIST, the key fetchCategories caches
     * to, and delivers the list to the listener. It never checks or records the category version,
     * so it calls the server every time it runs online.
     */
    public void fetchMultipleCategories(final CounsellingFeedListener homeFragmentListener) {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getMultipleCategories().enqueue(new Callback<CourseCategoriesModel>() {
                @Override
                public void onFailure(@NonNull Call<CourseCategoriesModel> call, @NonNull Throwable t) {
                    Logger.log(new StringBuilder("fetchMultipleCategories Failure : ").append(t.getMessage()).toString());
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                    if (homeFragmentListener != null) {
                        homeFragmentListener.showError();
                    }
                }

                @Override
                public void onResponse(@NonNull Call<CourseCategoriesModel> call, @NonNull Response<CourseCategoriesModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString());
                            Logger.log(response.body().toString());
                        }
                        CourseViewModel.this.editor.putString("ALL_CATEGORIES_LIST", new Gson().toJson(response.body().getData()));
                        CourseViewModel.this.editor.commit();
                        if (homeFragmentListener != null) {
                            homeFragmentListener.onCategoriesLoaded(response.body().getData());
                        }
                    } else {
                        handleErrorAuth(homeFragmentListener, response.code());
                    }
                }
            });
        } else {
            Logger.log("fetchMultipleCategories No Network");
            if (homeFragmentListener != null) {
                homeFragmentListener.showError();
            }
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Fetches the signed-in user's courses. It rebuilds their slugs under FIREBASE_MY_COURSES,
     * subscribes, and caches the list under MY_COURSE_LIST for getMyCourse and isMyCoursePresent
     * before giving it to the listener.
     */
    public void fetchMyCourses(final CourseListCallback courseListListener) {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getMyCourses(this.loginManager.getUserId()).enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<CourseResponseModel> call, @NonNull Throwable t) {
                    Logger.log(new StringBuilder("fetchMyCourses Failure : ").append(t.getMessage()).toString());
                    if (courseListListener != null) {
                        courseListListener.stopLoading();
                    }
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(@NonNull Call<CourseResponseModel> call, @NonNull Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log("Number of My Course :%s", response.body().getData().size());
                        }
                        CourseViewModel.this.resetCourseSlugs(response.body().getData(), "FIREBASE_MY_COURSES");
                        new FirebaseTopicSubscriber(CourseViewModel.this.getApplication()).subscribe("FIREBASE_MY_COURSES");
                        // The commit comes before showCourses, so isMyCoursePresent already
                        // reflects this answer when the listener runs.
                        CourseViewModel.this.editor.putString("MY_COURSE_LIST", new Gson().toJson(response.body().getData()));
                        CourseViewModel.this.editor.commit();
                        if (courseListListener != null) {
                            courseListListener.showCourses(response.body().getData());
                        }
                    } else {
                        handleErrorAuth(courseListListener, response.code());
                    }
                }
            });
        } else {
            Logger.log("fetchMyCourses No Network");
            if (courseListListener != null) {
                courseListListener.stopLoading();
            }
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Class-filtered version of fetchMyCourses with its own slug key,
     * FIREBASE_MY_COURSES_BY_CLASS. It does not write MY_COURSE_LIST, so getMyCourse and
     * isMyCoursePresent are unaffected.
     */
    public void fetchMyCoursesByClass(final int classId, final CourseListCallback courseListListener) {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getMyCoursesByClass(this.loginManager.getUserId(), classId).enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<CourseResponseModel> call, @NonNull Throwable t) {
                    Logger.log("fetchMyCourses Failure : %s", t.toString());
                    if (courseListListener != null) {
                        courseListListener.stopLoading();
                    }
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(@NonNull Call<CourseResponseModel> call, @NonNull Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log("Number of My Course :%s", response.body().getData().size());
                        }
                        CourseViewModel.this.resetCourseSlugs(response.body().getData(), "FIREBASE_MY_COURSES_BY_CLASS");
                        new FirebaseTopicSubscriber(CourseViewModel.this.getApplication()).subscribe("FIREBASE_MY_COURSES_BY_CLASS");
                        if (courseListListener != null) {
                            courseListListener.showCourses(response.body().getData());
                        }
                    } else {
                        handleErrorAuth(courseListListener, response.code());
                    }
                }
            });
        } else {
            Logger.log("fetchMyCourses No Network");
            if (courseListListener != null) {
                courseListListener.stopLoading();
            }
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Fetches categories from a server whose base address the caller supplies, building the full
     * path here. The listener gets the list on a 2xx answer and hears nothing on any other answer
     * or failure.
     */
    public void fetchStackedCategories(String baseUrl, final InstructorListener2 listener) {
        if (AppHelper.isOnline(getApplication())) {
            // A trailing slash is added only when missing, so "api/v2" and "api/v2/" both become
            // "api/v2/get/coursecategories".
            if (!baseUrl.endsWith("/")) {
                baseUrl = baseUrl + "/";
            }
            api.getStackedCategories(baseUrl + "get/coursecategories").enqueue(new Callback<CourseCategoriesModel>() {
                @Override
                public void onFailure(@NonNull Call<CourseCategoriesModel> call, @NonNull Throwable t) {
                    Logger.log("fetchAllCourses Failure : %s", t.toString());
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, getApplication(), 0);
                }

                @Override
                public void onResponse(@NonNull Call<CourseCategoriesModel> call, @NonNull Response<CourseCategoriesModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log("Number of fetchCategories :%s", response.body().getData().size());
                        }
                        listener.showCategories(response.body().getData());
                    }
                }
            });
        } else {
            Logger.log("fetchCategories No Network");
            LayoutInflaterUtils.showToast(this, R.string.no_connection, getApplication(), 0);
        }
    }

    /**
     * Same path building as fetchStackedCategories, using get/courselist. The listener must not be
     * null, because every path calls it without a check.
     */
    public void fetchStackedCourses(final CourseListCallback courseListListener, String baseUrl) {
        if (AppHelper.isOnline(this.getApplication())) {
            if (!baseUrl.endsWith("/")) {
                baseUrl = baseUrl + "/";
            }
            this.api.getStackedCourses(baseUrl + "get/courselist").enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<CourseResponseModel> call, @NonNull Throwable t) {
                    Logger.log("fetchAllCourses Failure : %s", t.toString());
                    courseListListener.stopLoading();
                    courseListListener.showError();
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(@NonNull Call<CourseResponseModel> call, @NonNull Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log("Number of Course :%s", response.body().getData().size());
                        }
                        courseListListener.showCourses(response.body().getData());
                    } else {
                        handleErrorAuth(courseListListener, response.code());
                    }
                }
            });
        } else {
            Logger.log("fetchAllCourses No Network");
            courseListListener.showError();
            courseListListener.stopLoading();
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Fetches subscription courses, caches them under ALL_COURSE_SUB_LIST for
     * getSubscriptionCourses and getSubcriptionCategoryCourses, and hands them to
     * onSubscriptionCoursesLoaded.
     */
    public void fetchSubscriptionCourses(final CourseListCallback courseListListener) {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getSubscriptionCourses().enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<CourseResponseModel> call, @NonNull Throwable t) {
                    Logger.log("fetchSubscriptionCourses Failure : %s", t.toString());
                    if (courseListListener != null) {
                        courseListListener.stopLoading();
                        courseListListener.showError();
                    }
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(@NonNull Call<CourseResponseModel> call, @NonNull Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Logger.log("Number of Course :%s", response.body().getData().size());
                        }
                        CourseViewModel.this.editor.putString("ALL_COURSE_SUB_LIST", new Gson().toJson(response.body().getData()));
                        CourseViewModel.this.editor.commit();
                        if (courseListListener != null) {
                            courseListListener.onSubscriptionCoursesLoaded(response.body().getData());
                        }
                    } else {
                        // On a non-2xx answer the loader stops before handleErrorAuth runs. This
                        // call has no null check, so this path needs a listener.
                        courseListListener.stopLoading();
                        handleErrorAuth(courseListListener, response.code());
                    }
                }
            });
        } else {
            Logger.log("fetchSubscriptionCourses No Network");
            if (courseListListener != null) {
                courseListListener.showError();
                courseListListener.stopLoading();
            }
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Reads ALL_COURSE_LIST as written by fetchAllCourses. An empty or missing entry parses to
     * null and is replaced by a new empty list, so callers never receive null.
     */
    public List<CourseModel> getAllCourse() {
        this.type = new TypeToken<List<CourseModel>>() {
        }.getType();
        List<CourseModel> courses = new Gson().fromJson(this.sharedpreferences.getString("ALL_COURSE_LIST", ""), this.type);
        if (courses == null) {
            courses = new ArrayList<>();
        }
        return courses;
    }

    /**
     * Returns the shared allCourses LiveData. It calls fetchAllCourses without a listener when
     * refresh is set, and also when nothing has been posted yet. fetchAllCourses may answer from
     * its cache, so a refresh does not always reach the server.
     */
    public LiveData<List<CourseModel>> getAllCourses(boolean refresh) {
        if (refresh) {
            this.fetchAllCourses(null);
        }
        if (this.allCourses.getValue() == null) {
            this.fetchAllCourses(null);
        }
        return this.allCourses;
    }

    /**
     * Reads GOOGLE_DRIVE_COURSE_LIST. An empty or missing entry gives an empty list, never null.
     */
    public List<GoogleDriveCourseModel> getAllGDCourse() {
        this.type = new TypeToken<List<GoogleDriveCourseModel>>() {
        }.getType();
        List<GoogleDriveCourseModel> courses = new Gson().fromJson(this.sharedpreferences.getString("GOOGLE_DRIVE_COURSE_LIST", ""), this.type);
        if (courses == null) {
            courses = new ArrayList<>();
        }
        return courses;
    }

    /**
     * Same pattern as getAllCourses, but fetchAllGDCourses has no cache path, so each trigger here
     * makes a request when online.
     */
    public LiveData<GoogleDriveCourseListResponse> getAllGDCourses(boolean refresh) {
        if (refresh) {
            fetchAllGDCourses(null);
        }
        if (this.allGDCourses.getValue() == null) {
            fetchAllGDCourses(null);
        }
        return this.allGDCourses;
    }

    /**
     * Reads what fetchAllGDCoursesbyTeacherId stored, falling back to an empty list.
     */
    public List<GoogleDriveCourseModel> getAllTeacherGDCourse() {
        this.type = new TypeToken<List<GoogleDriveCourseModel>>() {
        }.getType();
        List<GoogleDriveCourseModel> courses = new Gson().fromJson(this.sharedpreferences.getString("TEACHER_GOOGLE_DRIVE_COURSE_LIST", ""), this.type);
        if (courses == null) {
            courses = new ArrayList<>();
        }
        return courses;
    }

    /**
     * Reads TEACHER_ALL_COURSE_LIST as left by whichever of fetchAllCoursesByParam and
     * fetchAllCoursesByTeacherId answered last.
     */
    public List<TeacherPaidCourseModel> getAllTeacherPaidCourse() {
        this.type = new TypeToken<List<TeacherPaidCourseModel>>() {
        }.getType();
        List<TeacherPaidCourseModel> courses = new Gson().fromJson(this.sharedpreferences.getString("TEACHER_ALL_COURSE_LIST", ""), this.type);
        if (courses == null) {
            courses = new ArrayList<>();
        }
        return courses;
    }

    /**
     * Returns subTypes after choosing how to fill it for the category. With nothing posted yet it
     * fetches. With an answer showing and this category not yet in subCatResponseList, it posts
     * null and fetches. With the category already cached, it posts null and then, from an io
     * thread, the cached response. Asking for "A", then "B", then "A" again, each after the
     * previous answer arrived, makes two requests; the third call is served from the map.
     */
    public LiveData<CourseSubCategoryResponse> getCategory(String category) {
        if (this.subTypes.getValue() == null) {
            this.getSubCategory(category);
        } else if (this.subTypes.getValue() != null && !this.subCatResponseList.containsKey(category)) {
            this.subTypes.postValue(null);
            this.getSubCategory(category);
        } else {
            this.subTypes.postValue(null);
            // postSubTypes returns a non-null string because fromCallable rejects a null result.
            Observable.fromCallable(() -> postSubTypes(category)).subscribeOn(Schedulers.io()).subscribe();
        }
        return this.subTypes;
    }

    /**
     * Filters the cached full list by comparing each course's exam category with the requested one
     * through AppHelper.matchesCategory. Matches keep their cache order.
     */
    public List<CourseModel> getCategoryCourses(String category) {
        final List<CourseModel> allCourse = this.getAllCourse();
        this.type = new TypeToken<List<CourseModel>>() {
        }.getType();
        final ArrayList<CourseModel> list = new ArrayList<>();
        for (int i = 0; i < allCourse.size(); ++i) {
            if (AppHelper.matchesCategory(allCourse.get(i).getExamCategory(), category)) {
                list.add(allCourse.get(i));
            }
        }
        return list;
    }

    /**
     * Filters the cached GoogleDrive list by exam category, ignoring case, so "Bank" matches
     * "bank".
     */
    public List<GoogleDriveCourseModel> getCategoryGoogleDriveCourses(String category) {
        this.type = new TypeToken<List<GoogleDriveCourseModel>>() {
        }.getType();
        List<GoogleDriveCourseModel> courses = new Gson().fromJson(this.sharedpreferences.getString("GOOGLE_DRIVE_COURSE_LIST", ""), this.type);
        if (courses == null) {
            courses = new ArrayList<>();
        }
        final ArrayList<GoogleDriveCourseModel> list = new ArrayList<>();
        for (int i = 0; i < courses.size(); ++i) {
            if (courses.get(i).getExamCategory().equalsIgnoreCase(category)) {
                list.add(courses.get(i));
            }
        }
        return list;
    }

    /**
     * Parses CURRENT_COURSE_BY_ID into one model, falling back to a new CourseModel when nothing
     * is stored.
     */
    public CourseModel getCourseById() {
        this.type = new TypeToken<CourseModel>() {
        }.getType();
        CourseModel m = new Gson().fromJson(this.sharedpreferences.getString("CURRENT_COURSE_BY_ID", ""), this.type);
        if (m == null) {
            m = new CourseModel();
        }
        return m;
    }

    /**
     * Reads ALL_CATEGORIES_LIST. A stored empty list and a missing entry both come back as a new
     * empty list, which is the state the isListEmpty checks in fetchCategories treat as needing a
     * download.
     */
    public List<CourseCategoryItem> getCourseCategoriesFromCache() {
        this.type = new TypeToken<List<CourseCategoryItem>>() {
        }.getType();
        List<CourseCategoryItem> categories = new Gson().fromJson(this.sharedpreferences.getString("ALL_CATEGORIES_LIST", ""), this.type);
        List<CourseCategoryItem> list;
        if (AppHelper.isListEmpty(categories)) {
            list = new ArrayList<>();
        } else {
            list = categories;
        }
        return list;
    }

    /**
     * Flattens the cached demo requests into single course ids. Each entry's course id holds a
     * comma-separated list, so entries "12,15" and "20" give 12, 15 and 20 in that order.
     */
    public void getDemoCourseList() {
        this.type = new TypeToken<List<DemoRequestResponseDataModel>>() {
        }.getType();
        final ArrayList<String> list = new ArrayList<>();
        // A missing entry deserialises to null here and is treated as an empty list.
        List<DemoRequestResponseDataModel> list2 = new Gson().fromJson(this.sharedpreferences.getString("DEMO_COURSES", null), this.type);
        if (list2 == null) {
            list2 = new ArrayList<>();
        }
        Logger.log(new StringBuilder("DEMO COURSE: ").append(list2.toString()).toString());
        if (!list2.isEmpty()) {
            Iterator<DemoRequestResponseDataModel> iterator = list2.iterator();
            while (iterator.hasNext()) {
                final StringTokenizer stringTokenizer = new StringTokenizer(iterator.next().getCourseId(), ",");
                while (stringTokenizer.hasMoreTokens()) {
                    list.add(stringTokenizer.nextToken());
                }
            }
        }
        Logger.log("demoCourseIds : "+list);
    }

    /**
     * Returns the discount stored by discount, or null when none is stored; the price and order
     * methods treat null as no coupon. The JSON is parsed again on every call.
     */
    @Override
    public DiscountModel getDiscount() {
        this.type = new TypeToken<DiscountModel>() {
        }.getType();
        return new Gson().fromJson(this.sharedpreferences.getString("DISCOUNT_MODEL", (String)null), this.type);
    }

    /**
     * Picks cached courses for one category item. A course that lists categories is kept when that
     * list contains the item's id, or when its exam category equals the item's ignoring case. A
     * course with an empty category list is kept only on that exam category match. So a course
     * whose categories contain the item's id is kept whatever its exam category says.
     */
    public List<CourseModel> getFitAppCategoryCourses(final CourseCategoryItem courseCategoryItem) {
        this.type = new TypeToken<List<CourseModel>>() {
        }.getType();
        final List<CourseModel> courses = new Gson().fromJson(this.sharedpreferences.getString("ALL_COURSE_LIST", ""), this.type);
        List<CourseModel> list = courses;
        if (courses == null) {
            list = new ArrayList<>();
        }
        final ArrayList<CourseModel> list2 = new ArrayList<>();
        for (final CourseModel courseModel : list) {
            if (!courseModel.getCategories().isEmpty()) {
                if (!courseModel.getCategories().contains(courseCategoryItem.getId()) && !courseModel.getExamCategory().equalsIgnoreCase(courseCategoryItem.getExamCategory())) {
                    continue;
                }
                list2.add(courseModel);
            }
            else if (courseModel.getExamCategory().equalsIgnoreCase(courseCategoryItem.getExamCategory())) {
                list2.add(courseModel);
            }
        }
        return list2;
    }

    /**
     * Adds one extra to the base price with integer arithmetic and no discount. Study material
     * wins when both flags are 1, so price "500", study material discount price "200" and book
     * price "150" give "700". With neither flag the stored price string is returned unchanged.
     */
    public String getFullPrice(CourseModel courseModel, int isStudyMaterialSelected, int isBookSelected) {
        if (isStudyMaterialSelected == 1) {
            return String.valueOf(Integer.parseInt(courseModel.getPrice()) + Integer.parseInt(courseModel.getStudyMaterial().getDiscountPrice()));
        }
        if (isBookSelected == 1) {
            return String.valueOf(Integer.parseInt(courseModel.getPrice()) + Integer.parseInt(courseModel.getBookModel().getPrice()));
        }
        return courseModel.getPrice();
    }

    /**
     * GoogleDrive twin of getCategory, using gdSubTypes, gdSubCatResponseList and getGDSubCategory
     * in the same three branches.
     */
    public LiveData<CourseSubCategoryResponse> getGDCategory(String category) {
        if (this.gdSubTypes.getValue() == null) {
            this.getGDSubCategory(category);
        } else if (this.gdSubTypes.getValue() != null && !this.gdSubCatResponseList.containsKey(category)) {
            this.gdSubTypes.postValue(null);
            this.getGDSubCategory(category);
        } else {
            this.gdSubTypes.postValue(null);
            Observable.fromCallable(() -> postGDSubTypes(category)).subscribeOn(Schedulers.io()).subscribe();
        }
        return this.gdSubTypes;
    }

    /**
     * Starts filterGDSubCategorized on an io thread and returns gdCategorizedList at once. The
     * filtered list arrives later through postValue.
     */
    public LiveData<List<GoogleDriveCourseModel>> getGDSubCategorizedList(String category) {
        Observable.fromCallable(() -> filterGDSubCategorized(category)).subscribeOn(Schedulers.io()).subscribe();
        return this.gdCategorizedList;
    }

    /**
     * Fetches sub-categories for one GoogleDrive category. A 2xx answer with a body is remembered
     * in gdSubCatResponseList, which lets getGDCategory skip the request later, and then posted to
     * gdSubTypes.
     */
    public void getGDSubCategory(final String category) {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getGoogleDriveSubCategories(category).enqueue(new Callback<CourseSubCategoryResponse>() {
                @Override
                public void onFailure(@NonNull Call<CourseSubCategoryResponse> call, @NonNull Throwable t) {
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(Call<CourseSubCategoryResponse> call, @NonNull Response<CourseSubCategoryResponse> response) {
                    // A bodyless or non-2xx answer posts nothing, so gdSubTypes keeps the null
                    // that getGDCategory may have posted.
                    if (response.isSuccessful() && response.code() < 300 && response.body() != null) {
                        CourseViewModel.this.gdSubCatResponseList.put(category, response.body());
                        CourseViewModel.this.gdSubTypes.postValue(response.body());
                    }
                }
            });
        } else {
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
        }
    }

    /**
     * Reads MY_COURSE_LIST from fetchMyCourses, falling back to an empty list.
     */
    public List<CourseModel> getMyCourse() {
        this.type = new TypeToken<List<CourseModel>>() {
        }.getType();
        List<CourseModel> courses = new Gson().fromJson(this.sharedpreferences.getString("MY_COURSE_LIST", ""), this.type);
        if (courses == null) {
            courses = new ArrayList<>();
        }
        return courses;
    }

    /**
     * Returns null, not an empty model, when nothing is stored, so callers must check.
     */
    public AppCategoryDataModel getSelectedAppCategoryModel() {
        this.type = new TypeToken<AppCategoryDataModel>() {
        }.getType();
        return new Gson().fromJson(this.sharedpreferences.getString("SELECTED_APP_CATEGORY_MODEL", ""), this.type);
    }

    /**
     * After clearBookUserModel or resetBookCourseModel this returns a new, empty StoreOrderModel.
     */
    public StoreOrderModel getSelectedBookUserModel() {
        this.type = new TypeToken<StoreOrderModel>() {
        }.getType();
        StoreOrderModel m = new Gson().fromJson(this.sharedpreferences.getString("SELECTED_BOOK_USER_MODEL", ""), this.type);
        if (m == null) {
            m = new StoreOrderModel();
        }
        return m;
    }

    /**
     * Reads the course stored by setSelectedCourse and never returns null: an empty entry gives a
     * new CourseModel.
     */
    public CourseModel getSelectedCourse() {
        this.type = new TypeToken<CourseModel>() {
        }.getType();
        CourseModel m = new Gson().fromJson(this.sharedpreferences.getString("SELECTED_COURSE", ""), this.type);
        if (m == null) {
            m = new CourseModel();
        }
        return m;
    }

    /**
     * Delivers the selected course to the listener with the same fallback to a new CourseModel.
     */
    public void getSelectedCourse(CourseDetailListener courseDetailListener) {
        this.type = new TypeToken<CourseModel>() {
        }.getType();
        CourseModel m = new Gson().fromJson(this.sharedpreferences.getString("SELECTED_COURSE", ""), this.type);
        courseDetailListener.onCourseLoaded(m == null ? new CourseModel() : m);
    }

    /**
     * Unlike getSelectedCourse, this returns null when no course is stored, which lets callers
     * tell an empty selection from a real one.
     */
    public CourseModel getSelectedCourseModel() {
        this.type = new TypeToken<CourseModel>() {
        }.getType();
        return new Gson().fromJson(this.sharedpreferences.getString("SELECTED_COURSE", null), this.type);
    }

    /**
     * Fills a DiscountFragment's views from the stored GoogleDrive course. The listener is cast to
     * DiscountFragment, so no other implementation works here. The model is also written into the
     * fragment's courseModel field, which createRazorPayOrder and callPaymentApi later read for
     * the GoogleDrive payment.
     */
    public void getSelectedGDCourse(final GoogleDriveDetailListener googleDriveDetailListener) {
        this.type = new TypeToken<GoogleDriveCourseModel>() {
        }.getType();
        GoogleDriveCourseModel courseModel = new Gson().fromJson(this.sharedpreferences.getString("SELECTED_GOOGLE_DRIVE_COURSE", ""), this.type);
        if (courseModel == null) {
            courseModel = new GoogleDriveCourseModel();
        }
        final DiscountFragment discountFragment = (DiscountFragment)googleDriveDetailListener;
        discountFragment.courseModel = courseModel;
        // The video id is taken after "=" or, failing that, after the last "/"
        String videoId = courseModel.getDemoVideo().substring(courseModel.getDemoVideo().lastIndexOf("=") + 1);
        // For "v/xyz" there is no "=", so lastIndexOf gives -1, the first substring is the whole
        // string, and the length test switches to the "/" rule, giving "xyz". "watch?v=abc" gives
        // "abc" directly.
        if (videoId.length() == courseModel.getDemoVideo().length() || videoId.isEmpty()) {
            videoId = courseModel.getDemoVideo().substring(courseModel.getDemoVideo().lastIndexOf("/") + 1);
        }
        // When no id is found, the player area is hidden and the thumbnail is loaded instead. The
        // player is still initialised below either way.
        if (videoId == null || videoId.isEmpty()) {
            discountFragment.playerLayout.setVisibility(View.GONE);
            discountFragment.thumbnailImage.setVisibility(View.VISIBLE);
            Glide.with(discountFragment.getContext()).load(courseModel.getThumbnail())
                    .into(discountFragment.thumbnailImage);
        }
        // The listener is stored on the fragment before initialize is called with the shared
        // player options, so the fragment holds the same object the player uses.
        discountFragment.playerListener = new PlayerInitListener(discountFragment, videoId);
        discountFragment.playerView.initialize(discountFragment.playerListener, PlayerConstants.PLAYER_OPTIONS);
        Logger.log("Hi  "+courseModel.getDemoVideo());
        discountFragment.titleText.setText(courseModel.getTitle());
        AppHelper.setDescriptionText(courseModel.getDescription(), (com.tornevo.core.utils.SeeMoreTextView) discountFragment.descriptionText);
        // Shows the rs string resource, a space and the stored price, with no discount applied.
        discountFragment.priceText.setText(String.format("%s %s", discountFragment.getActivity().getResources().getString(R.string.rs), courseModel.getPrice()));
        Glide.with(discountFragment.getActivity()).load(courseModel.getTeacherImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(discountFragment.teacherImage);
        discountFragment.teacherNameText.setText(courseModel.getTeacherName());
    }


    /**
     * Fills an InstructorFragment from the item stored by setSelectedInstructor, falling back to
     * an empty item. The listener is cast to InstructorFragment, and the app logo stands in while
     * the picture loads.
     */
    public void getSelectedInstructor(InstructorDetailListener listener) {
        type = new TypeToken<InstructorDataItem>() {}.getType();
        InstructorDataItem item = new Gson().fromJson(sharedpreferences.getString("SELECTED_INSTRUCTOR", ""), type);
        if (item == null) {
            item = new InstructorDataItem();
        }
        InstructorFragment instructorFragment = (InstructorFragment) listener;
        instructorFragment.nameView.setText(item.getName());
        Glide.with(instructorFragment.getActivity()).load(item.getPicture()).placeholder(R.drawable.app_logo)
                .into(instructorFragment.pictureView);
        // Both the features and the headline views are hidden here. The length check below still
        // looks at the features view's current text.
        instructorFragment.featuresView.setVisibility(View.GONE);
        instructorFragment.headlineView.setVisibility(View.GONE);
        // TextView.length counts the characters of the current text. Above 200,
        // AppHelper.makeTextViewResizable is applied with 3 and the view_full_description text.
        if (instructorFragment.featuresView.length() > 200) {
            AppHelper.makeTextViewResizable(instructorFragment.featuresView, 3,  instructorFragment.getString(R.string.view_full_description), true);
        }
    }

    /**
     * Reads the course stored by setSelectedOfflineCourse, falling back to a new
     * OfflineCenterCourseModel.
     */
    public OfflineCenterCourseModel getSelectedOfflineCourse() {
        this.type = new TypeToken<OfflineCenterCourseModel>() {
        }.getType();
        OfflineCenterCourseModel m = new Gson().fromJson(this.sharedpreferences.getString("SELECTED_OFFLINE_COURSE", ""), this.type);
        if (m == null) {
            m = new OfflineCenterCourseModel();
        }
        return m;
    }

    /**
     * Delivers the stored teacher course to the listener, falling back to a new
     * TeacherPaidCourseModel.
     */
    public void getSelectedTeacherCourse(final TeacherCourseDetailListener teacherCourseDetailListener) {
        this.type = new TypeToken<TeacherPaidCourseModel>() {
        }.getType();
        TeacherPaidCourseModel courseModel = new Gson().fromJson(this.sharedpreferences.getString("SELECTED_TEACHER_COURSE", ""), this.type);
        if (courseModel == null) {
            courseModel = new TeacherPaidCourseModel();
        }
        teacherCourseDetailListener.onTeacherCourseLoaded(courseModel);
    }

    /**
     * Filters allCourses on an io thread by exact, case-sensitive exam category, stores the result
     * in subCategorizedList and publishes it through categorizedList. Null is posted first so
     * observers clear the previous category. If allCourses has no value yet, only that null is
     * posted.
     */
    public LiveData<List<CourseModel>> getSubCategorizedList(String category) {
        Observable.fromCallable(() -> {
            final ArrayList<CourseModel> list = (ArrayList<CourseModel>)new ArrayList<CourseModel>();
            categorizedList.postValue(null);
            if (allCourses.getValue() != null) {
                for (final CourseModel courseModel : allCourses.getValue()) {
                    if (courseModel.getExamCategory().equals(category)) {
                        list.add(courseModel);
                    }
                }
                subCategorizedList.put(category, list);
                categorizedList.postValue(subCategorizedList.get(category));
            }
            return list;
        }).subscribeOn(Schedulers.io()).subscribe();
        return categorizedList;
    }

    /**
     * Fetches sub-categories for one category. A 2xx answer with a body is cached in
     * subCatResponseList before being posted to subTypes, so getCategory can serve it later.
     */
    public void getSubCategory(final String category) {
        if (AppHelper.isOnline(this.getApplication())) {
            this.api.getSubCategories(category).enqueue(new Callback<CourseSubCategoryResponse>() {
                @Override
                public void onFailure(@NonNull Call<CourseSubCategoryResponse> call, @NonNull Throwable t) {
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                }

                @Override
                public void onResponse(Call<CourseSubCategoryResponse> call, @NonNull Response<CourseSubCategoryResponse> response) {
                    if (response.isSuccessful() && response.code() < 300 && response.body() != null) {
                        CourseViewModel.this.subCatResponseList.put(category, response.body());
                        CourseViewModel.this.subTypes.postValue(response.body());
                    }
                }
            });
            return;
        }
        LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_connection, this.getApplication(), 0);
    }

    /**
     * Filters ALL_COURSE_SUB_LIST by exam category, ignoring case.
     */
    public List<CourseModel> getSubcriptionCategoryCourses(String category) {
        this.type = new TypeToken<List<CourseModel>>() {
        }.getType();
        List<CourseModel> courses = new Gson().fromJson(this.sharedpreferences.getString("ALL_COURSE_SUB_LIST", ""), this.type);
        if (courses == null) {
            courses = new ArrayList<>();
        }
        final ArrayList<CourseModel> list = new ArrayList<>();
        for (int i = 0; i < courses.size(); ++i) {
            if (courses.get(i).getExamCategory().equalsIgnoreCase(category)) {
                list.add(courses.get(i));
            }
        }
        return list;
    }

    /**
     * Reads ALL_COURSE_SUB_LIST from fetchSubscriptionCourses, falling back to an empty list.
     */
    public List<CourseModel> getSubscriptionCourses() {
        this.type = new TypeToken<List<CourseModel>>() {
        }.getType();
        List<CourseModel> courses = new Gson().fromJson(this.sharedpreferences.getString("ALL_COURSE_SUB_LIST", ""), this.type);
        if (courses == null) {
            courses = new ArrayList<>();
        }
        return courses;
    }

    /**
     * Uses the same extra selection as getFullPrice, then applies the discount through
     * getTransactionPrice. Price "500" plus study material "200" with 10 percent off gives
     * "630.0".
     */
    public String getTotalPrice(CourseModel model, int isStudyMaterialSelected, int isBookSelected) {
        if (isStudyMaterialSelected == 1) {
            int price = Integer.parseInt(model.getPrice());
            int studyPrice = Integer.parseInt(model.getStudyMaterial().getDiscountPrice());
            return getTransactionPrice(String.valueOf(price + studyPrice));
        } else if (isBookSelected == 1) {
            int price = Integer.parseInt(model.getPrice());
            int bookPrice = Integer.parseInt(model.getBookModel().getPrice());
            return getTransactionPrice(String.valueOf(price + bookPrice));
        } else {
            return getTransactionPrice(model.getPrice());
        }
    }
    /**
     * Applies the stored percentage coupon as price minus percentOff times price over 100: "500"
     * with percentOff "20" gives "400.0". Without a stored discount the input comes back
     * unchanged, so "500" stays "500" with no decimal part. percentOff goes through
     * Integer.parseInt, so it must be whole-number text.
     */
    public String getTransactionPrice(final String s) {
        String s2 = s;
        if (this.getDiscount() != null) {
            s2 = String.valueOf(Double.parseDouble(s) - Integer.parseInt(this.getDiscount().getPercentOff()) * Double.parseDouble(s) / 100.0);
        }
        return s2;
    }

    /**
     * True only when MY_COURSE_LIST holds at least one course; a missing entry counts as none.
     */
    public boolean isMyCoursePresent() {
        this.type = new TypeToken<List<CourseModel>>() {
        }.getType();
        List<CourseModel> courses = new Gson().fromJson(this.sharedpreferences.getString("MY_COURSE_LIST", ""), this.type);
        return (courses == null ? new ArrayList<>() : courses).size() > 0;
    }

    /**
     * Sends an access request for this course, with "1" as the request model's first field.
     * Offline, it does nothing and shows no message or dialog. A network failure closes the dialog
     * and writes only a log line.
     */
    public void itemAccessRequests(final ItemAccessListener itemAccessListener, final CourseModel courseModel) {
        final ItemAccessRequestModel itemAccessRequestModel = new ItemAccessRequestModel("1", courseModel.getId());
        if (AppHelper.isOnline(this.getApplication())) {
            itemAccessListener.showPleaseWaitDialog();
            this.api.requestItemAccess(itemAccessRequestModel).enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<StatusResponseModel> call, @NonNull Throwable t) {
                    itemAccessListener.dismissPleaseWaitDialog();
                    Logger.log(new StringBuilder().append("Item Access Request Failure : ").append(t.getMessage()).toString());
                }

                @Override
                public void onResponse(@NonNull Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                    // The dialog is always closed; only a successful response closes the screen
                    // and shows the success message.
                    itemAccessListener.dismissPleaseWaitDialog();
                    if (!response.isSuccessful()) {
                        LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.server_error, CourseViewModel.this.getApplication(), 0);
                        return;
                    }
                    itemAccessListener.close();
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.item_access_success_message, CourseViewModel.this.getApplication(), 0);
                    Logger.log("Item Access Request Submitted Successfully ");
                }
            });
        }
    }

    /**
     * Requests a demo for a GoogleDrive course with item type "6" and the phone number, without an
     * online check. A 200 answer builds an OTP dialog on the DiscountFragment's GoogleDrive
     * activity, so the listener must be a DiscountFragment on that path.
     */
    public void requestDemo(final GoogleDriveDetailListener googleDriveDetailListener, final String courseId, final String phone) {
        Logger.log(this.loginManager.getUserId() + " " + courseId + " 1 " + phone);
        this.api.requestDemo(this.loginManager.getUserId(), courseId, "6", phone).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onFailure(@NonNull Call<StatusResponseModel> call, @NonNull Throwable t) {
                Logger.log(LayoutInflaterUtils.appendThrowable(t, new StringBuilder("requestDemo onFailure ")));
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                Logger.log(new StringBuilder("requestDemo onResponse ").append(response.code()).toString());
                // Any body message is shown before the status is judged, so an error answer that
                // carries a message shows that text and also reaches handleErrorAuth.
                if (response.body() != null && response.body().getMessage() != null) {
                    Toast.makeText(CourseViewModel.this.getApplication(), (CharSequence)response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                // A 2xx other than 200 ends without action; only 200 builds the dialog, and every
                // non-2xx code goes to handleErrorAuth.
                if (response.isSuccessful()) {
                    if (response.code() < 300) {
                        if (response.code() == 200) {
                            final DiscountFragment discountFragment = (DiscountFragment)googleDriveDetailListener;
                            Objects.requireNonNull(discountFragment);
                            (discountFragment.otpDialog = new Dialog(discountFragment.googleDriveActivity)).requestWindowFeature(1);
                            discountFragment.otpDialog.getWindow().setBackgroundDrawable((Drawable)new ColorDrawable(0));
                            discountFragment.otpDialog.setContentView(R.layout.dialog_otp_check);
                            // A non-cancelable dialog ignores back presses and outside taps, so
                            // the submit and cancel buttons are the only way to act on it.
                            discountFragment.otpDialog.setCancelable(false);
                            discountFragment.otpSubmitButton = (TextView)discountFragment.otpDialog.findViewById(R.id.otp_submit);
                            discountFragment.otpView = (OtpTextView)discountFragment.otpDialog.findViewById(R.id.otp_view);
                            discountFragment.otpCancelButton = (TextView)discountFragment.otpDialog.findViewById(R.id.cancel);
                            ((TextView)discountFragment.otpDialog.findViewById(R.id.txt_otp_number)).setText(discountFragment.getResources().getString(R.string.otp_message));
                            // The click listeners are attached right after show, within the same
                            // main-thread callback, so no click can be handled before they are
                            // set.
                            discountFragment.otpDialog.show();
                            discountFragment.otpSubmitButton.setOnClickListener((View.OnClickListener)new DemoVerifyClickListener(discountFragment));
                            discountFragment.otpCancelButton.setOnClickListener((View.OnClickListener)new DemoVerifyCancelClickListener(discountFragment));
                        }
                        return;
                    }
                }
                CourseViewModel.this.handleErrorAuth(googleDriveDetailListener, response.code());
            }
        });
    }

    /**
     * The same demo verification for the checkout screens (FitAppSliderCourseActivity): on success
     * the OTP dialog is closed and the screen finishes.
     */
    public void requestDemoVerification(final CheckoutListener checkoutListener, final String courseId, final String code) {
        Logger.log(this.loginManager.getUserId() + " " + courseId + " 1");
        this.api.verifyDemo(this.loginManager.getUserId(), courseId, "1", code).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onFailure(@NonNull Call<StatusResponseModel> call, @NonNull Throwable t) {
                Logger.log(LayoutInflaterUtils.appendThrowable(t, new StringBuilder("requestDemoVerification onFailure ")));
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                // Without a body message the invalid_code text is shown, even when the status is
                // 200.
                if (response.body() != null && response.body().getMessage() != null) {
                    Toast.makeText(CourseViewModel.this.getApplication(), (CharSequence) response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.invalid_code, CourseViewModel.this.getApplication(), 0);
                }
                // Only exactly 200 closes the dialog and finishes the screen; every other code
                // goes to handleErrorAuth.
                if (response.isSuccessful() && response.code() == 200) {
                    checkoutListener.dismissOtpAndFinish();
                } else {
                    handleErrorAuth(checkoutListener, response.code());
                }
            }
        });
    }

    /**
     * Verifies a regular course demo code with item type "1" and reports success through
     * onDemoVerified. Messages are handled as in the CheckoutListener overload above.
     */
    public void requestDemoVerification(final CourseDetailListener courseDetailListener, final String courseId, final String code) {
        Logger.log(this.loginManager.getUserId() + " " + courseId + " 1");
        this.api.verifyDemo(this.loginManager.getUserId(), courseId, "1", code).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onFailure(@NonNull Call<StatusResponseModel> call, @NonNull Throwable t) {
                Logger.log(LayoutInflaterUtils.appendThrowable(t, new StringBuilder("requestDemoVerification onFailure ")));
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                Logger.log(new StringBuilder("requestDemoVerification onResponse ").append(response.code()).toString());
                if (response.body() != null && response.body().getMessage() != null) {
                    Toast.makeText(CourseViewModel.this.getApplication(), (CharSequence)response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                else {
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.invalid_code, CourseViewModel.this.getApplication(), 0);
                }
                if (response.isSuccessful() && response.code() == 200) {
                    courseDetailListener.onDemoVerified();
                }
                else {
                    handleErrorAuth(courseDetailListener, response.code());
                }
            }
        });
    }

    /**
     * Sends an EMI request with the user's name, phone and message, without an online check. Both
     * dialog paths cast the listener to EmiActivity. A 200 with a message shows the success
     * dialog, whose OK runs CancelClickListener with the activity and dialog. A 400 shows the
     * failure dialog, whose OK only cancels it. Any other non-2xx code goes to handleErrorAuth.
     */
    public void requestEmi(final EmiListener emiListener, final String courseId, final String name, final String phone, final String message) {
        Logger.log(this.loginManager.getUserId() + " " + courseId + " 1 " + phone);
        this.api.requestEmi(this.loginManager.getUserId(), courseId, "1", name, phone, message).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onFailure(@NonNull Call<StatusResponseModel> call, @NonNull Throwable t) {
                Logger.log(LayoutInflaterUtils.appendThrowable(t, new StringBuilder("requestEMI onFailure ")));
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                Logger.log(new StringBuilder("requestEMI onResponse ").append(response.code()).toString());
                if (response.isSuccessful() && response.code() < 300) {
                    // A 2xx other than 200, or a 200 without a message, returns without a dialog.
                    if (response.code() == 200 && response.body() != null && response.body().getMessage() != null) {
						final EmiActivity emiActivity = (EmiActivity)emiListener;
                        Objects.requireNonNull(emiActivity);
                        final Dialog dialog = new Dialog((Context)emiActivity);
                        dialog.requestWindowFeature(1);
                        dialog.getWindow().setBackgroundDrawable((Drawable)new ColorDrawable(0));
                        dialog.setContentView(R.layout.dialog_emi_success);
                        dialog.setCancelable(false);
                        dialog.findViewById(R.id.ok).setOnClickListener((View.OnClickListener)new CancelClickListener(emiActivity, dialog));
                        dialog.show();
					}
                    return;
                }
                if (response.code() == 400) {
                    final EmiActivity emiActivity2 = (EmiActivity)emiListener;
                    Objects.requireNonNull(emiActivity2);
                    final Dialog dialog2 = new Dialog((Context)emiActivity2);
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.dialog_emi_failure);
                    dialog2.getWindow().setBackgroundDrawable((Drawable)new ColorDrawable(0));
                    dialog2.setCancelable(false);
                    dialog2.findViewById(R.id.ok).setOnClickListener(v -> dialog2.cancel());
                    dialog2.show();
                }
				else {
                    CourseViewModel.this.handleErrorAuth(emiListener, response.code());
            }
        }});
    }

    /**
     * Storing null through an editor removes the key, so SELECTED_BOOK_USER_MODEL then reads as
     * nothing and getSelectedBookUserModel returns a new model. submitOrder calls this after a
     * successful order.
     */
    public void resetBookCourseModel() {
        this.editor.putString("SELECTED_BOOK_USER_MODEL", (String)null);
        this.editor.commit();
    }

    /**
     * Clears LAST_PURCHASE_MODEL the same way, by storing null.
     */
    public void resetPurchaseModel() {
        this.editor.putString("LAST_PURCHASE_MODEL", (String)null);
        this.editor.commit();
    }

    /**
     * Stores the purchase as JSON under LAST_PURCHASE_MODEL with a synchronous commit.
     */
    public void savePurchaseModel(final PurchaseModel purchaseModel) {
        this.editor.putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchaseModel));
        this.editor.commit();
    }

    /**
     * Uses the static CourseFragment.pagerAdapter, which must already be set, since requireNonNull
     * throws otherwise. Each course whose exam category differs from the for_all string, ignoring
     * case, triggers notifyDataSetChanged and a debug log. One more notification follows when
     * MY_COURSE_LIST holds no course.
     */
    public void setCategories(final Response<CourseResponseModel> response) {
        for (int i = 0; i < response.body().getData().size(); ++i) {
            final String examCategory = response.body().getData().get(i).getExamCategory();
            if (!examCategory.equalsIgnoreCase(this.getApplication().getResources().getString(R.string.for_all))) {
                Objects.requireNonNull(CourseFragment.pagerAdapter);
                CourseFragment.pagerAdapter.notifyDataSetChanged();
                Log.d("CourseViewModel", examCategory);
            }
        }
        if (!this.isMyCoursePresent()) {
            final CourseFragment.CoursePagerAdapter adapter = CourseFragment.pagerAdapter;
            this.getApplication().getResources().getString(R.string.my_courses);
            Objects.requireNonNull(adapter);
            CourseFragment.pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stored with commit, so getSelectedAppCategoryModel returns this model on the very next call.
     */
    public void setSelectedAppCategoryModel(AppCategoryDataModel model) {
        this.editor.putString("SELECTED_APP_CATEGORY_MODEL", new Gson().toJson(model));
        this.editor.commit();
    }

    /**
     * Committed synchronously, so getSelectedCourse, getSelectedCourseModel and the listener
     * variant all return this model on the next call.
     */
    public void setSelectedCourse(CourseModel model) {
        this.editor.putString("SELECTED_COURSE", new Gson().toJson(model));
        this.editor.commit();
    }

    /**
     * Stored under SELECTED_GOOGLE_DRIVE_COURSE for getSelectedGDCourse.
     */
    public void setSelectedGDCourse(GoogleDriveCourseModel model) {
        this.editor.putString("SELECTED_GOOGLE_DRIVE_COURSE", new Gson().toJson(model));
        this.editor.commit();
    }

    /**
     * Stored under SELECTED_INSTRUCTOR for getSelectedInstructor.
     */
    public void setSelectedInstructor(InstructorDataItem item) {
        this.editor.putString("SELECTED_INSTRUCTOR", new Gson().toJson(item));
        this.editor.commit();
    }

    /**
     * Stored under SELECTED_OFFLINE_COURSE for getSelectedOfflineCourse.
     */
    public void setSelectedOfflineCourse(OfflineCenterCourseModel model) {
        this.editor.putString("SELECTED_OFFLINE_COURSE", new Gson().toJson(model));
        this.editor.commit();
    }

    /**
     * Stored under SELECTED_TEACHER_COURSE for getSelectedTeacherCourse.
     */
    public void setSelectedTeacherCourse(final TeacherPaidCourseModel teacherPaidCourseModel) {
        this.editor.putString("SELECTED_TEACHER_COURSE", new Gson().toJson(teacherPaidCourseModel));
        this.editor.commit();
    }

    /**
     * Sends the shipping details of a StoreOrderModel field by field. On a 2xx answer with a body,
     * the stored book user model is cleared. A network failure writes only a log line, and offline
     * a no_internet_connection toast is shown.
     */
    public void submitOrder(final CommonListener commonListener, final StoreOrderModel storeOrderModel) {
        if (AppHelper.isOnline(this.getApplication())) {
            Logger.log(new StringBuilder("submitOrder: ").append(storeOrderModel.toString()).toString());
            // The argument order follows ApiService.submitOrder: purchase, user and product ids,
            // email, phone, city, landmark, state, address, pin code, color, size, quantity,
            // second phone, care-of and post.
            this.api.submitOrder(storeOrderModel.getPurchaseId(), storeOrderModel.getUserId(), storeOrderModel.getProductId(), storeOrderModel.getEmail(), storeOrderModel.getPhone(), storeOrderModel.getCity(), storeOrderModel.getLandmark(), storeOrderModel.getState(), storeOrderModel.getAddress(), storeOrderModel.getPinCode(), storeOrderModel.getColor(), storeOrderModel.getSize(), storeOrderModel.getQuantity(), storeOrderModel.getPhone2(), storeOrderModel.getCareOf(), storeOrderModel.getPost()).enqueue(new Callback<SubmitOrderResponse>() {
                @Override
                public void onFailure(@NonNull Call<SubmitOrderResponse> call, @NonNull Throwable t) {
                    Logger.log("onFailure: " + t);
                }

                @Override
                public void onResponse(@NonNull Call<SubmitOrderResponse> call, @NonNull Response<SubmitOrderResponse> response) {
                    Logger.log(new StringBuilder("onResponse: Code - ").append(response.code()).toString());
                    if (response.isSuccessful() && response.body() != null) {
                        Logger.log("onResponse: submitOrder");
                        resetBookCourseModel();
                        return;
                    }
                    handleErrorAuth(commonListener, response.code());
                }
            });
        }
        else {
            LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.no_internet_connection, this.getApplication(), 0);
        }
    }

    /**
     * Teacher course version of requestDemo with item type "1". On a 200 it asks the listener to
     * show its own OTP dialog instead of building one here.
     */
    public void requestDemo(final TeacherCourseDetailListener teacherCourseDetailListener, final String courseId, final String phone) {
        Logger.log(this.loginManager.getUserId() + " " + courseId + " 1 " + phone);
        this.api.requestDemo(this.loginManager.getUserId(), courseId, "1", phone).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onFailure(@NonNull Call<StatusResponseModel> call, @NonNull Throwable t) {
                Logger.log(LayoutInflaterUtils.appendThrowable(t, new StringBuilder("requestDemo onFailure ")));
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                Logger.log(new StringBuilder("requestDemo onResponse ").append(response.code()).toString());
                if (response.body() != null && response.body().getMessage() != null) {
                    Toast.makeText(CourseViewModel.this.getApplication(), (CharSequence)response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                if (response.isSuccessful()) {
                    if (response.code() < 300) {
                        if (response.code() == 200) {
                            teacherCourseDetailListener.showOtpDialog();
                        }
                        return;
                    }
                }
                CourseViewModel.this.handleErrorAuth(teacherCourseDetailListener, response.code());
            }
        });
    }

    /**
     * Regular course demo request with item type "1". The body message is shown only on a 200,
     * which then asks for the OTP dialog. A 400 shows demo_course_already_activated instead of
     * going to handleErrorAuth, and any other 2xx ends without action.
     */
    public void requestDemo(final CourseDetailListener courseDetailListener, final String courseId, final String phone) {
        Logger.log(this.loginManager.getUserId() + " " + courseId + " 1 " + phone);
        this.api.requestDemo(this.loginManager.getUserId(), courseId, "1", phone).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onFailure(@NonNull Call<StatusResponseModel> call, @NonNull Throwable t) {
                Logger.log(LayoutInflaterUtils.appendThrowable(t, new StringBuilder("requestDemo onFailure ")));
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                Logger.log(new StringBuilder("requestDemo onResponse ").append(response.code()).toString());
                if (response.isSuccessful()) {
                    if (response.code() < 300) {
                        if (response.code() == 200) {
                            if (response.body() != null && response.body().getMessage() != null) {
                                Toast.makeText(CourseViewModel.this.getApplication(), (CharSequence)response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            courseDetailListener.showOtpDialog();
                        }
                        return;
                    }
                }
                if (response.code() == 400) {
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.demo_course_already_activated, CourseViewModel.this.getApplication(), 0);
                } else {
                    CourseViewModel.this.handleErrorAuth(courseDetailListener, response.code());
                }
            }
        });
    }

    /**
     * Verifies a GoogleDrive demo code with item type "6". On a 200 it closes the OTP dialog that
     * requestDemo built and finishes the hosting activity, so the listener must be the
     * DiscountFragment whose otpDialog was set.
     */
    public void requestDemoVerification(final GoogleDriveDetailListener googleDriveDetailListener, final String courseId, final String code) {
        Logger.log(this.loginManager.getUserId() + " " + courseId + " 1");
        this.api.verifyDemo(this.loginManager.getUserId(), courseId, "6", code).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onFailure(@NonNull Call<StatusResponseModel> call, @NonNull Throwable t) {
                Logger.log(LayoutInflaterUtils.appendThrowable(t, new StringBuilder("requestDemoVerification onFailure ")));
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                Logger.log(new StringBuilder("requestDemoVerification onResponse ").append(response.code()).toString());
                if (response.body() != null && response.body().getMessage() != null) {
                    Toast.makeText(CourseViewModel.this.getApplication(), (CharSequence)response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                else {
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.invalid_code, CourseViewModel.this.getApplication(), 0);
                }
                if (response.isSuccessful() && response.code() == 200) {
                    ((DiscountFragment)googleDriveDetailListener).otpDialog.dismiss();
                    ((DiscountFragment)googleDriveDetailListener).getActivity().finish();
                }
                else {
                    CourseViewModel.this.handleErrorAuth(googleDriveDetailListener, response.code());
                }
            }
        });
    }

    /**
     * Teacher course verification with item type "1", reporting success through onDemoVerified.
     * Messages are handled as in the other overloads.
     */
    public void requestDemoVerification(final TeacherCourseDetailListener teacherCourseDetailListener, final String courseId, final String code) {
        Logger.log(this.loginManager.getUserId() + " " + courseId + " 1");
        this.api.verifyDemo(this.loginManager.getUserId(), courseId, "1", code).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onFailure(@NonNull Call<StatusResponseModel> call, @NonNull Throwable t) {
                Logger.log(LayoutInflaterUtils.appendThrowable(t, new StringBuilder("requestDemoVerification onFailure ")));
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                Logger.log(new StringBuilder("requestDemoVerification onResponse ").append(response.code()).toString());
                if (response.body() != null && response.body().getMessage() != null) {
                    Toast.makeText(CourseViewModel.this.getApplication(), (CharSequence)response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                else {
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.invalid_code, CourseViewModel.this.getApplication(), 0);
                }
                if (response.isSuccessful() && response.code() == 200) {
                    teacherCourseDetailListener.onDemoVerified();
                }
                else {
                    CourseViewModel.this.handleErrorAuth(teacherCourseDetailListener, response.code());
                }
            }
        });
    }

    /**
     * Verifies a demo code. Whenever the answer carries a message, it refreshes the demo cache and
     * swaps MyCourseFragment into the hosting screen, chosen by the activity's class. That swap
     * depends only on the message being present, while onDemoVerified still requires a 200.
     */
    public void requestDemoVerification(final CourseDetailListener courseDetailListener, final String courseId, final String code, final Activity activity) {
        Logger.log(this.loginManager.getUserId() + " " + courseId + " 1");
        this.api.verifyDemo(this.loginManager.getUserId(), courseId, "1", code).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onFailure(@NonNull Call<StatusResponseModel> call, @NonNull Throwable t) {
                Logger.log(LayoutInflaterUtils.appendThrowable(t, new StringBuilder("requestDemoVerification onFailure ")));
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                Logger.log(new StringBuilder("requestDemoVerification onResponse ").append(response.code()).toString());
                if (response.body() != null && response.body().getMessage() != null) {
                    Toast.makeText(CourseViewModel.this.getApplication(), (CharSequence)response.body().getMessage(), Toast.LENGTH_LONG).show();
                    // fetchDemoCourses runs asynchronously, so DEMO_COURSES may still hold the
                    // previous list when the new fragment starts.
                    CourseViewModel.this.fetchDemoCourses();
                    // Show the user's courses in the hosting screen
                    if (activity instanceof CourseActivity) {
                        FragmentManager fragmentManager = ((CourseActivity) activity).getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.layout, new MyCourseFragment(), "MyCourseFragment");
                        transaction.commit();
                    } else if (activity instanceof SliderCourseActivity) {
                        // The main layout is hidden and the fragment container shown before the
                        // replace, so only the new fragment is visible on this screen.
                        activity.findViewById(R.id.mainLayout).setVisibility(View.GONE);
                        activity.findViewById(R.id.fragmentLayout).setVisibility(View.VISIBLE);
                        FragmentManager fragmentManager = ((SliderCourseActivity) activity).getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.fragmentLayout, new MyCourseFragment(), "MyCourseFragment");
                        transaction.commit();
                    } else if (activity instanceof ExampurStyleCourseActivity) {
                        FragmentManager fragmentManager = ((ExampurStyleCourseActivity) activity).getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.layout, new MyCourseFragment(), "MyCourseFragment");
                        // commitAllowingStateLoss does not throw when the activity has already
                        // saved its state, whereas commit in the other two branches does.
                        transaction.commitAllowingStateLoss();
                    }
                }
                else {
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.invalid_code, CourseViewModel.this.getApplication(), 0);
                }
                if (response.isSuccessful() && response.code() == 200) {
                    courseDetailListener.onDemoVerified();
                }
                else {
                    CourseViewModel.this.handleErrorAuth(courseDetailListener, response.code());
                }
            }
        });
    }

    /**
     * Runs on an io thread from getGDSubCategorizedList. It posts null first, then the courses
     * from allGDCourses whose exam category equals the category exactly, and also keeps that list
     * in gdSubCategorizedList. Returning the list gives fromCallable the non-null value it
     * requires, even when the list stays empty.
     */
    private List filterGDSubCategorized(String category) {
		final ArrayList<GoogleDriveCourseModel> categorized = new ArrayList<GoogleDriveCourseModel>();
        this.gdCategorizedList.postValue(null);
        if (this.allGDCourses.getValue() != null) {
            for (final GoogleDriveCourseModel course : this.allGDCourses.getValue().getData()) {
                if (course.getExamCategory().equals(category)) {
                    categorized.add(course);
                }
            }
            this.gdSubCategorizedList.put(category, categorized);
            this.gdCategorizedList.postValue(this.gdSubCategorizedList.get(category));
        }
		return categorized;
    }

    /**
     * Posts the cached response for the category to subTypes from the io thread. The empty-string
     * return only satisfies fromCallable, which rejects null.
     */
    private String postSubTypes(String category) {
        this.subTypes.postValue(this.subCatResponseList.get(category));
        return "";
    }

    /**
     * GoogleDrive twin of postSubTypes, reading gdSubCatResponseList.
     */
    private String postGDSubTypes(String category) {
        this.gdSubTypes.postValue(this.gdSubCatResponseList.get(category));
        return "";
    }

    /**
     * Rebuilds the slug list under FIREBASE_ALL_COURSES from free courses only, those whose isPaid
     * is "0", each given the fixed prefix ending in "-np-". For course a with isPaid "1" and
     * course b with isPaid "0", the stored JSON holds one entry: that prefix followed by b's slug.
     * The remove and the put use separate editors with apply.
     */
    private void resetAllCourseSlugs(List<CourseModel> list) {
        this.sharedpreferences.edit().remove("FIREBASE_ALL_COURSES").apply();
        ArrayList<String> slugList = new ArrayList<String>();
        for (CourseModel course : list) {
            if (course.getIsPaid().equals("0")) {
                slugList.add(new StringBuilder("com.tornevo.dream_classes-np-").append(course.getCourseSlug()).toString());
            }
        }
        this.sharedpreferences.edit().putString("FIREBASE_ALL_COURSES", new Gson().toJson(slugList)).apply();
    }

    /**
     * Stores every course's slug, with the other fixed prefix, under the given key, so paid and
     * free courses are both included. Each caller passes that same key to
     * FirebaseTopicSubscriber.subscribe right afterwards.
     */
    private void resetCourseSlugs(List<CourseModel> list, String key) {
        this.sharedpreferences.edit().remove(key).apply();
        final ArrayList<String> slugList = new ArrayList<String>();
        for (final CourseModel course : list) {
            slugList.add(new StringBuilder("com.tornevo.dream_classes-").append(course.getCourseSlug()).toString());
        }
        this.sharedpreferences.edit().putString(key, new Gson().toJson(slugList)).apply();
    }

    /**
     * Fetches one instructor's courses without an online check. Any body is shown to the listener,
     * and a code of 400 or more also goes to handleErrorAuth. A network failure is only logged, so
     * the listener is not told to stop loading.
     */
    public void getInstructorCourses(CourseListCallback listener, String instructorId) {
        this.api.getInstructorCourses(instructorId).enqueue(new Callback<CourseResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CourseResponseModel> call, @NonNull Response<CourseResponseModel> response) {
                if (response.body() != null) {
                    Logger.log(new StringBuilder("onResponse: ").append(response.body().getData().toString()).toString());
                    listener.showCourses(response.body().getData());
                }
                if (response.code() >= 400) {
                    handleErrorAuth(listener, response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CourseResponseModel> call, @NonNull Throwable t) {
                Logger.log(new StringBuilder("onFailure: ").append(t.getLocalizedMessage()).toString());
            }
        });
    }

    /**
     * Parses getTotalPrice, which gives "630.0" with a discount and "700" without. Both parse; a
     * non-numeric price string throws NumberFormatException.
     */
    public Double getTotalPriceInDouble(CourseModel model, int isStudyMaterialSelected, int isBookSelected) {
        return Double.parseDouble(getTotalPrice(model, isStudyMaterialSelected, isBookSelected));
    }

    /**
     * Order creation for the GoogleDrive checkout screen. It sends blank upsell and installment
     * arguments and, on success, starts checkout with the activity the caller passed.
     */
    public void createRazorPayApi(final GoogleDriveCheckoutListener googleDriveCheckoutListener, final int itemId, final int itemType, final String desc, final String amount, final Activity activity, final int isStudyMaterialSelected, final int isBookSelected) {
        Logger.log("createRazorPayOrder Amount : %s", amount);
        this.editor.putString("RAZORPAY_ORDER_ID", "");
        // The coupon code is blank when no discount is stored; the item type is whatever the
        // caller passed.
        this.api.getRazorPayOrder(this.loginManager.getUserId(), itemId, itemType, (this.getDiscount() != null) ? this.getDiscount().getCouponCode() : "", AppHelper.getOrderParameter(this.sharedpreferences), String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), "", "", "", this.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onFailure(@NonNull Call<RazorPayOrderModel> call, @NonNull Throwable t) {
                Logger.log("createRazorPayOrder onFailure %s", t.getMessage());
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<RazorPayOrderModel> call, @NonNull Response<RazorPayOrderModel> response) {
                Logger.log("createRazorPayOrder onResponse %s", response.code());
                if (response.isSuccessful()) {
                    Logger.log("Body : %s", response.body().toString());
                    CourseViewModel.this.editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    CourseViewModel.this.editor.commit();
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.transaction_initiated, CourseViewModel.this.getApplication(), 1);
                    googleDriveCheckoutListener.startRazorPayCheckout(itemId, itemType, desc, amount, activity);
                }
            }
        });
    }

    /**
     * Uses the V2 order endpoint with a fixed "1" where the other order calls send upsell and
     * installment values. On success the listener's startPurchase receives the caller's values.
     */
    public void createRazorPayApi(final PaymentListener2 paymentListener2, final int itemId, final int itemType, final String desc, final String amount, final Activity activity, final int isStudyMaterialSelected, final int isBookSelected) {
        Logger.log("createRazorPayOrder Amount : %s", amount);
        this.editor.putString("RAZORPAY_ORDER_ID", "");
        Logger.log("V2: %s, %s, %s, %s", loginManager.getUserId(), itemId, itemType, (this.getDiscount() == null) ? "" : this.getDiscount().getCouponCode());
        this.api.getRazorPayOrderV2(this.loginManager.getUserId(), itemId, itemType, (this.getDiscount() != null) ? this.getDiscount().getCouponCode() : "", AppHelper.getOrderParameter(this.sharedpreferences), String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), "1", this.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onFailure(@NonNull Call<RazorPayOrderModel> call, @NonNull Throwable t) {
                Logger.log("createRazorPayOrder onFailure %s", t.getMessage());
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<RazorPayOrderModel> call, @NonNull Response<RazorPayOrderModel> response) {
                Logger.log("createRazorPayOrder onResponse %s", response.code());
                if (response.isSuccessful()) {
                    Logger.log("Body : %s", response.body().toString());
                    CourseViewModel.this.editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    CourseViewModel.this.editor.commit();
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.transaction_initiated, CourseViewModel.this.getApplication(), 1);
                    paymentListener2.startPurchase(itemId, itemType, desc, amount);
                }
            }
        });
    }

    /**
     * Creates an order for a teacher course as item type 1, with blank upsell and installment
     * arguments, then asks the listener to open checkout.
     */
    public void createRazorPayOrder(final TeacherCourseDetailListener teacherCourseDetailListener, final int amount, final int itemId, final int isStudyMaterialSelected, final int isBookSelected) {
        Logger.log("createRazorPayOrder Amount : %s", amount);
        this.editor.putString("RAZORPAY_ORDER_ID", "");
        this.api.getRazorPayOrder(this.loginManager.getUserId(), itemId, 1, (this.getDiscount() != null) ? this.getDiscount().getCouponCode() : "", AppHelper.getOrderParameter(this.sharedpreferences), String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), "", "", "", this.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onFailure(@NonNull Call<RazorPayOrderModel> call, @NonNull Throwable t) {
                Logger.log("createRazorPayOrder onFailure %s", t.getMessage());
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<RazorPayOrderModel> call, @NonNull Response<RazorPayOrderModel> response) {
                Logger.log("createRazorPayOrder onResponse %s", response.code());
                if (response.isSuccessful()) {
                    Logger.log("Body : %s", response.body().toString());
                    Logger.log("Item Type:1 ");
                    CourseViewModel.this.editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    CourseViewModel.this.editor.commit();
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.transaction_initiated, CourseViewModel.this.getApplication(), 1);
                    teacherCourseDetailListener.openRazorPay();
                }
            }
        });
    }

    /**
     * Creates a GoogleDrive course order with item type 6, then starts checkout through the
     * DiscountFragment the listener must be. Checkout runs on its GoogleDrive activity normally,
     * or on its TeacherDetailsActivity when isFromTeacher is set.
     */
    public void createRazorPayOrder(final GoogleDriveDetailListener googleDriveDetailListener, final int amount, final int itemId, final int isStudyMaterialSelected, final int isBookSelected) {
        Logger.log("createRazorPayOrder Amount : %s", amount);
        this.editor.putString("RAZORPAY_ORDER_ID", "");
        this.api.getRazorPayOrder(this.loginManager.getUserId(), itemId, 6, (this.getDiscount() != null) ? this.getDiscount().getCouponCode() : "", AppHelper.getOrderParameter(this.sharedpreferences), String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), "", "", "", this.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onFailure(@NonNull Call<RazorPayOrderModel> call, @NonNull Throwable t) {
                Logger.log("createRazorPayOrder onFailure %s", t.getMessage());
                Toast.makeText(CourseViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(@NonNull Call<RazorPayOrderModel> call, @NonNull Response<RazorPayOrderModel> response) {
                Logger.log("createRazorPayOrder onResponse %s", response.code());
                if (response.isSuccessful()) {
                    Logger.log("ItemType: 6");
                    Logger.log("Body : %s", response.body().toString());
                    CourseViewModel.this.editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    CourseViewModel.this.editor.commit();
                    LayoutInflaterUtils.showToast(CourseViewModel.this, R.string.transaction_initiated, CourseViewModel.this.getApplication(), 1);
                    final DiscountFragment discountFragment = (DiscountFragment)googleDriveDetailListener;
                    if (!discountFragment.isFromTeacher) {
                        // The checkout amount comes from paymentViewModel.getTransactionPrice
                        // applied to the fragment's courseModel price.
                        discountFragment.googleDriveActivity.startRazorPayCheckout(Integer.parseInt(discountFragment.courseModel.getId()), 6, discountFragment.courseModel.getTitle(), discountFragment.paymentViewModel.getTransactionPrice(discountFragment.courseModel.getPrice()), discountFragment.getActivity());
                    }
                    else {
                        final TeacherDetailsActivity teacherDetailsActivity = discountFragment.teacherDetailsActivity;
                        final int parseInt = Integer.parseInt(discountFragment.courseModel.getId());
                        final String title = discountFragment.courseModel.getTitle();
                        final String transactionPrice = discountFragment.paymentViewModel.getTransactionPrice(discountFragment.courseModel.getPrice());
                        discountFragment.getActivity();
                        // The teacher screen's checkout takes two trailing zero arguments after
                        // the price.
                        teacherDetailsActivity.startRazorPayCheckout(parseInt, 6, title, transactionPrice, 0, 0);
                    }
                }
            }
        });
    }

    /**
     * Starts a teacher course payment with item type 1. Without a stored discount it charges the
     * price; with one it applies the discount to the getMrp value instead, so "1000" with
     * percentOff "20" sends 80000. Mode 0 then creates the order with that same amount, and
     * offline nothing happens.
     */
    public void callPaymentApi(final TeacherCourseDetailListener courseDetailListener, final TeacherPaidCourseModel courseModel, final int mode, final int isStudyMaterialSelected, final int isBookSelected) {
        Logger.log("Detail Fragment ItemType: 1");
        if (AppHelper.isOnline(getApplication())) {
            Logger.log("Amount : %s", String.valueOf((int) (Double.parseDouble(this.getTransactionPrice(courseModel.getPrice())) * 100.0F)));
            // The choice between price and getMrp is made once, so initiation and the order step
            // below use the same base.
            final String finalAmount = (this.getDiscount() == null) ? courseModel.getPrice() : courseModel.getMrp();
            this.api
                    .initiatePayment(this.loginManager.getUserId(), Integer.parseInt(courseModel.getId()),
                            "0", 1, String.valueOf((int) (100.0F * Double.parseDouble(getTransactionPrice(finalAmount)))),
                            String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), this.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {
                                if (mode == 0) {
                                    createRazorPayOrder(
                                            courseDetailListener,
                                            (int) (100.0F * Double.parseDouble(CourseViewModel.this.getTransactionPrice(finalAmount))),
                                            Integer.parseInt(courseModel.getId()),
                                            isStudyMaterialSelected,
                                            isBookSelected);
                                } else if (mode == 1) {
                                    courseDetailListener.startPayment();
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                            Toast.makeText(CourseViewModel.this.getApplication(), (CharSequence) "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            Logger.log("onFailure : callPaymentApi");
                        }
                    });
        }
    }

    /**
     * Initiates a payment with an amount string the caller has already prepared. Mode 0 continues
     * to createRazorPayApi with the same values, and mode 1 calls the listener's startPayment with
     * zero in third place. An unsuccessful answer shows the initiation failure toast.
     */
    public void callPaymentApi(final CourseCheckoutListener courseListener, final int itemId, final int itemType, final String desc, final String amount, final Activity activity, final int mode, final int isStudyMaterialSelected, final int isBookSelected) {
        if (AppHelper.isOnline(getApplication())) {
            this.api
                    .initiatePayment(this.loginManager.getUserId(), itemId,
                            "0", itemType, amount, String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected),
                            this.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {
                                if (mode == 0) {
                                    createRazorPayApi(courseListener, itemId, itemType, desc, amount, activity, isStudyMaterialSelected, isBookSelected);
                                } else if (mode == 1) {
                                    courseListener.startPayment(itemId, amount, 0, isStudyMaterialSelected, isBookSelected);
                                    return;
                                }
                            } else {
                                Toast.makeText(getApplication(), (CharSequence) "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                            Toast.makeText(getApplication(), (CharSequence) "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            Logger.log("onFailure : callPaymentApi");
                        }
                    });
        }
    }

    /**
     * Initiation always sends item type 1 here, while the caller's itemType reaches only
     * createRazorPayApi on the mode 0 path. Mode 1 starts payment on the CommonListener instead of
     * the PaymentListener2.
     */
    public void callPaymentApi(PaymentListener2 listener, CommonListener commonListener, int itemId, int itemType, String desc, String amount, Activity activity, int mode, int isStudyMaterialSelected, int isBookSelected) {
        if (AppHelper.isOnline(getApplication())) {
            this.api
                    .initiatePayment(this.loginManager.getUserId(), itemId,
                            "0", 1, amount, String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected),
                            this.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {
                                if (mode == 0) {
                                    createRazorPayApi(listener, itemId, itemType, desc, amount, activity, isStudyMaterialSelected, isBookSelected);
                                } else if (mode == 1) {
                                    commonListener.startPayment(itemId, amount, 0, isStudyMaterialSelected, isBookSelected);
                                    return;
                                }
                            } else {
                                Toast.makeText(getApplication(), (CharSequence) "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                            Toast.makeText(getApplication(), (CharSequence) "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            Logger.log("onFailure : callPaymentApi");
                        }
                    });
        }
    }

    /**
     * Initiates with item type 6. Mode 0 creates the order through createRazorPayApi. Mode 1
     * requires the listener to be a GoogleDriveCourseActivity that is also a PaymentListener, and
     * generates a checksum using that activity's own itemType field. An unsuccessful answer ends
     * without a message.
     */
    public void callPaymentApi(GoogleDriveCheckoutListener googleDriveCheckoutListener, int itemId, int itemType, String desc, String amount, Activity activity, int mode, int isStudyMaterialSelected, int isBookSelected) {
        if (AppHelper.isOnline(getApplication())) {
            this.api
                    .initiatePayment(this.loginManager.getUserId(), itemId,
                            "0", 6, amount, String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected),
                            this.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {
                                Logger.log("Item Type: %s", itemType);
                                if (mode == 0) {
                                    createRazorPayApi(googleDriveCheckoutListener, itemId, itemType, desc, amount, activity, isStudyMaterialSelected, isBookSelected);
                                } else if (mode == 1) {
                                    ((GoogleDriveCourseActivity) googleDriveCheckoutListener)
                                            .paymentViewModel.generateChecksum(
                                                    (GoogleDriveCourseActivity) googleDriveCheckoutListener,
                                                    (PaymentListener) googleDriveCheckoutListener,
                                                    amount, itemId, ((GoogleDriveCourseActivity) googleDriveCheckoutListener).itemType, 0, 0, 0);
                                    return;
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                            Toast.makeText(getApplication(), (CharSequence) "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                            Logger.log("onFailure : callPaymentApi");
                        }
                    });
        }
    }

    /**
     * Initiates a GoogleDrive course payment with PurchaseType.GoogleDriveCourse's key and the
     * discounted price times 100. Mode 0 creates the order with that amount. Mode 1 requires a
     * DiscountFragment whose activity is a PaymentListener, and generates a checksum from the
     * fragment's own course.
     */
    public void callPaymentApi(final GoogleDriveDetailListener googleDriveDetailListener, final GoogleDriveCourseModel googleDriveCourseModel, final int mode, final int isStudyMaterialSelected, final int isBookSelected) {
        if (AppHelper.isOnline(getApplication())) {
            Logger.log("Amount : %s", String.valueOf((int) (100.0 * Double.parseDouble(getTransactionPrice(googleDriveCourseModel.getPrice())))));
            Logger.log("Detail Fragment ItemType: 6");
            final String finalAmount = (this.getDiscount() == null) ? googleDriveCourseModel.getPrice() : googleDriveCourseModel.getPrice();
            this.api.initiatePayment(this.loginManager.getUserId(), Integer.parseInt(googleDriveCourseModel.getId()), "0", PurchaseType.GoogleDriveCourse.getKey(), String.valueOf((int)(Double.parseDouble(this.getTransactionPrice(finalAmount)) * 100.0)), String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected), this.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                    Toast.makeText(CourseViewModel.this.getApplication(), (CharSequence)"Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                    Logger.log("onFailure : callPaymentApi");
                }

                @Override
                public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                    if (response.isSuccessful()) {
                        if (mode == 0) {
                            createRazorPayOrder(googleDriveDetailListener, (int)(100.0 * Double.parseDouble(getTransactionPrice(finalAmount))), Integer.parseInt(googleDriveCourseModel.getId()), isStudyMaterialSelected, isBookSelected);
                        } else if (mode == 1) {
                            final DiscountFragment discountFragment = (DiscountFragment)googleDriveDetailListener;
                            discountFragment.paymentViewModel.generateChecksum(discountFragment.getActivity(), (PaymentListener)discountFragment.getActivity(), discountFragment.paymentViewModel.getTransactionPrice(discountFragment.courseModel.getPrice()), Integer.parseInt(discountFragment.courseModel.getId()), 6, 0, 0, 0);
                        }
                    }
                }
            });
        }
    }

    /**
     * Applies a coupon to an item, as PaymentViewModel.discount does: the answered discount is kept
     * (DISCOUNT_MODEL) and handed to the listener; an unknown code (404) or a failed request hands it
     * null, any other answer reports a discount error.
     */
    public void discount(listeners.CouponCallback listener, com.tornevo.core.model.DiscountRequestModel model) {
        // The current user id is written into the request model before sending, so callers need
        // not fill it in.
        model.setUserId(loginManager.getUserId());
        listener.showDiscountProgress();
        api.applyCoupon(model.getCouponCode(), model.getUserId(), model.getItemType(), model.getItemId()).enqueue(new Callback<com.tornevo.core.model.DiscountResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<com.tornevo.core.model.DiscountResponseModel> call, @NonNull Response<com.tornevo.core.model.DiscountResponseModel> response) {
                if (response.isSuccessful() && response.code() < 300 && response.body() != null) {
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.coupon_applied_successfully), Toast.LENGTH_SHORT).show();
                    // Once stored under DISCOUNT_MODEL, the discount changes getTransactionPrice
                    // and the coupon argument of every later order request until something
                    // replaces or clears that entry.
                    editor.putString("DISCOUNT_MODEL", new Gson().toJson(response.body().getDiscount()));
                    editor.commit();
                    listener.onDiscountApplied(response.body().getDiscount());
                } else if (response.code() == 404) {
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.invalid_coupon), Toast.LENGTH_SHORT).show();
                    listener.onDiscountApplied(null);
                } else if (response.code() == 401) {
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.authentication_error), Toast.LENGTH_SHORT).show();
                    listener.onDiscountError();
                    listener.onUnauthorized();
                } else {
                    Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    listener.onDiscountError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<com.tornevo.core.model.DiscountResponseModel> call, @NonNull Throwable t) {
                Logger.log("discount onFailure %s", t.getMessage());
                listener.onDiscountApplied(null);
            }
        });
    }
}
