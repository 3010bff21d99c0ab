/*
 * Connects the app's screens to its REST API and to the Firebase Realtime Database. Most public
 * methods check connectivity, enqueue one asynchronous Retrofit call, and in the callback do two
 * things: cache the result as Gson JSON in shared preferences and hand it to a listener. On
 * failure they pass a code to handleError or handleErrorAuth: the HTTP code, 500 when the call
 * itself fails, or 1001 when offline. Readers such as getSliderData, getSavedAppCategoryModel and
 * getSocialLinks parse those cached strings later, so each writer and its reader must agree on the
 * key and the element type. configuration records the server's latest per-feature version numbers
 * in ApiVersionHelper, and blockedApps, fetchSliderData and getSocialLinksJsonUrl consult that
 * helper before fetching. userCheck and versionCheck keep Firebase listeners attached until
 * removeUserListeners and removeVersionListener detach them.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;

import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.model.ApiQuotaModel;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.AppCategoryPostResponseModel;
import com.tornevo.core.model.AppCategoryResponseModel;
import com.tornevo.core.model.BlockedAppResponse;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DeviceTokenResponse;
import com.tornevo.core.model.DynamicTilesModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.FeaturedDiscountsResponseModel;
import com.tornevo.core.model.FirebaseVersionModel;
import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StudyPassContentResponse;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.StudyPassResponse;
import com.tornevo.core.model.TilesResponse;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.core.model.VideoWatchTimeBodyModel;
import com.tornevo.core.model.YoutubeApiModel;
import com.tornevo.dream_classes.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonSyntaxException;

import app.util.ViewFinder;

import app.config.AppConfig;

import com.google.firebase.database.ValueEventListener;

import app.home.MyCourseFragment;

import app.helpers.ApiVersionHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import retrofit2.Callback;
import retrofit2.Response;

import listener.AppCategoryListener;
import listener.CategoryListener2;
import listener.ChangePasswordListener;
import d3.CommonListener;
import listener.FeaturedDiscountListener;
import listener.ForgotPasswordListener;
import listener.InstructorListener;
import interfaces.InstructorListener2;
import listener.OtpListener;
import listener.ProfileUpdateListener;
import listener.QrScanListener;
import listener.StudyPassContentListener;
import listener.StudyPassSliderListener;

import com.google.gson.JsonObject;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

/**
 * Inherits getApi, the preference accessors, getLoginManager, isOnline and the
 * handleError/handleErrorAuth reporting from CustomViewModel. Results reach the UI in two ways:
 * through the listener passed to each call, and through values cached in preferences that other
 * screens read back later.
 */
public class DashboardViewModel extends CustomViewModel {
    /**
     * Scratch field reused by callPaymentApi, getSavedAppCategoryModel and getSliderData to hold a
     * Gson TypeToken type. Each of these methods overwrites it before reading it, so its value
     * only matters inside the call that set it; the other readers use local variables instead.
     */
    private Type type;

    //firebase only
    private final com.google.firebase.database.DatabaseReference databaseReferenceUserLogins, databaseReferenceVersions;
    /**
     * Starts as false, and nothing in this class assigns it afterwards, so any change comes from
     * whoever observes or posts to it.
     */
    public MutableLiveData<Boolean> canGoAhead = new MutableLiveData<>(false);
    /**
     * Stay null until userCheck or versionCheck runs. Each call to either method overwrites its
     * field, so removeUserListeners and removeVersionListener detach only the listener registered
     * most recently.
     */
    private ValueEventListener versionListener, userLoginListener;

    /**
     * The references use the default FirebaseDatabase instance; no listener is attached here, only
     * paths are prepared.
     */
    public DashboardViewModel(@NonNull Application application) {
        super(application);
        com.google.firebase.database.FirebaseDatabase database = com.google.firebase.database.FirebaseDatabase.getInstance();
        databaseReferenceUserLogins = database.getReference().child("userLogins");
        databaseReferenceVersions = database.getReference().child("versions");
    }

    /**
     * Reads the pending watch-time samples stored under CACHE_VIDEO_TIME. When the key is missing,
     * getString returns null, Gson returns null for null input, and an empty ArrayList is
     * substituted. The result is therefore never null and is mutable, which postVideoWatchTime
     * relies on when it appends a new sample.
     */
    private List<VideoWatchTimeBodyModel> getCachedVideoWatchData() {
        Type type = new com.google.gson.reflect.TypeToken<List<VideoWatchTimeBodyModel>>(){}.getType();
        List<VideoWatchTimeBodyModel> list = new com.google.gson.Gson().fromJson(getSharedPreferences().getString("CACHE_VIDEO_TIME", null), type);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * The parameter is the address to download, not a response body. getTilesJson passes the
     * social-links URL from the tiles descriptor, and getSocialLinksJsonUrl passes the data field
     * of its own response. The JSON array that comes back is stored verbatim in the tiles
     * preferences for getSocialLinks to parse.
     */
    private void getSocialLinksJsonResponse(String response) {
        if (!isOnline()) return;
        getApi().getSocialLinksJson(response).enqueue(new Callback<com.google.gson.JsonArray>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<com.google.gson.JsonArray> call, @NonNull Response<com.google.gson.JsonArray> response) {
                // A non-success reply stores null, which SharedPreferences treats as removing the
                // key, so getSocialLinks then falls back to its "[]" default and returns an empty
                // list. A transport failure, by contrast, leaves whatever was cached before.
                if (response.isSuccessful()) {
                    getTilesSharedPreferences().edit().putString("SOCIAL_LINKS", new com.google.gson.Gson().toJson(response.body())).apply();
                }else {
                    getTilesSharedPreferences().edit().putString("SOCIAL_LINKS", null).apply();
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<com.google.gson.JsonArray> call, Throwable t) {


            }
        });
    }

