/*
 * Presents one course, plays its demo video and runs its purchase from plan choice to a server
 * record. onCreate reads the course id from the intent and requests the course details. The buy
 * button leads through showPricingPlans and onPlanSelected to showPurchaseOptions, which picks an
 * upsell sheet, a study-material or book offer, or the payment sheet built by showBuyDialog. From
 * there startPayment, the installment button or the gateway callbacks take over, and
 * onPaymentSuccess ends in verifyPayment. The choices between these steps travel in
 * studyMaterialFlag, bookFlag, itemId, itemType and the stored price-plan id.
 */
package com.tornevo.core.activity;

import app.util.LayoutInflaterUtils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CoursePricingAdapter;
import app.adapter.InstructorAdapter;
import app.adapter.UpSellAdapter;
import app.helpers.AppHelper;
import app.helpers.LoginManager;
import app.home.BookOrderFragment;
import app.listeners.BaseActivity;
import app.listeners.CourseClickListener;
import app.listeners.CourseOptionClickListener;
import app.listeners.CoursePaymentClickListener;
import app.listeners.DispatchClickListener;
import ui.FeedFragment;
import app.listeners.SliderCourseCallback;
import app.listeners.SliderLeadCallback;
import app.ui.binding.AudioItemBinding;
import app.ui.binding.CourseCardBinding;
import app.ui.binding.PaymentsDialogBinding;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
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
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentResultListener;

import listeners.CheckoutListener;
import listeners.CouponCallback;
import listeners.PaymentListener;

import app.network.ApiClient;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfig;
import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.Glide;

/**
 * Implements the gateway result listener plus the checkout, payment, coupon, upsell, pricing and
 * installment callbacks, so every step of the purchase flow calls back into this one activity.
 */
public class FitAppSliderCourseActivity extends BaseActivity implements PaymentResultListener, CheckoutListener, PaymentListener, CouponCallback, UpSellAdapter.UpSellListener, CoursePricingAdapter.PricingListener, d3.BharatXListener {
    /**
     * onCreate sets both fields to this activity, and startPayment passes activity to the payment
     * starters.
     */
    public FitAppSliderCourseActivity activity, self;
    public CourseModel course;
    /**
     * The two flags hold 0 or 1. showPurchaseOptions sets them to 1 when study material or a book
     * is compulsory, and getPayableAmount, startChecksum, startPayment and verifyPayment read
     * them. itemId comes from the intent id, and itemType is only ever assigned 1 in this class.
     */
    public int studyMaterialFlag = 0, bookFlag = 0, itemId, itemType = 1;
    public TextView nameView, otpSubmitView, otpCancelView, durationView, priceView, mrpView, rupeeMrpView, discountRangeView, buyNowView, instructorView, feature1View, feature2View, feature3View, feature4View, feature5View;
    public Dialog otpDialog, couponDialog;
    public Button couponCancelButton, couponApplyButton;
    public EditText couponEditText;
    public LinearLayout viewCourseLayout, buyCourseLayout, mainLayout, requestDemoLayout;
    public OtpTextView otpView;
    public CourseViewModel courseViewModel;
    public LoginManager userSession;
    public BottomSheetDialog paymentSheet;
    public BottomSheetDialog upSellSheet;
    public BottomSheetDialog pricePlanDialog;
    public String courseUrl;
    public boolean fromNotification, isSpecial;
    public PaymentFailedDialog paymentFailedDialog;
    public PaymentsDialogBinding binding;
    /**
     * Holds the selected upsell prices keyed by upsell id. showPurchaseOptions creates it anew
     * each time the upsell sheet opens, and onItemChecked needs it to exist.
     */
    public ArrayMap upSellPrices;
    public PaymentViewModel paymentViewModel;
    public ProgressDialog progressDialog;
    public static final int STATE_IDLE;
    public PlayerView playerView;
    public ImageView courseLogoView;
    public RecyclerView instructorRecycler;
    public InstructorAdapter instructorAdapter;
    /**
     * onPause and onDestroy release this player and set the field to null, and initializePlayer
     * rebuilds it, so the field is null while the activity is paused.
     */
    public ExoPlayer player;
    public FrameLayout layoutContainer;
    public AudioItemBinding upSellBinding;

    static {
        STATE_IDLE = 0;
    }

