/*
 * Builds and fills the account settings screen for the logged-in user. onCreateView inflates the
 * layout, looks up each child view and wraps them in a PlayerScreenBinding. onViewCreated then
 * sets underlined link labels, click and refresh listeners, and visibility from shared
 * preferences, may open the password-change screen, and starts loadUserDetails. loadUserDetails
 * checks connectivity and fetches the user's details by session id through Retrofit. A usable
 * reply caches the first record, fills the fields and notifies HomeFragment's listener; any other
 * outcome shows contentLayout instead. Every later step reads the binding field, so onCreateView
 * must have run first.
 */
package app.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dispatch.UiCallback;
import app.helpers.AppHelper;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.network.ApiClient;
import app.ui.binding.PlayerScreenBinding;
import app.util.ViewFinder;

import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.dream_classes.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;

import java.util.List;

/**
 * Settings fragment whose shared preferences, user session and logout helpers come from
 * BaseFragment.
 */
public class GeneralFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Id of the loaded user, copied from the first record of a successful response; it stays null
     * until such a response arrives.
     */
    public String userId;
    /**
     * Hosting activity captured in onViewCreated, so the network callbacks can build the
     * session-timeout toast from its resources.
     */
    public FragmentActivity activity;
    /**
     * Assigned only in onCreateView when every lookup succeeds; the listeners and network
     * callbacks all reach views through it.
     */
    public PlayerScreenBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated with no parent and not attached, because the fragment manager
        // attaches the returned root itself.
        View rootView = layoutInflater.inflate(R.layout.fragment_general, null, false);
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int viewId;
        // Every child view is required; the first missing one is reported below
        lookup:
        {
            viewId = R.id.developer_access;
            TextView developerAccess = (TextView) ViewFinder.findChildViewById(rootView, viewId);
            if (developerAccess == null) break lookup;
            viewId = R.id.disable_profile;
            TextView disableProfile = (TextView) ViewFinder.findChildViewById(rootView, viewId);
            if (disableProfile == null) break lookup;
            viewId = R.id.email_layout;
            RelativeLayout emailLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, viewId);
            if (emailLayout == null) break lookup;
            viewId = R.id.formUser;
            TextView formUser = (TextView) ViewFinder.findChildViewById(rootView, viewId);
            if (formUser == null) break lookup;
            viewId = R.id.formUser2;
            TextView formUser2 = (TextView) ViewFinder.findChildViewById(rootView, viewId);
            if (formUser2 == null) break lookup;
            viewId = R.id.formUser3;
            TextView formUser3 = (TextView) ViewFinder.findChildViewById(rootView, viewId);
            if (formUser3 == null) break lookup;
            viewId = R.id.formUser4;
            TextView formUser4 = (TextView) ViewFinder.findChildViewById(rootView, viewId);
            if (formUser4 == null) break lookup;
            viewId = R.id.formUser5;
            TextView formUser5 = (TextView) ViewFinder.findChildViewById(rootView, viewId);
            if (formUser5 == null) break lookup;
            viewId = R.id.general_email_id;
            TextView generalEmailId = (TextView) ViewFinder.findChildViewById(rootView, viewId);
            if (generalEmailId == null) break lookup;
            viewId = R.id.general_layout;
            LinearLayout generalLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, viewId);
            if (generalLayout == null) break lookup;
            viewId = R.id.general_mobile_no;
            TextView generalMobileNo = (TextView) ViewFinder.findChildViewById(rootView, viewId);
            if (generalMobileNo == null) break lookup;
            viewId = R.id.general_name;
            TextView generalName = (TextView) ViewFinder.findChildViewById(rootView, viewId);
            if (generalName == null) break lookup;
            viewId = R.id.general_no_internet;
            RelativeLayout generalNoInternet = (RelativeLayout) ViewFinder.findChildViewById(rootView, viewId);
            if (generalNoInternet == null) break lookup;
            viewId = R.id.general_password;
            TextInputEditText generalPassword = (TextInputEditText) ViewFinder.findChildViewById(rootView, viewId);
            if (generalPassword == null) break lookup;
            viewId = R.id.general_refresh;
            SwipeRefreshLayout generalRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, viewId);
            if (generalRefresh == null) break lookup;
            viewId = R.id.general_save;
            Button generalSave = (Button) ViewFinder.findChildViewById(rootView, viewId);
            if (generalSave == null) break lookup;
            viewId = R.id.general_user_name;
            TextView generalUserName = (TextView) ViewFinder.findChildViewById(rootView, viewId);
            if (generalUserName == null) break lookup;
            viewId = R.id.password_layout;
            RelativeLayout passwordLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, viewId);
            if (passwordLayout == null) break lookup;
            viewId = R.id.referrals;
            TextView referrals = (TextView) ViewFinder.findChildViewById(rootView, viewId);
            if (referrals == null) break lookup;
            viewId = R.id.updatePassword;
            TextView updatePassword = (TextView) ViewFinder.findChildViewById(rootView, viewId);
            if (updatePassword == null) break lookup;
            viewId = R.id.update_profile;
            TextView updateProfile = (TextView) ViewFinder.findChildViewById(rootView, viewId);
            if (updateProfile == null) break lookup;
            viewId = R.id.userIcon;
            ImageView userIcon = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
            if (userIcon == null) break lookup;
            viewId = R.id.userIcon2;
            ImageView userIcon2 = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
            if (userIcon2 == null) break lookup;
            viewId = R.id.userIcon3;
            ImageView userIcon3 = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
            if (userIcon3 == null) break lookup;
            viewId = R.id.userIcon4;
            ImageView userIcon4 = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
            if (userIcon4 == null) break lookup;
            viewId = R.id.userIcon5;
            ImageView userIcon5 = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
            if (userIcon5 == null) break lookup;
            viewId = R.id.username_layout;
            RelativeLayout usernameLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, viewId);
            if (usernameLayout == null) break lookup;

            // The layout's root must be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            RelativeLayout root = (RelativeLayout) rootView;
            // Arguments go in the same order as the lookups above, which the binding constructor
            // depends on.
            binding = new PlayerScreenBinding(root, developerAccess, disableProfile, emailLayout,
                    formUser, formUser2, formUser3, formUser4, formUser5,
                    generalEmailId, generalLayout, generalMobileNo, generalName, generalNoInternet,
                    generalPassword, generalRefresh, generalSave, generalUserName, passwordLayout,
                    referrals, updatePassword, updateProfile, userIcon, userIcon2,
                    userIcon3, userIcon4, userIcon5, usernameLayout);
            return root;
        }
        // Reached only through a break, so viewId is the first id that was not found;
        // getResourceName turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    /**
     * Swaps the activity's settings container to ChangePasswordFragment and records a "Security"
     * back-stack entry, so Back returns to this screen. commitAllowingStateLoss lets the commit go
     * through even after the activity has saved its state.
     */
    public final void showSecurityFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack("Security");
        transaction.replace(R.id.setting_fragment_container, new ChangePasswordFragment(), null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Wires the screen once the binding exists; the request starts before the listeners are set
     * up.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fetch callback is delivered later on the main thread, so everything below runs
        // before the response is handled.
        activity = getActivity();


        // Captured here because the network callbacks use it for toast resources.
        loadUserDetails();

        // Defaults to false. If getArguments() returns null the call throws, the exception is
        // caught, and the flag stays false.
        boolean showPassword = false;
        try {
            showPassword = getArguments().getBoolean("showPassword", false);
        } catch (Exception e){
            e.printStackTrace();
        }
        if (showPassword){
            showSecurityFragment();
        }

        // The integer passed to each listener picks which action it performs for this fragment.
        binding.qualitySpinner.setOnClickListener(new GeneralClickListener(this, 0));
        ((SwipeRefreshLayout) binding.refreshView).setOnRefreshListener(new UiCallback(this, 15));
        ((TextView) binding.spinnerView).setOnClickListener(new ReferralClickListener(this, 0));

        // The span runs from index 0 to the full length, so the whole label is underlined; flag 0
        // means no special span behaviour.
        SpannableString content1 = new SpannableString("Update Password");
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
        ((TextView)binding.spinnerView).setText(content1);

        // This label comes from a string resource, while the other labels are fixed English text.
        SpannableString content = new SpannableString(activity.getResources().getString(R.string.developer_access));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        binding.titleText.setText(content);

        SpannableString content2 = new SpannableString("Update Profile");
        content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
        binding.qualitySpinner.setText(content2);

        SpannableString content3 = new SpannableString("Disable Account");
        content3.setSpan(new UnderlineSpan(), 0, content3.length(), 0);
        binding.subtitleText.setText(content3);


        SpannableString content4 = new SpannableString("Refer and Earn");
        content4.setSpan(new UnderlineSpan(), 0, content4.length(), 0);
        ((TextView)binding.chatHolder).setText(content4);

        binding.subtitleText.setOnClickListener(new ActionClickListener2(this, 19));

        // The ACTIVATE_SCREENSHOT preference decides whether titleText is shown; when the
        // preference is absent it defaults to false and titleText is hidden.
        if (sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false)) {
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        // Same listener class as qualitySpinner but with action 1, so the two views trigger
        // different actions.
        binding.titleText.setOnClickListener(new GeneralClickListener(this, 1));

        // These views start hidden and the refresh spinner starts running until the request ends.
        binding.playerLayout.setVisibility(View.GONE);
        ((RelativeLayout) binding.toolbarHolder).setVisibility(View.GONE);
        ((SwipeRefreshLayout) binding.refreshView).setRefreshing(true);
        // Submits through ActionClickListener with action 21.
        binding.submitButton.setOnClickListener(new ActionClickListener(this, 21));

        // When CONFIGURATION_MODEL is absent the string is null, and Gson returns null for a null
        // input, so the refer link falls into the hidden branch.
        ConfigurationModel configurationModel=new Gson().fromJson(sharedPreferences.getString("CONFIGURATION_MODEL",null),ConfigurationModel.class);
        // The refer link is shown only when the flag is exactly "1"; for example "0", "true" or "
        // 1" all hide it.
        if (configurationModel != null && !AppHelper.isNullOrEmpty(configurationModel.getEnableReferEarn())) {
            ((TextView) binding.chatHolder).setVisibility(configurationModel.getEnableReferEarn().equals("1") ? View.VISIBLE : View.GONE);
        } else {
            ((TextView) binding.chatHolder).setVisibility(View.GONE);
        }
        ((TextView) binding.chatHolder).setOnClickListener(new ReferralClickListener(this, 1));
    }


    /**
     * Checks only that an active network entry exists, not whether it is connected. The boxed
     * Boolean is unboxed where loadUserDetails uses it.
     */
    public final Boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =(ConnectivityManager)requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Fetches the account record and sets the spinner and the swap between the two layouts for
     * each outcome: data, session expiry, error reply, network failure or no network.
     */
    public final void loadUserDetails() {
        if (isNetworkAvailable()) {
            // The session id is parsed to an int before the call; a non-numeric id throws
            // NumberFormatException here and no request is sent.
            ApiClient.getInstance().getApi().getGeneralDetails(Integer.parseInt(userSession.getUserId())).enqueue(new Callback<GeneralResponse>() {

                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    // Any 2xx status counts as success. A null or empty data list leaves the
                    // fields as they were, and the spinner still stops below.
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                            List<GeneralModel> generalModelList = response.body().getData();
                            // Only the first record is used. Its stored-JSON form is cached under
                            // USER_DETAILS for other screens to read.
                            GeneralFragment.this.sharedPreferences.edit().putString("USER_DETAILS", generalModelList.get(0).toStoredJson()).apply();

                            ((TextView)binding.qualityHolder).setText(generalModelList.get(0).getName());
                            ((TextView)binding.separatorView).setText(generalModelList.get(0).getPhone());
                            ((TextView)binding.progressView).setText(generalModelList.get(0).getEmail());
                            ((TextView)binding.backButton).setText(generalModelList.get(0).getUsername());
                            ((TextInputEditText)binding.avatarView).setText(generalModelList.get(0).getPassword());
                            // A record with an empty password hides spinnerView, which carries the
                            // "Update Password" label.
                            if (generalModelList.get(0).getPassword().isEmpty()) {
                                ((TextView)binding.spinnerView).setVisibility(View.GONE);
                            } else {
                                ((TextView)binding.spinnerView).setVisibility(View.VISIBLE);
                            }
                            // Records the loaded user's id from the response, replacing any
                            // earlier value.
                            userId = generalModelList.get(0).getId();
                            // Success shows containerLayout and hides contentLayout; the error
                            // paths swap these two.
                            binding.containerLayout.setVisibility(View.VISIBLE);
                            binding.contentLayout.setVisibility(View.GONE);
                            HomeFragment.Companion companion = HomeFragment.Companion;

                            // settingsInterface is a static field on HomeFragment. If it is null
                            // the Kotlin intrinsic throws UninitializedPropertyAccessException, so
                            // the following throw is never reached.
                            HomeFragment.HomeRefreshListener homeRefreshListener= HomeFragment.settingsInterface;
                            if (homeRefreshListener != null) {
                                homeRefreshListener.updateGreeting();

                            } else {

                                Intrinsics.throwUninitializedPropertyAccessException("settingsInterface");
                                throw null;
                            }
                        }
                    }  else if (401 == response.code()) {


                        // A 401 status shows the session-timeout message and then logs the user
                        // out.
                        Toast.makeText(GeneralFragment.this.activity, GeneralFragment.this.activity.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();

                        GeneralFragment.this.forceLogout();
                    } else {




                        // Every other non-2xx status shows contentLayout instead of the data.
                        binding.containerLayout.setVisibility(View.GONE);
                        binding.contentLayout.setVisibility(View.VISIBLE);
                    }
                    ((SwipeRefreshLayout) binding.refreshView).setRefreshing(false);
                }

                // A transport failure also hides submitButton, as the offline branch does, unlike
                // a non-401 error status.
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable th) {
                    ((SwipeRefreshLayout) binding.refreshView).setRefreshing(false);
                    binding.containerLayout.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.submitButton.setVisibility(View.GONE);
                }
            });
            // Returns so the offline handling below runs only when no network was found.
            return;
        }
        ((SwipeRefreshLayout) binding.refreshView).setRefreshing(false);
        binding.containerLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.submitButton.setVisibility(View.GONE);
    }

    /**
     * Logout is handed straight to the inherited logout routine.
     */
    @Override
    public void onLogout() {
        logout();
    }
}
