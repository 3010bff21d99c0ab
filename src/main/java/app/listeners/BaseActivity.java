/*
 * Base of every screen. onCreate opens the preferences, the session and the activity-scoped view
 * models, so a subclass must call super.onCreate before touching these fields. Purchases run
 * through startPurchase or startPayment, which build the order notes, then openCheckout, which
 * opens the Razorpay sheet; the gateway's answer returns to onPaymentSuccess or onPaymentError.
 * Success is recorded with the server through savePurchase. Once the server keeps it, the purchase
 * choices are cleared from the preferences and from the payment view model, and every failure
 * becomes a lead through logEvent. Many public methods only delegate to one of these. As
 * d3.CommonListener, it sends a refused session to sign-in and a check alert to CheckActivity.
 */
package app.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.helpers.AppHelper;
import app.helpers.LoginManager;
import app.logging.Logger;
import app.network.ApiClient;
import app.ui.binding.PaymentsDialogBinding;

import com.google.android.material.snackbar.Snackbar;
import com.razorpay.Checkout;
import com.tornevo.core.activity.CheckActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.LeadsViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.dream_classes.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the app's screens. It opens the app preferences and the user's session, the view models
 * shared by the purchase screens, the please-wait dialog, the toolbar, and the Razorpay checkout
 * with its follow-up: leads for failed payments and the cleanup after a successful one.
 */
public class BaseActivity extends AppCompatActivity implements d3.CommonListener {

    /** The app preferences ("dream_classes_official"); the three names are the same object. */
    public SharedPreferences sharedPreferences;
    public SharedPreferences preferences;
    public SharedPreferences sharedpreferences;

    /**
     * Supplies the user id, email and phone that go into the checkout options and the purchase
     * record.
     */
    public LoginManager loginManager;
    /** The user's settings for downloads; the same object as {@link #loginManager}. */
    public LoginManager settings;

    public PaymentViewModel paymentViewModel;
    /** The payment view model, where the coupon state lives. */
    public PaymentViewModel discountViewModel;
    public DashboardViewModel dashboardViewModel;
    public BharatXViewModel bharatXViewModel;

    /** The please-wait dialog, created on first use. */
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields below stay null until this runs, so no method here may be called on a
        // subclass before super.onCreate.
        super.onCreate(savedInstanceState);
        sharedPreferences = AppHelper.getAppPreferences(this);
        preferences = sharedPreferences;
        sharedpreferences = sharedPreferences;
        loginManager = new LoginManager(this);
        settings = loginManager;
        // The provider is scoped to this activity, so later get calls for the same class return
        // the same instance. logEvent, playVimeoVideo and onVimeoLinksFetched rely on this.
        ViewModelProvider provider = new ViewModelProvider(this);
        paymentViewModel = provider.get(PaymentViewModel.class);
        // Both names point to one object, so resetDiscountModel through paymentViewModel also
        // clears what discountViewModel users see.
        discountViewModel = paymentViewModel;
        dashboardViewModel = provider.get(DashboardViewModel.class);
        bharatXViewModel = provider.get(BharatXViewModel.class);
        // Screens are secured before they draw, unless screenshots were activated.
        if (AppConfig.screenshotBlocked) {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Pays through BharatX: the created transaction is saved, so that it can be matched up when
     * the flow comes back, and its page opens in a web view.
     */
    public void openBharatXPayment(com.tornevo.core.model.BharatXDataModel data) {
        // The data model is stored as JSON under "BHARATX_TRANSACTION_MODEL" before the web page
        // opens. apply updates the in-memory preferences at once, so the stored copy is readable
        // as soon as the flow returns.
        sharedPreferences.edit().putString("BHARATX_TRANSACTION_MODEL", new com.google.gson.Gson().toJson(data)).apply();
        Intent intent = new Intent(this, com.tornevo.core.activity.BharatXWebViewActivity.class);
        intent.putExtra("url", data.getRedirectUrl());
        startActivity(intent);
    }

    // ---- toolbar ----

    /** Makes {@code toolbar} the action bar: no title, a back arrow. */
    public void setToolbar(Toolbar toolbar) {
        // Must come before getSupportActionBar, which returns the action bar only after a toolbar
        // has been set.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The empty title keeps the activity label off the toolbar.
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }
    }