    @Override
    public void onBackPressed() {
        // When a fragment such as the book order form is showing, back closes that fragment and
        // restores the course screen instead of leaving. It then restarts the demo video from
        // course, so course must be set at this point.
        if (layoutContainer.getVisibility() == View.VISIBLE) {
            layoutContainer.setVisibility(View.GONE);
            getSupportFragmentManager().popBackStackImmediate();
            mainLayout.setVisibility(View.VISIBLE);
            layoutContainer.setVisibility(View.GONE);
            AppHelper.getPreferences(this).edit().putString("SELECTED_INSTRUCTOR", "").apply();
            initializePlayer(course.getCourseDemoVideo());
        } else {
            // When the screen was opened from a notification, back starts SplashActivity. In every
            // case of this branch, finish below closes this activity.
            if (fromNotification) {
                startActivity(new Intent(this, SplashActivity.class));
            } else {
                Bundle bundle = getIntent().getExtras();
                // Here the intent must carry extras, or requireNonNull throws
                // NullPointerException.
                Objects.requireNonNull(bundle);
                // The system back step runs only when the caller was marked "Eligibility" or the
                // course is special. Otherwise the activity simply finishes.
                if (Objects.equals(bundle.get("previous"), "Eligibility")) super.onBackPressed();
                else if (isSpecial) super.onBackPressed();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app config asks for it, FLAG_SECURE keeps this window out of screenshots and
        // non-secure displays.
        if (AppConfig.secureScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        userSession = new LoginManager(FitAppSliderCourseActivity.this);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        setContentView(com.tornevo.dream_classes.R.layout.activity_fit_app_slider_course);
        // One payment binding is inflated here, and every payment sheet that showBuyDialog creates
        // reuses it.
        binding = PaymentsDialogBinding.inflate(getLayoutInflater());
        activity = FitAppSliderCourseActivity.this;
        self = FitAppSliderCourseActivity.this;
        requestDemoLayout = findViewById(R.id.request_demo);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        progressDialog = new ProgressDialog(FitAppSliderCourseActivity.this);
        // The intent extras read are id, url, isSpecial and is_notification.
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        courseUrl = intent.getStringExtra("url");
        isSpecial = intent.getBooleanExtra("isSpecial", false);
        timber.log.Timber.d("ID : " + id + " URL : " + courseUrl);
        // parseInt throws NumberFormatException if the id extra is missing or not numeric, so
        // callers must pass a numeric string.
        itemId = Integer.parseInt(id);
        itemType = 1;
        // Course details are requested only when a network is available, and SliderCourseCallback
        // handles the reply. With no network, nothing is fetched.
        if (AppHelper.isNetworkAvailable(this)) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("id", id);
            timber.log.Timber.d(params.toString());

            ApiClient.getInstance().getApi().getCourseDetails(params).enqueue(new SliderCourseCallback(this));
        }
        // Clears any instructor chosen earlier. onResume, onBackPressed and onDestroy clear the
        // same key the same way.
        AppHelper.getPreferences(this).edit().putString("SELECTED_INSTRUCTOR", "").apply();
        layoutContainer = findViewById(R.id.layout);
        buyNowView = findViewById(R.id.buy_now_tv);
        SeeMoreTextView detailText = findViewById(R.id.description);
        viewCourseLayout = findViewById(R.id.view_course);
        courseLogoView = findViewById(R.id.course_logo);
        ImageButton playButton = findViewById(R.id.playVideo);
        mainLayout = findViewById(R.id.main_layout);
        LinearLayout testLayout, videoLayout, pdfLayout;
        videoLayout = findViewById(R.id.video_layout);
        pdfLayout = findViewById(R.id.pdf_layout);
        testLayout = findViewById(R.id.test_layout);
        playerView = findViewById(R.id.player_view);
        instructorRecycler = findViewById(R.id.instructor_recycler);
        instructorView = findViewById(R.id.instructor);
        nameView = findViewById(R.id.name);
        TextView videoView, pdfView, buyBtnTextView, testView;
        videoView = findViewById(R.id.video);
        pdfView = findViewById(R.id.pdf);
        buyBtnTextView = findViewById(R.id.buyBtnText);
        testView = findViewById(R.id.test);
        priceView = findViewById(R.id.price);
        mrpView = findViewById(R.id.mrp);
        rupeeMrpView = findViewById(R.id.rupee_mrp);
        discountRangeView = findViewById(R.id.discount_range);
        buyCourseLayout = findViewById(R.id.buy_course);
        durationView = findViewById(R.id.duration);

        feature1View = findViewById(R.id.feature_1);
        feature2View = findViewById(R.id.feature_2);
        feature3View = findViewById(R.id.feature_3);
        feature4View = findViewById(R.id.feature_4);
        feature5View = findViewById(R.id.feature_5);

        ImageView point1, point2, point3, point4, point5;
        point1 = findViewById(R.id.point_1);
        point2 = findViewById(R.id.point_2);
        point3 = findViewById(R.id.point_3);
        point4 = findViewById(R.id.point_4);
        point5 = findViewById(R.id.point_5);

        // All five feature lines start hidden.
        feature1View.setVisibility(View.GONE);
        feature2View.setVisibility(View.GONE);
        feature3View.setVisibility(View.GONE);
        feature4View.setVisibility(View.GONE);
        feature5View.setVisibility(View.GONE);

        ImageView thumbnailView = findViewById(R.id.thumbnail);
        // This value is read here but used only by onBackPressed.
        fromNotification = intent.getBooleanExtra("is_notification", false);
        requestDemoLayout.setOnClickListener(new FeedFragment(this, 0));
        // The buy button calls showPricingPlans, which reads course, so course must be set before
        // the button is tapped.
        buyCourseLayout.setOnClickListener(v -> showPricingPlans());
        viewCourseLayout.setOnClickListener(new CourseClickListener(this, 1));
    }

    /**
     * Chooses the next purchase step in a fixed order: upsells first, then study material, then
     * the book, and otherwise straight to the payment sheet. Only the first matching branch runs.
     */
    public void showPurchaseOptions(CourseModel course, String planId) {
        // The plan id is stored first ("-1" when the course has no plans), because verifyPayment
        // reads it back under the same key when it records the purchase.
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();

        PurchaseType type = PurchaseType.Course;
        // A purchase notification for this course is saved before any branch runs, whatever the
        // user does next.
        AppHelper.savePurchaseNotification(this, new PurchaseNotificationModel(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTest_series_id(), type));
        if (!AppHelper.isEmptyList(course.getUpSellModelList())) {
            upSellBinding = AudioItemBinding.inflate(getLayoutInflater());
            UpSellAdapter upSellAdapter = new UpSellAdapter(this, course, new ArrayMap<>());
            upSellSheet = new BottomSheetDialog(this, com.tornevo.dream_classes.R.style.SheetDialog);
            upSellSheet.setContentView(upSellBinding.getRoot());
            upSellSheet.setCanceledOnTouchOutside(true);

            // The price map is created anew here, so selections from an earlier upsell sheet are
            // dropped. onItemChecked fills it.
            upSellPrices = new ArrayMap<String, String>();
            RecyclerView upSellRecycler = (RecyclerView) upSellBinding.recyclerView;
            upSellRecycler.setLayoutManager(new LinearLayoutManager(this));
            upSellRecycler.setAdapter(upSellAdapter);
            upSellAdapter.differ.submitList(course.getUpSellModelList());
            TextView totalPriceView = (TextView) upSellBinding.totalPriceText;
            // The total starts at the bare course price, and onItemChecked adds the prices of the
            // selected upsells.
            totalPriceView.setText("Total Price : ₹ " + course.getPrice());
            Button paySubmitButton = (Button) upSellBinding.submitButton;
            // DispatchClickListener handles the submit button, with mode 2.
            paySubmitButton.setOnClickListener(new DispatchClickListener(this, course, 2));
            if (!upSellSheet.isShowing()) upSellSheet.show();
        } else if (AppHelper.hasStudyMaterial(course)) {
            // Material counts as compulsory only when the field is exactly "1". Null or any other
            // value means it is optional.
            if (course.getStudyMaterialCompulsory() != null && course.getStudyMaterialCompulsory().equals("1")) {
                studyMaterialFlag = 1;
                int itemId = Integer.parseInt(course.getId());
                String courseTitle = course.getCourseName();
                // The price is in whole rupees and is converted to paise, so "499" gives 49900. A
                // non-integer price string throws NumberFormatException. The sheet shows the
                // course price alone, but getPayableAmount later adds the material's discount
                // price because studyMaterialFlag is 1.
                int priceInPaise = Integer.parseInt(course.getPrice()) * 100;
                int isBookSelected = 0;
                PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel(course.getPriceKicker(),
                        course.getCourseThumbnail());
                showBuyDialog(itemId, type.getKey(), courseTitle, priceInPaise, studyMaterialFlag, isBookSelected, paymentDetailsModel);
            } else {
                CourseCardBinding bind = CourseCardBinding.inflate(getLayoutInflater());
                final BottomSheetDialog materialDialog_1 = new BottomSheetDialog(this, com.tornevo.dream_classes.R.style.SheetDialog);
                LayoutInflaterUtils.setUpSheet(bind, materialDialog_1, true);
                ((TextView) bind.titleText).setText(course.getStudyMaterial().getTitle());
                ((TextView) bind.priceText).setText(course.getStudyMaterial().getPrice());
                ((TextView) bind.priceText).setPaintFlags(((TextView) bind.priceText).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) bind.discountPriceText).setText(course.getStudyMaterial().getDiscountPrice());
                // The placeholder image shows while the picture loads and again if loading fails.
                Glide.with(this)
                        .load(course.getStudyMaterial().getImage())
                        .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme()))
                        .error(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme()))
                        .into(bind.itemImage);
                // Buying without the material clears studyMaterialFlag and opens the payment sheet
                // for the course alone, with item type 1. bookFlag is passed on unchanged.
                bind.primaryButton.setOnClickListener(v -> {
                    materialDialog_1.dismiss();
                    studyMaterialFlag = 0;
                    showBuyDialog(Integer.parseInt(course.getId()), 1, course.getCourseName(), Integer.parseInt(course.getPrice()) * 100, studyMaterialFlag, bookFlag, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
                });
                // CoursePaymentClickListener handles taking the material, with mode 1.
                bind.secondaryButton.setOnClickListener(new CoursePaymentClickListener(this, materialDialog_1, course, 1));
                if (!materialDialog_1.isShowing()) materialDialog_1.show();
            }
        } else if (AppHelper.hasBook(course)) {
            // As with material, the book counts as compulsory only for the exact value "1".
            if (course.getBookCompulsory() != null && course.getBookCompulsory().equals("1")) {
                // With a compulsory book, an order form fragment collects delivery details instead
                // of a payment sheet opening. bookFlag 1 later lets startPayment take the book
                // path once a delivery model is stored.
                bookFlag = 1;
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(course.getId()));
                bundle.putInt("itemType", type.getKey());
                bundle.putInt("isBookSelected", bookFlag);
                bundle.putString("courseName", course.getCourseName());
                bundle.putString("amount", AppHelper.getBookAmount(course));
                bundle.putString("activity", "FitAppSliderCourseActivity");

                Fragment bookOrderFragment = new BookOrderFragment();
                bookOrderFragment.setArguments(bundle);
                // showFragment hides the course screen and shows this fragment, and back pops it
                // again.
                showFragment(bookOrderFragment);
            } else {
                CourseCardBinding bind = CourseCardBinding.inflate(getLayoutInflater());

                final BottomSheetDialog materialDialog_1 = new BottomSheetDialog(this, com.tornevo.dream_classes.R.style.SheetDialog);
                LayoutInflaterUtils.setUpSheet(bind, materialDialog_1, true);

                ((TextView) bind.titleText).setText(course.getBookModel().getTitle());
                ((TextView) bind.priceText).setText(course.getBookModel().getPrice());
                ((TextView) bind.discountPriceText).setVisibility(View.GONE);
                ((ImageView) bind.discountIcon).setVisibility(View.GONE);

                Glide.with(this)
                        .load(course.getBookModel().getImage())
                        .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme()))
                        .error(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme()))
                        .into(bind.itemImage);

                // Here CoursePaymentClickListener with mode 0 handles the primary button, and
                // CourseOptionClickListener with mode 4 handles the secondary one.
                bind.primaryButton.setOnClickListener(new CoursePaymentClickListener(this, materialDialog_1, course, 0));
                bind.secondaryButton.setOnClickListener(new CourseOptionClickListener(this, materialDialog_1, course, 4));
                if (!materialDialog_1.isShowing()) materialDialog_1.show();
            }
        } else {
            // With no extras to offer, the payment sheet opens for the course alone and 0 is
            // passed for both selection arguments.
            int itemId = Integer.parseInt(course.getId());
            String courseName = course.getCourseName();
            int priceInPaise = Integer.parseInt(course.getPrice()) * 100;
            PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel(course.getPriceKicker(),
                    course.getCourseThumbnail());
            showBuyDialog(itemId, type.getKey(), courseName, priceInPaise, 0, 0, paymentDetailsModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Open dialogs are closed and the player is released before the activity goes away.
        dismissDialogs();
        AppHelper.getPreferences(this).edit().putString("SELECTED_INSTRUCTOR", "").apply();
        if (player != null) {
            player.release();
            // Setting the field to null lets initializePlayer and the lifecycle checks see that no
            // player exists.
            player = null;
        }
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing closes the progress dialog and payment sheet and releases the player. onResume
        // builds a new player if course is set.
        dismissDialogs();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
        // A failed payment clears the stored book delivery model, then the failure is reported
        // with the current itemType and itemId.
        courseViewModel.clearBookUserModel();
        Toast.makeText(this, "Transaction Failed", Toast.LENGTH_LONG).show();
        timber.log.Timber.d("onPaymentError");
        reportPaymentFailure("Payment Gateway Error", itemType, itemId, true);
    }

    @Override
    public void showPaymentFailedDialog() {
        // Each call creates a new failure dialog that back and outside taps cannot dismiss, and
        // posts its display with a 200 ms delay.
        paymentFailedDialog = new PaymentFailedDialog(this, this);
        paymentFailedDialog.setCancelable(false);
        paymentFailedDialog.setCanceledOnTouchOutside(false);
        new Handler().postDelayed(() -> paymentFailedDialog.show(), 200);
    }

    @Override
    public void onPaymentSuccess(String s) {
        // The session user id must be numeric, or parseInt throws.
        timber.log.Timber.d(Integer.parseInt(userSession.getUserId()) + " " + itemId + " " + s + " " + itemType);
        // The recorded amount is the transaction price of the course price times 100, as a decimal
        // string. For example, "499" returned unchanged gives "49900.0".
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(userSession.getUserId())
                , itemId, s, itemType, String.valueOf(Double.parseDouble(paymentViewModel.getTransactionPrice(course.getPrice())) * 100));
        courseViewModel.savePurchaseModel(purchaseModel);
        // verifyPayment only enqueues its request, so onPaymentCompleted runs before the server
        // replies.
        verifyPayment(s);
        onPaymentCompleted();
    }

    @Override
    public void startChecksum() {
        // The checksum uses the payable amount including any compulsory extra, the course id, item
        // type 1 and both selection flags.
        paymentViewModel.generateChecksum(this, this, getPayableAmount(course),
                Integer.parseInt(course.getId()), 1, 0, studyMaterialFlag, bookFlag);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming always shows the course screen and hides the fragment container, without
        // popping the fragment back stack.
        mainLayout.setVisibility(View.VISIBLE);
        layoutContainer.setVisibility(View.GONE);
        AppHelper.getPreferences(this).edit().putString("SELECTED_INSTRUCTOR", "").apply();
        // A fresh player is built only once course exists, because the player from before the
        // pause was released.
        if (course != null) initializePlayer(course.getCourseDemoVideo());
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissDialogs();
    }

    @Override
    public void showOtpDialog() {
        // Builds a new OTP dialog with no title and a transparent background. Only its own buttons
        // can close it.
        otpDialog = new Dialog(FitAppSliderCourseActivity.this);
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        otpDialog.setContentView(com.tornevo.dream_classes.R.layout.dialog_otp_check);
        otpDialog.setCancelable(false);
        otpSubmitView = otpDialog.findViewById(R.id.otp_submit);
        otpView = otpDialog.findViewById(R.id.otp_view);
        otpCancelView = otpDialog.findViewById(R.id.cancel);
        TextView dialogHeadingText = otpDialog.findViewById(R.id.txt_otp_number);
        dialogHeadingText.setText(getResources().getString(R.string.otp_message));
        otpDialog.show();
        // Submit sends the course id and the entered code to requestDemoVerification, so course
        // must be set.
        otpSubmitView.setOnClickListener(v -> courseViewModel.requestDemoVerification(this, course.getId(), otpView.getOTP()));
        // CourseClickListener handles cancel, with mode 0.
        otpCancelView.setOnClickListener(new CourseClickListener(this, 0));
    }

    public void openMyCourse(String courseId, String testId, String isPurchased) {
        // The current course is stored in the view model before MyCourseActivity starts. The ids
        // and the purchase flag go as the extras courseid, testid and isPurchased.
        courseViewModel.setSelectedCourse(course);
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("testid", testId);
        intent.putExtra("isPurchased", isPurchased);
        startActivity(intent);
    }

    @Override
    public void dismissOtpAndFinish() {
        // otpDialog is created only by showOtpDialog, so that method must have run first.
        otpDialog.dismiss();
        finish();
    }

    /**
     * Creates a new payment sheet on each call around the shared binding. amount is in paise.
     */
    public void showBuyDialog(int itemId, int itemType, String courseName, Integer amount, int
            isStudySelected, int isBookSelected, PaymentDetailsModel paymentDetailsModel) {
        // The view model's discount model is reset before each new sheet is filled.
        paymentViewModel.resetDiscountModel();
        paymentSheet = new BottomSheetDialog(this);
        paymentSheet.setContentView(binding.root);
        paymentSheet.setCanceledOnTouchOutside(true);
        // The paise amount is passed on as a double, so 49900 becomes 49900.0.
        AppHelper.bindPaymentDetails(binding, paymentDetailsModel,
                courseName, Double.parseDouble(String.valueOf(amount)));
        // With coupons enabled, the coupon field, the message and the discount row are cleared,
        // because the shared binding still holds the text from the previous sheet.
        if (paymentViewModel.isDiscountEnabled()) {
            binding.couponInput.setText("");
            binding.couponMessage.setText("");
            binding.discountLayout.setVisibility(View.GONE);
            binding.applyCouponLayout.setVisibility(View.VISIBLE);
        } else binding.applyCouponLayout.setVisibility(View.GONE);
        // Tapping the apply-coupon row reveals the coupon input. Its submit button goes to
        // CourseClickListener with mode 2.
        binding.applyCouponLayout.setOnClickListener(v -> binding.couponLayout.setVisibility(View.VISIBLE));
        binding.submitCoupon.setOnClickListener(new CourseClickListener(this, 2));
        View installmentView = binding.installmentView;
        // For example, an installment amount of "-1" or "0" hides the installment button, while
        // "1500" shows it.
        String installmentAmount = course.getInstallmentAmount();
        // Installments are offered only when the course has a real installment amount
        installmentView.setVisibility(!AppHelper.isBlank(installmentAmount) && !kotlin.jvm.internal.Intrinsics.areEqual(installmentAmount, "-1")
                && !kotlin.jvm.internal.Intrinsics.areEqual(installmentAmount, "0") ? View.VISIBLE : View.GONE);
        binding.payButton.setVisibility(View.VISIBLE);
        // Paying dismisses the sheet before calling startPayment. startPayment reads the
        // activity's itemId and itemType fields, not this method's parameters.
        binding.payButton.setOnClickListener(v -> {
            paymentSheet.dismiss();
            startPayment();
        });
        // The installment button sends the course's installment amount through
        // getTransactionPrice, and the result must parse as a whole number for Long.parseLong. It
        // also passes this method's item type and id and the coupon code typed into the sheet.
        binding.installmentView.setOnClickListener(v -> {
            paymentSheet.dismiss();
            bharatXViewModel.initiatePayment(this, Long.parseLong(paymentViewModel.getTransactionPrice(course.getInstallmentAmount())), itemType, itemId, binding.couponInput.getText().toString());
        });
        if (!paymentSheet.isShowing()) paymentSheet.show();
    }

    @Override
    public void showProgress() {
        // The wait dialog cannot be cancelled with back. Only dismissProgress or dismissDialogs
        // close it.
        progressDialog.setMessage(getResources().getString(R.string.please_wait_));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void dismissDialogs() {
        // Closes only the progress dialog and the payment sheet. The upsell, plan and OTP dialogs
        // are left as they are.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        if (paymentSheet != null && paymentSheet.isShowing()) paymentSheet.dismiss();
    }

    /**
     * Records a gateway payment id on the server. It sends the payable amount in paise, both flags
     * and the stored plan id, which is "-1" when none was stored.
     */
    public void verifyPayment(String s) {
        showProgress();
        ApiClient.getInstance().getApi().savePurchase(userSession.getUserId(),
                itemId, s, itemType, String.valueOf(getPayableAmountAsDouble(course)), String.valueOf(studyMaterialFlag), String.valueOf(bookFlag), sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                .enqueue(new retrofit2.Callback<PaymentResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<PaymentResponse> call,
                                           retrofit2.Response<PaymentResponse> response) {
                        // Every reply first closes the wait dialog and the payment sheet.
                        dismissDialogs();
                        // An HTTP success resets the pending purchase model and shows the success
                        // target. Any other status opens the failure dialog and reports the
                        // failure with the text "Purchase Table not Updated".
                        if (response.isSuccessful()) {
                            courseViewModel.resetPurchaseModel();
                            Toast.makeText(FitAppSliderCourseActivity.this,
                                    getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
                            showPurchaseSuccess(AppHelper.getPurchaseSuccessTarget(FitAppSliderCourseActivity.this));
                        } else {
                            timber.log.Timber.d(userSession.getUserId() + " " + itemId + " " + itemType + " Purchase Table not Updated");
                            showPaymentFailedDialog();
                            ApiClient.getInstance().getApi().reportPurchaseFailure(userSession.getUserId(), itemId, itemType, "Purchase Table not Updated").enqueue(new SliderLeadCallback(FitAppSliderCourseActivity.this));
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<PaymentResponse> call,
                                          Throwable t) {
                        timber.log.Timber.d("onFailure : onPaymentSuccess");
                        // On a network failure, verifyPayment is called again with the same
                        // payment id and shows the wait dialog again. The number of retries has no
                        // limit.
                        verifyPayment(s);
                    }
                });
    }

    /**
     * Adds the compulsory extra to the course price in whole rupees before calling
     * getTransactionPrice. For example, price "499" with a material discount price of "100" gives
     * "599". Material wins when both flags are 1, and with neither flag the price passes through
     * alone.
     */
    public String getPayableAmount(CourseModel course) {
        if (studyMaterialFlag == 1)
            return paymentViewModel.getTransactionPrice(String.valueOf(Integer.parseInt(course.getPrice()) + Integer.parseInt(course.getStudyMaterial().getDiscountPrice())));
        if (bookFlag == 1)
            return paymentViewModel.getTransactionPrice(String.valueOf(Integer.parseInt(course.getPrice()) + Integer.parseInt(course.getBookModel().getPrice())));
        return paymentViewModel.getTransactionPrice(course.getPrice());
    }

    @Override
    public void startPayment() {
        StringBuilder description = new StringBuilder();
        description.append("Buying a Course : ").append(course.getCourseName());
        timber.log.Timber.d("IsStudyMaterialSelected - %s and Amount - %s", studyMaterialFlag, getPayableAmountAsDouble(course));
        // The book checkout runs only when the view model's selected course has a positive book
        // id, a delivery model is stored and bookFlag is 1. Otherwise the plain course checkout
        // runs with both flags.
        if ((courseViewModel.getSelectedCourse().getBookId() != null) && (Integer.parseInt(courseViewModel.getSelectedCourse().getBookId()) > 0) && (courseViewModel.getSelectedBookUserModel() != null) && (bookFlag == 1)) {
            JSONObject paymentData = new JSONObject();
            StoreOrderModel bookUserModel = courseViewModel.getSelectedBookUserModel();
            try {
                paymentData.put("base_url", "https://api.example/");
                paymentData.put("user_id", userSession.getUserId());
                paymentData.put("item_type", itemType);
                paymentData.put("item_id", itemId);
                // The amount is sent in paise, as getPayableAmountAsDouble returns it.
                paymentData.put("amount", getPayableAmountAsDouble(course));
                paymentData.put("email", bookUserModel.getEmail());
                paymentData.put("phone", bookUserModel.getPhone());
                paymentData.put("city", bookUserModel.getCity());
                paymentData.put("state", bookUserModel.getState());
                // Several fields are packed with separators. Address and landmark are joined by
                // ";;", and quantity and bookFlag by "&&" (for example "2&&1"). Care-of and the
                // coupon code are joined by "&&", with nothing after "&&" when no discount is
                // applied.
                paymentData.put("address", bookUserModel.getAddress() + ";;" + bookUserModel.getLandmark());
                paymentData.put("pincode", bookUserModel.getPinCode());
                paymentData.put("quantity", bookUserModel.getQuantity() + "&&" + bookFlag);
                paymentData.put("phone_number_2", bookUserModel.getPhone2());
                paymentData.put("post_office", bookUserModel.getPost());
                if (paymentViewModel.getDiscount() == null)
                    paymentData.put("care_of", bookUserModel.getCareOf() + "&&");
                else
                    paymentData.put("care_of", bookUserModel.getCareOf() + "&&" + paymentViewModel.getDiscount().getCouponCode());
            } catch (JSONException e) {
                // A JSON error is only printed, and the payment still starts with whatever fields
                // were already put.
                e.printStackTrace();
            }
            timber.log.Timber.d(paymentData.toString());
            double amount = getPayableAmountAsDouble(course);
            bookUserModel.getEmail();
            bookUserModel.getPhone();
            // The book checkout gets the same paise amount that the course checkout would.
            startBookPayment(activity, description.toString(), amount, paymentData);
        } else startCoursePayment(activity, itemId, itemType, description.toString(), getPayableAmountAsDouble(course), studyMaterialFlag, bookFlag);
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
        // Closes the wait dialog and redraws the shared payment binding with the discount.
        dismissProgress();
        showPaymentBinding(binding, discount);
    }

    @Override
    public void onItemChecked(CourseUpSellModel upsellCourseModel, boolean isChecked, CourseModel course) {
        // The total is rebuilt each time from the base course price plus every price in
        // upSellPrices. For example, price 499 with checked upsells of 100 and 50 shows 649, and
        // unchecking the 50 shows 599. Keys are upsell ids, so checking an id again replaces its
        // price instead of adding it twice. Every price must be an integer string.
        if (isChecked) {
            upSellPrices.put(upsellCourseModel.getId(), upsellCourseModel.getDiscountPrice());
            int totalPrice = Integer.parseInt(course.getPrice());
            for (Object discountPrice : upSellPrices.values()) totalPrice += Integer.parseInt(String.valueOf(discountPrice));
            TextView textView = (TextView) upSellBinding.totalPriceText;
            textView.setText("Total Price : ₹ " + totalPrice);
        } else {
            upSellPrices.remove(upsellCourseModel.getId());
            int totalPrice = Integer.parseInt(course.getPrice());
            for (Object discountPrice : upSellPrices.values()) totalPrice += Integer.parseInt(String.valueOf(discountPrice));
            TextView textView = (TextView) upSellBinding.totalPriceText;
            textView.setText("Total Price : ₹ " + totalPrice);
        }
    }

    @Override
    public void onPlanSelected(CourseModel course, CoursePricingPlansModel selectedPricingPlan) {
        // Closes the plan sheet and saves the whole chosen plan as JSON under
        // COURSE_SELECTED_PRICE_PLAN_MODEL. The plan id then goes to showPurchaseOptions, which
        // stores it for verifyPayment.
        Dialog dialog = pricePlanDialog;
        if (dialog != null && dialog.isShowing()) pricePlanDialog.dismiss();
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new com.google.gson.Gson().toJson(selectedPricingPlan)).apply();
        showPurchaseOptions(course, selectedPricingPlan.getId());
    }

    public void initializePlayer(String url) {
        timber.log.Timber.d("initializePlayer : %s", url);
        // The earlier player is released before the field is replaced, so its resources are freed
        // first.
        if (player != null) {
            player.release();
        }
        com.google.android.exoplayer2.ExoPlayer exoPlayer = new com.google.android.exoplayer2.ExoPlayer.Builder(this).build();
        player = exoPlayer;
        playerView.setPlayer(exoPlayer);
        Uri uri = Uri.parse(url);
        com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, "Sample Academy Official", null);
        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
        MediaItem mediaItem = MediaItem.fromUri(uri);

        // The demo loads as a progressive source that checks whether to keep loading every 65536 *
        // 16 = 1048576 bytes.
        com.google.android.exoplayer2.source.ProgressiveMediaSource mediaSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(
                dataSourceFactory,
                extractorsFactory)
                .setContinueLoadingCheckIntervalBytes(
                65536 * 16).createMediaSource(mediaItem);
        // Playback starts once prepare has buffered enough. The false argument to setMediaSource
        // asks the player not to reset its position.
        player.setPlayWhenReady(true);
        playerView.setUseController(true);
        player.setMediaSource(mediaSource, false);
        player.prepare();
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    public void showFragment(Fragment fragment_1) {
        this.hideKeyboard();
        mainLayout.setVisibility(View.GONE);
        layoutContainer.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is added to the container with the tag and back-stack name
        // BOOK_ORDER_DETAIL, so back can pop it. commitAllowingStateLoss does not throw after the
        // state is saved, but the change can then be lost.
        fragmentTransaction.add(R.id.layout, fragment_1, "BOOK_ORDER_DETAIL");
        fragmentTransaction.addToBackStack("BOOK_ORDER_DETAIL");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Buy button: the pricing-plan sheet (onPlanSelected continues with the chosen plan), or the
     * purchase options with plan "-1" when the course has no plans, as SliderCourseActivity does.
     */
    public void showPricingPlans() {
        if (AppHelper.isEmptyList(course.getPricingPlans())) {
            showPurchaseOptions(course, "-1");
            return;
        }
        CoursePricingAdapter pricingAdapter = new CoursePricingAdapter(course, this);
        pricePlanDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        androidx.fragment.app.d0_2 binding = androidx.fragment.app.d0_2.p(getLayoutInflater());
        pricePlanDialog.setContentView(binding.n());
        ((androidx.recyclerview.widget.RecyclerView) binding.z).setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        ((androidx.recyclerview.widget.RecyclerView) binding.z).setAdapter(pricingAdapter);
        if (!pricePlanDialog.isShowing()) pricePlanDialog.show();
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        // Nothing to do on this screen
    }

    public Double getPayableAmountAsDouble(CourseModel course) {
        // Converts the rupee string from getPayableAmount to paise, so "599" gives 59900.0. It
        // throws NumberFormatException if the string is not numeric.
        return Double.parseDouble(getPayableAmount(course)) * 100;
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