    /**
     * Second step of getTilesJson: downloads the tiles configuration from the given address. Every
     * path, including the offline early return and both callbacks, calls
     * activity.scheduleNavigation exactly once, so the splash screen always moves on whatever the
     * outcome.
     */
    private void getTilesJsonResponse(SplashActivity activity, String response) {
        if (!isOnline()) {
            activity.scheduleNavigation();
            return;
        }
        getApi().getTilesJsonFromUrl(response).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                // On success the JSON object is re-serialised and stored under TILES_CONFIG. A
                // non-success code stores null, which removes the key; a transport failure keeps
                // the previous configuration.
                if (response.isSuccessful()) {
                    getTilesSharedPreferences().edit().putString("TILES_CONFIG", new com.google.gson.Gson().toJson(response.body())).apply();
                }else {
                    getTilesSharedPreferences().edit().putString("TILES_CONFIG", null).apply();
                }
                activity.scheduleNavigation();
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<JsonObject> call, Throwable t) {
                activity.scheduleNavigation();
            }
        });
    }

    /**
     * Returns the installed version code as a decimal string. On API 28 and later it uses
     * getLongVersionCode, below that the int versionCode field. It returns an empty string only if
     * the package manager cannot find this app's own package name.
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? String.valueOf(packageInfo.getLongVersionCode()) : String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Registers the userLogins listener only after the device id write in setFirebaseUser has
     * completed successfully. If the write fails, no listener is attached and the single-device
     * check stays off for this session.
     */
    private void handleFirebaseUserCheck(CommonListener commonListener, com.google.android.gms.tasks.Task task) {
        if (!task.isSuccessful()) return;
        userCheck(commonListener);
    }

    /** The login-write callback's form (AuthResultCallback): checks the user once the write succeeded. */
    public static void handleFirebaseUserCheck(DashboardViewModel viewModel, CommonListener commonListener, com.google.android.gms.tasks.Task task) {
        viewModel.handleFirebaseUserCheck(commonListener, task);
    }

    /**
     * Downloads the blocked-app list only when online and when ApiVersionHelper reports
     * CLONINGAPP_API_VERSION as updated; configuration supplies the latest value of that key.
     * Offline, or with the version unchanged, the method returns without calling the listener, and
     * the list stored under BLOCKED_APP_LIST stays as it was.
     */
    public void blockedApps(@NonNull CommonListener commonListener) {
        if (AppHelper.isNetworkAvailable(getApplication())) {
            ApiVersionHelper helper = new ApiVersionHelper(getApplication());
            if (helper.isApiVersionUpdated("CLONINGAPP_API_VERSION")) {
                getApi().getBlockedApps().enqueue(new Callback<BlockedAppResponse>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<BlockedAppResponse> call, @NonNull Response<BlockedAppResponse> response) {
                        timber.log.Timber.d("onResponse : getBlockedApps");
                        // Error codes and empty bodies go to handleErrorAuth with the HTTP code.
                        // The version is not marked current in this case, so the next call tries
                        // again.
                        if (!response.isSuccessful() || response.body() == null) {
                            handleErrorAuth(commonListener, response.code());
                        } else {
                            // The version is marked current before the list is written, and the
                            // write uses commit, which persists synchronously, so BLOCKED_APP_LIST
                            // is on disk when the callback returns.
                            helper.updateApiVersion("CLONINGAPP_API_VERSION");
                            timber.log.Timber.d("onResponse: %s", response.body().getData().toString());
                            getEditor().putString("BLOCKED_APP_LIST", new com.google.gson.Gson().toJson(response.body().getData()));
                            getEditor().commit();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<BlockedAppResponse> call, Throwable t) {
                        timber.log.Timber.d("onFailure : getBlockedApps");
                    }
                });
            }
        }
    }

    /**
     * Replays the purchase saved under LAST_PURCHASE_MODEL to the server, together with the plan
     * id stored under COURSE_SELECTED_PRICE_PLAN_ID (default "-1"). If no purchase is cached, Gson
     * returns null for the missing key and nothing is sent; offline also sends nothing.
     */
    public void callPaymentApi() {
        if (AppHelper.isNetworkAvailable(getApplication())) {
            type = new com.google.gson.reflect.TypeToken<PurchaseModel>(){}.getType();
            PurchaseModel model = new com.google.gson.Gson().fromJson(getSharedPreferences().getString("LAST_PURCHASE_MODEL", null), type);
            if(model != null){
                timber.log.Timber.d("Purchase API Called");
                getApi().savePurchase(model.getUserId(), model.getItemId(), model.getTransactionId(), model.getItemType(),
                        model.getAmount(), "0", "0", getSharedPreferences().getString("COURSE_SELECTED_PRICE_PLAN_ID","-1")).enqueue(new Callback<PaymentResponse>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                        timber.log.Timber.d("onResponse : callPaymentApi");
                        // This runs for any HTTP response, whatever its status code, so both keys
                        // are reset after the server answers at all. Only a transport failure
                        // keeps them, which lets a later call send the same purchase again.
                        getEditor().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");
                        getEditor().putString("LAST_PURCHASE_MODEL",null);
                        getEditor().commit();
                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<PaymentResponse> call, Throwable t) {
                        timber.log.Timber.d("onFailure : callPaymentApi");
                    }
                });
            }

        }
    }

    /**
     * The listener must be a ChangePasswordActivity, because every branch casts it to one. Success
     * dismisses that activity's progress dialog if it is still showing, shows the server message
     * as a toast, and finishes the activity. A 401 goes to handleError; any other error code calls
     * showServerError. A transport failure calls both showServerError and handleError with 500.
     */
    public void changePassword(String oldPassword,String password,String confirmPassword,final ChangePasswordListener listener){
        if(isOnline()){
            getApi().changePassword(oldPassword,password,confirmPassword).enqueue(new Callback<UpdateNameResponse>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<UpdateNameResponse> call, @NonNull Response<UpdateNameResponse> response) {
                    if(response.isSuccessful()){
                        String message = response.body().getMessage();
                        ChangePasswordActivity activity = (ChangePasswordActivity) listener;
                        // The dialog is only touched while the activity is not finishing. The
                        // toast and finish still run either way, because the toast uses the
                        // activity as its context.
                        if (!activity.isFinishing()) {
                            Dialog dialog = activity.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            }
                        }
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }else {
                        if(response.code()==401){
                            handleError(listener, 401);
                        }else {
                            ((ChangePasswordActivity) listener).showServerError();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<UpdateNameResponse> call, Throwable t) {
                    ((ChangePasswordActivity) listener).showServerError();
                    handleError(listener, 500);
                }
            });
        }else {
            handleError(listener, 1001);
        }
    }

    /**
     * Clears the preferences returned by getSharedPreferences, then clears and commits the editor
     * returned by getEditor. The tiles preferences, which hold TILES_CONFIG and SOCIAL_LINKS, are
     * not cleared here.
     */
    public void clearData() {
        getSharedPreferences().edit().clear().commit();
        getEditor().clear();
        getEditor().commit();
    }

    /**
     * Fetches the server configuration and caches it under CONFIGURATION_MODEL, which
     * getConfigurationModel and getLiveDoubtRedirectValue read back. The same response drives two
     * other things: the static AppConfig.appSettingsChanged flag and the latest version numbers
     * that ApiVersionHelper compares against. Offline, nothing happens and no listener is called.
     */
    public void configuration(final CommonListener commonListener) {
        if (AppHelper.isNetworkAvailable(getApplication())) {
            getApi().getConfiguration().enqueue(new Callback<ConfigurationResponseModel>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<ConfigurationResponseModel> call, @NonNull Response<ConfigurationResponseModel> response) {
                    timber.log.Timber.d("onResponse : configuration");
                    if (!response.isSuccessful() || response.body() == null) {
                        handleErrorAuth(commonListener, response.code());
                        return;
                    }
                    timber.log.Timber.d("onResponse: %s", response.body().getConfigurationModel().toString());
                    // COMMENT_LIST is set to null, which removes it, every time a new
                    // configuration arrives, so any cached comments are dropped along with the old
                    // configuration.
                    getEditor().putString("COMMENT_LIST", null);
                    getEditor().putString("CONFIGURATION_MODEL", new com.google.gson.Gson().toJson(response.body().getConfigurationModel()));
                    getEditor().commit();
                    String currentVersion = getSharedPreferences().getString("APP_SETTINGS_VERSION", "");
                    // Marks settings as changed on first run, when nothing is stored yet, or when
                    // the version string differs. For example, stored "3" and server "4" set the
                    // flag and save "4"; the next launch that receives "4" clears the flag.
                    if (AppHelper.isEmptyString(currentVersion) || !currentVersion.equals(response.body().getConfigurationModel().getAppSettingsVersion())) {
                        timber.log.Timber.d("App Settings Version Changed");
                        AppConfig.appSettingsChanged = true;
                        getSharedPreferences().edit().putString("APP_SETTINGS_VERSION", response.body().getConfigurationModel().getAppSettingsVersion()).apply();
                    } else {
                        timber.log.Timber.d("Same App Settings Version");
                        AppConfig.appSettingsChanged = false;
                    }

                    // These are the "latest" values that isApiVersionUpdated checks in
                    // blockedApps, fetchSliderData and getSocialLinksJsonUrl. When the response
                    // carries no version block, the previously recorded values stay in place.
                    final ApiVersionHelper helper = new ApiVersionHelper(getApplication());
                    ConfigurationModel config = response.body().getConfigurationModel();
                    if (config.getApiVersions() != null) {
                        helper.setLatestApiVersion("LIVE_TEST_SERIES_API_VERSION", config.getApiVersions().getLIVE_TEST_SERIES_API_VERSION());
                        helper.setLatestApiVersion("PAID_TEST_SERIES_API_VERSION", config.getApiVersions().getPAID_TEST_SERIES_API_VERSION());
                        helper.setLatestApiVersion("FREE_TEST_SERIES_API_VERSION", config.getApiVersions().getFREE_TEST_SERIES_API_VERSION());
                        helper.setLatestApiVersion("FOLDER_LEVEL_COURSE_LIST_API_VERSION", config.getApiVersions().getFOLDER_LEVEL_COURSE_LIST_API_VERSION());
                        helper.setLatestApiVersion("NORMAL_COURSE_CATEGORY_API_VERSION", config.getApiVersions().getNORMAL_COURSE_CATEGORY_API_VERSION());
                        helper.setLatestApiVersion("NORMAL_COURSE_LIST_API_VERSION", config.getApiVersions().getNORMAL_COURSE_LIST_API_VERSION());
                        helper.setLatestApiVersion("SLIDER_API_VERSION", config.getApiVersions().getSLIDER_API_VERSION());
                        helper.setLatestApiVersion("POPUP_API_VERSION", config.getApiVersions().getPOPUP_API_VERSION());
                        helper.setLatestApiVersion("CLONINGAPP_API_VERSION", config.getApiVersions().getCLONINGAPP_API_VERSION());
                        helper.setLatestApiVersion("POSTS_API_VERSION", config.getApiVersions().getPOSTS_API_VERSION());
                        helper.setLatestApiVersion("SOCIAL_LINK_URL_API_VERSION", config.getApiVersions().getSOCIAL_LINK_URL_API_VERSION());
                        helper.setLatestApiVersion("QUIZ_TEST_SERIES_API_VERSION", config.getApiVersions().getQUIZ_TEST_SERIES_API_VERSION());
                        helper.setLatestApiVersion("NOTES_CATEGORY_API_VERSION", config.getApiVersions().getNOTES_CATEGORY_API_VERSION());
                        helper.setLatestApiVersion("PDF_NOTES_CATEGORY_API_VERSION", config.getApiVersions().getPDF_NOTES_CATEGORY_API_VERSION());
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<ConfigurationResponseModel> call, Throwable t) {
                    timber.log.Timber.d("onFailure : configuration");
                }
            });
        }
    }

    /**
     * A successful reply calls listener.onLogout. This method clears no local state itself; error
     * codes, transport failures (500) and offline (1001) each go to handleError.
     */
    public void disableAccount(final CommonListener listener){
        if(isOnline()){
            getApi().disableAccount().enqueue(new Callback<CustomResponse>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<CustomResponse> call, @NonNull Response<CustomResponse> response) {
                    if(response.isSuccessful()){
                        listener.onLogout();
                    }else {
                        handleError(listener,response.code());
                    }

                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<CustomResponse> call, Throwable t) {
                    handleError(listener,500);
                }
            });
        }else {
            handleError(listener, 1001);
        }
    }

    /**
     * Shows the home slider. It serves the cached SLIDER_LIST when SLIDER_API_VERSION is unchanged
     * and the cache is not empty; otherwise it downloads the slider for the current user.
     * showAlert selects handleError rather than handleErrorAuth for error codes, and it alone
     * decides whether transport failures and empty lists are reported at all.
     */
    public void fetchSliderData(final CategoryListener2 listener, boolean showAlert) {
        timber.log.Timber.d("getSliderData");
        if (AppHelper.isNetworkAvailable(getApplication())) {
            ApiVersionHelper helper = new ApiVersionHelper(getApplication());
            // Both conditions are needed to skip the request. With the version unchanged but an
            // empty cache, for example on the first run after clearData, the slider is still
            // fetched.
            if (!helper.isApiVersionUpdated("SLIDER_API_VERSION") && !AppHelper.isEmptyList(getSliderData())) {
                listener.setupSlider();
            } else {
                // The stored user id is parsed as an int, so it must be numeric; the "-1" default
                // used elsewhere parses fine.
                getApi().getSliderData("-1", Integer.parseInt(getLoginManager().getUserId())).enqueue(new Callback<SliderResponse>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<SliderResponse> call, @NonNull Response<SliderResponse> response) {
                        timber.log.Timber.d("getSliderData Code :%s", response.code());
                        if (!response.isSuccessful() || response.code() >= 300) {
                            if (showAlert) {
                                handleError(listener, response.code());
                            } else {
                                handleErrorAuth(listener, response.code());
                            }
                        } else if (response.body() != null) {
                            // The version is marked current and the list cached before setupSlider
                            // runs, so the listener's call to getSliderData sees the new items.
                            helper.updateApiVersion("SLIDER_API_VERSION");
                            timber.log.Timber.d("getSliderData Response :%s", response.body());
                            getEditor().putString("SLIDER_LIST", new com.google.gson.Gson().toJson(response.body().getData()));
                            getEditor().commit();
                            listener.setupSlider();
                            // An empty list still calls setupSlider first. The 404 is reported
                            // afterwards, and only when showAlert is true.
                            if (response.body().getData().size() == 0 && showAlert) {
                                handleError(listener, 404);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<SliderResponse> call, Throwable t) {
                        if (showAlert) {
                            handleError(listener, 500);
                        }
                    }
                });
            }
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Unlike fetchSliderData, this neither caches nor checks a version: every call downloads the
     * list and passes it straight to showSliders. An empty list is also reported as 404 when
     * showAlert is true.
     */
    public void fetchStudyPassSlider(final StudyPassSliderListener listener, boolean showAlert){
        if (AppHelper.isNetworkAvailable(getApplication())) {
            getApi().getStudyPassSlider("-1",Integer.parseInt(getLoginManager().getUserId())).enqueue(new Callback<SliderResponse>() {


                @Override
                public void onResponse(@NonNull retrofit2.Call<SliderResponse> call, @NonNull Response<SliderResponse> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        if (showAlert)
                            handleError(listener, response.code());
                        else
                            handleErrorAuth(listener, response.code());
                    } else if (response.body() != null) {
                        listener.showSliders(response.body().getData());
                        if(response.body().getData().size() == 0 && showAlert){
                            handleError(listener, 404);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<SliderResponse> call, Throwable t) {
                    if (showAlert)
                        handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Parses the first page of instructors that getInstructors cached under INSTRUCTOR_LIST. No
     * empty-list substitution is done here, so callers should handle a null result when nothing
     * has been cached yet.
     */
    public List<InstructorDataItem> getAllInstructors() {
        Type type = new com.google.gson.reflect.TypeToken<List<InstructorDataItem>>(){}.getType();
        return new com.google.gson.Gson().fromJson(getSharedPreferences().getString("INSTRUCTOR_LIST", ""), type);
    }

    /**
     * Offline, this only shows a toast and the listener is not called. A transport failure calls
     * onAppCategoriesLoaded(null), so the listener must accept null as well as a list.
     */
    public void getAppCategories(@NonNull final AppCategoryListener listener) {
        if (AppHelper.isNetworkAvailable(getApplication())) {
            getApi().getAppCategories(-1, getLoginManager().getUserId()).enqueue(new Callback<AppCategoryResponseModel>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<AppCategoryResponseModel> call, @NonNull Response<AppCategoryResponseModel> response) {
                    if (!response.isSuccessful() || response.body() == null) {
                        handleErrorAuth(listener, response.code());
                    } else {
                        timber.log.Timber.d("getAppCategories: %s", response.body().getData().toString());
                        // The listener gets the list even when it is empty. Only a non-empty list
                        // replaces APP_CATEGORY_MODEL, so an empty reply keeps the categories
                        // saved earlier.
                        listener.onAppCategoriesLoaded(response.body().getData());
                        if (!AppHelper.isEmptyList(response.body().getData())) {
                            saveAppCategoryModel(response.body().getData());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<AppCategoryResponseModel> call, Throwable t) {
                    listener.onAppCategoriesLoaded(null);
                }
            });
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_internet_), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the first page of study passes that getStackList cached under STACK_LIST; the result
     * may be null when nothing is cached yet.
     */
    public List<StudyPassDataModel> getCachedStackList(){
        Type type1 = new com.google.gson.reflect.TypeToken<List<StudyPassDataModel>>() {
        }.getType();
        return new com.google.gson.Gson().fromJson(getSharedPreferences().getString("STACK_LIST", ""), type1);
    }

    /**
     * Results go straight to showFeaturedDiscounts and are not cached.
     */
    public void getFeaturedDiscountsByCourseId(@NonNull final FeaturedDiscountListener listener, String courseId) {
        if (isOnline()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("courseid", courseId);
            // The flag is sent as "1" or "0", depending on the folder-wise setting that AppHelper
            // reads from the tiles preferences.
            params.put("folder_wise_course", AppHelper.isFolderWiseCourse(getTilesSharedPreferences()) ? "1" : "0");
            getApi().getFeaturedDiscounts(params).enqueue(new Callback<FeaturedDiscountsResponseModel>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<FeaturedDiscountsResponseModel> call, @NonNull Response<FeaturedDiscountsResponseModel> response) {
                    if (!response.isSuccessful())
                        handleError(listener, response.code());
                    else
                        listener.showFeaturedDiscounts(response.body().getData());
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<FeaturedDiscountsResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Returns "0" when no configuration has been cached yet, so callers always get a string.
     * Otherwise it returns the redirect value exactly as the cached configuration holds it.
     */
    public String getLiveDoubtRedirectValue() {
        Type type1 = new com.google.gson.reflect.TypeToken<ConfigurationModel>() {
        }.getType();
        ConfigurationModel model = new com.google.gson.Gson().fromJson(getSharedPreferences().getString("CONFIGURATION_MODEL", null), type1);
        if (model == null) return "0";
        else return model.getRedirectLivedoubtsToDoubtnut();
    }

    /**
     * Sends the mobile number together with this device's id. On a successful reply onOtpSent
     * always runs; if the body's status field is 404, handleError(404) is also called after it, so
     * the listener can see both.
     */
    public void getOTP(String mobile, final OtpListener listener) {
        if (AppHelper.isNetworkAvailable(getApplication())) {
            getApi().getOtp(mobile, AppHelper.getDeviceId(getApplication())).enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                    timber.log.Timber.d("getOTP Code :%s", response.code());
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleError(listener, response.code());
                    } else if (response.body() != null) {
                        timber.log.Timber.d("getOTP Response :%s", response.body());
                        listener.onOtpSent();
                        if(response.body().getStatus() == 404){
                            handleError(listener, 404);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<StatusResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Never returns null: a missing or unparsable-to-null value becomes an empty list, so callers
     * can iterate the result directly.
     */
    public List<AppCategoryDataModel> getSavedAppCategoryModel() {
        type = new com.google.gson.reflect.TypeToken<List<AppCategoryDataModel>>(){}.getType();
        List<AppCategoryDataModel> newList = new com.google.gson.Gson().fromJson(getSharedPreferences().getString("APP_CATEGORY_MODEL", ""), type);
        return newList == null ? new ArrayList<>() : newList;
    }

    /**
     * Returns null when SELECTED_DISCOUNT_MODEL is not set, because Gson returns null for null
     * input; nothing in this class writes that key.
     */
    public FeaturedDiscountDataModel getSelectedDiscountModel() {
        Type type = new com.google.gson.reflect.TypeToken<FeaturedDiscountDataModel>() {
        }.getType();
        return new com.google.gson.Gson().fromJson(getSharedPreferences().getString("SELECTED_DISCOUNT_MODEL", null), type);
    }

    /**
     * Unlike getAllInstructors, this substitutes an empty list for a null parse. fetchSliderData
     * relies on that when it checks with isEmptyList.
     */
    public List<SliderModel> getSliderData() {
        type = new com.google.gson.reflect.TypeToken<List<SliderModel>>(){}.getType();
        List<SliderModel> newList = new com.google.gson.Gson().fromJson(getSharedPreferences().getString("SLIDER_LIST", ""), type);
        return newList == null ? new ArrayList<>() : newList;
    }

    /**
     * Reads the tiles preferences with "[]" as the default, so a missing key yields an empty list.
     * Malformed JSON is caught and also yields an empty list, so callers never receive null.
     */
    public List<SocialLinksModel> getSocialLinks() {
        try {
            Type listType = new com.google.gson.reflect.TypeToken<List<SocialLinksModel>>() {
            }.getType();
            List<SocialLinksModel> socialLinks = new com.google.gson.Gson().fromJson(getTilesSharedPreferences().getString("SOCIAL_LINKS", "[]"), listType);
            if (AppHelper.isEmptyList(socialLinks)) return new ArrayList<>();
            return socialLinks;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** The address of the first configured social link of that type, "" when none is configured. */
    public String getSocialLink(com.tornevo.core.model.SocialLinksType type) {
        // type.getType() is the receiver of equals, so a link whose type is null simply does not
        // match. The first match wins if several links share a type.
        for (SocialLinksModel link : getSocialLinks()) {
            if (type.getType().equals(link.getType())) {
                return link.getUrl();
            }
        }
        return "";
    }

    /**
     * First step of refreshing social links: asks the API for the address of the links file. It
     * only does so when online and when SOCIAL_LINK_URL_API_VERSION is reported as updated; in
     * every other case it returns without notice and SOCIAL_LINKS is left as cached.
     */
    public void getSocialLinksJsonUrl() {
        if (!AppHelper.isNetworkAvailable(getApplication())) return;
        final ApiVersionHelper helper = new ApiVersionHelper(getApplication());
        if (!helper.isApiVersionUpdated("SOCIAL_LINK_URL_API_VERSION")) return;
        getApi().getSocialLinksJsonUrl().enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<CustomResponse> call, @NonNull Response<CustomResponse> response) {
                if (!response.isSuccessful() || response.body().getData() == null) return;
                // The version is marked current before the second download starts. If that
                // download then fails, the stale links stay cached until configuration reports a
                // newer version.
                helper.updateApiVersion("SOCIAL_LINK_URL_API_VERSION");
                getSocialLinksJsonResponse(response.body().getData());
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<CustomResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Loads one page of study passes, where start is the paging offset. Only the first page (start
     * 0) is cached, together with the purchase status, so getCachedStackList always reflects page
     * one. A successful reply with no body is reported as 404.
     */
    public void getStackList(@NonNull final InstructorListener2 listener, final int start){
        if(isOnline()){
            getApi().getStudyPassList(String.valueOf(start)).enqueue(new Callback<StudyPassResponse>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<StudyPassResponse> call, @NonNull Response<StudyPassResponse> response) {
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleError(listener, response.code());
                    } else if (response.body() != null) {
                        if (start == 0) {
                            getEditor().putString("STACK_PURCHASE_STATUS", response.body().isPaid()).apply();
                            getEditor().putString("STACK_LIST", new com.google.gson.Gson().toJson(response.body().getData())).apply();
                        }
                        // The copy gives the listener its own ArrayList, so changes it makes do
                        // not touch the response's list.
                        listener.showStackList(new ArrayList<>(response.body().getData()));
                    } else {
                        handleError(listener, 404);
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<StudyPassResponse> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        }else {
            handleError(listener, 1001);
        }
    }

    /**
     * showLoading runs only when online, and both callbacks call hideLoading before anything else,
     * so every showLoading is paired with one hideLoading. The count is not cached.
     */
    public void getStudyPassContentCount(@NonNull final StudyPassContentListener listener, String id) {
        if(isOnline()){
            listener.showLoading();
            getApi().getStudyPassContentCount(id).enqueue(new Callback<StudyPassContentResponse>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<StudyPassContentResponse> call, @NonNull Response<StudyPassContentResponse> response) {
                    listener.hideLoading();
                    if (!response.isSuccessful()) {
                        handleError(listener, response.code());
                    } else {
                        listener.setStudyPassContentCount(response.body().getData());
                    }

                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<StudyPassContentResponse> call, Throwable t) {
                    listener.hideLoading();
                    handleError(listener, 500);
                }

            });
        }else {
            handleError(listener, 1001);
        }
    }

    /**
     * Every path calls scheduleNavigation exactly once, so the splash screen is never left
     * waiting. Unlike getTilesJsonResponse, a non-success reply keeps the previous TILES_CONFIG
     * instead of removing it.
     */
    public void getTiles(final SplashActivity activity) {
        if (AppHelper.isNetworkAvailable(getApplication())) {
            getApi().getTiles().enqueue(new Callback<TilesResponse>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<TilesResponse> call, @NonNull Response<TilesResponse> response) {
                    if (response.isSuccessful() && response.body().getData() != null) {
                        getTilesSharedPreferences().edit().putString("TILES_CONFIG", new com.google.gson.Gson().toJson(response.body().getData())).apply();
                    }
                    activity.scheduleNavigation();
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<TilesResponse> call, Throwable t) {
                    timber.log.Timber.d("onFailure : getTiles");
                    activity.scheduleNavigation();
                }
            });
        }else {
            activity.scheduleNavigation();
        }
    }

    /**
     * Two-step tiles load: this call returns the addresses of the tiles file and the social-links
     * file, and getTilesJsonResponse then downloads the tiles. On success, navigation is deferred
     * to that second request; on every other path it is scheduled here.
     */
    public void getTilesJson(final SplashActivity activity) {
        if (AppHelper.isNetworkAvailable(getApplication())) {
            getApi().getTilesJson().enqueue(new Callback<DynamicTilesModel>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<DynamicTilesModel> call, @NonNull Response<DynamicTilesModel> response) {
                    // Without tiles data the splash routes on with the tiles it has.
                    if (response.isSuccessful() && response.body().getData() != null) {
                        // The tiles download owns navigation. The social-links download runs
                        // alongside it, and its result never delays or triggers navigation.
                        getTilesJsonResponse(activity, response.body().getData());
                        getSocialLinksJsonResponse(response.body().getSocialLinksUrl());
                    } else {
                        activity.scheduleNavigation();
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<DynamicTilesModel> call, Throwable t) {
                    timber.log.Timber.d("onFailure : getTilesJson : %s", t.getMessage());
                    activity.scheduleNavigation();
                }
            });
        }else {
            activity.scheduleNavigation();
        }
    }

    public void getUserDetails() {
        if (isOnline()) {
            getApi().getUserDetails(Integer.parseInt(getLoginManager().getUserId())).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                    if (response.isSuccessful() && response.body() != null && !AppHelper.isListEmpty(response.body().getData())) {
                        timber.log.Timber.d("onResponse: %s", response.body().getData().toString());
                        // This takes the first element; an empty data list stores nothing.
                        GeneralModel model = response.body().getData().get(0);
                        // Two values are stored: the user's JSON from toStoredJson and the
                        // referral credits. A failed or empty reply leaves both as they were.
                        getEditor().putString("USER_DETAILS", model.toStoredJson()).apply();
                        getEditor().putString("AVAILABLE_REFERRAL_CREDITS", model.getReferCredits()).apply();
                    }

                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<GeneralResponse> call, Throwable t) {
                    timber.log.Timber.d("onFailure : getUserDetails");
                }
            });
        }
    }

    /**
     * Caches the list of YouTube API entries under YOUTUBE_API_LIST. Failures are only logged and
     * the previous list stays.
     */
    public void getYoutubeApis() {
        if (AppHelper.isNetworkAvailable(getApplication())) {
            getApi().getYoutubeApis("-1").enqueue(new Callback<YoutubeApiModel>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<YoutubeApiModel> call, @NonNull Response<YoutubeApiModel> response) {
                    timber.log.Timber.d("onResponse : ytApi : " + response.code());
                    if (!response.isSuccessful() || response.body() == null) return;
                    timber.log.Timber.d("onResponse: " + response.body().toString());
                    getEditor().putString("YOUTUBE_API_LIST", new com.google.gson.Gson().toJson(response.body().getData()));
                    getEditor().commit();
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<YoutubeApiModel> call, Throwable t) {
                    timber.log.Timber.d("onFailure : configuration");
                }
            });
        }
    }

    /**
     * Sends the configuration data gathered by ViewFinder. The reply is only logged, and nothing
     * is stored or reported to the UI.
     */
    public void postConfiguration() {
        if (AppHelper.isNetworkAvailable(getApplication())) {
            getApi().postConfiguration(ViewFinder.getConfigurationData()).enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                    if (response.isSuccessful()) {
                        timber.log.Timber.d("Response : %s", response.body().toString());
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<StatusResponseModel> call, Throwable t) {
                    timber.log.Timber.d("onFailure : postConfiguration");
                }
            });
        }
    }

    /**
     * Saves the user's category choice on the server, then moves push subscriptions from the old
     * categories to the new ones. Both arguments may hold one id or comma-separated ids. For
     * example, old "3,5" and new "7" unsubscribe the app-category topics for 3 and 5 and subscribe
     * the one for 7. Finally it stores app_category and calls onAppCategoriesSaved. Offline shows
     * a toast, and a transport failure notifies nobody.
     */
    public void postUserCategory(@NonNull final AppCategoryListener listener, String newSelectedUserCategory, String oldUserCategory) {
        if (AppHelper.isNetworkAvailable(getApplication())) {
            getApi().postUserCategory(getLoginManager().getUserId(), newSelectedUserCategory).enqueue(new Callback<AppCategoryPostResponseModel>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<AppCategoryPostResponseModel> call, @NonNull Response<AppCategoryPostResponseModel> response) {
                    if (!response.isSuccessful() || response.body() == null) {
                        handleErrorAuth(listener, response.code());
                        return;
                    }

                    timber.log.Timber.d("postUserCategory: %s", response.body().toString());
                    // StringTokenizer skips empty tokens, so "3,,5" still yields only 3 and 5. A
                    // value without a comma goes through the single-topic branch as one whole
                    // token.
                    if (oldUserCategory.contains(",")) {
                        StringTokenizer tokenizer = new StringTokenizer(oldUserCategory, ",");
                        while (tokenizer.hasMoreTokens()) {
                            String token = tokenizer.nextToken();
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("com.tornevo.dream_classes-appcategory-" + token);
                            timber.log.Timber.d("UnSubscribed Multi - %s", "com.tornevo.dream_classes-appcategory-" + token);
                        }
                    } else {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("com.tornevo.dream_classes-appcategory-" + oldUserCategory);
                        timber.log.Timber.d("UnSubscribed Single - %s", "com.tornevo.dream_classes-appcategory-" + oldUserCategory);
                    }

                    // Exceptions while subscribing are caught, so the choice is still saved and
                    // the listener still notified even if a subscription call throws.
                    try {
                        if (newSelectedUserCategory.contains(",")) {
                            StringTokenizer tokenizer = new StringTokenizer(newSelectedUserCategory, ",");
                            while (tokenizer.hasMoreTokens()) {
                                String token = tokenizer.nextToken();
                                FirebaseMessaging.getInstance().subscribeToTopic("com.tornevo.dream_classes-appcategory-" + token);
                                timber.log.Timber.d("Subscribed Multi - %s", "com.tornevo.dream_classes-appcategory-" + token);
                            }
                        } else {
                            FirebaseMessaging.getInstance().subscribeToTopic("com.tornevo.dream_classes-appcategory-" + newSelectedUserCategory);
                            timber.log.Timber.d("Subscribed Single - %s", "com.tornevo.dream_classes-appcategory-" + newSelectedUserCategory);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The category is written only after the topics have been switched, so the
                    // stored value matches the subscriptions that were just requested.
                    LoginManager loginManager = getLoginManager();
                    loginManager.editor.putString("app_category", newSelectedUserCategory);
                    loginManager.editor.commit();
                    listener.onAppCategoriesSaved();
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<AppCategoryPostResponseModel> call, Throwable t) {

                }
            });
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_internet_), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports video progress, with isWatched sent as "1" or "0". With cacheData true, samples are
     * batched: the new sample is appended to the cached list, and that list is either stored
     * (offline) or sent whole (online). With cacheData false, a single sample is posted when
     * online; offline, it is neither sent nor stored.
     */
    public void postVideoWatchTime(String courseId, String videoId, String topicId, String videoCurrentTime, String videoDuration, boolean isWatched, boolean cacheData) {
        if(cacheData) {
            VideoWatchTimeBodyModel model;
            model = new VideoWatchTimeBodyModel(courseId, videoId, topicId, videoCurrentTime, videoDuration, isWatched ? "1" : "0");
            List<VideoWatchTimeBodyModel> data = getCachedVideoWatchData();
            data.add(model);
            // Offline, the full list, including the new sample, replaces CACHE_VIDEO_TIME. For
            // example, three offline calls leave three entries waiting.
            if(!isOnline()) {
                getSharedPreferences().edit().putString("CACHE_VIDEO_TIME", new com.google.gson.Gson().toJson(data)).apply();
            } else {
                if(AppHelper.isEmptyList(data)) return;
                // The batch body is {"user_id": id, "data": [...samples]}. After three offline
                // calls, the next online call sends four samples, and the cache is removed only
                // when the server accepts them.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("user_id", getLoginManager().getUserId());
                jsonObject.add("data", new com.google.gson.Gson().toJsonTree(data));
                getApi().postVideoWatchTimeList(jsonObject).enqueue(new Callback<CustomResponse>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<CustomResponse> call, @NonNull Response<CustomResponse> response) {
                        if (response.isSuccessful()) {
                            getSharedPreferences().edit().remove("CACHE_VIDEO_TIME").apply();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<CustomResponse> call, Throwable t) {
                    }
                });
            }
        } else {
            if(isOnline()) {
                getApi().postVideoWatchTime(getLoginManager().getUserId(), courseId, videoId, topicId, videoCurrentTime, videoDuration, isWatched ? "1" : "0").enqueue(new Callback<CustomResponse>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<CustomResponse> call, @NonNull Response<CustomResponse> response) {
                        if (response.isSuccessful()) {
                        }
                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<CustomResponse> call, Throwable t) {
                    }
                });
            }
        }
    }

    /**
     * The child path is rebuilt from the current user id, so it must still match the id that
     * userCheck registered under. Calling this after the id has changed would target a different
     * node.
     */
    public void removeUserListeners() {
        if(userLoginListener != null) {
            databaseReferenceUserLogins.child(getLoginManager().getUserId()).removeEventListener(userLoginListener);
        }
    }


    /**
     * The field is not reset after removal, so calling this again is harmless, and a later
     * versionCheck simply replaces it.
     */
    public void removeVersionListener() {
        if(versionListener != null) {
            databaseReferenceVersions.removeEventListener(versionListener);
        }
    }

    /**
     * The listener must be a ForgotPasswordActivity. Success needs both an HTTP success and a body
     * status of 200. It then opens ChangePasswordActivity, passing the activity's own userEmail
     * and otp fields (not this method's arguments), and finishes the current screen.
     */
    public void resetPasswordVerifyOTP(String email, String otp, final ForgotPasswordListener listener){
        if(isOnline()){
            getApi().resetPasswordVerifyOtp(email, otp).enqueue(new Callback<OTPSignInResponse>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<OTPSignInResponse> call, @NonNull Response<OTPSignInResponse> response) {
                    if (response.isSuccessful() && response.body().getStatus() == 200) {
                        ForgotPasswordActivity activity = (ForgotPasswordActivity) listener;
                        if (!activity.isFinishing()) {
                            Dialog dialog = activity.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            }
                        }
                        // Layouts are switched back after finish so that the email step shows
                        // first if the activity is ever redisplayed.
                        Intent intent = new Intent(activity.getBaseContext(), ChangePasswordActivity.class);
                        intent.putExtra("userEmail", activity.userEmail);
                        intent.putExtra("otp", activity.otp);
                        activity.startActivity(intent);
                        activity.finish();
                        activity.binding.emailLayout.setVisibility(View.VISIBLE);
                        activity.binding.otpLayout.setVisibility(View.GONE);
                    } else if(response.code()==401){
                        handleError(listener, 401);
                    } else {
                        ((ForgotPasswordActivity) listener).showOtpError(response.body() != null ? response.body().getMessage() : "Server Error");
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<OTPSignInResponse> call, Throwable t) {
                    ((ForgotPasswordActivity) listener).showOtpError("Server Error");
                    handleError(listener, 500);
                }
            });
        }else {
            handleError(listener, 1001);
        }
    }


    /**
     * Stores the list in the form getSavedAppCategoryModel parses back; a null list is serialised
     * as JSON null and read back as an empty list.
     */
    public void saveAppCategoryModel(List<AppCategoryDataModel> list) {
        getEditor().putString("APP_CATEGORY_MODEL", new com.google.gson.Gson().toJson(list));
        getEditor().commit();
    }

    /**
     * Claims the single login slot for this user: it writes this device's id under
     * userLogins/<userId>, then starts userCheck once the write succeeds. Writing first means the
     * listener's first snapshot already holds this device's id, so the device does not log itself
     * out.
     */
    public void setFirebaseUser(@NonNull final CommonListener commonListener) {
        timber.log.Timber.d("UserID - %s, DeviceID - %s", getLoginManager().getUserId(), AppHelper.getDeviceId(getApplication()));
        // When the stored user id is "-1", nothing is written and no listener is attached.
        if (!getLoginManager().getUserId().equals("-1"))
            databaseReferenceUserLogins.child(getLoginManager().getUserId()).setValue(AppHelper.getDeviceId(getApplication())).addOnCompleteListener(task -> handleFirebaseUserCheck(commonListener, task));
    }

    /**
     * Pairs with isFirstTimeLaunch, which reads true until this has been called once.
     */
    public void setFirstTimeLaunch() {
        getEditor().putBoolean("IS_FIRST_TIME_LAUNCH", false);
        getEditor().commit();
    }

    /**
     * Registers a user from the given profile fields, together with the device token and device
     * id. dismissLoading runs first in both callbacks. The body's error field chooses the outcome:
     * 101, 102 and 103 show "already registered" toasts for email, phone and username.
     */
    public void signUpOtp(String phoneNumber, String name, String stateName, String email, String password, String username, String district, String info_1, String info_2, final ProfileUpdateListener listener){
        if(AppHelper.isNetworkAvailable(getApplication())){
            ArrayMap<String,String> mapData = new ArrayMap<>();
            mapData.put("email",email);
            mapData.put("password",password);
            mapData.put("phone",phoneNumber);
            mapData.put("name",name);
            mapData.put("username",username);
            mapData.put("state",stateName);
            mapData.put("district",district);
            mapData.put("info_1",info_1);
            mapData.put("info_2",info_2);
            mapData.put("devicetoken", getLoginManager().getDeviceToken());
            mapData.put("mydeviceid", AppHelper.getDeviceId(getApplication()));

            getApi().signUpOtp(mapData).enqueue(new Callback<SignUpResponse>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<SignUpResponse> call, @NonNull Response<SignUpResponse> response) {
                    timber.log.Timber.d("Code :%s", response.code());
                    listener.dismissLoading();
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleError(listener, response.code());

                    } else if (response.body() != null) {
                        timber.log.Timber.d("Response :%s", response.body());

                        SignUpResponse signUpResponse = response.body();

                        // Any other non-null error value creates the login session from the
                        // response data and calls onProfileUpdated. A null error field creates no
                        // session and notifies no listener.
                        if (signUpResponse != null && signUpResponse.getError() != null) {
                            if (signUpResponse.getError() == 101) {
                                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.email_already_registered), Toast.LENGTH_SHORT).show();
                            } else if (signUpResponse.getError() == 102) {
                                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.phone_number_already_registered), Toast.LENGTH_SHORT).show();
                            } else if (signUpResponse.getError() == 103) {
                                Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.username_already_registered), Toast.LENGTH_SHORT).show();
                            } else {
                                // The session is created before its fields are set, and the token
                                // and user id are stored before onProfileUpdated runs, so the
                                // listener sees the new login.
                                getLoginManager().createLoginSession();
                                getLoginManager().setToken(signUpResponse.getData().getToken());
                                getLoginManager().setUserId(signUpResponse.getData().getUserid());
                                getLoginManager().setEmail(signUpResponse.getData().getEmail());
                                getLoginManager().setName(signUpResponse.getData().getName());
                                getLoginManager().setPhone(signUpResponse.getData().getPhone());
                                getLoginManager().setUsername(signUpResponse.getData().getUsername());
                                getLoginManager().setState(signUpResponse.getData().getState());

                                response.body().getMessage();
                                listener.onProfileUpdated();
                            }
                        }
                        // A 404 error value also passes through the session branch above, so
                        // handleError(404) runs after the session has already been created and the
                        // listener notified.
                        if(response.body().getError() != null && response.body().getError() == 404){
                            handleError(listener, 404);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<SignUpResponse> call, Throwable t) {
                    listener.dismissLoading();
                    handleError(listener, 500);
                }
            });
        }else {
            handleError(listener, 1001);
        }
    }

    /**
     * Sends the current messaging token for the stored user id, with no connectivity check. The
     * legacy getToken can return null before a token exists, and that null is sent as is. The
     * outcome is only logged.
     */
    public void updateDeviceToken() {
        ApiService api = getApi();
        String userId = getLoginManager().getUserId();
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        String token = instanceId.getToken();
        api.updateDeviceToken(userId, token).enqueue(new Callback<DeviceTokenResponse>() {
            @Override
            public void onResponse(retrofit2.Call<DeviceTokenResponse> call, Response<DeviceTokenResponse> response) {
                timber.log.Timber.d(response.message());
            }

            @Override
            public void onFailure(retrofit2.Call<DeviceTokenResponse> call, Throwable t) {
                timber.log.Timber.e(t);
            }
        });
    }

    /**
     * The body fields are sent unchanged. On success, name and state are copied from the same map
     * into the login manager; a key missing from the map stores null.
     */
    public void updateProfileThroughOTP(HashMap<String, String> bodyFields, final ProfileUpdateListener listener){
        if(AppHelper.isNetworkAvailable(getApplication())){
            getApi().updateProfile(bodyFields).enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                    timber.log.Timber.d("Code :%s", response.code());
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleError(listener, response.code());

                    } else if (response.body() != null) {
                        timber.log.Timber.d("Response :%s", response.body());
                        // Set to true here, while updateProfileThroughOTPWithEmailAndPassword sets
                        // it to false. Which profile path ran last therefore decides whether the
                        // change-password prompt is shown.
                        getEditor().putBoolean("SHOW_CHANGE_PASSWORD", true);
                        getEditor().commit();
                        getLoginManager().setName(bodyFields.get("name"));
                        getLoginManager().setState(bodyFields.get("state"));
                        response.body().getMessage();
                        listener.onProfileUpdated();
                        if(response.body().getStatus() == 404){
                            handleError(listener, 404);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<StatusResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        }else {
            handleError(listener, 1001);
        }
    }

    /**
     * Builds the update body itself, with userid, name, phone, state, email and password, and adds
     * district only when ViewFinder has districts enabled. On success it stores name, state and
     * email locally.
     */
    public void updateProfileThroughOTPWithEmailAndPassword(String userId, String phoneNumber, String name, String state, final ProfileUpdateListener listener, String email, String password, String districtName){
        if(AppHelper.isNetworkAvailable(getApplication())){
            HashMap<String, String> jsonObject = new HashMap<>();
            jsonObject.put("userid", userId);
            jsonObject.put("name", name);
            jsonObject.put("phone", phoneNumber);
            jsonObject.put("state", state);
            jsonObject.put("email",email);
            jsonObject.put("password",password);
            if(ViewFinder.isDistrictEnabled()) {
                jsonObject.put("district", districtName);
            }

            getApi().updateProfile(jsonObject).enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                    timber.log.Timber.d("Code :%s", response.code());
                    if (!response.isSuccessful() || response.code() >= 300) {
                        handleError(listener, response.code());

                    } else if (response.body() != null) {
                        timber.log.Timber.d("Response :%s", response.body());
                        getLoginManager().setName(name);
                        getLoginManager().setState(state);
                        getLoginManager().setEmail(email);
                        getEditor().putBoolean("SHOW_CHANGE_PASSWORD", false);
                        getEditor().commit();
                        response.body().getMessage();
                        listener.onProfileUpdated();
                        if(response.body().getStatus() == 404){
                            handleError(listener, 404);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<StatusResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        }else {
            handleError(listener, 1001);
        }
    }

    /**
     * Enforces one device per account. The listener receives the current value right away and
     * again on every change. If the stored device id differs from this device's id, the session is
     * logged out, a toast is shown and onLogout is called. A missing value, for example a deleted
     * node, is ignored.
     */
    public void userCheck(CommonListener commonListener) {
        userLoginListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull com.google.firebase.database.DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    timber.log.Timber.d(snapshot.getValue().toString());
                    // The stored value is compared as an object with the device id string, so it
                    // matches only when the database holds that id as a string.
                    if (!snapshot.getValue().equals(AppHelper.getDeviceId(getApplication()))) {
                        getLoginManager().logout();
                        Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.id_has_been_logged_into_another_device), Toast.LENGTH_SHORT).show();
                        commonListener.onLogout();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull com.google.firebase.database.DatabaseError error) {
                timber.log.Timber.d(error.toString());
            }
        };
        // Stays attached until removeUserListeners is called, so a login from another device is
        // detected at any point during the session.
        databaseReferenceUserLogins.child(getLoginManager().getUserId()).addValueEventListener(userLoginListener);
    }

    /**
     * Validates a scanned code for the current user, with no connectivity check. The listener must
     * be a QRScannerActivity whenever it is non-null. A 200 reply stops the scanner and replaces
     * the container with MyCourseFragment. Retrofit gives no body for error codes, so a 404, for
     * example, re-arms decodeSingle for another scan and then reaches handleErrorAuth.
     */
    public void validateQrCode(String code, QrScanListener qrListener, QRScannerActivity activity) {
        timber.log.Timber.d("code : " + code);
        getApi().validateQrCode(getLoginManager().getUserId(), code).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                if (response != null) {
                    timber.log.Timber.d("Code : " + response.code());
                    if (response.code() == 200) {
                        timber.log.Timber.d("onResponse: QR Code %s validated successfully", code);
                        if (qrListener != null) {
                            QRScannerActivity scannerActivity = (QRScannerActivity) qrListener;
                            scannerActivity.stopScanner();
                            scannerActivity.scannerView.setVisibility(View.GONE);
                            scannerActivity.fragmentContainer.setVisibility(View.VISIBLE);
                            FragmentManager fragmentManager = scannerActivity.getSupportFragmentManager();
                            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.fragment_container, new MyCourseFragment(), null);
                            // commitAllowingStateLoss lets the fragment swap go through even if
                            // the activity has already saved its state when the reply arrives.
                            transaction.commitAllowingStateLoss();
                        }
                    }
                    // A body, which any 2xx reply has, always wins: its message is shown and the
                    // scanner is not re-armed. A 201, for example, shows the message but neither
                    // swaps fragments nor scans again.
                    if (qrListener != null && response.body() != null) {
                        ((QRScannerActivity) qrListener).showMessage(response.body().getMessage());
                    } else if (qrListener != null && response.code() != 200) {
                        ((QRScannerActivity) qrListener).scannerView.decodeSingle(((QRScannerActivity) qrListener).scanCallback);
                    }
                } else {
                    ((QRScannerActivity) qrListener).showMessage(activity.getResources().getString(R.string.error_qr_null_response));
                }
                // Codes from 400 upward are also sent to handleErrorAuth, in addition to the
                // scanner handling above.
                int statusCode = response.code();
                if (statusCode >= 400) {
                    handleErrorAuth(qrListener, statusCode);
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<StatusResponseModel> call, Throwable t) {
                timber.log.Timber.d("onResponse: QR Code validation failed %s", t.getLocalizedMessage());
                ((QRScannerActivity) qrListener).showMessage(t.getLocalizedMessage());
            }
        });
    }

    /**
     * The listener must be a ForgotPasswordActivity. Success needs an HTTP success and a body
     * status of 200; it then dismisses the dialog, shows the server message and switches from the
     * email step to the OTP step.
     */
    public void verifyEmailForOtp(final String email, final ForgotPasswordListener listener) {
        if(isOnline()){
            getApi().verifyEmailForOtp(email).enqueue(new Callback<UpdateNameResponse>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<UpdateNameResponse> call, @NonNull Response<UpdateNameResponse> response) {
                    if (response.isSuccessful() && response.body().getStatus() == 200) {
                        String message = response.body().getMessage();
                        ForgotPasswordActivity activity = (ForgotPasswordActivity) listener;
                        if (!activity.isFinishing()) {
                            Dialog dialog = activity.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            }
                        }
                        ((TextView) activity.binding.otpSentText).setText(message);
                        // Visibility is changed only after the dialog has been dismissed and the
                        // message set, so the OTP step appears with its text already in place.
                        activity.binding.otpLayout.setVisibility(View.VISIBLE);
                        activity.binding.emailLayout.setVisibility(View.GONE);
                        activity.binding.otpLayout.setVisibility(View.VISIBLE);
                    } else if(response.code()==401){
                        handleError(listener, 401);
                    }else {
                        // An empty or missing message is replaced by "Server Error", so
                        // showEmailError always receives non-empty text.
                        if(response.body() == null || AppHelper.isEmptyString(response.body().getMessage())){
                            ((ForgotPasswordActivity) listener).showEmailError("Server Error");
                        }else {
                            ((ForgotPasswordActivity) listener).showEmailError(response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<UpdateNameResponse> call, Throwable t) {
                    ((ForgotPasswordActivity) listener).showEmailError("Server Error");
                    handleError(listener, 500);
                }
            });
        }else {
            handleError(listener, 1001);
        }
    }

    /**
     * Sends the mobile number, the OTP and this device's id. Both failure paths call
     * onOtpVerificationFailed before handleError, so the listener can reset its UI before any
     * error is shown.
     */
    public void verifyOTP(String mobile, String otp, final OtpListener listener) {
        if (AppHelper.isNetworkAvailable(getApplication())) {
            getApi().verifyOtp(mobile, otp, AppHelper.getDeviceId(getApplication())).enqueue(new Callback<OTPSignInResponse>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<OTPSignInResponse> call, @NonNull Response<OTPSignInResponse> response) {
                    timber.log.Timber.d("verifyOTP Code :%s", response.code());
                    if (!response.isSuccessful() || response.code() >= 300) {
                        listener.onOtpVerificationFailed();
                        handleError(listener, response.code());
                    } else  {
                        // The body is handed over as is. A body status of 404 then also triggers
                        // handleError(404) after onOtpVerified.
                        listener.onOtpVerified(response.body());
                        if(response.body().getStatus() == 404){
                            handleError(listener, 404);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<OTPSignInResponse> call, Throwable t) {
                    listener.onOtpVerificationFailed();
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Watches the versions node and raises at most one dialog per snapshot, checked in this
     * priority order: developer settings (when usb is 1), rooted device (when root is 1),
     * maintenance, then update. For example, with usb and maintenance both 1 and developer
     * settings on, only the USB dialog appears. The listener fires again on every change, so a
     * dialog can reappear.
     */
    public void versionCheck(CommonListener commonListener) {
        versionListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull com.google.firebase.database.DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    FirebaseVersionModel model = snapshot.getValue(FirebaseVersionModel.class);
                    timber.log.Timber.d(model.toString());
                    // The developer-settings flag is read with 0 as the default, so a device where
                    // the setting was never written counts as off.
                    if (1L == model.getUsb() && Settings.Secure.getInt(getApplication().getContentResolver(), "development_settings_enabled", 0) != 0) {
                        commonListener.showAlertDialog(AppHelper.getStringResource(R.string.usb_debugging), AppHelper.getStringResource(R.string.usb_debugging_message), 0);
                    } else if (1L == model.getRoot() && isDeviceRooted()) {
                        commonListener.showAlertDialog(AppHelper.getStringResource(R.string.rooted), AppHelper.getStringResource(R.string.rooted_device_message), 0);
                    } else if (1L == model.getMaintainence()) {
                        commonListener.showAlertDialog("Maintenance Break", getApplication().getResources().getString(R.string.app_is_under_maintenance_try_again), 0);
                    } else if (42L < model.getAppversion()) {
                        commonListener.showAlertDialog(getApplication().getResources().getString(R.string.update_required), getApplication().getResources().getString(R.string.update_to_latest_version), 1);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull com.google.firebase.database.DatabaseError error) {
                timber.log.Timber.d(error.toString());
            }
        };
        // Stays attached until removeVersionListener is called.
        databaseReferenceVersions.addValueEventListener(versionListener);
    }

    // Root is assumed on test-keys builds, a known su binary path, or a successful "which su" lookup
    private static boolean isDeviceRooted() {
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        // Any one of these files existing is enough, and the search stops at the first one found.
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
                "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su",
                "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        // The lookup runs only when neither check above matched. Any exception, such as a missing
        // which binary, counts as su not found.
        Process process = null;
        boolean suFound;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            // Any line of output means which found an su binary; empty output reads as null.
            suFound = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
        } catch (Throwable t) {
            suFound = false;
        }
        // The process is destroyed whether or not its output was read; it stays null only when
        // exec itself threw.
        if (process != null) {
            process.destroy();
        }
        return suFound;
    }

    /**
     * Returns null when no configuration has been cached yet. It reads the same
     * CONFIGURATION_MODEL value as getLiveDoubtRedirectValue, without that method's "0" fallback.
     */
    public ConfigurationModel getConfigurationModel(){
        return new com.google.gson.Gson().fromJson(getSharedPreferences().getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
    }

    /**
     * Loads one page of instructors, where start is the offset. The call is made even offline, and
     * only page zero is cached for getAllInstructors. The listener may be null when the call is
     * made only to refresh that cache.
     */
    public void getInstructors(@Nullable final InstructorListener teacherListener, final int start) {
        getApi().getInstructors(String.valueOf(start)).enqueue(new Callback<InstructorResponseModel>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<InstructorResponseModel> call, @NonNull Response<InstructorResponseModel> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    handleErrorAuth(teacherListener, response.code());
                    return;
                }
                // Later pages are passed to the listener only, so the cache always holds the first
                // page.
                if (start == 0) {
                    getEditor().putString("INSTRUCTOR_LIST", new com.google.gson.Gson().toJson(response.body().getData()));
                    getEditor().commit();
                }
                if (teacherListener != null) {
                    teacherListener.setInstructors(response.body().getData());
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<InstructorResponseModel> call, Throwable t) {
                timber.log.Timber.d("onFailure: %s", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Sends a lead record with no connectivity check, and ignores both the reply and any failure.
     * The API call takes courseId before batchId, the reverse of this method's parameter order.
     */
    public void insertLeads(String call_source,int batchId, int courseId){
        getApi().insertLeads(getLoginManager().getUserId(),courseId,batchId,call_source).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {

            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<PaymentResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Returns true until setFirstTimeLaunch has written false; clearData resets it to true when it
     * clears this store.
     */
    public boolean isFirstTimeLaunch() {
        return getSharedPreferences().getBoolean("IS_FIRST_TIME_LAUNCH", true);
    }

    /**
     * Reports a YouTube API key's quota with no connectivity check. Only a successful reply is
     * logged, and failures are silent.
     */
    public void postYoutubeQuota(String apiKey, String quota) {
        getApi().postYoutubeQuota(apiKey, quota).enqueue(new Callback<ApiQuotaModel>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<ApiQuotaModel> call, @NonNull Response<ApiQuotaModel> response) {
                if (response.isSuccessful()) {
                    timber.log.Timber.d("onResponse: Quota Posted");
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<ApiQuotaModel> call, Throwable t) {

            }
        });
    }

}