    /** See {@link #setToolbar(Toolbar)}. */
    public void attachToolbar(Toolbar toolbar) {
        setToolbar(toolbar);
    }

    /** The action bar set from the toolbar, or null. */
    public ActionBar getActionBarCompat() {
        return getSupportActionBar();
    }

    /** See {@link #setToolbar(Toolbar)}. */
    public void setupToolbar(Toolbar toolbar) {
        setToolbar(toolbar);
    }

    /**
     * Sets up the plain list screen (activity_content_list, already set as the content): titled by
     * the "title" extra when there is a non-empty one; returns its list, laid out top to bottom.
     */
    public RecyclerView setUpContentList() {
        // The extra is read twice. A null or empty title keeps the screen's default title.
        if (!AppHelper.isNullOrEmpty(getIntent().getStringExtra("title"))) {
            setTitle(getIntent().getStringExtra("title"));
        }
        // Requires a view with id list in the current content; otherwise findViewById returns null
        // and setLayoutManager throws.
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        return list;
    }

    /** Closes the on-screen keyboard. */
    public void hideKeyboard() {
        AppHelper.hideKeyboard(this);
    }

    /** See {@link #getActionBarCompat()}. */
    public ActionBar getToolbarActionBar() {
        return getSupportActionBar();
    }

    // ---- please-wait dialog ----

    /** Shows the please-wait dialog, which the user cannot dismiss. */
    public void showPleaseWaitDialog() {
        // A finishing activity can no longer show a window, so no dialog is made.
        if (isFinishing()) {
            return;
        }
        // A single dialog is created lazily and reused, so repeated shows never stack dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Showing twice is a no-op, so callers need not track whether it is already up.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** Hides the please-wait dialog if it shows. */
    public void dismissPleaseWaitDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Alias of showPleaseWaitDialog, as are the next three. The dismiss and hide methods that
     * follow, including dismissLoading, all call dismissPleaseWaitDialog.
     */
    public void showProgress() {
        showPleaseWaitDialog();
    }

    public void showProgressDialog() {
        showPleaseWaitDialog();
    }

    public void showLoadingDialog() {
        showPleaseWaitDialog();
    }

    public void showLoading() {
        showPleaseWaitDialog();
    }

    public void dismissProgress() {
        dismissPleaseWaitDialog();
    }

    public void dismissProgressDialog() {
        dismissPleaseWaitDialog();
    }

    public void hideProgress() {
        dismissPleaseWaitDialog();
    }

    public void hideProgressDialog() {
        dismissPleaseWaitDialog();
    }

    public void hideLoading() {
        dismissPleaseWaitDialog();
    }

    public void hideDialog() {
        dismissPleaseWaitDialog();
    }

    /** Shows {@code message} as a long toast. */
    public void showLongToast(String message) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show();
    }

    public void dismissLoading() {
        dismissPleaseWaitDialog();
    }

    // ---- session ----

