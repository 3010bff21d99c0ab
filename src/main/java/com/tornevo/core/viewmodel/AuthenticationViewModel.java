/*
 * Sends sign-in, sign-up and social-login requests to the backend and turns each reply into UI
 * feedback and stored session data. Every request method builds its fields from its arguments,
 * adds the device token from LoginManager and the Android ID, and enqueues the call with Retrofit.
 * The reply is handled in an asynchronous callback that hides progress views and shows toasts for
 * status or error codes 101 to 103. On success it saves the session, runs a CacheCleaner job, and
 * then either opens MainActivity or finishes the calling activity with result 111. The social path
 * also calls updateUI, and the Google overload of updateUI calls getAccountLog.
 */
package com.tornevo.core.viewmodel;

import app.util.LayoutInflaterUtils;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;



import reminders.ReminderScheduler;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OpeningActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.model.NewSignUpPostModel;
import com.tornevo.core.model.SignInResponse;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.SocialSignInResponse;
import com.tornevo.dream_classes.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import d3.SignInListener;
import d3.SignUpListener;

import app.network.ApiClient;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.firebase.auth.FirebaseUser;

import app.logging.Logger;

import app.util.ViewFinder;

import z2.CacheCleaner;

/**
 * Gets getApi, getLoginManager, getSharedPreferences and getApplication from CustomViewModel, and
 * keeps no state of its own between calls.
 */
public class AuthenticationViewModel extends CustomViewModel {

    /**
     * Builds one log message from the Google account's profile fields, labelled one after another;
     * a null account is logged and ignored.
     */
    public void getAccountLog(GoogleSignInAccount acct) {
        if (acct == null) {
            Logger.log("Google Account null");
            return;
        }
        String personName = acct.getDisplayName();
        String personGivenName = acct.getGivenName();
        String personFamilyName = acct.getFamilyName();
        String personEmail = acct.getEmail();
        String personId = acct.getId();
        Uri personPhoto = acct.getPhotoUrl();
        String idToken = acct.getIdToken();
        String serverAuthCode = acct.getServerAuthCode();
        // Tokens are credentials, so only their presence is logged
        Logger.log(LayoutInflaterUtils.logAndStartBuilder(LayoutInflaterUtils.logAndStartBuilder(LayoutInflaterUtils.logAndStartBuilder(
                LayoutInflaterUtils.logAndStartBuilder(LayoutInflaterUtils.logAndStartBuilder(LayoutInflaterUtils.logAndStartBuilder(
                LayoutInflaterUtils.logAndStartBuilder(LayoutInflaterUtils.logAndStartBuilder(LayoutInflaterUtils.logAndStartBuilder(
                new StringBuilder("Display Name : ").append(personName).toString(), new Object[0], "Email : ")
                .append(personEmail).toString(), new Object[0], "Given Name : ")
                .append(personGivenName).toString(), new Object[0], "Photo Url : ")
                .append(personPhoto.toString()).toString(), new Object[0], "ID Token : ")
                .append(idToken != null ? "<hidden>" : null).toString(), new Object[0], "Family Name : ")
                .append(personFamilyName).toString(), new Object[0], "Server Auth Code : ")
                .append(serverAuthCode != null ? "<hidden>" : null).toString(), new Object[0], "ID : ")
                .append(personId).toString(), new Object[0], "Granted Scope : ")
                .append(new HashSet<>(acct.getGrantedScopes()).toString()).toString(), new Object[0], "Requested Scope : ")
                .append(acct.getRequestedScopes()).toString());
    }

