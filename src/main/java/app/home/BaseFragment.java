/*
 * Gives every screen fragment one shared set of tools, filled in two steps. onAttach sets the
 * context, the host activity, the preferences with a single editor and a new LoginManager.
 * onCreate then takes the three view models from a ViewModelProvider scoped to this fragment. Many
 * alias fields point to the same objects. The many loader, refresh and logout names all lead into
 * showPleaseWaitDialog, dismissPleaseWaitDialog and logout. The view model fields stay null until
 * onCreate has run.
 */
package app.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.AppHelper;
import app.helpers.LoginManager;
import app.listeners.BaseActivity;
import app.ui.binding.PaymentsDialogBinding;

import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.LeadsViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.dream_classes.R;

import d3.CommonListener;

/**
 * Base of the app's fragments: the hosting activity and context, the app preferences, the user's
 * session, the please-wait dialog and the coupon result in a payment sheet. The fields are set
 * when the fragment is attached. It answers the common view-model callbacks (session expiry, the
 * please-wait dialog, alerts and error messages) for every screen built on it.
 */
public class BaseFragment extends Fragment implements CommonListener {

    /** The hosting activity; the other names are the same object. */
    public FragmentActivity activity;
    public FragmentActivity hostActivity;
    public FragmentActivity parentActivity;
    public FragmentActivity fragmentActivity;
    /** The context the fragment is attached to; the other names are the same object. */
    public Context context;
    public Context activityContext;
    public Context fragmentContext;
    /** The app preferences ("dream_classes_official"); the other names are the same object. */
    public SharedPreferences sharedPreferences;
    public SharedPreferences preferences;
    public SharedPreferences prefs;
    /**
     * One editor, made once per attach and shared by every write through this field; as with any
     * SharedPreferences editor, its changes are kept only after apply or commit.
     */
    public SharedPreferences.Editor editor;
    /** The tiles configuration preferences ("TILES_CONFIG"). */
    public SharedPreferences configPrefs;
    /** The user's session; both names are the same object. */
    public LoginManager loginManager;
    public LoginManager userSession;

    /** The please-wait dialog, created on first use. */
    public ProgressDialog progressDialog;