    /** Ends the session and opens the sign-in screen in a new task. */
    public void logout() {
        // The session is cleared before sign-in opens, so the new screen finds no logged-in user.
        loginManager.logout();
        Intent intent = new Intent(this, SignInActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to a signed-in
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** The server refused the session (401): the user signs in again. */
    public void onSessionTimeout() {
        logout();
    }

    /** The server refused the session (401): the user signs in again, as on every screen. */
    @Override
    public void onSessionExpired() {
        logout();
    }

    // ---- alerts and errors ----

    /**
     * Shows a check's alert (version, maintenance, USB debugging, rooted device, blocked apps) in
     * CheckActivity, which replaces the app's screens: {@code type} 1 offers the update, 0 exit.
     */
    @Override
    public void showAlertDialog(String title, String message, int type) {
        // The alert replaces every screen: checkIntent clears the task, and finish ends this
        // activity too.
        startActivity(checkIntent(this, title, message, type));
        finish();
    }

    /** The intent of CheckActivity for an alert, in a new task that replaces the app's screens. */
    public static Intent checkIntent(android.content.Context context, String title, String message, int type) {
        Intent intent = new Intent(context, CheckActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /** Shows a server or connection error over the screen's content. */
    @Override
    public void showErrorMessage(String message) {
        // android.R.id.content is the root of the activity's content, so the snackbar anchors
        // within the visible screen.
        showErrorMessage(findViewById(android.R.id.content), message);
    }

    public static void showErrorMessage(View content, String message) {
        Snackbar.make(content, message, Snackbar.LENGTH_LONG).show();
    }

    // ---- checkout ----

    /**
     * Opens the Razorpay checkout for an item. {@code amount} is in paise; the notes tell the
     * backend which user bought which item, and whether study material and the book came with it.
     */
    public void startPayment(Activity activity, int itemId, int itemType, String title, double amount,
                             int studyMaterialSelected, int bookSelected) {
        // Each put is inside one try block. A JSONException stops the remaining puts, is logged,
        // and the checkout still opens with the notes put so far.
        JSONObject notes = new JSONObject();
        try {
            notes.put("base_url", AppConfig.BASE_URL);
            notes.put("user_id", loginManager.getUserId());
            notes.put("item_type", itemType);
            notes.put("item_id", itemId);
            notes.put("amount", amount);
            notes.put("is_study_material_selected", studyMaterialSelected);
            notes.put("is_book_selected", bookSelected);
            // The default "-1" is the same value resetPaymentState writes, so "no plan chosen"
            // looks the same whether the key is missing or reset.
            notes.put("price_plan_id", sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"));
        } catch (JSONException e) {
            Logger.logError(e);
        }
        openCheckout(activity, title, amount, notes);
    }

    /** The test series being bought (startPurchase), for the payment's result. */
    public int purchaseId, purchaseType;
    public double purchaseAmountInPaise;

    /**
     * A test series' Razorpay order is created (PaymentListener2.startPurchase, from
     * TestSeriesViewModel.createRazorPayApi): opens its checkout, the amount in paise. Every screen
     * that shows a test series list takes its payment here; so does a course's validity extension
     * (MyPurchaseActivity, item type 1), whose checkout names a course.
     */
    public void startPurchase(int itemId, int itemType, String title, String amount) {
        purchaseId = itemId;
        purchaseType = itemType;
        // Rupees become paise, for example "499" gives 49900.0 and "499.5" gives 49950.0. A
        // non-numeric amount throws NumberFormatException before any checkout opens.
        purchaseAmountInPaise = Double.parseDouble(amount) * 100.0;
        // The prefix depends on whether itemType equals the Course key. For example, itemType
        // equal to that key and title "Physics" gives "Buying a Course : Physics". These purchases
        // carry no add-ons, so both flags are 0.
        startPayment(this, itemId, itemType, (itemType == PurchaseType.Course.getKey() ? "Buying a Course : " : "Buying a Test Series : ") + title, purchaseAmountInPaise, 0, 0);
    }

    /**
     * The gateway's answer to a checkout whose item, type and amount are kept above, for the hosts
     * that implement Razorpay's PaymentResultListener with these (MyPurchaseActivity,
     * StudyMaterialActivity, TeacherDetailsActivity): the failure dialog, or the purchase recorded
     * with the server.
     */
    public void onPaymentError(int code, String message) {
        // The stored item goes to the failure path; the gateway's code and message are not used.
        showPaymentFailure(purchaseType, purchaseId);
    }

    public void onPaymentSuccess(String paymentId) {
        // Records the stored item and amount with both add-on flags 0, matching what startPurchase
        // sent to the checkout.
        savePurchase(purchaseId, paymentId, purchaseType, purchaseAmountInPaise, 0, 0);
    }

    /**
     * This and the next six overloads are aliases of startPayment. launchPayment, startCheckout
     * and openPaymentGateway take a boxed Double, which unboxes on the call, so a null amount
     * throws NullPointerException.
     */
    public void initiatePayment(Activity activity, int itemId, int itemType, String title, double amount, int studyMaterialSelected, int bookSelected) {
        startPayment(activity, itemId, itemType, title, amount, studyMaterialSelected, bookSelected);
    }

    public void launchPayment(Activity activity, int itemId, int itemType, String title, Double amount, int studyMaterialSelected, int bookSelected) {
        startPayment(activity, itemId, itemType, title, amount, studyMaterialSelected, bookSelected);
    }

    public void startCheckout(Activity activity, int itemId, int itemType, String title, Double amount, int studyMaterialSelected, int bookSelected) {
        startPayment(activity, itemId, itemType, title, amount, studyMaterialSelected, bookSelected);
    }

    public void startCoursePayment(Activity activity, int itemId, int itemType, String title, double amount, int studyMaterialSelected, int bookSelected) {
        startPayment(activity, itemId, itemType, title, amount, studyMaterialSelected, bookSelected);
    }

    public void openPaymentGateway(Activity activity, int itemId, int itemType, String title, Double amount, int studyMaterialSelected, int bookSelected) {
        startPayment(activity, itemId, itemType, title, amount, studyMaterialSelected, bookSelected);
    }

    public void callPaymentApi(Activity activity, int itemId, int itemType, String title, double amount, int studyMaterialSelected, int bookSelected) {
        startPayment(activity, itemId, itemType, title, amount, studyMaterialSelected, bookSelected);
    }

    public void openCheckout(Activity activity, int itemId, int itemType, String title, double amount, int studyMaterialSelected, int bookSelected) {
        startPayment(activity, itemId, itemType, title, amount, studyMaterialSelected, bookSelected);
    }

    /**
     * Opens the Razorpay checkout for {@code amount} paise with the caller's notes (a book order
     * carries the delivery details there).
     */
    public void openCheckout(Activity activity, String title, Double amount, JSONObject notes) {
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);
        try {
            JSONObject options = new JSONObject();
            // The checkout is titled with the app's own label from the package manager.
            options.put("name", getApplicationInfo().loadLabel(getPackageManager()).toString());
            options.put("description", title);
            options.put("currency", "INR");
            // Passed as given: the caller must already have converted rupees to paise.
            options.put("amount", amount);
            options.put("prefill.email", loginManager.getEmail());
            options.put("prefill.contact", loginManager.getPhone());
            // 1 asks the gateway to capture the payment at once.
            options.put("payment_capture", 1);
            options.put("notes", notes);
            checkout.open(activity, options);
            // Logged only after checkout.open returns without throwing.
            Logger.log(options.toString());
        } catch (Exception e) {
            // Any exception, including one from checkout.open, is only logged: no checkout shows
            // and the caller is not told.
            Logger.log("Error in starting Razorpay Checkout %s", e.getMessage());
        }
    }

    /**
     * These four are aliases of openCheckout; the double amount is boxed to match its Double
     * parameter.
     */
    public void startBookPayment(Activity activity, String title, double amount, JSONObject notes) {
        openCheckout(activity, title, amount, notes);
    }

    public void initiateBookPayment(Activity activity, String title, double amount, JSONObject notes) {
        openCheckout(activity, title, amount, notes);
    }

    public void launchBookPayment(Activity activity, String title, Double amount, JSONObject notes) {
        openCheckout(activity, title, amount, notes);
    }

    public void startBookCheckout(Activity activity, String title, Double amount, JSONObject notes) {
        openCheckout(activity, title, amount, notes);
    }

    // ---- leads and payment failures ----

    /**
     * Records {@code remarks} as a lead for the item (for example "View Demo", or why a payment
     * failed); {@code paymentFailed} first shows the payment-failed dialog.
     */
    public void logEvent(String remarks, int itemType, int itemId, boolean paymentFailed) {
        // The user id, item, type and remark go to the log before anything is shown.
        Logger.log("%s %s %s %s", loginManager.getUserId(), itemId, itemType, remarks);
        if (paymentFailed) {
            // Shown before the lead is sent and made non-cancelable, so it leaves only through its
            // own controls.
            PaymentFailedDialog dialog = new PaymentFailedDialog(this, this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        // Fetched from this activity's provider on every call, which returns the same
        // LeadsViewModel each time.
        new ViewModelProvider(this).get(LeadsViewModel.class).insertLead(itemId, itemType, remarks);
    }

    /**
     * This and the following nine methods are aliases of logEvent.
     */
    public void trackEvent(String remarks, int itemType, int itemId, boolean paymentFailed) {
        logEvent(remarks, itemType, itemId, paymentFailed);
    }

    public void logPaymentEvent(String remarks, int itemType, int itemId, boolean paymentFailed) {
        logEvent(remarks, itemType, itemId, paymentFailed);
    }

    public void logPaymentFailure(String remarks, int itemType, int itemId, boolean paymentFailed) {
        logEvent(remarks, itemType, itemId, paymentFailed);
    }

    public void handlePaymentFailure(String remarks, int itemType, int itemId, boolean paymentFailed) {
        logEvent(remarks, itemType, itemId, paymentFailed);
    }

    public void reportPaymentFailure(String remarks, int itemType, int itemId, boolean paymentFailed) {
        logEvent(remarks, itemType, itemId, paymentFailed);
    }

    public void reportPaymentError(String remarks, int itemType, int itemId, boolean paymentFailed) {
        logEvent(remarks, itemType, itemId, paymentFailed);
    }

    public void recordPaymentFailure(String remarks, int itemType, int itemId, boolean paymentFailed) {
        logEvent(remarks, itemType, itemId, paymentFailed);
    }

    public void onPurchaseFailed(String remarks, int itemType, int itemId, boolean paymentFailed) {
        logEvent(remarks, itemType, itemId, paymentFailed);
    }

    public void onPurchaseError(String remarks, int itemType, int itemId, boolean paymentFailed) {
        logEvent(remarks, itemType, itemId, paymentFailed);
    }

    public void handlePurchaseFailure(String remarks, int itemType, int itemId, boolean paymentFailed) {
        logEvent(remarks, itemType, itemId, paymentFailed);
    }

    // ---- the gateway's answer ----

    /** The gateway answered unpaid: the failure is told, and kept as a lead with the payment-failed dialog. */
    public void showPaymentFailure(int itemType, int itemId) {
        // The toast comes first, then the lead is recorded as "Payment Gateway Error" with the
        // payment-failed dialog.
        android.widget.Toast.makeText(this, getResources().getString(R.string.transaction_failed), android.widget.Toast.LENGTH_LONG).show();
        reportPaymentFailure("Payment Gateway Error", itemType, itemId, true);
    }

    /** The gateway took the payment: the purchase (amount in paise, the add-ons as 0/1) is recorded with the server. */
    public void savePurchase(int itemId, String paymentId, int itemType, double amountInPaise, int studyMaterialSelected, int bookSelected) {
        // The user id is parsed as an int; a non-numeric id throws NumberFormatException before
        // the call is sent. The amount travels as text, so 49900.0 paise is sent as "49900.0", and
        // the add-on flags as "0" or "1".
        savePurchase(ApiClient.getInstance().getApiService().savePurchase(Integer.parseInt(loginManager.getUserId()), itemId, paymentId,
                itemType, String.valueOf(amountInPaise), String.valueOf(studyMaterialSelected), String.valueOf(bookSelected), "-1"),
                itemType, itemId, getResources().getString(R.string.transaction_successful));
    }

    /**
     * Sends the record of a paid purchase: once the server keeps it, {@code successMessage} shows and
     * the purchase's choices are reset; otherwise the failure is kept as a lead.
     */
    public void savePurchase(Call<PaymentResponse> call, int itemType, int itemId, String successMessage) {
        // enqueue returns at once, and Retrofit on Android runs these callbacks on the main
        // thread, where the toast and dialog may be shown.
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                // Any 2xx status counts as kept; the response body is not read.
                if (response.isSuccessful()) {
                    android.widget.Toast.makeText(BaseActivity.this, successMessage, android.widget.Toast.LENGTH_LONG).show();
                    handlePaymentSuccess();
                } else {
                    // A non-2xx answer and a network failure both record the same remark, so a
                    // lead alone does not tell them apart.
                    reportPaymentFailure("Purchase Table not Updated", itemType, itemId, true);
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                reportPaymentFailure("Purchase Table not Updated", itemType, itemId, true);
            }
        });
    }

    // ---- after a successful payment ----

    /**
     * Forgets the choices of the finished purchase (coupon, price plan, add-ons, referral credits)
     * so the next purchase starts clean.
     */
    public void resetPaymentState() {
        // apply writes the preferences asynchronously, but the in-memory values change at once, so
        // the next startPayment already reads the reset plan id.
        sharedPreferences.edit()
                .remove("SELECTED_DISCOUNT_MODEL")
                .putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
                .remove("COURSE_SELECTED_PRICE_PLAN_MODEL")
                .putString("COURSE_UPSELL_ITEMS", "{}")
                .remove("CURRENT_REFERRAL_CREDITS")
                .apply();
        // The coupon also lives in the view model, so clearing the preferences alone would leave
        // it applied on this screen.
        paymentViewModel.resetDiscountModel();
    }

    /**
     * This and the following eight methods are aliases of resetPaymentState; savePurchase reaches
     * it through handlePaymentSuccess.
     */
    public void afterPaymentSuccess() {
        resetPaymentState();
    }

    public void completePayment() {
        resetPaymentState();
    }

    public void completePurchase() {
        resetPaymentState();
    }

    public void finishPurchase() {
        resetPaymentState();
    }

    public void finishPaymentFlow() {
        resetPaymentState();
    }

    public void closePaymentFlow() {
        resetPaymentState();
    }

    public void handlePaymentSuccess() {
        resetPaymentState();
    }

    public void onPaymentCompleted() {
        resetPaymentState();
    }

    public void showPurchaseSuccess() {
        resetPaymentState();
    }

    /** Opens the screen a finished purchase leads to. */
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * These four and showPurchaseSuccess(Intent) are aliases of startIntent(Intent).
     */
    public void navigateAfterPurchase(Intent intent) {
        startIntent(intent);
    }

    public void openDestination(Intent intent) {
        startIntent(intent);
    }

    public void redirect(Intent intent) {
        startIntent(intent);
    }

    public void showPurchaseSuccess(Intent intent) {
        startIntent(intent);
    }

    /**
     * After a purchase the main screen opens, where the bought item is among the user's items;
     * {@code purchase} is the purchase just taken from the preferences.
     */
    public void startIntent(PurchaseNotificationModel purchase) {
        // The home screen opens first, then this screen finishes, so Back does not return to the
        // purchase.
        startIntent(AppHelper.getHomeIntent(this));
        finish();
    }

    public void onPurchaseCompleted(PurchaseNotificationModel purchase) {
        startIntent(purchase);
    }

    // ---- coupons ----

    /**
     * Shows the coupon result in the payment sheet: the coupon row gives way to a message row,
     * "invalid" for null, otherwise the coupon's message and its discount.
     */
    public void applyDiscount(PaymentsDialogBinding binding, DiscountModel discountModel) {
        // Delegates to the static form, which callers with only a Resources and a binding can use
        // without an activity.
        applyDiscount(getResources(), binding, discountModel);
    }

    public static void applyDiscount(Resources resources, PaymentsDialogBinding binding, DiscountModel discountModel) {
        showCouponAnswer(resources, binding.couponLayout, binding.couponMessageLayout, binding.couponIcon, binding.couponMessage, discountModel);
        // With no coupon, the discount row is hidden.
        if (discountModel == null) {
            binding.discountLayout.setVisibility(View.GONE);
        } else {
            binding.discountLayout.setVisibility(View.VISIBLE);
            // The percentage is shown when the flat price is null or empty. For example,
            // percentOff 10 gives "- 10%"; a flat price of "150" gives "- " followed by
            // prefixRupee("150").
            binding.discount.setText(AppHelper.isNullOrEmpty(discountModel.getFlatPrice())
                    ? "- " + discountModel.getPercentOff() + "%"
                    : "- " + AppHelper.prefixRupee(discountModel.getFlatPrice()));
        }
    }

    /**
     * The coupon's answer in place of the coupon row, on a sheet held by its views (the Google Drive
     * sheets): the applied coupon's message, or "invalid" for null.
     */
    public static void showCouponAnswer(Resources resources, View couponLayout, View messageLayout, ImageView icon,
                                        TextView message, DiscountModel discountModel) {
        // The entry row is hidden and the answer row shown, whatever the result.
        couponLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        if (discountModel == null) {
            icon.setImageResource(R.drawable.ic_clear_red);
            message.setTextColor(resources.getColor(R.color.red_900));
            message.setText(resources.getString(R.string.invalid_coupon));
        } else {
            icon.setImageResource(R.drawable.ic_check_green);
            message.setTextColor(resources.getColor(R.color.success));
            // The message reads as the fixed success string, " - ", then the coupon's own message.
            message.setText(String.format("%s - %s",
                    resources.getString(R.string.coupon_applied_successfully), discountModel.getCouponMessage()));
        }
    }

    /**
     * These four are aliases of applyDiscount.
     */
    public void applyDiscountToSheet(PaymentsDialogBinding binding, DiscountModel discountModel) {
        applyDiscount(binding, discountModel);
    }

    public void bindPaymentDetails(PaymentsDialogBinding binding, DiscountModel discountModel) {
        applyDiscount(binding, discountModel);
    }

    public void showDiscount(PaymentsDialogBinding binding, DiscountModel discountModel) {
        applyDiscount(binding, discountModel);
    }

    public void showPaymentBinding(PaymentsDialogBinding binding, DiscountModel discountModel) {
        applyDiscount(binding, discountModel);
    }

    /**
     * A record whose link is a Vimeo page (RecordsAdapter.openExternalLink, for the screens that
     * host record lists as callbacks.VideoHost): its files are fetched and the first one streams.
     */
    public void playVimeoVideo(com.tornevo.core.model.AllRecordModel record) {
        // The cast requires the activity to implement listeners.OptionClickListener; otherwise it
        // throws ClassCastException.
        new ViewModelProvider(this).get(com.tornevo.core.viewmodel.VimeoVideoViewModel.class)
                .fetchVideoLinks((listeners.OptionClickListener) this, record);
    }

    /** The fetched Vimeo files of a record: the first becomes its link and the streaming player opens. */
    public void onVimeoLinksFetched(com.tornevo.core.model.AllRecordModel record, java.util.List<com.tornevo.core.model.Progressive> progressives) {
        // Only the first file is used, and an empty list throws IndexOutOfBoundsException before
        // anything opens.
        record.setCurrentUrl(progressives.get(0).getUrl());
        // The record is handed to this activity's VideoRecordViewModel before the streaming screen
        // starts.
        new ViewModelProvider(this).get(com.tornevo.core.viewmodel.VideoRecordViewModel.class).setSelectedRecordVideo(record);
        startActivity(new Intent(this, com.tornevo.core.activity.StreamingActivity.class));
    }
}
