/*
 * Main screen activity that hosts a toolbar, a navigation drawer and a bottom navigation around
 * one content container, and swaps the fragment in that container from the tab and drawer
 * handlers. It also runs the course purchase flow for the fragments it hosts. A purchase goes from
 * a price plan, upsell, study material or book choice to a payment bottom sheet, then to
 * startPayment, then to the gateway result callbacks, which post the purchase to the server
 * through callPurchaseApi. itemId, itemType and amount are shared along that chain: each step
 * writes them before the next one reads them, so a new flow overwrites the previous one. The
 * selected plan, the upsell items and the deep-link state are kept in shared preferences between
 * steps.
 */
package com.tornevo.core.activity;

import app.util.LayoutInflaterUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseFragment;
import app.home.BookOrderFragment;
import app.home.CounsellingFragment;
import app.home.CourseFragment;
import app.home.CourseWithSliderFragment;
import app.home.CustomDoubtsFragment;
import app.home.FeedFragment;
import app.home.FolderAllCoursesFragment;
import app.home.HelpFragment;
import app.home.HomeFragment;
import app.home.HomeFragment2;
import app.home.HorizontalHomeFragment;
import app.home.LiveVideosFragment;
import app.home.MyCourseFragment;
import app.home.NewDownloadFragment;
import app.home.OnlyBooksFragment;
import app.home.PurchaseTabsFragment;
import app.home.StudyCategoryAdapter;
import app.home.StudyPassFragment;
import app.home.ThirdHomeFragment;
import app.home.WebViewFragment;
import app.home.ZoneFragment;

import app.ui.binding.AudioItemBinding;
import app.ui.binding.CourseCardBinding;
import app.ui.binding.PaymentsDialogBinding;
import app.ui.binding.PopUpDialogBinding;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.helpers.LoginManager;

import app.listeners.BaseActivity;
import app.listeners.CourseOptionClickListener;
import app.listeners.DispatchClickListener;
import app.listeners.DrawerToggle;
import app.listeners.MainActionClickListener;
import app.listeners.MainActivityClickListener;
import app.listeners.MainLeadCallback;
import app.listeners.PaymentInitiateListener;

import app.adapter.CoursePricingAdapter;
import app.adapter.SocialLinksAdapter;
import app.adapter.UpSellAdapter;

import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.PopUpViewModel;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.razorpay.PaymentResultListener;

import listener.AppCategoryListener;
import listeners.CouponCallback;
import listeners.PaymentFlowListener;
import listeners.PaymentListener;
import listeners.PaymentListener2;
import listeners.ProgressListener;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.config.AppConfig;
import app.util.ViewFinder;
import app.network.ApiClient;
import app.firebase.FirebaseTopicSubscriber;

/**
 * Implements the listener interfaces that the home fragments, adapters, payment view model and
 * gateways call back into, so every purchase step reports to this one activity. The
 * sharedPreferences, dashboardViewModel and loginManager members used throughout are inherited
 * from BaseActivity.
 */
public class MainActivity extends BaseActivity implements ProgressListener, PaymentFlowListener, PaymentResultListener, PaymentListener, CouponCallback, AppCategoryListener, PaymentListener2, CoursePricingAdapter.PricingListener, UpSellAdapter.UpSellListener, listeners.CheckoutListener, d3.BharatXListener {

    public static final int DEFAULT_INDEX = 0;

