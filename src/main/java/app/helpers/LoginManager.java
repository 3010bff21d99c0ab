/*
 * Reads and writes the session through one SharedPreferences and one Editor created per instance.
 * Every setter puts its value and commits at once, so the disk write finishes before the call
 * returns. saveLoginData stores the whole profile after sign-in, and the getters return empty
 * strings, or the documented defaults, when a value is absent. getInstance builds a fresh manager
 * on each call, so instances share only the stored preferences and not the editor.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tornevo.core.Appx;
import com.tornevo.core.model.SignInModel;

/**
 * The signed-in user's session, kept in the app's default preferences: the login flag, the
 * server's token and id for the user, the profile fields the screens show, the chosen app
 * category, the device's push token and the unread-notification count.
 */
public class LoginManager {
    /**
     * Preference names, public so other code can read the same keys; renaming one leaves values
     * already stored on devices under the old name.
     */
    public static final String KEY_LOGGED_IN = "is_logged_in";
    public static final String KEY_USER_ID = "userid";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_NAME = "name";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_STATE = "state";
    public static final String KEY_DISTRICT = "district";
    public static final String KEY_PHOTO = "photo";
    public static final String KEY_IS_TESTER = "is_tester";
    public static final String KEY_APP_CATEGORY = "app_category";
    public static final String KEY_USER_TYPE = "user_type";
    public static final String KEY_DEVICE_TOKEN = "device_token";
    public static final String KEY_UNREAD_NOTIFICATIONS = "unreadNotification";

    public final Context context;
    public final SharedPreferences preferences;
    /**
     * Created once and reused; each commit writes all puts collected on this editor since the last
     * commit.
     */
    public final SharedPreferences.Editor editor;

    public LoginManager(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = preferences.edit();
    }

    /** The session of the running application. */
    public static LoginManager getInstance() {
        return new LoginManager(Appx.instance);
    }

    /** Marks the user signed in; the profile fields are stored by the setters. */
    public void createLoginSession() {
        editor.putBoolean(KEY_LOGGED_IN, true);
        // commit writes synchronously on the calling thread and returns whether it succeeded; the
        // result is ignored here.
        editor.commit();
    }

    /** Starts the session from the server's sign-in data. */
    public void saveLoginData(SignInModel data) {
        // All the puts go into the single commit at the end, so the profile is written to disk in
        // one write.
        editor.putBoolean(KEY_LOGGED_IN, true);
        editor.putString(KEY_USER_ID, data.getId());
        editor.putString(KEY_TOKEN, data.getToken());
        editor.putString(KEY_NAME, data.getName());
        editor.putString(KEY_EMAIL, data.getEmail());
        editor.putString(KEY_PHONE, data.getPhone());
        editor.putString(KEY_USERNAME, data.getUsername());
        editor.putBoolean(KEY_IS_TESTER, data.getIsTester());
        editor.putString(KEY_STATE, data.getState());
        editor.putString(KEY_DISTRICT, data.getDistrict());
        editor.putString(KEY_APP_CATEGORY, data.getAppCategory());
        editor.putString(KEY_PHOTO, data.getPhoto());
        editor.commit();
    }

    /**
     * A session is stored: the login flag, or the server's token, which sign-up stores without
     * the flag.
     */
    public boolean isLoggedIn() {
        // After sign-up has stored only a token "abc", the flag is false but the token is
        // non-empty, so the user counts as signed in. After clearSession both are gone and the
        // result is false.
        return preferences.getBoolean(KEY_LOGGED_IN, false) || !getToken().isEmpty();
    }

    /** Removes the session; the device's push token stays, as it belongs to the device. */
    public void clearSession() {
        // The token is read before clearing. Editor.clear is always applied before the puts of the
        // same commit, so the token put back here survives the clear.
        String deviceToken = getDeviceToken();
        editor.clear();
        editor.putString(KEY_DEVICE_TOKEN, deviceToken);
        editor.commit();
    }

    /** See {@link #clearSession()}. */
    public void logout() {
        clearSession();
    }

    /** See {@link #clearSession()}. */
    public void clear() {
        clearSession();
    }