    /**
     * The listener is cast to SignInActivity here and in both callbacks, so callers must pass that
     * activity; its progressView is shown now and hidden in either callback.
     */
    public void makeUserToLogin(SignInListener signInListener, String email, String password) {
        ((SignInActivity) signInListener).progressView.setVisibility(View.VISIBLE);
        String deviceToken = LoginManager.getInstance().getDeviceToken();
        // Retrofit on Android runs these callbacks on the main thread, which is why they can
        // change views and show toasts directly.
        getApi().signIn(email, password, deviceToken, AppHelper.getAndroidId(getApplication()))
                .enqueue(new Callback<SignInResponse>() {
                    @Override
                    public void onResponse(Call<SignInResponse> call, Response<SignInResponse> response) {
                        ((SignInActivity) signInListener).progressView.setVisibility(View.INVISIBLE);
                        // Retrofit gives a null body for non-2xx HTTP responses, so every branch
                        // below checks resp before reading its status.
                        Logger.log("Sign In Response : %s", response.body());
                        SignInResponse resp = response.body();
                        // Only status 200 counts as a successful login; the response data is
                        // handed to LoginManager as a whole.
                        if (resp != null && resp.getStatus() == 200) {
                            // success
                            AuthenticationViewModel.this.getLoginManager().saveLoginData(resp.getData());
                            new CacheCleaner(AuthenticationViewModel.this.getApplication()).cacheClearJob();
                            Context context = (SignInActivity) signInListener;
                            Intent intent = new Intent(context, MainActivity.class);
                            // NEW_TASK with CLEAR_TASK removes the sign-in screens from the back
                            // stack, so Back from MainActivity cannot return to them.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        } else if (resp != null && resp.getStatus() == 101) {
                            // failure
                            Toast.makeText(AuthenticationViewModel.this.getApplication(), AuthenticationViewModel.this.getApplication().getResources().getString(R.string.email_already_registered), Toast.LENGTH_SHORT).show();
                        } else if (resp != null && resp.getStatus() == 102) {
                            Toast.makeText(AuthenticationViewModel.this.getApplication(), AuthenticationViewModel.this.getApplication().getResources().getString(R.string.phone_number_already_registered), Toast.LENGTH_SHORT).show();
                        } else if (resp != null && resp.getStatus() == 103) {
                            Toast.makeText(AuthenticationViewModel.this.getApplication(), AuthenticationViewModel.this.getApplication().getResources().getString(R.string.username_already_registered), Toast.LENGTH_SHORT).show();
                        } else if (resp != null && resp.getMessage() != null) {
                            // Any other status that carries a message shows the server's text as
                            // is. A null body, or a status with no message, gives no toast, and
                            // the hidden progress view is the only sign that the call ended.
                            Toast.makeText(AuthenticationViewModel.this.getApplication(), resp.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SignInResponse> call, Throwable t) {
                        // Runs on network or conversion failure; it shows the generic failure
                        // string and hides the progress view.
                        Logger.log("Login onFailure : %s", t.getMessage());
                        Toast.makeText(AuthenticationViewModel.this.getApplication(), AuthenticationViewModel.this.getApplication().getResources().getString(R.string.failure_message), Toast.LENGTH_SHORT).show();
                        ((SignInActivity) signInListener).progressView.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Passes the Application to CustomViewModel; an Android ViewModel factory needs this
     * constructor.
     */
    public AuthenticationViewModel(Application application) {
        super(application);
    }

    /**
     * Callers are expected to show the loader and disable registerButton before calling; every
     * callback path shows the button again and hides the loader. The loginManager argument
     * receives the session, while the device token comes from the LoginManager singleton.
     */
    public void makeUserToSignUp(Activity activity, String email, String phone, String name, String username, String state, String password, LoginManager loginManager, ProgressBar loader, View registerButton, String district) {
        // The map keys are the form field names that signUp sends; the device token and Android ID
        // are added after the user fields.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("email", email);
        map.put("password", password);
        map.put("phone", phone);
        map.put("name", name);
        map.put("username", username);
        map.put("state", state);
        map.put("district", district);
        map.put("devicetoken", LoginManager.getInstance().getDeviceToken());
        map.put("mydeviceid", AppHelper.getAndroidId(activity));
        ApiClient.getInstance().getService().signUp(map).enqueue(new Callback<SignUpResponse>() {
            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                // UI state is restored before the branching below, so it happens even when the
                // body is null.
                loader.setVisibility(View.INVISIBLE);
                SignUpResponse ob = response.body();
                registerButton.setEnabled(true);
                registerButton.setClickable(true);
                // Success needs a non-null body whose error field is non-null and is none of 101,
                // 102 or 103. For example, an error value of 0 falls into the success branch,
                // while a null error does nothing beyond restoring the button and loader.
                if (ob != null && ob.getError() != null) {
                    // error code : 101 - Email already exist
                    if (ob.getError() == 101) {
                        Toast.makeText(activity, AppHelper.getStringRes(R.string.email_already_registered), Toast.LENGTH_SHORT).show();
                    }
                    // error code : 102 - Phone number already exist
                    else if (ob.getError() == 102) {
                        Toast.makeText(activity, AppHelper.getStringRes(R.string.phone_number_already_registered), Toast.LENGTH_SHORT).show();
                    }
                    // error code : 103 - Username already exist
                    else if (ob.getError() == 103) {
                        Toast.makeText(activity, AppHelper.getStringRes(R.string.username_already_registered), Toast.LENGTH_SHORT).show();
                    } else {
                        // success
                        loginManager.clearSession();
                        // clearSession runs first, so fields from an earlier account are not kept
                        // next to the new ones. District is sent but never stored.
                        loginManager.setToken(ob.getData().getToken());
                        loginManager.setUserId(ob.getData().getUserid());
                        loginManager.setEmail(ob.getData().getEmail());
                        loginManager.setName(ob.getData().getName());
                        loginManager.setPhone(ob.getData().getPhone());
                        loginManager.setUsername(ob.getData().getUsername());
                        loginManager.setState(ob.getData().getState());
                        // After the session is saved, a cache-clearing job runs and a
                        // ReminderScheduler is started with this activity.
                        new CacheCleaner(activity).cacheClearJob();
                        new ReminderScheduler(activity).start();
                        // When shouldOpenMain is true, MainActivity is started on top. Otherwise
                        // the caller gets the result below.
                        if (ViewFinder.shouldOpenMain())
                            activity.startActivity(new Intent(activity, MainActivity.class));
                        else {
                            Intent i = new Intent();
                            i.putExtra("Login", true);
                            i.putExtra("activity", "SignUpActivity");
                            int resultCode = OpeningActivity.DEFAULT_VALUE_RESULT;
                            // The caller receives result code 111 with extras Login=true and
                            // activity="SignUpActivity".
                            activity.setResult(111, i);
                        }
                        // The sign-up activity is finished in both branches.
                        activity.finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                // On transport failure, a long toast shows the generic failure string and the form
                // is enabled again.
                Toast.makeText(activity, AppHelper.getStringRes(R.string.failure_message), Toast.LENGTH_LONG).show();
                registerButton.setEnabled(true);
                registerButton.setClickable(true);
                loader.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Sends the same fields as makeUserToSignUp plus gender, height, weight and dob, which are
     * read from the model. All outcomes go to the listener, and nothing is written to LoginManager
     * or the views here.
     */
    public void signUpWithExtraFields(Activity activity, SignUpListener listener, NewSignUpPostModel model) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("email", model.getEmail());
        map.put("password", model.getPassword());
        map.put("phone", model.getPhone());
        map.put("name", model.getName());
        map.put("username", model.getUserName());
        map.put("state", model.getState());
        map.put("district", model.getDistrict());
        map.put("gender", model.getGender());
        map.put("height", model.getHeight());
        map.put("weight", model.getWeight());
        map.put("dob", model.getDob());
        map.put("devicetoken", LoginManager.getInstance().getDeviceToken());
        map.put("mydeviceid", AppHelper.getAndroidId(activity));

        getApi().signUp(map).enqueue(new Callback<SignUpResponse>() {
            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                SignUpResponse ob = response.body();
                // When the body or its error field is null, neither listener method is called.
                if (ob != null && ob.getError() != null) {
                    // error code : 101 - Email already exist
                    if (ob.getError() == 101) {
                        listener.onSignUpFailure(AppHelper.getStringRes(R.string.email_already_registered));
                    }
                    // error code : 102 - Phone number already exist
                    else if (ob.getError() == 102) {
                        listener.onSignUpFailure(AppHelper.getStringRes(R.string.phone_number_already_registered));
                    }
                    // error code : 103 - Username already exist
                    else if (ob.getError() == 103) {
                        listener.onSignUpFailure(AppHelper.getStringRes(R.string.username_already_registered));
                    } else {
                        // The response data is passed through unchanged to onSignUpSuccess.
                        listener.onSignUpSuccess(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                // On transport failure, the listener gets the generic failure string.
                listener.onSignUpFailure(AppHelper.getStringRes(R.string.failure_message));
            }
        });
    }

    /**
     * Sends stream and address as info_1 and info_2. It needs no Activity, because the Android ID
     * is read from the Application and the device token from the inherited LoginManager.
     */
    public void signUpWithExtraFields2(String email, String password, String phone, String name, String username, String state, String district, String stream, String address, SignUpListener listener) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("email", email);
        map.put("password", password);
        map.put("phone", phone);
        map.put("name", name);
        map.put("username", username);
        map.put("state", state);
        map.put("district", district);

        map.put("info_1", stream);
        map.put("info_2", address);

        map.put("devicetoken", this.getLoginManager().getDeviceToken());
        map.put("mydeviceid", AppHelper.getAndroidId(this.getApplication()));


        getApi().signUp(map).enqueue(new Callback<SignUpResponse>() {
            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                SignUpResponse ob = response.body();
                if (ob != null && ob.getError() != null) {
                    // error code : 101 - Email already exist
                    if (ob.getError() == 101) {
                        listener.onSignUpFailure(AppHelper.getStringRes(R.string.email_already_registered));
                    }
                    // error code : 102 - Phone number already exist
                    else if (ob.getError() == 102) {
                        listener.onSignUpFailure(AppHelper.getStringRes(R.string.phone_number_already_registered));
                    }
                    // error code : 103 - Username already exist
                    else if (ob.getError() == 103) {
                        listener.onSignUpFailure(AppHelper.getStringRes(R.string.username_already_registered));
                    } else {
                        listener.onSignUpSuccess(response.body().getData());
                    }
                } else {
                    // This differs from signUpWithExtraFields: a null body or null error field
                    // calls onSignUpFailure with a null message, so listeners must accept null
                    // here.
                    listener.onSignUpFailure(null);
                }
            }

            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                // The throwable's message is passed through as is and may be null.
                listener.onSignUpFailure(t.getMessage());
            }
        });
    }

    /**
     * Signs in with an identity from Google or Firebase. A which of 0 selects the Google path with
     * acct, and any other value selects the fUser path. The loader is shown now, and the progress
     * dialog is closed when the call returns.
     */
    public void socialSignIn(Activity activity, String personId, String email, String name, String image, LoginManager loginManager, ProgressBar loader, ProgressDialog progressDialog, int which, GoogleSignInAccount acct, FirebaseUser fUser) {
        loader.setVisibility(View.VISIBLE);
        String deviceToken = LoginManager.getInstance().getDeviceToken();
        // A null name is sent as an empty string.
        if (name == null) name = "";
        // Logs the request fields in the same order they are passed to socialLogin.
        Logger.log(new StringBuilder().append(personId).append(", ").append(email).append(", ")
                .append(AppHelper.getAndroidId(activity)).append(", ").append(deviceToken).append(", ").append(name).append(", ").append(image).toString());
        ApiClient.getInstance().getService().socialLogin(personId, email, AppHelper.getAndroidId(activity), deviceToken, name, image).enqueue(new Callback<SocialSignInResponse>() {
            @Override
            public void onResponse(Call<SocialSignInResponse> call, Response<SocialSignInResponse> response) {
                // The dialog is cancelled before anything else in the response handler.
                progressDialog.cancel();
                Logger.log(AppHelper.getAndroidId(activity));
                loader.setVisibility(View.INVISIBLE);
                Logger.log("Response : %s", response.body());
                SocialSignInResponse resp = response.body();

                // On status 200 the session is rebuilt like a sign-up, except that no state value
                // is stored.
                if (resp != null && resp.getStatus() == 200) {
                    loginManager.clearSession();
                    loginManager.setToken(resp.getData().getToken());
                    loginManager.setUserId(resp.getData().getUserid());
                    loginManager.setEmail(resp.getData().getEmail());
                    loginManager.setName(resp.getData().getName());
                    loginManager.setPhone(resp.getData().getPhone());
                    loginManager.setUsername(resp.getData().getUsername());

                    // Clears the is_tester flag in the default shared preferences of
                    // loginManager's context.
                    PreferenceManager.getDefaultSharedPreferences(loginManager.context).edit().putBoolean("is_tester", false).apply();

                    new CacheCleaner(activity).cacheClearJob();

                    // This intent is used only when the activity returns a result instead of
                    // opening MainActivity.
                    Intent i = new Intent();
                    i.putExtra("Login", true);
                    // The Google path sets GOOGLE_SIGN_IN and then calls updateUI. The other path
                    // calls updateUI first and then sets FACEBOOK_SIGN_IN, so both flags can end
                    // up true across separate logins.
                    if (which == 0) {
                        AuthenticationViewModel.this.getSharedPreferences().edit().putBoolean("GOOGLE_SIGN_IN", true).apply();
                        AuthenticationViewModel.this.updateUI(activity, acct);
                    } else {
                        AuthenticationViewModel.this.updateUI(activity, fUser);
                        AuthenticationViewModel.this.getSharedPreferences().edit().putBoolean("FACEBOOK_SIGN_IN", true).apply();
                    }


                    // Both branches finish the activity; only the else branch returns result 111
                    // with Login=true.
                    if (ViewFinder.shouldOpenMain()) {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    } else {
                        int resultCode = OpeningActivity.DEFAULT_VALUE_RESULT;
                        activity.setResult(111, i);
                        activity.finish();
                    }
                } else if (resp != null && resp.getStatus() == 101) {
                    // failure
                    Toast.makeText(activity, AppHelper.getStringRes(R.string.email_already_registered), Toast.LENGTH_SHORT).show();
                } else if (resp != null && resp.getStatus() == 102) {
                    Toast.makeText(activity, AppHelper.getStringRes(R.string.phone_number_already_registered), Toast.LENGTH_SHORT).show();
                } else if (resp != null && resp.getStatus() == 103) {
                    Toast.makeText(activity, AppHelper.getStringRes(R.string.username_already_registered), Toast.LENGTH_SHORT).show();
                } else if (resp != null && resp.getMessage() != null) {
                    Toast.makeText(activity, resp.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SocialSignInResponse> call, Throwable t) {
                // Unlike email sign-in, a failure here is only logged and shows no toast.
                Logger.log(LayoutInflaterUtils.appendThrowable(t, new StringBuilder("Login onFailure : ")));
                loader.setVisibility(View.INVISIBLE);
                // The dialog is checked for null before it is dismissed.
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
    }
    /**
     * Logs the Firebase user's email and UID and shows a welcome toast with the display name; a
     * null user is logged and skipped.
     */
    public void updateUI(Activity activity, FirebaseUser user) {
        if (user == null) {
            Logger.log("FireBase Account null");
            return;
        }
        Logger.log(LayoutInflaterUtils.logAndStartBuilder(new StringBuilder("Firebase Sign In: Email").append(user.getEmail()).toString(),
                new Object[0], "Firebase Sign In: UId").append(user.getUid()).toString());
        Toast.makeText(activity, AppHelper.getStringRes(R.string.welcome) + " " + user.getDisplayName(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the welcome toast, logs the full account through getAccountLog, and then logs the
     * email and ID.
     */
    public void updateUI(Activity activity, GoogleSignInAccount account) {
        if (account == null) {
            Logger.log("Google Account null");
            return;
        }
        Toast.makeText(activity, AppHelper.getStringRes(R.string.welcome) + " " + account.getDisplayName(), Toast.LENGTH_SHORT).show();

        this.getAccountLog(account);
        // An exception from these log lines is logged and shown in lower case in a toast, instead
        // of ending the callback.
        try {
            Logger.log("Google Sign In. Email: " + account.getEmail());
            Logger.log("Google Sign In. UId: " + account.getId().toString());
        } catch (Exception ex) {
            Logger.log("Google Logs: Error: " + ex.getMessage().toString());
            Toast.makeText(activity, ex.getMessage().toLowerCase(), Toast.LENGTH_SHORT).show();
        }
    }
}