    /** This fragment's dashboard view model (slider, social links, discounts); the names are the same object. */
    public DashboardViewModel dashboardViewModel;
    public DashboardViewModel sliderRepository;
    public DashboardViewModel sliderRepo;
    /** This fragment's payment view model, where the coupon state lives; both names are the same object. */
    public PaymentViewModel paymentViewModel;
    public PaymentViewModel discountViewModel;
    /** This fragment's leads view model; both names are the same object. */
    public LeadsViewModel leadsViewModel;
    public LeadsViewModel leadsManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activityContext = context;
        this.fragmentContext = context;
        // The host is read at attach time, so the activity fields stay null for any code that runs
        // before the fragment is attached.
        this.activity = requireActivity();
        this.hostActivity = activity;
        this.parentActivity = activity;
        this.fragmentActivity = activity;
        this.sharedPreferences = AppHelper.getAppPreferences(context);
        this.preferences = sharedPreferences;
        this.prefs = sharedPreferences;
        // edit() is called only here, so every screen that writes through editor shares this one
        // editor until the next attach.
        this.editor = sharedPreferences.edit();
        this.configPrefs = AppHelper.getTilesPreferences(context);
        // A new LoginManager on every attach; loginManager and userSession both refer to it.
        this.loginManager = new LoginManager(context);
        this.userSession = loginManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is scoped to this fragment, so each fragment gets its own dashboard,
        // payment and leads view models, not shared with the activity or with sibling fragments.
        ViewModelProvider provider = new ViewModelProvider(this);
        this.dashboardViewModel = provider.get(DashboardViewModel.class);
        this.sliderRepository = dashboardViewModel;
        this.sliderRepo = dashboardViewModel;
        this.paymentViewModel = provider.get(PaymentViewModel.class);
        this.discountViewModel = paymentViewModel;
        this.leadsViewModel = provider.get(LeadsViewModel.class);
        this.leadsManager = leadsViewModel;
    }

    /** Shows the please-wait dialog, which the user cannot dismiss. */
    public void showPleaseWaitDialog() {
        // Shows nothing when the fragment is detached or its activity is closing, because the
        // dialog needs a live window.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The dialog is built once and reused, so repeated calls never stack several dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // A call made while the dialog already shows does nothing.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** Hides the please-wait dialog if it shows. */
    public void dismissPleaseWaitDialog() {
        // Does nothing when the dialog was never created or is already hidden, so callers can
        // dismiss it without tracking whether it was shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * showLoading, showProgress, showProgressDialog and showLoader only call showPleaseWaitDialog;
     * dismissLoader, hideLoading, hideProgress and hideProgressDialog only call
     * dismissPleaseWaitDialog.
     */
    public void showLoading() {
        showPleaseWaitDialog();
    }

    public void showProgress() {
        showPleaseWaitDialog();
    }

    public void showProgressDialog() {
        showPleaseWaitDialog();
    }

    public void showLoader() {
        showPleaseWaitDialog();
    }

    public void dismissLoader() {
        dismissPleaseWaitDialog();
    }

    public void hideLoading() {
        dismissPleaseWaitDialog();
    }

    public void hideProgress() {
        dismissPleaseWaitDialog();
    }

    public void hideProgressDialog() {
        dismissPleaseWaitDialog();
    }

    /*
     * The screens call the base class's dismissPleaseWaitDialog under these names as well, e.g.
     * before showing a coupon result in the payment sheet, as MainActivity.onDiscountApplied does.
     */

    public void dismissDialog() {
        dismissPleaseWaitDialog();
    }

    /**
     * In this class none of these names reloads anything; each only hides the dialog. A subclass
     * may override a name with its own work, as ClassesFragment does with refreshData.
     */
    public void updatePaymentDetails() {
        dismissPleaseWaitDialog();
    }

    public void refreshScreen() {
        dismissPleaseWaitDialog();
    }

    public void refreshPayment() {
        dismissPleaseWaitDialog();
    }

    public void reloadContent() {
        dismissPleaseWaitDialog();
    }

    public void reloadData() {
        dismissPleaseWaitDialog();
    }

    public void refreshData() {
        dismissPleaseWaitDialog();
    }

    public void dismissProgress() {
        dismissPleaseWaitDialog();
    }

    public void dismissAllDialogs() {
        dismissPleaseWaitDialog();
    }

    public void retryLoad() {
        dismissPleaseWaitDialog();
    }

    /** Ends the session and opens the sign-in screen in a new task. */
    public void logout() {
        // The session ends first. NEW_TASK together with CLEAR_TASK then removes every activity of
        // the task, so Back cannot return to a signed-in screen.
        loginManager.logout();
        // requireContext throws when the fragment is not attached, so logout must run while it is
        // attached.
        Intent intent = new Intent(requireContext(), SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /** The server refused the session (401): the user signs in again. */
    public void onSessionExpired() {
        logout();
    }

    /** Shows a check's alert in CheckActivity, as the screens do (see BaseActivity). */
    @Override
    public void showAlertDialog(String title, String message, int type) {
        // A detached fragment shows no alert.
        if (getActivity() == null) {
            return;
        }
        // The host finishes right after starting CheckActivity, so the alert replaces the current
        // screen instead of sitting on top of it.
        getActivity().startActivity(BaseActivity.checkIntent(getActivity(), title, message, type));
        getActivity().finish();
    }

    /** Shows a server or connection error over the screen's content. */
    @Override
    public void showErrorMessage(String message) {
        if (getActivity() == null) {
            return;
        }
        // android.R.id.content is the root of the activity's content, so the message is placed
        // over whatever the screen shows.
        BaseActivity.showErrorMessage(getActivity().findViewById(android.R.id.content), message);
    }

    /**
     * handleSessionTimeout and forceLogout end the session the same way onSessionExpired does.
     */
    public void handleSessionTimeout() {
        logout();
    }

    public void forceLogout() {
        logout();
    }

    /**
     * Shows the coupon result in the payment sheet: the coupon row gives way to a message row,
     * "invalid" for null, otherwise the coupon's message and its discount.
     */
    public void applyDiscount(PaymentsDialogBinding binding, DiscountModel discountModel) {
        // The work is done by BaseActivity, using this fragment's resources.
        BaseActivity.applyDiscount(getResources(), binding, discountModel);
    }

    /**
     * Another name for applyDiscount.
     */
    public void showDiscount(PaymentsDialogBinding binding, DiscountModel discountModel) {
        applyDiscount(binding, discountModel);
    }
}