    public String getUserId() {
        return preferences.getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        editor.putString(KEY_USER_ID, userId).commit();
    }

    public String getToken() {
        return preferences.getString(KEY_TOKEN, "");
    }

    /** See {@link #getToken()}. */
    public String getAuthToken() {
        return getToken();
    }

    public void setToken(String token) {
        editor.putString(KEY_TOKEN, token).commit();
    }

    public String getName() {
        return preferences.getString(KEY_NAME, "");
    }

    public void setName(String name) {
        editor.putString(KEY_NAME, name).commit();
    }

    public String getEmail() {
        return preferences.getString(KEY_EMAIL, "");
    }

    /** See {@link #getEmail()}. */
    public String getEmailId() {
        return getEmail();
    }

    public void setEmail(String email) {
        editor.putString(KEY_EMAIL, email).commit();
    }

    public String getPhone() {
        return preferences.getString(KEY_PHONE, "");
    }

    /** See {@link #getPhone()}. */
    public String getNumber() {
        return getPhone();
    }

    public void setPhone(String phone) {
        editor.putString(KEY_PHONE, phone).commit();
    }

    public String getUserName() {
        return preferences.getString(KEY_USERNAME, "");
    }

    public void setUsername(String username) {
        editor.putString(KEY_USERNAME, username).commit();
    }

    public String getState() {
        return preferences.getString(KEY_STATE, "");
    }

    public void setState(String state) {
        editor.putString(KEY_STATE, state).commit();
    }

    /** The server's type of the account, empty when none was stored. */
    public String getUserType() {
        return preferences.getString(KEY_USER_TYPE, "");
    }

    /** The chosen app categories, "-1" when none was chosen. */
    public String getSelectedCategories() {
        // "-1" is what comes back when no category was ever stored; compare against that string,
        // not against an empty one.
        return preferences.getString(KEY_APP_CATEGORY, "-1");
    }

    /** See {@link #getSelectedCategories()}. */
    public String getPreferredCategory() {
        return getSelectedCategories();
    }

    /** The device's push token, empty until the messaging service reported one. */
    public String getDeviceToken() {
        return preferences.getString(KEY_DEVICE_TOKEN, "");
    }

    /** Notifications received and not yet opened. */
    public int getUnreadCount() {
        // Zero when nothing was stored; no method in this class writes the count.
        return preferences.getInt(KEY_UNREAD_NOTIFICATIONS, 0);
    }

    /** See {@link #getUnreadCount()}. */
    public int getNotificationCount() {
        return getUnreadCount();
    }

    /** Stores the device's push token. */
    public void setFcmToken(String token) {
        editor.putString(KEY_DEVICE_TOKEN, token).commit();
    }

    /** See {@link #setFcmToken(String)}. */
    public void saveToken(String token) {
        setFcmToken(token);
    }

    /** See {@link #getSelectedCategories()}. */
    public String getCategoryIds() {
        return getSelectedCategories();
    }

    /** See {@link #getEmail()}. */
    public String getUserEmail() {
        return getEmail();
    }

    /** See {@link #getPhone()}. */
    public String getUserPhone() {
        return getPhone();
    }

    /** See {@link #getState()}. */
    public String getUserState() {
        return getState();
    }

    /** The text laid over videos to mark whose session plays them: the phone, else the email. */
    public String getWatermarkText() {
        String phone = getPhone();
        // A phone of "9876543210" gives that number; an empty phone falls back to the email, which
        // may also be empty.
        return phone.isEmpty() ? getEmail() : phone;
    }

    /**
     * A signed-in user plays videos in the app's own player (and saves downloads under a file
     * name); without a session the YouTube view is used. See {@link #isLoggedIn()}.
     */
    public boolean useExoPlayer() {
        return isLoggedIn();
    }

    /**
     * A signed-in user's downloads are kept as plain files with their extension (PDFs are not
     * decrypted on opening). See {@link #isLoggedIn()}.
     */
    public boolean isExternalStorage() {
        return isLoggedIn();
    }

    /** See {@link #isLoggedIn()}. */
    public boolean getLoginData() {
        return isLoggedIn();
    }
}