    public Toolbar toolbar;
    public BottomNavigationView bottomNavigation;
    public DrawerLayout drawerLayout;
    /**
     * Reused for every content swap. Each handler begins a new transaction into this field before
     * committing it, so it only ever holds the latest transaction.
     */
    public androidx.fragment.app.FragmentTransaction fragmentTransaction;
    public TextView notificationCount;
    public CourseViewModel courseViewModel;
    public HomeFragment homeFragment;
    /**
     * The IS_DEEP_LINK preferences. onCreate resets their isdeeplink value to "false", and
     * onBackPressed reads it to decide whether to close the whole task.
     */
    public SharedPreferences deepLinkPrefs;
    public ComboViewModel comboViewModel;
    public PopUpViewModel popUpViewModel;
    public Dialog popUpDialog;
    public Dialog passwordDialog;
    /**
     * Set to this in onCreate and passed to the dashboard view model calls in onResume.
     */
    public MainActivity activityInstance;
    public LinearLayout socialsLayout;
    public LinearLayout socialLayout;
    /**
     * itemId, itemType and amount describe the item being paid for. startPayment and startPurchase
     * write them, and showPaymentSheet writes the type only. The gateway callbacks and
     * callPurchaseApi read them later, so they must be set before a payment starts.
     */
    public int itemId;
    public int itemType;
    /**
     * Holds the displayed price times 100; for example, price "499" is stored as 49900.0.
     * callPurchaseApi sends it truncated to an int string, so 49900.0 becomes "49900".
     */
    public double amount;
    public ProgressDialog progressDialog;
    public BottomSheetDialog paymentSheet;
    public BottomSheetDialog pricingSheet;
    public PaymentViewModel paymentViewModel;
    public LinearLayout moreLayout;
    public PaymentFailedDialog paymentFailedDialog;
    public TextView appCategoryText;
    public PopUpDialogBinding popUpBinding;
    public BottomSheetDialog upSellSheet;
    public AudioItemBinding upSellBinding;
    /**
     * Maps upsell id to discount price string for the upsell items ticked on the current sheet.
     * startCoursePurchase replaces it with an empty map for each new sheet, onItemChecked adds and
     * removes entries, and payWithUpSells stores it as JSON.
     */
    public ArrayMap upSellPrices;
    /**
     * Binding of the most recently shown payment sheet. onDiscountApplied writes the coupon result
     * into it, so a discount answer always lands on the newest sheet.
     */
    public PaymentsDialogBinding paymentsBinding;
    public List<SocialLinksModel> socialLinks;
    public RecyclerView socialsRecycler;
    /**
     * The fragment last placed in the content container by a tab or drawer handler. It is null
     * until one of them runs; the home fragment is tracked separately in homeFragment.
     */
    public BaseFragment currentFragment = null;
    /**
     * Sent to the purchase API as a string. startCoursePurchase sets it to 1 when study material
     * is added to the course and to 0 when the optional material is declined.
     */
    public int studyMaterialFlag = 0;
    /**
     * Sent to the purchase API as a string. startCoursePurchase sets it to 1 when a book goes with
     * the course.
     */
    public int bookFlag = 0;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Computes a SHA digest of each signing certificate and logs it Base64-encoded. A missing
        // package or missing digest algorithm is ignored so startup carries on.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                timber.log.Timber.d("KeyHash: %s", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ignored) {

        }

        activityInstance = this;

        // ViewModelProvider scopes these to this activity, so any fragment asking the same
        // provider for this activity gets the same instances.
        comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        popUpViewModel = new ViewModelProvider(this).get(PopUpViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);

        // dashboardViewModel is inherited and is not created in this method, so it has to be ready
        // once super.onCreate returns.
        dashboardViewModel.callPaymentApi();
        dashboardViewModel.setFirebaseUser(this);
        dashboardViewModel.versionCheck(this);

        // Defaults to false, so the password dialog appears only when the flag was stored as true.
        boolean showChangePassword = sharedPreferences.getBoolean("SHOW_CHANGE_PASSWORD", false);

        Toolbar mainToolbar = findViewById(R.id.maintoolbar);

        mainToolbar.setTitle("");

        setSupportActionBar(mainToolbar);

        LinearLayout app_category_layout = findViewById(R.id.app_category_layout);

        ImageView headerTitle = findViewById(R.id.tv_header_title);

        appCategoryText = findViewById(R.id.app_category_text);

        socialsRecycler = findViewById(R.id.socials_recycler);

        socialsLayout = findViewById(R.id.socialsLayout);

        socialLayout = findViewById(R.id.social_layout);

        // A labelled block. When the flag is set, the dialog is built only if all three views
        // exist, and the break skips the throw below. id tracks the view currently being looked
        // for, so the exception names the first missing one; for example, a layout without the
        // primary button reports that button's resource name.
        passwordDialogSetup:
        {
            if (showChangePassword) {
                View inflate = getLayoutInflater().inflate(R.layout.show_password_dialog_layout, null, false);
                int id = com.razorpay.R.id.message;
                TextView textView = ViewFinder.findChildViewById(inflate, com.razorpay.R.id.message);
                if (textView != null) {
                    id = R.id.primary_btn;
                    TextView primaryBtn = ViewFinder.findChildViewById(inflate, R.id.primary_btn);
                    if (primaryBtn != null) {
                        id = com.razorpay.R.id.title;
                        TextView title = ViewFinder.findChildViewById(inflate, com.razorpay.R.id.title);
                        if (title != null) {
                            CardView cardView = (CardView) inflate;
                            passwordDialog = new Dialog(this);
                            passwordDialog.setCancelable(true);
                            passwordDialog.setContentView(cardView);
                            // The transparent window background lets the CardView's own shape show
                            // instead of the default dialog frame.
                            Objects.requireNonNull(passwordDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            primaryBtn.setOnClickListener(v -> { passwordDialog.dismiss(); startActivity(new Intent(this, ChangePasswordActivity.class)); });
                            if (!passwordDialog.isShowing()) passwordDialog.show();
                            break passwordDialogSetup;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
        }

        // Created once here and reused by showPopUp for every pop-up; showPopUp only rebinds its
        // contents.
        popUpDialog = new Dialog(this);
        popUpBinding = PopUpDialogBinding.inflate(getLayoutInflater());
        popUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(popUpDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popUpDialog.setContentView(popUpBinding.getRoot());
        // The category selector starts hidden and the header image shown. Its click handler is
        // still attached for when the selector is made visible.
        app_category_layout.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        app_category_layout.setOnClickListener(new MainActivityClickListener(this, 0));
        // Clears the selected instructor each time the screen is created.
        sharedPreferences.edit().putString("SELECTED_INSTRUCTOR", "").apply();

        deepLinkPrefs = getSharedPreferences("IS_DEEP_LINK", Context.MODE_PRIVATE);
        // onBackPressed closes the whole task only when this value reads "true", so a fresh start
        // never counts as a deep-link session.
        deepLinkPrefs.edit().putString("isdeeplink", "false").apply();

        courseViewModel.fetchMyCourses(null);

        RelativeLayout notificationHolder = findViewById(R.id.notification_holder);
        RelativeLayout searchHolder = findViewById(R.id.search_holder);
        notificationCount = findViewById(R.id.notification_count);
        moreLayout = findViewById(R.id.more_layout);

        boolean TOOLBAR_NOTIFICATION;

        // A config value of "1" turns the toolbar notification icon on. Without a loaded config
        // the icon stays visible by default.
        if (ViewFinder.isConfigAvailable()) {
            TOOLBAR_NOTIFICATION = Intrinsics.areEqual("1", ViewFinder.getAppConfig().getSections().getTOOLBAR_NOTIFICATION());
        } else {
            TOOLBAR_NOTIFICATION = true;
        }
        if (TOOLBAR_NOTIFICATION) {
            notificationHolder.setVisibility(View.VISIBLE);
        } else {
            notificationHolder.setVisibility(View.GONE);
        }

        boolean TOOLBAR_SEARCH;

        // Search works the other way round: it stays hidden unless the config explicitly says "1".
        if (ViewFinder.isConfigAvailable()) {
            TOOLBAR_SEARCH = Intrinsics.areEqual("1", ViewFinder.getAppConfig().getSections().getTOOLBAR_SEARCH());
        } else {
            TOOLBAR_SEARCH = false;
        }
        if (TOOLBAR_SEARCH) {
            searchHolder.setVisibility(View.VISIBLE);
        } else {
            searchHolder.setVisibility(View.GONE);
        }

        notificationHolder.setOnClickListener(new MainActionClickListener(this, 0));

        searchHolder.setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));

        // homeFragment is the instance reused by openBottomNavHome. It is added under the
        // HomeFragment class-name tag that onBackPressed looks for.
        homeFragment = new HomeFragment();

        new ThirdHomeFragment();
        new CourseWithSliderFragment();
        new FolderAllCoursesFragment();
        new ZoneFragment();
        new HorizontalHomeFragment();
        new OnlyBooksFragment();
        new LiveVideosFragment();
        new CounsellingFragment();
        new HomeFragment2();
        new CourseFragment();
        new FeedFragment();
        new CustomDoubtsFragment().newInstance(false, false);

        // Assigns the toolbar field here, because the drawer toggle below needs it.
        setSupportActionBar(toolbar = findViewById(R.id.maintoolbar));

        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        drawerLayout = findViewById(R.id.drawer_layout);

        // Calling syncState after addDrawerListener makes the toggle icon match the drawer's
        // current open or closed state. The indicator set just after replaces the icon drawn in
        // the up slot.
        DrawerToggle toggle = new DrawerToggle(this, drawerLayout, toolbar);

        drawerLayout.addDrawerListener(toggle);

        toggle.syncState();

        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        ab.setHomeAsUpIndicator(R.drawable.ic_drawer_nav_icon);

        bottomNavigation = findViewById(R.id.navigation);

        // With configured social links, a five-column grid replaces the fixed icon row. Otherwise
        // the grid is hidden and every fixed icon starts hidden too, though each still gets a
        // click handler.
        if (!AppHelper.isListEmpty(socialLinks = dashboardViewModel.getSocialLinks())) {
            socialsRecycler.setVisibility(View.VISIBLE);
            socialLayout.setVisibility(View.GONE);
            socialsLayout.setVisibility(View.VISIBLE);

            SocialLinksAdapter socialLinksAdapter = new SocialLinksAdapter(true);

            socialsRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, 5));
            socialsRecycler.setAdapter(socialLinksAdapter);
            socialLinksAdapter.differ.submitList(socialLinks);
        } else {
            socialsRecycler.setVisibility(View.GONE);

            ImageView instagram = findViewById(R.id.instagram);
            ImageView facebook = findViewById(R.id.facebook);
            ImageView socialEmail = findViewById(R.id.socialEmail);
            TextView followUsText = findViewById(R.id.follow_us_text);
            ImageView youtube = findViewById(R.id.youtube);
            ImageView telegram = findViewById(R.id.telegram);
            ImageView telephone = findViewById(R.id.telephone);
            ImageView twitter = findViewById(R.id.twitter);
            ImageView whatsapp = findViewById(R.id.whatsapp);
            ImageView web = findViewById(R.id.web);
            ImageView linkedin = findViewById(R.id.linkedin);

            socialsLayout.setVisibility(View.GONE);

            facebook.setVisibility(View.GONE);
            instagram.setVisibility(View.GONE);
            telegram.setVisibility(View.GONE);
            youtube.setVisibility(View.GONE);
            twitter.setVisibility(View.GONE);
            socialEmail.setVisibility(View.GONE);
            telephone.setVisibility(View.GONE);
            whatsapp.setVisibility(View.GONE);
            web.setVisibility(View.GONE);
            linkedin.setVisibility(View.GONE);

            facebook.setOnClickListener(new MainActivityClickListener(this, 1));

            instagram.setOnClickListener(new MainActionClickListener(this, 1));

            youtube.setOnClickListener(v -> openUrl(""));

            telegram.setOnClickListener(v -> openUrl(""));

            twitter.setOnClickListener(new MainActivityClickListener(this, 2));

            socialEmail.setOnClickListener(new MainActionClickListener(this, 2));

            whatsapp.setOnClickListener(v -> openUrl(""));

            web.setOnClickListener(v -> openUrl(""));

            linkedin.setOnClickListener(new MainActivityClickListener(this, 3));

            telephone.setOnClickListener(new MainActionClickListener(this, 3));
        }

        // Created before the Crashlytics keys and the notification badge, which read the user data
        // from it.
        loginManager = new LoginManager(this);

        // Tags crash reports with the user's id, phone and email from the login data.
        FirebaseCrashlytics.getInstance().setUserId(loginManager.getUserId());
        FirebaseCrashlytics.getInstance().setCustomKey("Phone", loginManager.getPhone());
        FirebaseCrashlytics.getInstance().setCustomKey("Email", loginManager.getEmail());

        // The badge appears only for a positive count. At zero it keeps the visibility set in the
        // layout.
        if (loginManager.getNotificationCount() > 0) {
            notificationCount.setVisibility(View.VISIBLE);
            notificationCount.setText(String.format("%d", loginManager.getNotificationCount()));
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();

        // Extras from the launching intent become the home fragment's arguments, so whatever the
        // launcher put in the intent reaches that fragment.
        if (getIntent() != null) {
            homeFragment.setArguments(getIntent().getExtras());
        }

        // replace removes whatever was in the content container. The tag given here is the one
        // onBackPressed searches for.
        fragmentTransaction.replace(com.razorpay.R.id.content, homeFragment, HomeFragment.class.getSimpleName());
        fragmentTransaction.commit();

        TextView userNameTV = findViewById(R.id.usernametv);

        // The name is capitalized before display. An empty name leaves the layout's own text in
        // place.
        if (!loginManager.getName().isEmpty()) {
            userNameTV.setText(String.format("%s", AppHelper.capitalize(loginManager.getName())));
        }

        // Subscribes to one package-wide topic, then to one topic per named course list through
        // FirebaseTopicSubscriber.
        FirebaseMessaging.getInstance().subscribeToTopic("com.tornevo.dream_classes-all");
        FirebaseTopicSubscriber subscriber = new FirebaseTopicSubscriber(this);

        subscriber.subscribe("FIREBASE_ALL_COURSES");
        subscriber.subscribe("FIREBASE_MY_COURSES");
        subscriber.subscribe("FIREBASE_MY_COURSES_BY_CLASS");
        subscriber.subscribe("FIREBASE_FREE_COURSES");
        subscriber.subscribe("FIREBASE_ALL_TEST_SERIES");
        subscriber.subscribe("FIREBASE_MY_TEST_SERIES");
        subscriber.subscribe("FIREBASE_UNPAID_FOLDER_COURSES");

        // Checks whether FLAG_SECURE is already set on this window.
        int flg = getWindow().getAttributes().flags;
        boolean flagActivated = (flg & WindowManager.LayoutParams.FLAG_SECURE) != 0;

        boolean ACTIVATE_SCREENSHOT = sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false);

        // Screenshots must either be allowed or the window must already be secure
        if (!ACTIVATE_SCREENSHOT && !flagActivated) {
            throw null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        homeFragment = new HomeFragment();

        new CourseWithSliderFragment();
        new ThirdHomeFragment();
        new FolderAllCoursesFragment();
        new ZoneFragment();
        new HorizontalHomeFragment();
        new OnlyBooksFragment();
        new CounsellingFragment();
        new HomeFragment2();
        new CourseFragment();
        new FeedFragment();
        new CustomDoubtsFragment().newInstance(false, false);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();

        if (intent != null) {
            homeFragment.setArguments(intent.getExtras());
        }

        fragmentTransaction.replace(com.razorpay.R.id.content, homeFragment, HomeFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Lists the course's price plans in a bottom sheet. The adapter calls back onPlanSelected with
     * the course and the tapped plan.
     */
    public final void showPricingPlans(CourseModel selectedCourse) {
        CoursePricingAdapter coursePricingAdapter = new CoursePricingAdapter(selectedCourse, this);

        pricingSheet = new BottomSheetDialog(this, R.style.SheetDialog);
        androidx.fragment.app.d0_2 pricingBinding = androidx.fragment.app.d0_2.p(getLayoutInflater());
        pricingSheet.setContentView(pricingBinding.n());

        ((RecyclerView) pricingBinding.z).setLayoutManager(new LinearLayoutManager(this));

        ((RecyclerView) pricingBinding.z).setAdapter(coursePricingAdapter);

        if (!pricingSheet.isShowing()) pricingSheet.show();
    }

    @Override
    public final void onPlanSelected(CourseModel courseModel, CoursePricingPlansModel coursePricingPlansModel) {
        if (pricingSheet != null && pricingSheet.isShowing()) pricingSheet.dismiss();

        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(coursePricingPlansModel)).apply();

        startCoursePurchase(courseModel, coursePricingPlansModel.getId());
    }

    @Override
    public final void onDeepLinkPaid(String paid) {
        Intent i = new Intent(this, TestSeriesActivity.class);
        i.putExtra("screenName", "HorizontalHomeFragment");

        i.putExtra("isPaid", paid);
        startActivity(i);
    }

    @Override
    public final void onBackPressed() {
        // In landscape, the action bar and system UI are restored and the orientation lock is
        // released before anything else is decided.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // Applies only when one of the deep-link options is on and the stored flag reads "true",
        // ignoring case. The flag is reset first so the next launch starts clean, then
        // finishAffinity closes every activity of this task. The method keeps running afterwards.
        if (ViewFinder.isDeepLinkExitEnabled() || (ViewFinder.isExternalDeepLinkEnabled()) || ViewFinder.isCourseDeepLinkEnabled()) {
            if ("true".equalsIgnoreCase(deepLinkPrefs.getString("isdeeplink", "false"))) {
                deepLinkPrefs.edit().putString("isdeeplink", "false").apply();
                finishAffinity();
            }
        }

        // Example: with a course detail added over the home fragment, the back stack count is 1,
        // so that entry is popped. On the downloads tab the home fragment was replaced, so
        // homeFrag is null and the count is 0, and the home tab is selected instead of leaving the
        // app. Only a visible home with no overlay falls through to the default behaviour.
        Fragment homeFrag = getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        if ((getSupportFragmentManager().getBackStackEntryCount() == 0 && homeFrag == null) ||
                (homeFrag != null && !homeFrag.isVisible())) {
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The link is read from the view's tag, so each social view must carry its URL as its tag.
     */
    public void openSocialLink(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(view.getTag()))));
    }

    @Override
    public void onPaymentError(int i, String s) {
        try {
            timber.log.Timber.d("onPaymentError : " + s + " - i " + i);

            courseViewModel.clearBookUserModel();

            Toast.makeText(this, getResources().getString(R.string.transaction_failed), Toast.LENGTH_LONG).show();

            logPaymentFailure("Payment Gateway Error", itemType, itemId, true);
        } catch (Exception e) {
            timber.log.Timber.d("onPaymentError : " + e.getMessage());
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        timber.log.Timber.d(Integer.parseInt(loginManager.getUserId()) + " " + itemId + " " + s + " " + itemType);

        if (paymentViewModel.getDiscount() != null) {
            s = s + "_" + paymentViewModel.getDiscount().getCouponCode();
        }

        // Saved in the view model before the server call. resetPaymentState runs right after
        // callPurchaseApi enqueues the request, not after the server answers.
        PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(loginManager.getUserId()), itemId, s, itemType, String.valueOf((int) amount));

        courseViewModel.savePurchaseModel(purchaseModel);

        callPurchaseApi(s);

        resetPaymentState();
    }

    /**
     * Posts the purchase with the current itemId, itemType and amount, the study material and book
     * flags, and the stored price plan id ("-1" when none). All arguments are read when the
     * request is built, so later changes to these fields do not touch it. A retry builds a new
     * request and reads them again.
     */
    public final void callPurchaseApi(final String transactionId) {
        showPleaseWaitDialog();
        timber.log.Timber.d("callPurchaseApi : " + transactionId + " " + itemType);
        ApiClient.getInstance().getApi().purchaseCourse(loginManager.getUserId(), itemId, transactionId, itemType, String.valueOf((int) amount), String.valueOf(studyMaterialFlag), String.valueOf(bookFlag), sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                dismissDialogs();

                timber.log.Timber.d("postPurchase");

                // On success, the stored plan id and upsell items are reset to "-1" and "{}" so
                // the next purchase does not inherit them. The view model purchase and book data
                // are cleared before the post-purchase destination opens.
                if (response.isSuccessful()) {
                    //clear sp for selected course
                    sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
                    sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", "{}").apply();
                    courseViewModel.resetPurchaseModel();
                    courseViewModel.clearBookUserModel();

                    {
                        Toast.makeText(MainActivity.this, "Transaction Successful", Toast.LENGTH_LONG).show();
                        navigateAfterPurchase(AppHelper.getPostPurchaseTarget(MainActivity.this));
                    }
                } else {
                    // A non-success HTTP answer shows the failure dialog and inserts a lead with
                    // the user, item, type and a reason text. MainLeadCallback handles the lead
                    // answer.
                    timber.log.Timber.d("insertLead : " + loginManager.getUserId() + " " + itemId + " " + itemType + " Purchase Table not Updated");

                    showPaymentFailedDialog();

                    ApiClient.getInstance().getApi().insertLead(loginManager.getUserId(), itemId, itemType, "Purchase Table not Updated").enqueue(new MainLeadCallback(MainActivity.this));
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // On a network failure the identical request is sent again with the same
                // transaction id. This repeats until an HTTP answer arrives.
                timber.log.Timber.d("onFailure : onPaymentSuccess");
                callPurchaseApi(transactionId);
            }
        });
    }

    @Override
    public final void showPaymentFailedDialog() {
        paymentFailedDialog = new PaymentFailedDialog(this, this);
        paymentFailedDialog.setCancelable(false);
        paymentFailedDialog.setCanceledOnTouchOutside(false);

        Handler handler = new Handler();
        handler.postDelayed(() -> paymentFailedDialog.show(), 200);
    }

    @Override
    public final void showPleaseWaitDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public final void dismissPleaseWaitDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void dismissDialogs() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (paymentSheet != null && paymentSheet.isShowing())
            paymentSheet.dismiss();
    }

    /**
     * Marks the tapped bottom menu item and replaces the content with a new StudyPassFragment,
     * without a back stack entry.
     */
    public void openBottomNavStudyPass(MenuItem item) {
        bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);

        currentFragment = new StudyPassFragment();

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(com.razorpay.R.id.content, currentFragment, StudyPassFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public final void onCheckoutClosed() {

    }

    @Override
    public final void startPayment(int id, int itemType, String courseName, String price, int isStudyMaterialSelected, int b_type) {
        itemId = id;
        this.itemType = itemType;

        // From here on, courseName is used only as the payment description.
        courseName = "Buying a Course : " + courseName;


        double payable_amount = Double.parseDouble(price);
        amount = payable_amount * 100;

        if (courseViewModel.getSelectedCourse().getBookId() != null) {
            if (Integer.parseInt(courseViewModel.getSelectedCourse().getBookId()) > 0) {
                if (courseViewModel.getSelectedBookUserModel() != null) {
                    if (b_type == 1) { // book is selected

                        JSONObject obj = new JSONObject();

                        StoreOrderModel bookUserModel = courseViewModel.getSelectedBookUserModel();

                        // Delivery details travel inside the payment order. Several values carry a
                        // second value after a separator: address;;landmark, quantity&&b_type
                        // (quantity 2 with b_type 1 gives "2&&1"), and care_of&&coupon code, which
                        // is empty after && when no coupon is applied.
                        try {
                            obj.put("base_url", "https://api.learning.example/");
                            obj.put("user_id", loginManager.getUserId());
                            obj.put("item_type", itemType);
                            obj.put("item_id", id);
                            obj.put("amount", amount);
                            obj.put("email", bookUserModel.getEmail());
                            obj.put("phone", bookUserModel.getPhone());
                            obj.put("city", bookUserModel.getCity());
                            obj.put("state", bookUserModel.getState());
                            obj.put("address", bookUserModel.getAddress() + ";;" + bookUserModel.getLandmark());
                            obj.put("pincode", bookUserModel.getPinCode());
                            obj.put("quantity", bookUserModel.getQuantity() + "&&" + b_type);
                            obj.put("phone_number_2", bookUserModel.getPhone2());
                            obj.put("post_office", bookUserModel.getPost());
                            if (paymentViewModel.getDiscount() == null) {
                                obj.put("care_of", bookUserModel.getCareOf() + "&&");
                            } else {
                                obj.put("care_of", bookUserModel.getCareOf() + "&&" + paymentViewModel.getDiscount().getCouponCode());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        timber.log.Timber.d(obj.toString());

                        bookUserModel.getEmail();
                        bookUserModel.getPhone();
                        initiateBookPayment(this, courseName, amount, obj);
                    } else {
                        initiatePayment(this, id, itemType, courseName, amount, isStudyMaterialSelected, b_type);
                    }
                } else {
                    initiatePayment(this, id, itemType, courseName, amount, isStudyMaterialSelected, b_type);
                }
            } else {
                initiatePayment(this, id, itemType, courseName, amount, isStudyMaterialSelected, b_type);
            }
        } else {
            initiatePayment(this, id, itemType, courseName, amount, isStudyMaterialSelected, b_type);
        }
    }

    /** A test series bought from the purchases page: its payment's result comes back here. */
    @Override
    public void startPurchase(int itemId, int itemType, String title, String amount) {
        // Stored before calling super so that onPaymentSuccess and onPaymentError, which read
        // these fields, report this item. The amount is multiplied by 100 exactly as in
        // startPayment.
        this.itemId = itemId;
        this.itemType = itemType;
        this.amount = Double.parseDouble(amount) * 100;
        super.startPurchase(itemId, itemType, title, amount);
    }

    public void openBottomNavMyCourses(MenuItem item) {
        // With a menu item, that item is checked directly. With null, the my-courses tab is
        // selected through the navigation view instead. A config value of "1", or no config at
        // all, gives the tabbed purchases fragment; otherwise MyCourseFragment is used. Both are
        // added under the tag MyCourseFragment.
        boolean SEPARATE_PURCHASED_COURSE_FRAGMENT;
        if (item != null) {
            bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
        } else {
            bottomNavigation.setSelectedItemId(R.id.navigation_my_courses);
        }

        if (ViewFinder.isConfigAvailable()) {
            SEPARATE_PURCHASED_COURSE_FRAGMENT = Intrinsics.areEqual("1", ViewFinder.getAppConfig().getCourse().getSEPARATE_PURCHASED_COURSE_FRAGMENT());
        } else {
            SEPARATE_PURCHASED_COURSE_FRAGMENT = true;
        }
        if (SEPARATE_PURCHASED_COURSE_FRAGMENT) {
            currentFragment = new PurchaseTabsFragment();
        } else {
            currentFragment = new MyCourseFragment();
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(com.razorpay.R.id.content, currentFragment, "MyCourseFragment");
        fragmentTransaction.commit();
    }

    public void openBottomNavDownloads(MenuItem item) {
        // Marks the tapped item and replaces the content with a new download fragment under its
        // own tag.
        bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);
        currentFragment = new NewDownloadFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(com.razorpay.R.id.content, currentFragment, "NewDownloadFragment");
        fragmentTransaction.commit();
    }

    public void openBottomNavHelp(MenuItem item) {
        // Marks the tapped item and replaces the content with a new help fragment under the tag
        // HelpFragment.
        bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);

        currentFragment = new HelpFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(com.razorpay.R.id.content, currentFragment, "HelpFragment");
        fragmentTransaction.commit();
    }

    public void openBottomNavHome(MenuItem item) {
        // Reuses the homeFragment instance from onCreate or onNewIntent, so its arguments stay
        // those of the last launching intent.
        bottomNavigation.getMenu().findItem(item.getItemId()).setChecked(true);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(com.razorpay.R.id.content, homeFragment, HomeFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Screen capture blocking is switched on here when the app config asks for it. Nothing in
        // this class clears the flag again.
        if (AppConfig.secureScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // When the subscriptions tab is selected, its content is rebuilt with a new
        // StudyCategoryAdapter under its class-name tag.
        if (bottomNavigation.getSelectedItemId() == R.id.navigation_subscriptions) {
            bottomNavigation.setSelectedItemId(R.id.navigation_subscriptions);

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.replace(com.razorpay.R.id.content, new StudyCategoryAdapter(), StudyCategoryAdapter.class.getSimpleName());
            fragmentTransaction.commit();
        }

        // openZone is a one-shot request stored in preferences. The flag is cleared only after
        // openZone() succeeds, so if that call throws, the request is tried again on the next
        // resume.
        boolean openZone = sharedPreferences.getBoolean("openZone", false);
        timber.log.Timber.d("Open Zone - %s", openZone);
        if (openZone) {
            try {
                openZone();
                sharedPreferences.edit().putBoolean("openZone", false).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        popUpViewModel.fetchPopUps(this);
        dashboardViewModel.configuration(activityInstance);
        dashboardViewModel.blockedApps(activityInstance);

        ConfigurationModel configurationModel = dashboardViewModel.getConfigurationModel();

        // User details are fetched only when a configuration is loaded and its refer-and-earn
        // value is exactly "1".
        if (configurationModel != null && !AppHelper.isNullOrEmpty(configurationModel.getEnableReferEarn()) && configurationModel.getEnableReferEarn().equals("1")) {
            dashboardViewModel.getUserDetails();
        }

        // Drops any coupon from an earlier visit; showPaymentSheet resets it too.
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public final void onPause() {
        // Dialogs are dismissed as the activity leaves the foreground, so none stays attached to a
        // window that is going away.
        super.onPause();
        dismissDialogs();
    }

    @Override
    public final void onStop() {
        // Repeats the dismissal for the stopped state, for paths where pause alone did not close
        // them.
        super.onStop();
        dismissDialogs();
    }

    public void openHome(View view) {
        // Drawer entries close the drawer first. This one switches through the bottom navigation
        // instead of replacing the fragment directly.
        drawerLayout.closeDrawers();
        bottomNavigation.setSelectedItemId(R.id.navigation_home);
    }

    public void openMyCourse(View view) {
        drawerLayout.closeDrawers();
        startActivity(new Intent(this, BottomMyCourseActivity.class));
    }

    public void openMyBooks(View view) {
        drawerLayout.closeDrawers();
        // Opens MyPurchaseActivity with Books set to true. openMyPurchase opens the same screen
        // without that extra.
        Intent i = new Intent(this, MyPurchaseActivity.class);
        i.putExtra("Books", true);
        startActivity(i);
    }

    public void openMyDoubts(View view) {
        drawerLayout.closeDrawers();
        // Opens the doubt screen in its own-doubts mode through the isMyDoubt extra.
        Intent i = new Intent(this, DoubtActivity.class);
        i.putExtra("isMyDoubt", true);
        startActivity(i);
    }

    public void openSyllabus(View view) {
        drawerLayout.closeDrawers();
        startActivity(new Intent(this, SyllabusActivity.class));
    }

    public void openSettings(View view) {
        drawerLayout.closeDrawers();
        startActivity(new Intent(this, SettingActivity.class));
    }

    public void hideMoreMenu(View view) {
        // Hides the more panel and falls back to the home tab. The downloads and purchase entries
        // call this before leaving.
        moreLayout.setVisibility(View.GONE);
        bottomNavigation.setSelectedItemId(R.id.navigation_home);
    }

    public void openDownloads(View view) {
        drawerLayout.closeDrawers();
        hideMoreMenu(view);
        Intent intent = new Intent(this, DownloadsActivity.class);
        // Opens downloads on its first tab, index 0.
        intent.putExtra("tab", 0);
        startActivity(intent);
    }

    public void openMyPurchase(View view) {
        drawerLayout.closeDrawers();
        hideMoreMenu(view);
        startActivity(new Intent(this, MyPurchaseActivity.class));
    }

    public void openMytimetable(View view) {
        drawerLayout.closeDrawers();
        startActivity(new Intent(this, TimeTableVideoActivity.class));
    }

    public void openPreference(View view) {
        drawerLayout.closeDrawers();
        startActivity(new Intent(this, PreferenceCategoryActivity.class));
    }

    public void openHelp(View view) {
        // Unlike openBottomNavHelp, this marks no bottom item and adds the fragment with no tag,
        // so findFragmentByTag cannot locate it.
        drawerLayout.closeDrawers();
        currentFragment = new HelpFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(com.razorpay.R.id.content, currentFragment, null);
        fragmentTransaction.commit();
    }

    public void openSocialHelp(View view) {
        drawerLayout.closeDrawers();
        startActivity(new Intent(this, SocialHelpActivity.class));
    }

    public void shareApp(View view) {
        // Shares a plain-text line with this app's store page, built from the package name at run
        // time.
        drawerLayout.closeDrawers();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Hey check out OFFICIAL Bright Path Tutors Official App at: https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("text/plain");
        startActivity(intent);
    }

    public void rateApp(View view) {
        // Tries the store app first. If no activity handles that scheme, ActivityNotFoundException
        // sends the same page through a web intent. The flags keep the store out of this task's
        // history and open it as a separate document.
        drawerLayout.closeDrawers();
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void openPrivacyPolicy(View view) {
        drawerLayout.closeDrawers();
        ViewFinder.replaceFragment(this, com.razorpay.R.id.content, WebViewFragment.newInstance(""), "WebViewFragment");
    }

    public void openTermsAndConditions(View view) {
        drawerLayout.closeDrawers();
        ViewFinder.replaceFragment(this, com.razorpay.R.id.content, WebViewFragment.newInstance(""), "WebViewFragment");
    }

    public void openRefundOrCancellationPolicy(View view) {
        drawerLayout.closeDrawers();
        ViewFinder.replaceFragment(this, com.razorpay.R.id.content, WebViewFragment.newInstance(""), "WebViewFragment");
    }

    public void openCallUs(View view) {
        drawerLayout.closeDrawers();
        // The phone entry of the configured social links, as the help page's call row dials it.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + dashboardViewModel.getSocialLink(com.tornevo.core.model.SocialLinksType.PHONE)));
        // Without a dialer, startActivity throws and a toast is shown instead.
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "No App Found", Toast.LENGTH_SHORT).show();
        }
    }

    public void openAboutScreen(View view) {
        drawerLayout.closeDrawers();
        Intent intent = new Intent(this, com.tornevo.core.activity.AboutActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(intent);
    }

    public void openEligibilityCalculator(View view) {
        drawerLayout.closeDrawers();
        startActivity(new Intent(this, EligibilityCalculatorActivity.class));
    }

    public void openAppTutorial(View view) {
        drawerLayout.closeDrawers();
        Intent intent = new Intent(this, AppTutorialActivity.class);
        startActivity(intent);
    }

    public void openHelpChat(View view) {
        drawerLayout.closeDrawers();
        Intent intent = new Intent(this, AdminUserChatActivity.class);
        startActivity(intent);
    }

    public void LogOut(View view) {
        // Delegates to the inherited logout().
        logout();
    }

    @Override
    public final void onAppCategoriesLoaded(List<AppCategoryDataModel> categories) {
        if (LoginManager.getInstance().getSelectedCategories().equals("-1") || LoginManager.getInstance().getSelectedCategories().contains("-")) {
            startActivity(new Intent(this, PreferenceCategoryActivity.class));
            finish();
        } else {
            StringBuilder subNames = new StringBuilder();
            List<Integer> ids = AppHelper.parseIds(LoginManager.getInstance().getSelectedCategories());

            for (AppCategoryDataModel item : categories) {
                if (ids.contains(Integer.parseInt(item.getId()))) {
                    subNames.append(item.getName()).append(", ");
                }
            }

            timber.log.Timber.d(subNames.substring(0, subNames.length() - 2).trim());

            appCategoryText.setText(subNames.substring(0, subNames.length() - 2).trim());
        }
    }

    @Override
    public final void onBookSelected(int id, String courseName) {

    }

    @Override
    public final void requestChecksum(int userId, String category, int quantity, final int bookId, int vendorId) {
        // Forwards to the payment view model with the stored itemType, so startPayment or
        // showPaymentSheet must have set it first. This activity is passed as two of the
        // listeners.
        paymentViewModel.generateChecksum(this, this, category, userId, itemType, quantity, bookId, vendorId);
    }

    @Override
    public final void onBookOrderPlaced(int userId, final int bookId, String address, final String category) {

    }

    @Override
    public final void onBookOrderFailed(int userId, int vendorId, String address, String category) {

    }

    @Override
    public final void onDiscountApplied(DiscountModel discountModel) {
        // Closes the wait dialog opened for the coupon request and shows the discount on the
        // latest payment sheet through paymentsBinding.
        dismissPleaseWaitDialog();
        applyDiscount(paymentsBinding, discountModel);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        sharedPreferences.edit().putString("CURRENT_INSTRUCTOR", "").apply();
        dismissDialogs();
        dashboardViewModel.removeUserListeners();
        dashboardViewModel.removeVersionListener();
    }

    /**
     * Pay button of the upsell sheet: saves the chosen upsell items under COURSE_UPSELL_ITEMS and
     * opens the payment sheet with the price of the course plus those items.
     */
    public final void payWithUpSells(CourseModel course) {
        // upSellSheet exists only after the upsell branch of startCoursePurchase has run, which is
        // the only place this pay button is wired.
        if (upSellSheet.isShowing()) {
            upSellSheet.dismiss();
        }
        // Both the study material flag and the book flag passed on are 0 on this path.
        // callPurchaseApi resets this key to "{}" after a successful purchase.
        sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(upSellPrices)).apply();
        showPaymentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                AppHelper.getUpSellPrice(course, upSellPrices), this, 0, 0,
                new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
    }

    /**
     * Stores the plan id and the selected course, then takes the first matching checkout: the
     * upsell sheet if the course has upsell items, else the study material choice, else the book
     * choice, else the payment sheet directly. Every path ends in showPaymentSheet or the book
     * order form.
     */
    public final void startCoursePurchase(CourseModel courseById, String coursePricePlanId) {
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", coursePricePlanId).apply();
        courseViewModel.setSelectedCourse(courseById);
        if (!AppHelper.isListEmpty(courseById.getUpSellModelList())) {
            upSellBinding = AudioItemBinding.inflate(getLayoutInflater());

            // The adapter reports ticks to onItemChecked. upSellPrices is reset to an empty map so
            // items from an earlier sheet are not counted.
            final UpSellAdapter upSellAdapter = new UpSellAdapter(this, courseById, new ArrayMap());
            upSellSheet = new BottomSheetDialog(this, R.style.SheetDialog);
            upSellSheet.setContentView(upSellBinding.getRoot());
            upSellSheet.setCanceledOnTouchOutside(true);

            upSellPrices = new ArrayMap();

            ((RecyclerView) upSellBinding.itemsRecycler).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) upSellBinding.itemsRecycler).setAdapter(upSellAdapter);
            upSellAdapter.differ.submitList(courseById.getUpSellModelList());

            ((TextView) upSellBinding.totalPriceText).setText("Total Price : ₹ " + courseById.getPrice());
            ((Button) upSellBinding.payButton).setOnClickListener(v -> payWithUpSells(courseById));

            if (!upSellSheet.isShowing()) upSellSheet.show();

        } else if (AppHelper.hasStudyMaterial(courseById)) {
            // Compulsory material is added without asking. The amount is the price plus the
            // material's discount price, so 1000 and 150 give "1150", with studyMaterialFlag set
            // to 1.
            if (courseById.getStudyMaterialCompulsory() != null && courseById.getStudyMaterialCompulsory().equals("1")) {
                studyMaterialFlag = 1;
                showPaymentSheet(Integer.parseInt(courseById.getId()), PurchaseType.Course.getKey(), (courseById.getCourseName()), String.valueOf(Integer.parseInt(courseById.getPrice()) + Integer.parseInt(courseById.getStudyMaterial().getDiscountPrice())), this, 1, 0, new PaymentDetailsModel(courseById.getPriceKicker(), courseById.getCourseThumbnail()));
            } else {
                // Optional material is offered on a card with the original price struck through
                // and the discount price beside it. The primary button skips it (flag 0, course
                // price only); the secondary button adds it (flag 1, summed price as in the
                // compulsory case).
                CourseCardBinding binding = CourseCardBinding.inflate(getLayoutInflater());
                BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.SheetDialog);
                LayoutInflaterUtils.setUpSheet(binding, sheet, true);
                ((TextView) binding.titleText).setText(courseById.getStudyMaterial().getTitle());
                ((TextView) binding.priceText).setText(courseById.getStudyMaterial().getPrice());
                TextView priceText = (TextView) binding.priceText;
                priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) binding.discountPriceText).setText(courseById.getStudyMaterial().getDiscountPrice());

                // The same placeholder drawable covers both the loading state and a failed image
                // load.
                Glide.with(this).load(courseById.getStudyMaterial().getImage()).placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).error(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).into(binding.image);

                binding.primaryButton.setOnClickListener(v -> {
                    sheet.dismiss();
                    studyMaterialFlag = 0;
                    showPaymentSheet(Integer.parseInt(courseById.getId()), PurchaseType.Course.getKey(), courseById.getCourseName(), courseById.getPrice(), this, studyMaterialFlag, 0, new PaymentDetailsModel(courseById.getPriceKicker(), courseById.getCourseThumbnail()));
                });
                binding.secondaryButton.setOnClickListener(v -> {
                    sheet.dismiss();
                    studyMaterialFlag = 1;
                    showPaymentSheet(Integer.parseInt(courseById.getId()), PurchaseType.Course.getKey(), courseById.getCourseName(), String.valueOf(Integer.parseInt(courseById.getPrice()) + Integer.parseInt(courseById.getStudyMaterial().getDiscountPrice())), this, studyMaterialFlag, 0, new PaymentDetailsModel(courseById.getPriceKicker(), courseById.getCourseThumbnail()));
                });

                if (!sheet.isShowing()) sheet.show();
            }
        } else if (AppHelper.hasBook(courseById)) {
            // A compulsory book sets bookFlag and opens the book order form over the content. The
            // form receives the course id, type, name, the amount with book, and the book flag as
            // arguments.
            if (courseById.getBookCompulsory() != null && courseById.getBookCompulsory().equals("1")) {
                bookFlag = 1;
                Bundle args = new Bundle();
                args.putInt("id", Integer.parseInt(courseById.getId()));
                args.putInt("itemType", PurchaseType.Course.getKey());
                args.putString("courseName", courseById.getCourseName());
                args.putString("amount", AppHelper.getAmountWithBook(courseById));
                args.putInt("isBookSelected", 1);
                args.putString("activity", "MainActivity");

                Fragment bookOrderFragment = new BookOrderFragment();
                bookOrderFragment.setArguments(args);
                showBookOrder(bookOrderFragment);
            } else {
                // For an optional book, the card shows the book price only. The primary button
                // goes to CourseOptionClickListener with code 8. The secondary button sets
                // bookFlag and opens the same book order form as the compulsory case.
                CourseCardBinding binding = CourseCardBinding.inflate(getLayoutInflater());
                BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.SheetDialog);
                LayoutInflaterUtils.setUpSheet(binding, sheet, true);
                ((TextView) binding.titleText).setText(courseById.getBookModel().getTitle());
                ((TextView) binding.priceText).setText(courseById.getBookModel().getPrice());

                ((TextView) binding.discountPriceText).setVisibility(View.GONE);
                ((ImageView) binding.discountIcon).setVisibility(View.GONE);

                Glide.with(this).load(courseById.getBookModel().getImage()).placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).error(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, getTheme())).into(binding.image);

                binding.primaryButton.setOnClickListener(new CourseOptionClickListener(this, sheet, courseById, 8));
                binding.secondaryButton.setOnClickListener(v -> {
                    sheet.dismiss();
                    bookFlag = 1;
                    Bundle args = new Bundle();
                    args.putInt("id", Integer.parseInt(courseById.getId()));
                    args.putInt("itemType", PurchaseType.Course.getKey());
                    args.putString("courseName", courseById.getCourseName());
                    args.putString("amount", AppHelper.getAmountWithBook(courseById));
                    args.putInt("isBookSelected", 1);
                    args.putString("activity", "MainActivity");
                    Fragment bookOrderFragment = new BookOrderFragment();
                    bookOrderFragment.setArguments(args);
                    showBookOrder(bookOrderFragment);
                });

                if (!sheet.isShowing()) sheet.show();
            }
        } else {
            // With no add-ons, an installment amount that is empty, "-1" or "0" means the full
            // price. Any other value is sent as "EMI - " plus the amount, for example "EMI -
            // 2500", which showPaymentSheet turns into the EMI button.
            showPaymentSheet(Integer.parseInt(courseById.getId()), PurchaseType.Course.getKey(), courseById.getCourseName(), AppHelper.isNullOrEmpty(courseById.getInstallmentAmount()) || Intrinsics.areEqual(courseById.getInstallmentAmount(), "-1") || Intrinsics.areEqual(courseById.getInstallmentAmount(), "0") ? courseById.getPrice() : "EMI - " + courseById.getInstallmentAmount(), this, 0, 0, new PaymentDetailsModel(courseById.getPriceKicker(), courseById.getCourseThumbnail()));
        }
    }

    /**
     * Builds a fresh payment sheet each time, clearing any earlier discount first and recording
     * itemType. amount is either a plain number or "EMI - " followed by one. The prefix decides
     * whether the EMI button shows and is stripped before any parse, so "EMI - 2500" is shown as
     * 2500.0. Pay closes the sheet and calls startPayment with the view model's transaction price.
     */
    public final void showPaymentSheet(int id, int itemType, String itemName, String amount, Activity activity, int isStudyMaterialSelected, int b_type, PaymentDetailsModel paymentDetailsModel) {
        paymentViewModel.resetDiscountModel();

        this.itemType = itemType;

        paymentSheet = new BottomSheetDialog(this);
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentSheet.setContentView(paymentsBinding.root);
        paymentSheet.setCanceledOnTouchOutside(true);

        paymentsBinding.emiButton.setVisibility(amount.contains("EMI - ") ? View.VISIBLE : View.GONE);

        {
            paymentsBinding.payButton.setVisibility(View.VISIBLE);

            AppHelper.bindPaymentDetails(paymentsBinding, paymentDetailsModel, itemName, Double.parseDouble(amount.replace("EMI - ", "")));

            //CLICK LISTENERS

            paymentsBinding.payButton.setOnClickListener(v -> {
                paymentSheet.dismiss();
                startPayment(id, itemType, itemName, paymentViewModel.getTransactionPrice(amount.replace("EMI - ", "")), isStudyMaterialSelected, b_type);
            });

            // The EMI button receives the raw amount, prefix included, together with mode 1.
            paymentsBinding.emiButton.setOnClickListener(new PaymentInitiateListener(this, amount, itemType, id, 1));

            // Coupon entry is offered only when the payment view model has discounts enabled.
            if (paymentViewModel.isDiscountEnabled()) {
                paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
            } else {
                paymentsBinding.couponLayout.setVisibility(View.GONE);
            }

            paymentsBinding.couponLayout.setOnClickListener(new MainActionClickListener(this, 4));
            paymentsBinding.applyCoupon.setVisibility(View.GONE);   // the row itself shows with discounts on

            // An empty code only shows a toast. Otherwise the request carries the code, an empty
            // second field, the item type and the id, and the answer arrives in onDiscountApplied.
            paymentsBinding.submitCouponButton.setOnClickListener(v -> {
                if (paymentsBinding.couponText.getText().toString().isEmpty()) {
                    Toast.makeText(this, getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    paymentViewModel.discount(this, new DiscountRequestModel(paymentsBinding.couponText.getText().toString(), "", String.valueOf(itemType), String.valueOf(id)));
                }
            });
        }

        if (!paymentSheet.isShowing()) paymentSheet.show();
    }

    /**
     * Adds the form above the current content and records it on the back stack as
     * BOOK_ORDER_DETAIL, so back removes it and returns to the screen below.
     * commitAllowingStateLoss lets the add go through even after the state was saved; such a
     * transaction is not restored with that state.
     */
    public final void showBookOrder(Fragment fragment) {
        hideKeyboard();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(com.razorpay.R.id.content, fragment, "BOOK_ORDER_DETAIL");
        fragmentTransaction.addToBackStack("BOOK_ORDER_DETAIL");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public final void openCourse(CourseModel courseById, String parentCategoryId, String parentCategoryName, String courseType) {
        // Folder-wise courses ("1") are passed as JSON in SELECTED_FOLDER_COURSE for the folder
        // screen. Other courses become the selected course and open MyCourseActivity with the
        // category id under courseid, the category name under testid and the course type under
        // isPurchased.
        if ("1".equals(courseById.getFolderWiseCourse())) {
            sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", new Gson().toJson(courseById)).apply();
            startActivity(new Intent(this, FolderCourseTabContentsActivity.class));
        } else {
            courseViewModel.setSelectedCourse(courseById);
            Intent ii = new Intent(this, MyCourseActivity.class);
            ii.putExtra("courseid", parentCategoryId);
            ii.putExtra("testid", parentCategoryName);
            ii.putExtra("isPurchased", courseType);
            startActivity(ii);
        }
    }

    /**
     * Same launch as the second branch of openCourse, but no selected course is set.
     */
    public final void openMyCourseActivity(String parentCategoryId, String parentCategoryName, String courseType) {
        Intent ii = new Intent(this, MyCourseActivity.class);
        ii.putExtra("courseid", parentCategoryId);
        ii.putExtra("testid", parentCategoryName);
        ii.putExtra("isPurchased", courseType);
        startActivity(ii);
    }

    /** Opens the navigation drawer (the fragments' menu buttons call this). */
    public final void openDrawer() {
        drawerLayout.openDrawer(androidx.core.view.GravityCompat.START);
    }

    /**
     * Shows the detail of the course just stored as selected in the course view model, over the
     * content, as CourseActivity.openCourseDetail does.
     */
    public final void openSelectedCourse() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(com.razorpay.R.id.content, new app.home.CourseDetailFragment(), "COURSE_DETAIL");
        // With only this entry on the back stack, onBackPressed pops it and the content below
        // shows again.
        fragmentTransaction.addToBackStack("COURSE_DETAIL");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Opens the detail of a course the user has not bought: the course becomes the selected one
     * and the chosen price plan ("-1" for none) is kept where the purchase reads it.
     */
    public final void openCourseDetails(CourseModel courseModel, String pricePlanId) {
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", pricePlanId).apply();
        courseViewModel.setSelectedCourse(courseModel);
        openSelectedCourse();
    }

    /** Opens a bought course's contents (course id, test series id, paid flag). */
    public final void openPaidCourse(String courseId, String testSeriesId, String isPaid) {
        openMyCourseActivity(courseId, testSeriesId, isPaid);
    }

    /** Opens a bought course's contents (course id, test series id, paid flag). */
    public final void openPurchasedCourse(String courseId, String testSeriesId, String isPaid) {
        openMyCourseActivity(courseId, testSeriesId, isPaid);
    }

    /** Opens a course's contents by its ids. */
    public final void openCourseOrMyCourse(String courseId, String testSeriesId, String isPaid) {
        openMyCourseActivity(courseId, testSeriesId, isPaid);
    }

    /** Opens a course: folder-wise courses in their own screen, the others in MyCourseActivity. */
    public final void openCourseOrMyCourse(CourseModel courseModel, String courseId, String testSeriesId, String isPaid) {
        openCourse(courseModel, courseId, testSeriesId, isPaid);
    }

    /** The combo checkout's Razorpay order is ready: start the payment. */
    @Override
    public final void onRazorpayOrderCreated(int itemId, int itemType, String title, String amount, int isStudyMaterialSelected, int isBookSelected) {
        // Passes the order data straight to startPayment, so the book branch there applies when
        // isBookSelected is 1.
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
     * Selects the zone tab and replaces the content with a new ZoneFragment. onResume calls this
     * for a stored openZone request.
     */
    public final void openZone() {
        bottomNavigation.setSelectedItemId(R.id.navigation_zone);
        currentFragment = new ZoneFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(com.razorpay.R.id.content, currentFragment, "ZoneFragment");
        fragmentTransaction.commit();
    }

    /**
     * Fills the single dialog made in onCreate. The title row hides for an empty title. The image
     * loads through ImageLoader and is retried with the application context if loading with the
     * activity throws. A card click goes to DispatchClickListener with code 5.
     */
    public final void showPopUp(PopUpModel popUpPojoList) {
        if (AppHelper.isNullOrEmpty(popUpPojoList.getTitle())) {
            ((TextView) popUpBinding.titleText).setVisibility(View.GONE);
        } else {
            ((TextView) popUpBinding.titleText).setVisibility(View.VISIBLE);
            ((TextView) popUpBinding.titleText).setText(popUpPojoList.getTitle());
        }
        try {
            ImageLoader.load(this, (ImageView) popUpBinding.popUpImage, popUpPojoList.getImageLink());
        } catch (Exception e) {
            e.printStackTrace();
            ImageLoader.load(getApplicationContext(), (ImageView) popUpBinding.popUpImage, popUpPojoList.getImageLink());
        }
        ((ImageView) popUpBinding.closeButton).setOnClickListener(v -> popUpDialog.dismiss());
        ((CardView) popUpBinding.popUpCard).setOnClickListener(new DispatchClickListener(this, popUpPojoList, 5));

        // Showing a dialog on a finishing activity fails, so in that case the pop-up is neither
        // shown nor reported. Otherwise its id goes to updatePopUpList before the dialog shows.
        if (!isFinishing()) {
            popUpViewModel.updatePopUpList(popUpPojoList.getId());
            popUpDialog.show();
        }
    }

    /**
     * The URL is parsed as given. With no app to open it, startActivity throws
     * ActivityNotFoundException.
     */
    public final void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public final void onItemChecked(CourseUpSellModel upSellModel, boolean isSelected, CourseModel courseById) {
        if (isSelected) {
            // keep the selected add-on price
            upSellPrices.put(upSellModel.getId(), upSellModel.getDiscountPrice());
            int amt = Integer.parseInt(courseById.getPrice());

            for (String price : (Iterable<String>) upSellPrices.values()) {
                amt += Integer.parseInt(price);
            }

            ((TextView) upSellBinding.totalPriceText).setText("Total Price : ₹ " + amt);
        } else {
            // drop the deselected add-on price
            upSellPrices.remove(upSellModel.getId());

            int amt = Integer.parseInt(courseById.getPrice());
            for (String price : (Iterable<String>) upSellPrices.values()) {
                amt += Integer.parseInt(price);
            }

            ((TextView) upSellBinding.totalPriceText).setText("Total Price : ₹ " + amt);
        }
    }

}
