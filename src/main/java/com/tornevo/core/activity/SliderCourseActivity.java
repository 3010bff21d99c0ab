/*
 * Shows one course (or the study pass) on a detail screen and runs its purchase from first tap to
 * saved order. onCreate reads the intent, starts the course-detail request and binds views. The
 * buy button, a featured offer or a chosen pricing plan all lead into startPurchaseFlow. That flow
 * picks an up-sell sheet, a study-material or book offer, a book order form, or the payment sheet.
 * The fields studyMaterialSelected, bookSelected and the stored plan id decide the price that
 * getCoursePrice, the checkout calls and submitPurchase use. After a gateway success,
 * submitPurchase records the order on the server.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.d0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CoursePricingAdapter;
import app.adapter.OfferAdapter;
import app.adapter.UpSellAdapter;

import app.network.ApiClient;

import listeners.CouponCallback;
import listener.FeaturedDiscountListener;
import listeners.PaymentListener;
import app.callbacks.SliderActions;

import app.config.AppConfig;

import app.helpers.AppHelper;
import app.helpers.LoginManager;
import app.config.AppConstants;

import app.home.BookOrderFragment;

import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener3;
import app.listeners.BaseActivity;
import app.listeners.ClickHandler2;
import app.listeners.DismissListener;
import app.listeners.ItemClickListener;
import app.listeners.PaymentClickListener2;
import app.listeners.SliderClickListener;
import app.listeners.SliderCoursePaymentCallback;

import app.ui.binding.AudioItemBinding;
import app.ui.binding.CourseCardBinding;
import app.ui.binding.PaymentsDialogBinding;

import app.util.LayoutInflaterUtils;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.utils.SeeMoreTextView;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.razorpay.PaymentResultListener;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Besides being the screen, the activity is the callback target for the payment gateway result,
 * coupon checks, plan and up-sell adapters, featured offers and installment payments. State set by
 * one callback is therefore read by another, and those reads run in the order the user moves
 * through the sheets.
 */
public class SliderCourseActivity extends BaseActivity implements PaymentResultListener, SliderActions, PaymentListener, CouponCallback, CoursePricingAdapter.PricingListener, UpSellAdapter.UpSellListener, FeaturedDiscountListener, d3.BharatXListener {

    public static final int DEFAULT_SLIDER_INDEX = 0;

    /**
     * Both activityRef and self are set to this in onCreate and are used where a reference to the
     * activity is wanted.
     */
    public SliderCourseActivity activityRef;
    public SliderCourseActivity self;
    public LinearLayout requestDemoLayout;
    public Button payButton;
    public LinearLayout buyLayout;
    public LinearLayout freeLayout, videoLayout, pdfLayout, testLayout;
    public ImageButton playVideoButton;
    public TextView nameView; public TextView priceView, mrpView, rupeeMrpView, discountView, videoView, pdfView, testView, feature1View, feature2View, feature3View, feature4View, feature5View, buyBtnText;
    public SeeMoreTextView descriptionView;
    public LoginManager sessionManager;
    public PaymentViewModel paymentViewModel;
    public CourseViewModel courseViewModel;
    public CourseModel courseModel;
    public BottomSheetDialog buyDialog, courseListDialog;
    public Dialog otpDialog, loadingDialog;
    public PaymentsDialogBinding priceBinding;
    public AudioItemBinding upSellBinding;
    /**
     * Raw map from up-sell id to that item's discount price string. It is recreated each time the
     * up-sell sheet opens and is read by onItemChecked to total the price.
     */
    public ArrayMap upSellSelections;
    public BottomSheetDialog upSellDialog;
    public YouTubePlayerSupportFragmentX youtubeFragment;
    public RecyclerView offersRecycler;
    public PaymentFailedDialog paymentFailedDialog;
    public OfferAdapter offersAdapter;
    public FrameLayout imageOutline;

    /**
     * itemId and itemType identify what is bought in every payment call: the parsed course id with
     * type 1, or id 1 with type 15 for the study pass.
     */
    public int itemId;
    public int itemType = 1;

    public String courseUrl;
    public ProgressDialog progressDialog;
    public YouTubePlayer.OnInitializedListener playerListener;
    public ImageView thumbnailView, fullscreenIcon;
    public RelativeLayout webViewLayout, playerLayout;
    public LinearLayout mainLayout, installmentLayout;
    public FrameLayout fragmentContainer;

    public ExoPlayer exoPlayer;
    public PlayerView playerView;
    public ConstraintLayout priceLayout;

    /**
     * Set true elsewhere when the player goes fullscreen. onBackPressed checks it first, so back
     * leaves fullscreen instead of the screen.
     */
    public boolean isFullscreen = false;
    public boolean isStudyPass;
    public boolean isSpecialCourse;
    public boolean isFromNotification;
    public boolean isFromCourse = false;

    /**
     * Each is 0 or 1. When 1, the matching add-on price is added to the course price in
     * getCoursePrice and showBuyBottomSheet. Study material is checked before the book.
     */
    public int studyMaterialSelected = 0;
    public int bookSelected = 0;
    public EditText otpEditText;
    public Button otpButton;
    public OtpTextView otpInputView;
    public TextView otpSubmitView, otpCancelView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the build flag is on, FLAG_SECURE keeps the window out of screenshots and screen
        // recordings.
        if(AppConfig.SECURE_SCREEN)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        sessionManager = new LoginManager(this);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        setContentView(R.layout.activity_slider);
        youtubeFragment = (YouTubePlayerSupportFragmentX) getSupportFragmentManager().findFragmentById(R.id.youtube_player_view);
        activityRef = this;
        self = this;
        requestDemoLayout = findViewById(R.id.request_demo);
        installmentLayout = findViewById(R.id.course_installment);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        progressDialog = new ProgressDialog(this);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        courseUrl = intent.getStringExtra("url");
        isSpecialCourse = intent.getBooleanExtra("isSpecial", false);
        isFromCourse = intent.getBooleanExtra("fromCourse", false);
        isStudyPass = intent.getBooleanExtra("isStudyPass", false);
        Timber.d("ID : " + id + " URL : " + courseUrl);
        // For a normal course the "id" extra must be a numeric string, or parseInt throws here
        // before any view is bound.
        itemId = isStudyPass ? 1 : Integer.parseInt(id);
        itemType = isStudyPass ? 15 : 1;
        // The detail request is only sent when a network is available. SliderCourseCallback
        // receives the response, and the study pass request carries an extra "studypass" flag.
        if (AppHelper.isNetworkAvailable(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", id);
            if (isStudyPass) {
                params.put("studypass", "1");
            }
            Timber.d(params.toString());
            ApiClient.getInstance().getApi().getCourseDetails(params).enqueue(new SliderCourseCallback(this));
        }
        playVideoButton = findViewById(R.id.playVideo);
        mainLayout = findViewById(R.id.mainLayout);
        fragmentContainer = findViewById(R.id.fragment_container);
        videoLayout = findViewById(R.id.video_layout);
        playerLayout = findViewById(R.id.player_layout);
        pdfLayout = findViewById(R.id.pdf_layout);
        testLayout = findViewById(R.id.test_layout);
        nameView = findViewById(R.id.name);
        videoView = findViewById(R.id.video);
        pdfView = findViewById(R.id.pdf);
        buyBtnText = findViewById(R.id.buyBtnText);
        testView = findViewById(R.id.test);
        priceView = findViewById(R.id.price);
        mrpView = findViewById(R.id.mrp);
        rupeeMrpView = findViewById(R.id.rupee_mrp);
        discountView = findViewById(R.id.discount_range);
        playerView = findViewById(R.id.player_view);
        freeLayout = findViewById(R.id.free);
        priceLayout = findViewById(R.id.price_layout);
        offersRecycler = findViewById(R.id.offers);
        // The fullscreen icon lives inside the player view's own control layout, so it is looked
        // up on playerView rather than the activity.
        fullscreenIcon = playerView.findViewById(R.id.exo_fullscreen_icon);
        descriptionView = findViewById(R.id.description);
        buyLayout = findViewById(R.id.buy_course);
        feature1View = findViewById(R.id.feature_1);
        feature2View = findViewById(R.id.feature_2);
        feature3View = findViewById(R.id.feature_3);
        feature4View = findViewById(R.id.feature_4);
        feature5View = findViewById(R.id.feature_5);
        thumbnailView = findViewById(R.id.thumbnail);
        webViewLayout = findViewById(R.id.web_viewlayout);
        imageOutline = findViewById(R.id.image_outline);
        isFromNotification = intent.getBooleanExtra("is_notification", false);
        requestDemoLayout.setOnClickListener(v -> showDemoRequestDialog());
        fullscreenIcon.setOnClickListener(new SliderClickListener(this, 0));
        // An empty pricing-plan list means the course is sold at one price, so the flow starts
        // with plan id "-1". Otherwise the user first picks a plan in the course list sheet.
        buyLayout.setOnClickListener(v -> {
            if (AppHelper.isEmptyList(courseModel.getPricingPlans())) {
                startPurchaseFlow("-1");
            } else {
                showCourseListSheet();
            }
        });
    }

    /**
     * Undoes fullscreen: enter icon, action bar, visible system UI, free orientation and the fixed
     * portrait height from dimens on both the player view and its parent layout.
     */
    public final void exitFullscreen() {
        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_controls_fullscreen_enter));
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        // The player view's params are cast to RelativeLayout params, so the view must stay a
        // child of a RelativeLayout in the layout file.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = getResources().getDimensionPixelSize(R.dimen.potrairtsize3);
        playerView.setLayoutParams(params);
        playerLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.potrairtsize3);
        playerLayout.requestLayout();
        isFullscreen = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        hideDialogs();
        // The player is released and nulled so that initializePlayer, or a later null check, never
        // touches a released instance.
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The player is released on every pause, and onResume builds a new one from the demo
        // video. Playback restarts rather than resuming across a pause.
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        hideDialogs();
    }

    @Override
    public void onPaymentError(int code, String message) {
        // A failed gateway payment drops any book delivery details picked for this attempt, then
        // reports the failure with the current item type and id.
        courseViewModel.clearBookUserModel();
        Toast.makeText(this, "Transaction Failed", Toast.LENGTH_LONG).show();
        Timber.d("onPaymentError");
        reportPaymentError("Payment Gateway Error", this.itemType, this.itemId, true);
    }

    @Override
    public void onPaymentSuccess(String txnId) {
        Timber.d(Integer.parseInt(sessionManager.getUserId()) + " " + itemId + " " + txnId + " " + itemType);
        // The amount is the transaction price times 100, in the smallest currency unit. For
        // example, a price of "499" becomes 49900.0, stored as the string "49900.0".
        PurchaseModel model = new PurchaseModel(Integer.parseInt(sessionManager.getUserId()), itemId,
                txnId, itemType,
                String.valueOf(Double.parseDouble(paymentViewModel.getTransactionPrice(courseModel.getPrice())) * 100.0));
        // The purchase model is saved in the view model before submitPurchase runs. submitPurchase
        // resets it only once the server accepts the order.
        courseViewModel.savePurchaseModel(model);
        submitPurchase(txnId);
        onPaymentCompleted();
    }

    @Override
    public final void showLoading() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait_));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public final void hideProgressDialog() {
        // Safe to call when nothing is showing. Unlike hideDialogs, it leaves the buy sheet open,
        // which matters while a coupon is being applied inside it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void hideDialogs() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (buyDialog != null && buyDialog.isShowing()) {
            buyDialog.dismiss();
        }
    }

    @Override
    public final void onBackPressed() {
        // Fullscreen exit returns before finish(), so only this branch keeps the activity alive.
        if (isFullscreen) {
            exitFullscreen();
            return;
        } else {
            if (isFromNotification) {
                // Every branch calls finish() below. The fullscreen exit returns early, so the
                // activity stays open.
                startActivity(new Intent(this, SplashActivity.class));
            } else if (Objects.equals(Objects.requireNonNull(getIntent().getExtras()).get("previous"), "Eligibility")) {
                super.onBackPressed();
            } else if (isSpecialCourse) {
                super.onBackPressed();
            } else if (isFromCourse) {
                super.onBackPressed();
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The demo video is restarted on each resume, since onPause released the player. An
        // 11-character value goes to the YouTube fragment, and anything else is played as a URL.
        if (courseModel != null && courseModel.getCourseDemoVideo() != null) {
            if (!courseModel.getCourseDemoVideo().isEmpty()) {
                if(isYoutubeVideoId(courseModel.getCourseDemoVideo())){
                    youtubeFragment.initialize(AppConstants.YOUTUBE_API_KEY, playerListener);
                } else {
                    initializePlayer(courseModel.getCourseDemoVideo());
                }
            }
        }
        // Any coupon or discount from an earlier visit is dropped, so prices shown after resuming
        // start from the undiscounted amount.
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Only the YouTube fragment is torn down here; the built-in player was already released in
        // onPause.
        if (courseModel != null && courseModel.getCourseDemoVideo() != null) {
            if (!courseModel.getCourseDemoVideo().isEmpty()) {
                if(isYoutubeVideoId(courseModel.getCourseDemoVideo())){
                    youtubeFragment.onDestroy();
                }
            }
        }
        hideDialogs();
    }

    /**
     * Asks for the phone number of a demo request in loadingDialog; its submit button is
     * SliderClickListener's demo action, which checks otpEditText and calls requestDemo (whose
     * success opens showOtpDialog).
     */
    public final void showDemoRequestDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpEditText = new EditText(this);
        otpEditText.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
        otpEditText.setHint(R.string.enter_phone_number);
        Button submitButton = new Button(this);
        submitButton.setText(android.R.string.ok);
        submitButton.setOnClickListener(new SliderClickListener(this, 1));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(otpEditText);
        layout.addView(submitButton);
        loadingDialog.setContentView(layout);
        loadingDialog.show();
    }

    @Override
    public final void showOtpDialog() {
        // The OTP dialog cannot be cancelled by back or outside taps. The user leaves it only
        // through its cancel view or a successful verification.
        otpDialog = new Dialog(this);
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        otpDialog.setContentView(R.layout.dialog_otp_check);
        otpDialog.setCancelable(false);
        otpSubmitView = otpDialog.findViewById(R.id.otp_submit);
        otpInputView = otpDialog.findViewById(R.id.otp_view);
        otpCancelView = otpDialog.findViewById(R.id.cancel);
        TextView textView = otpDialog.findViewById(R.id.txt_otp_number);
        textView.setText(getResources().getString(R.string.otp_message));
        otpDialog.show();
        // Verification sends the course id with the digits typed into the OTP view. The result
        // comes back through onDemoVerified on this activity.
        otpSubmitView.setOnClickListener(v -> courseViewModel.requestDemoVerification(this, courseModel.getId(), otpInputView.getOTP()));
        otpCancelView.setOnClickListener(v -> otpDialog.dismiss());
    }

    @Override
    public final void onDemoVerified() {
        // A verified demo request closes the dialog and the whole screen.
        otpDialog.dismiss();
        finish();
    }

    /**
     * Records a gateway-approved payment on the server with user, item, transaction id, amount,
     * add-on flags and the chosen plan id. The default plan id "-1" is sent when no plan was
     * picked.
     */
    public final void submitPurchase(String txnId){
        showLoading();
        ApiClient.getInstance().getApi().savePurchase(sessionManager.getUserId(),
                itemId, txnId, itemType, String.valueOf(getAmount(courseModel)), String.valueOf(studyMaterialSelected),
                String.valueOf(bookSelected),
                sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
        ).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                hideDialogs();
                if (response.isSuccessful()) {
                    // The plan id is reset to "-1" only after the server accepts the order, so a
                    // later purchase on any screen does not price itself with this plan.
                    sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
                    courseViewModel.resetPurchaseModel();
                    courseViewModel.clearBookUserModel();
                    Toast.makeText(SliderCourseActivity.this, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
                    openDestination(AppHelper.getPurchaseDestination(SliderCourseActivity.this));
                }
                else {
                    Timber.d(sessionManager.getUserId() + " " + itemId + " " + itemType + " Purchase Table not Updated");
                    // A non-2xx answer means the payment went through but the order was not
                    // stored. The user sees the failure dialog and the server is told separately.
                    showPaymentFailedDialog();
                    ApiClient.getInstance().getApi().reportFailedPurchase(sessionManager.getUserId(),
                            itemId, itemType, "Purchase Table not Updated").enqueue(new SliderCoursePaymentCallback(SliderCourseActivity.this));
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Timber.d("onFailure : onPaymentSuccess");
                // On a network failure the same transaction id is sent again, and this repeats for
                // as long as calls keep failing.
                submitPurchase(txnId);
            }
        });
    }

    @Override
    public final void onCourseLoaded(CourseModel courseModel) {}

    @Override
    public final void onPlanSelected(CourseModel course, CoursePricingPlansModel plan) {
        // The plan list sheet is closed before the next sheet opens, so the two are never stacked.
        if(courseListDialog!=null && courseListDialog.isShowing())
            courseListDialog.dismiss();
        // The whole plan is kept as JSON in preferences. startPurchaseFlow then stores its id
        // under the key that getCoursePrice and submitPurchase read.
        sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(plan)).apply();
        startPurchaseFlow(plan.getId());
    }

    @Override
    public final void showPaymentFailedDialog() {
        // The dialog is told it cannot be dismissed by back or outside taps.
        paymentFailedDialog = new PaymentFailedDialog(this, this);
        paymentFailedDialog.setCancelable(false);
        paymentFailedDialog.setCanceledOnTouchOutside(false);
        // Showing is posted 200 ms later on the current thread's looper, giving any dialog being
        // dismissed in the same pass time to close first.
        new Handler().postDelayed(() -> paymentFailedDialog.show(), 200L);
    }

    @Override
    public final void openRazorPay() {
        Timber.d("IsStudyMaterialSelected - %s and Amount - %s", studyMaterialSelected, getAmount(courseModel));
        // The book checkout is used only when the selected course has a book id above 0, delivery
        // details exist and the book was chosen. getBookId must parse as an integer whenever it is
        // not null.
        if (courseViewModel.getSelectedCourse().getBookId()!=null && Integer.parseInt(courseViewModel.getSelectedCourse().getBookId())>0 &&
                courseViewModel.getSelectedBookUserModel() != null && bookSelected == 1) {
            JSONObject bodyJson = new JSONObject();
            StoreOrderModel model = courseViewModel.getSelectedBookUserModel();
            try {
                bodyJson.put("base_url", "https://api.sample-academy.example/");
                bodyJson.put("user_id", sessionManager.getUserId());
                bodyJson.put("item_type", itemType);
                bodyJson.put("item_id", itemId);
                bodyJson.put("amount", getAmount(courseModel));
                bodyJson.put("email", model.getEmail());
                bodyJson.put("phone", model.getPhone());
                bodyJson.put("city", model.getCity());
                bodyJson.put("state", model.getState());
                // Address and landmark travel in one field joined by ";;", for example "12 Main
                // St;;Near Park".
                bodyJson.put("address", model.getAddress() + ";;" + model.getLandmark());
                bodyJson.put("pincode", model.getPinCode());
                // Quantity and the book flag share one field joined by "&&". A quantity of 2 with
                // the book selected gives "2&&1".
                bodyJson.put("quantity", model.getQuantity() + "&&"+bookSelected);
                bodyJson.put("phone_number_2", model.getPhone2());
                bodyJson.put("post_office", model.getPost());
                // The coupon code rides on the care_of field after "&&". With no discount the
                // field ends in a bare "&&", so the separator is always present.
                if(paymentViewModel.getDiscount() == null) {
                    bodyJson.put("care_of", model.getCareOf() + "&&");
                } else {
                    bodyJson.put("care_of", model.getCareOf() + "&&" + paymentViewModel.getDiscount().getCouponCode());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Timber.d(bodyJson.toString());
            startBookCheckout(activityRef, "Buying a Course : " + courseModel.getCourseName(), getAmount(courseModel), bodyJson);
        } else {
            // Without a book order, the plain checkout gets the item, its type, the paise amount
            // and both add-on flags.
            startCheckout(activityRef, itemId, itemType,
                    "Buying a Course : " + courseModel.getCourseName(), getAmount(courseModel), studyMaterialSelected, bookSelected);
        }
    }

    @Override
    public final void onDiscountApplied(DiscountModel discount) {
        // The progress shown while the coupon was checked is closed. The discount is then drawn
        // into the buy sheet's binding, so that sheet must have been built by showBuyBottomSheet.
        hideProgressDialog();
        applyDiscount(priceBinding, discount);
    }

    /**
     * Converts the price string to the smallest currency unit. For example, "799" becomes 79900.0,
     * and a non-numeric price throws NumberFormatException.
     */
    public final Double getAmount(CourseModel model) {
        return Double.parseDouble(getCoursePrice(model)) * 100.0;
    }

    /**
     * Picks the base amount in a fixed order: course plus study material, else course plus book,
     * else the stored plan's price, else the course price. The result is passed through the
     * payment view model's transaction price, where any applied discount is taken into account.
     */
    public final String getCoursePrice(CourseModel model) {
        String price = model.getPrice();
        String planId = sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");
        if(studyMaterialSelected == 1) {
            // Prices here are whole numbers as strings. For example, a course at "500" with a
            // study material discount price of "200" gives "700".
            price = String.valueOf( Integer.parseInt(model.getPrice()) + Integer.parseInt(model.getStudyMaterial().getDiscountPrice()) );
            return paymentViewModel.getTransactionPrice(price);
        } else if(bookSelected == 1) {
            price = String.valueOf( Integer.parseInt(model.getPrice()) + Integer.parseInt(model.getBookModel().getPrice()) );
            return paymentViewModel.getTransactionPrice(price);
        } else if(!planId.equals("-1")) {
            List<CoursePricingPlansModel> pricingPlansModelList = model.getPricingPlans().
                stream().
                filter(plan -> plan.getId().equals(planId)).
                collect(Collectors.toList());
            return paymentViewModel.getTransactionPrice(pricingPlansModelList.get(0).getPrice());
        }
        return paymentViewModel.getTransactionPrice(price);
    }

    @Override
    public final void startPayment() {
        // The checksum request is built from the same price string getCoursePrice returns, so the
        // gateway amount matches the one shown.
        paymentViewModel.generateChecksum(this, this, getCoursePrice(courseModel), Integer.parseInt(courseModel.getId()), 1,0, studyMaterialSelected, bookSelected);
    }

    /**
     * Only the length is tested, so any 11-character value is treated as a video id and anything
     * else as a media URL.
     */
    public final boolean isYoutubeVideoId(String videoId) {
        return videoId.length() == 11; // YouTube video IDs are always 11 characters long
    }

    public final void initializePlayer(String videoUrl) {
        Timber.d("initializePlayer : %s", videoUrl);
        // Any earlier player is released first, so at most one instance holds the decoder and
        // network resources.
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        ExoPlayer player = new ExoPlayer.Builder(this).build();
        exoPlayer = player;
        playerView.setPlayer(player);
        Uri videoUri = Uri.parse(videoUrl);
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, "Sample Academy Official", null);
        MediaItem mediaItem = MediaItem.fromUri(videoUri);
        // A progressive source reads a single media file over the given URI. Streaming manifests
        // are not handled by this factory.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem);
        // playWhenReady is set before prepare, so playback begins as soon as enough data is
        // buffered.
        exoPlayer.setPlayWhenReady(true);
        playerView.setUseController(true);
        // The false flag keeps the current position instead of resetting it when the source is
        // set.
        exoPlayer.setMediaSource(mediaSource, false);
        exoPlayer.prepare();
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    public final void showFragment(Fragment fragment) {
        hideKeyboard();
        // The course page is hidden while the fragment container shows the book order form, so the
        // two views never show at once.
        mainLayout.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, fragment, "BOOK_ORDER_DETAIL");
        fragmentTransaction.addToBackStack("BOOK_ORDER_DETAIL");
        // commitAllowingStateLoss lets the transaction run even after the activity state was
        // saved, where a plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The itemId and itemType parameters shadow the fields and are only used for the listeners
     * wired below. The discount model is reset first, so an open sheet never starts with a
     * previous coupon.
     */
    public final void showBuyBottomSheet(int itemId, int itemType, int isStudyMaterialSelected, int isBookSelected, PaymentDetailsModel paymentDetailsModel) {
        paymentViewModel.resetDiscountModel();
        // Whatever the caller passes, the study pass always pays as item 1 of type 15.
        if(isStudyPass) {
            itemType = 15;
            itemId = 1;
        }
        buyDialog = new BottomSheetDialog(this);
        priceBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        buyDialog.setContentView(priceBinding.getRoot());
        buyDialog.setCanceledOnTouchOutside(true);
        // When coupons are enabled, the coupon message and text are cleared and hidden. That stops
        // a new sheet from showing a previous attempt's result.
        if(paymentViewModel.isDiscountEnabled()) {
            priceBinding.couponMessage.setText("");
            priceBinding.couponText.setText("");
            priceBinding.couponMessageLayout.setVisibility(View.GONE);
            priceBinding.applyCoupon.setVisibility(View.VISIBLE);
        } else {
            priceBinding.applyCoupon.setVisibility(View.GONE);
        }
        // The displayed total uses the same add-on rule as getCoursePrice, but without the plan
        // price or the transaction price adjustment.
        String price = courseModel.getPrice();
        if(studyMaterialSelected == 1) {
            price = String.valueOf( Integer.parseInt(courseModel.getPrice()) + Integer.parseInt(courseModel.getStudyMaterial().getDiscountPrice()) );
        } else if(bookSelected == 1) {
            price = String.valueOf( Integer.parseInt(courseModel.getPrice()) + Integer.parseInt(courseModel.getBookModel().getPrice()) );
        }
        AppHelper.bindPaymentDetails(priceBinding, paymentDetailsModel, courseModel.getCourseName(), Double.parseDouble(price));
        // A discount picked on the dashboard is copied, saved as JSON in preferences and drawn
        // into the sheet before it opens.
        if(dashboardViewModel.getSelectedDiscountModel() != null) {
            DiscountModel discountModel = new DiscountModel(dashboardViewModel.getSelectedDiscountModel());
            sharedpreferences.edit().putString("DISCOUNT_MODEL", new Gson().toJson(discountModel)).apply();
            applyDiscount(priceBinding, discountModel);
        }
        buyDialog.setOnDismissListener(new DismissListener(this, 2));
        priceBinding.applyCoupon.setOnClickListener(v -> priceBinding.couponLayout.setVisibility(View.VISIBLE));
        priceBinding.submitCoupon.setOnClickListener(new ItemClickListener(this, itemType, 0));
        String installmentAmount = courseModel.getInstallmentAmount();
        // The installment option is hidden when the installment amount is blank, "-1" or "0". For
        // example, "1500" shows it.
        priceBinding.bharatxLayout.setVisibility((AppHelper.isBlank(installmentAmount) || Objects.equals(installmentAmount, "-1") || Objects.equals(installmentAmount, "0")) ? View.GONE : View.VISIBLE);
        priceBinding.razorpayLayout.setVisibility(View.VISIBLE);
        // Card and UPI payment through the gateway is always offered. Its listener gets the add-on
        // flags and the possibly replaced item id and type.
        priceBinding.razorpayLayout.setOnClickListener(new PaymentClickListener2(this, isStudyMaterialSelected, isBookSelected, itemId, itemType));
        // The item may have been switched to the study pass above, so the lambda takes copies.
        final int emiItemType = itemType, emiItemId = itemId;
        priceBinding.bharatxLayout.setOnClickListener(v -> {
            buyDialog.dismiss();
            // The installment amount is passed through the transaction price and must parse as a
            // long, so a decimal string such as "1500.5" throws here.
            bharatXViewModel.initiatePayment(this, Long.parseLong(paymentViewModel.getTransactionPrice(courseModel.getInstallmentAmount())), emiItemType, emiItemId, priceBinding.couponText.getText().toString());
        });
        if (!buyDialog.isShowing()) {
            buyDialog.show();
        }
    }

    public final void showCourseListSheet() {
        // The adapter gets this activity, which implements its PricingListener. A tapped plan is
        // expected to arrive in onPlanSelected.
        CoursePricingAdapter coursePricingAdapter = new CoursePricingAdapter(courseModel, this);
        courseListDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        d0_2 binding = d0_2.p(getLayoutInflater());
        courseListDialog.setContentView(binding.n());
        ((RecyclerView) binding.z).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.z).setAdapter(coursePricingAdapter);
        if (!courseListDialog.isShowing())
            courseListDialog.show();
    }

    @Override
    public final void onItemChecked(CourseUpSellModel model, boolean isChecked, CourseModel course) {
        // Each change rebuilds the total from the base course price plus every selected up-sell
        // price. Keying by id means re-checking an item replaces its entry instead of counting it
        // twice. For example, 1000 with items at 200 and 300 shows 1500.
        if(isChecked){
            upSellSelections.put(model.getId(), model.getDiscountPrice());
            int amount = Integer.parseInt(course.getPrice());
            for(String value: (Collection<String>) upSellSelections.values()) {
                amount = amount + Integer.parseInt(value);
            }
            ((TextView) upSellBinding.totalPrice).setText("Total Price : ₹ " + amount);
        } else {
            // Unchecking removes the entry, and the same full sum is recomputed from what is left.
            upSellSelections.remove(model.getId());
            int amount = Integer.parseInt(course.getPrice());
            for(String value: (Collection<String>) upSellSelections.values()) {
                amount = amount + Integer.parseInt(value);
            }
            ((TextView) upSellBinding.totalPrice).setText("Total Price : ₹ " + amount);
        }
    }

    @Override
    public final void showFeaturedDiscounts(List<FeaturedDiscountDataModel> offers) {
        // A null or empty list hides the offers row. Otherwise a horizontal list of offers is
        // shown.
        if (!AppHelper.isEmptyList(offers)) {
            offersRecycler.setVisibility(View.VISIBLE);
            offersAdapter = new OfferAdapter(this, offers);
            LayoutInflaterUtils.setLinearLayoutManager(RecyclerView.HORIZONTAL, false, offersRecycler);
            offersRecycler.setAdapter(offersAdapter);
        } else {
            offersRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFeaturedDiscountSelected(FeaturedDiscountDataModel offer) {
        // The tapped offer is saved as JSON before the purchase starts, and then follows the same
        // route as the buy button.
        sharedpreferences.edit().putString("SELECTED_DISCOUNT_MODEL", new Gson().toJson(offer)).apply();
        if(AppHelper.isEmptyList(courseModel.getPricingPlans())) {
            startPurchaseFlow("-1");
        } else {
            showCourseListSheet();
        }
    }

    /**
     * The stored plan id is read later by getCoursePrice and submitPurchase, so it is written
     * before any sheet opens. Branches are checked in order, and only the first match runs:
     * up-sells, study material, book, then the plain buy sheet.
     */
    public final void startPurchaseFlow(String planId) {
        // Installment details from a previous purchase are cleared so they do not carry into this
        // one.
        AppHelper.getAppPreferences(activityRef).edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
        sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        AppHelper.savePurchaseNotification(this, new PurchaseNotificationModel(courseModel.getCourseName(), courseModel.getId(), courseModel.getCourseThumbnail(), courseModel.getTest_series_id(), PurchaseType.Course));
        if (!AppHelper.isEmptyList(courseModel.getUpSellModelList())) {
            CourseModel course = courseModel;
            upSellBinding = AudioItemBinding.inflate(getLayoutInflater());
            UpSellAdapter adapter = new UpSellAdapter(this, course, new ArrayMap<>());
            upSellDialog = new BottomSheetDialog(this, R.style.SheetDialog);
            upSellDialog.setContentView(upSellBinding.getRoot());
            upSellDialog.setCanceledOnTouchOutside(true);
            // A fresh selection map goes with each sheet, so totals start from the course price
            // alone.
            upSellSelections = new ArrayMap<>();
            ((RecyclerView) upSellBinding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) upSellBinding.recyclerView).setAdapter(adapter);
            adapter.differ.submitList(course.getUpSellModelList());
            ((TextView) upSellBinding.totalPrice).setText("Total Price : ₹ " + course.getPrice());
            ((Button) upSellBinding.buyButton).setOnClickListener(new ClickHandler2(this, course, 2));
            if (!upSellDialog.isShowing()) {
                upSellDialog.show();
            }
        } else if (AppHelper.hasStudyMaterial(courseModel)) {
            // Compulsory study material is added without asking, and the flow goes straight to the
            // buy sheet with that price.
            if (courseModel.getStudyMaterialCompulsory() != null && courseModel.getStudyMaterialCompulsory().equals("1")) {
                studyMaterialSelected = 1;
                showBuyBottomSheet(Integer.parseInt(courseModel.getId()), PurchaseType.Course.getKey(), studyMaterialSelected, 0, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
            } else {
                CourseModel course = courseModel;
                CourseCardBinding cardBinding = CourseCardBinding.inflate(getLayoutInflater());
                BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
                LayoutInflaterUtils.setupBottomSheet(cardBinding, dialog, true);
                ((TextView) cardBinding.shareLayout).setText(course.getStudyMaterial().getTitle());
                ((TextView) cardBinding.cardView).setText(course.getStudyMaterial().getPrice());
                TextView priceText = (TextView) cardBinding.cardView;
                // The study material's list price is struck through, and its discount price is
                // shown beside it.
                priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) cardBinding.title).setText(course.getStudyMaterial().getDiscountPrice());
                Glide.with(this).load(course.getStudyMaterial().getImage()).placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).error(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).into(cardBinding.image);
                cardBinding.viewCourse.setOnClickListener(new ClickHandler2(this, dialog, 1));
                cardBinding.buy.setOnClickListener(new ActionClickListener3(this, dialog, 4));
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } else if(AppHelper.hasBook(courseModel)){
            // A compulsory book skips the offer card and opens the delivery form with the book
            // flag already set.
            if (courseModel.getBookCompulsory() != null && courseModel.getBookCompulsory().equals("1")) {
                bookSelected = 1;
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(courseModel.getId()));
                bundle.putInt("itemType", PurchaseType.Course.getKey());
                bundle.putString("courseName", courseModel.getCourseName());
                // The form receives the payable amount and the activity name. The form then
                // carries the order on toward payment.
                bundle.putString("amount", AppHelper.getPayableAmount(courseModel));
                bundle.putString("activity", "SliderCourseActivity");
                bundle.putInt("isBookSelected", bookSelected);
                Fragment fragment = new BookOrderFragment();
                fragment.setArguments(bundle);
                showFragment(fragment);
            } else {
                CourseModel course = courseModel;
                CourseCardBinding cardBinding = CourseCardBinding.inflate(getLayoutInflater());
                BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
                LayoutInflaterUtils.setupBottomSheet(cardBinding, dialog, true);
                ((TextView) cardBinding.shareLayout).setText(course.getBookModel().getTitle());
                ((TextView) cardBinding.cardView).setText(course.getBookModel().getPrice());
                ((TextView) cardBinding.title).setVisibility(View.GONE);
                ((ImageView) cardBinding.viewDemo).setVisibility(View.GONE);
                Glide.with(this).load(course.getBookModel().getImage()).placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).error(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).into(cardBinding.image);
                // The skip action buys the course alone: the book flag is cleared before the buy
                // sheet computes its price.
                cardBinding.viewCourse.setOnClickListener(v -> {
                    dialog.dismiss();
                    bookSelected = 0;
                    showBuyBottomSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), 0, bookSelected, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
                });
                // Buying with the book sets the flag before the form opens, so getCoursePrice and
                // openRazorPay later include the book.
                cardBinding.buy.setOnClickListener(v -> {
                    dialog.dismiss();
                    bookSelected = 1;
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", Integer.parseInt(course.getId()));
                    bundle.putInt("itemType", PurchaseType.Course.getKey());
                    bundle.putString("courseName", course.getCourseName());
                    bundle.putString("amount", AppHelper.getPayableAmount(course));
                    bundle.putString("activity", "SliderCourseActivity");
                    bundle.putInt("isBookSelected", bookSelected);
                    Fragment fragment = new BookOrderFragment();
                    fragment.setArguments(bundle);
                    showFragment(fragment);
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } else {
            // A course with no up-sells, study material or book opens the buy sheet with both
            // add-on flags at 0.
            showBuyBottomSheet(Integer.parseInt(courseModel.getId()), PurchaseType.Course.getKey(), 0, 0, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
        }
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
