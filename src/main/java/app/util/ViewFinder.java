/*
 * Static helpers used across screens, in three groups. The child-view search walks a root's
 * children and stops at the first match. The fragment helpers cast the given context to a
 * FragmentActivity and commit one transaction each. The configuration getters re-read the stored
 * JSON from the app preferences and parse it with Gson on every call, then read one field of one
 * section: flags compare it with "1", labels fall back to a fixed default when it is missing or
 * empty, and filter keys give an empty string only when nothing is stored.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.model.ConfigurationModel;

/**
 * Shared helpers of the screens: child-view lookup, fragment transactions, and the feature flags
 * and labels of the app configuration the server sends (stored as "CONFIGURATION_MODEL" in the
 * app preferences). A flag of the configuration is on when its value is "1"; without a stored
 * configuration every such flag is off.
 */
public final class ViewFinder {

    /**
     * Private so the helpers are reached only statically.
     */
    private ViewFinder() {
    }

    // ---- child views ----

    /** The view with {@code id} among the descendants of {@code rootView}, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // A view that is not a group has no children to search, so null comes back even when the
        // root's own id is the one asked for.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        // Each child's subtree is searched with findViewById in child order, so when two views
        // share the id, the one under the lower-index child is returned; the root's own id is
        // never checked.
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                // The cast is unchecked: a match of another type than T fails with
                // ClassCastException only where the caller assigns the result.
                return (T) view;
            }
        }
        return null;
    }

    /** See {@link #findChildViewById(View, int)}. */
    public static View find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** See {@link #findChildViewById(View, int)}. */
    public static View findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** See {@link #findChildViewById(View, int)}. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildView(View rootView, int id) {
        return (T) findChildViewById(rootView, id);
    }

    /** See {@link #findChildViewById(View, int)}. */
    public static View findOptionalView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** See {@link #findChildViewById(View, int)}. */
    public static View findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    // ---- fragments ----

    /** Puts {@code fragment} into the container in place of its content, undone by Back. */
    public static void replaceFragment(Context context, int containerId, Fragment fragment, String tag) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Adds {@code fragment} on top of the container's content, undone by Back. */
    public static void addFragment(Context context, int containerId, Fragment fragment, String tag) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Puts {@code fragment} into the container as its content. */
    public static void loadFragment(Context context, int containerId, Fragment fragment, String tag) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .commit();
    }

    /** See {@link #loadFragment(Context, int, Fragment, String)}. */
    public static void showFragment(Context context, int containerId, Fragment fragment, String tag) {
        // Forwards unchanged; the context must be a FragmentActivity, or the cast in loadFragment
        // throws ClassCastException.
        loadFragment(context, containerId, fragment, tag);
    }

    /** See {@link #loadFragment(Context, int, Fragment, String)}. */
    public static void commitFragment(Context context, int containerId, Fragment fragment, String tag) {
        loadFragment(context, containerId, fragment, tag);
    }

    // ---- configuration ----

    private static SharedPreferences preferences() {
        // The preferences come from the static application instance, so no configuration getter
        // needs a context argument.
        return AppHelper.getAppPreferences(Appx.instance);
    }

    /** The stored app configuration, or null before the server sent one. */
    public static ConfigurationModel getConfiguration() {
        // The configuration is kept as JSON text under CONFIGURATION_MODEL; a missing key gives
        // null and so a null model.
        String json = preferences().getString("CONFIGURATION_MODEL", null);
        // A fresh parse on each call means every flag check costs a preference read and a full
        // parse, and each call returns a new object, so changes made to it are never written back.
        return json == null ? null : new Gson().fromJson(json, ConfigurationModel.class);
    }

    /** See {@link #getConfiguration()}. */
    public static ConfigurationModel getConfig() {
        // getConfig, getAppConfig, getRemoteConfig and getConfigurationData each parse again; none
        // shares the object returned by another call.
        return getConfiguration();
    }

    /** See {@link #getConfiguration()}. */
    public static ConfigurationModel getAppConfig() {
        return getConfiguration();
    }

    /** See {@link #getConfiguration()}. */
    public static ConfigurationModel getRemoteConfig() {
        return getConfiguration();
    }

    /** See {@link #getConfiguration()}. */
    public static ConfigurationModel getConfigurationData() {
        return getConfiguration();
    }

    /** Whether a configuration is stored. */
    public static boolean hasConfiguration() {
        // Runs a full read and parse just to test for presence.
        return getConfiguration() != null;
    }

    /** See {@link #hasConfiguration()}. */
    public static boolean hasConfig() {
        // The has* and is*Loaded names all repeat the same parse-and-test.
        return hasConfiguration();
    }

    /** See {@link #hasConfiguration()}. */
    public static boolean isConfigAvailable() {
        return hasConfiguration();
    }

    /** See {@link #hasConfiguration()}. */
    public static boolean hasRemoteConfig() {
        return hasConfiguration();
    }

    /** See {@link #hasConfiguration()}. */
    public static boolean isConfigurationLoaded() {
        return hasConfiguration();
    }

    /** Whether a configuration with its course section is stored. */
    public static boolean hasCourseConfig() {
        ConfigurationModel config = getConfiguration();
        // The course flags below read getCourse() directly, so this is the test that the course
        // section exists as well as the configuration.
        return config != null && config.getCourse() != null;
    }

    private static boolean on(String value) {
        // The constant comes first, so a null value gives false rather than an exception; "true",
        // "01" or " 1" also give false.
        return "1".equals(value);
    }

    private static String text(String value, String fallback) {
        // A null or empty value falls back, so a label the server leaves blank shows the default;
        // for example, an empty RECORDED_TAB_NAME gives "Recorded".
        return AppHelper.isNullOrEmpty(value) ? fallback : value;
    }

    // course section

    public static boolean isCommentsEnabled() {
        ConfigurationModel c = getConfiguration();
        // Needs the stored configuration to have a course section: without one, getCourse()
        // returns nothing to read, and the call throws NullPointerException instead of returning
        // false. Every course getter below works the same way.
        return c != null && on(c.getCourse().getSHOW_CHAT_IN_RECORDED_VIDEOS());
    }

    /** See {@link #isCommentsEnabled()}: live viewers are tracked where comments are shown. */
    public static boolean isLiveUserEnabled() {
        // Returns exactly the comments flag; no separate live-viewer setting is read.
        return isCommentsEnabled();
    }

    public static boolean isDateTimeVisible() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getCourse().getSHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER());
    }

    public static boolean isDoubtsEnabled() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getCourse().getDOUBTS_IN_PURCHASED_COURSE_FRAGMENT());
    }

    /** See {@link #isDoubtsEnabled()}. */
    public static boolean isDoubtsTabEnabled() {
        return isDoubtsEnabled();
    }

    public static boolean isExampurStyle() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getCourse().getEXAMPUR_STYLE_PAID_COURSE());
    }

    /** See {@link #isExampurStyle()}. */
    public static boolean isExampurStyleEnabled() {
        // Both other names return this flag unchanged.
        return isExampurStyle();
    }

    /** See {@link #isExampurStyle()}. */
    public static boolean useExampurStyle() {
        return isExampurStyle();
    }

    public static boolean isMarqueeEnabled() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getCourse().getSUBJECT_TITLE_SCROLLABLE());
    }

    public static boolean isViewCourseEnabled() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getCourse().getVIEW_COURSE_IF_NOT_PURCHASED());
    }

    /** A course tap shows its details (with a "View Demo" event) instead of the purchase path. */
    public static boolean isDemoEnabled() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getCourse().getREDIRECT_TO_VIDEO_COURSE_DETAIL());
    }

    /** See {@link #isDemoEnabled()}. */
    public static boolean isEmiDisabled() {
        // Returns exactly the REDIRECT_TO_VIDEO_COURSE_DETAIL flag, the same value as
        // isDemoEnabled.
        return isDemoEnabled();
    }

    public static boolean isBackgroundPlayEnabled() {
        ConfigurationModel c = getConfiguration();
        // PLAY_IN_WAKELOCK of "1" turns it on; a missing value counts as off, as with every flag
        // here.
        return c != null && on(c.getCourse().getPLAY_IN_WAKELOCK());
    }

    public static String getWebTabUrl() {
        ConfigurationModel c = getConfiguration();
        // The URL falls back to an empty string both with no configuration and with a blank value,
        // so callers can test for "" alone.
        return c == null ? "" : text(c.getCourse().getCOURSE_WEB_TAB_URL(), "");
    }

    public static String getRecordedTitle() {
        ConfigurationModel c = getConfiguration();
        // Both fallbacks use the same default: no configuration or a blank RECORDED_TAB_NAME gives
        // "Recorded".
        return c == null ? "Recorded" : text(c.getCourse().getRECORDED_TAB_NAME(), "Recorded");
    }

    public static String getLiveTitle() {
        ConfigurationModel c = getConfiguration();
        // Same two fallbacks with "Live"; getTestTitle does the same with "Tests".
        return c == null ? "Live" : text(c.getCourse().getLIVE_TAB_NAME(), "Live");
    }

    public static String getTestTitle() {
        ConfigurationModel c = getConfiguration();
        return c == null ? "Tests" : text(c.getCourse().getTEST_TAB_NAME(), "Tests");
    }

    // basic section

    public static boolean isCardSliderEnabled() {
        ConfigurationModel c = getConfiguration();
        // Basic-section flags read getBasic() directly and need that section present in the same
        // way.
        return c != null && on(c.getBasic().getCARD_TYPE_SLIDER());
    }

    /** See {@link #isCardSliderEnabled()}. */
    public static boolean isCardSliderStyle() {
        // Both names forward to the CARD_TYPE_SLIDER flag.
        return isCardSliderEnabled();
    }

    /** See {@link #isCardSliderEnabled()}. */
    public static boolean isSliderEnabled() {
        return isCardSliderEnabled();
    }

    /** Whether the configuration sets the slider's delay. */
    public static boolean isSliderDelayEnabled() {
        ConfigurationModel c = getConfiguration();
        // Only presence is checked: any non-empty SLIDER_DELAY, including "0", counts as set.
        return c != null && !AppHelper.isNullOrEmpty(c.getBasic().getSLIDER_DELAY());
    }

    public static boolean isFeaturedFolderEnabled() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getBasic().getFEATURED_FOLDER_COURSES_IN_HOME());
    }

    public static boolean isNewUiEnabled() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getBasic().getNEW_UI_IN_FOLDER_COURSES());
    }

    /** See {@link #isNewUiEnabled()}. */
    public static boolean isCourseExploreEnabled() {
        // Forwards to NEW_UI_IN_FOLDER_COURSES; no separate explore setting is read.
        return isNewUiEnabled();
    }

    /** Pop-ups are shown again on every start rather than once each. */
    public static boolean isShowAllEnabled() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getBasic().getCONTINUOUS_POP_UPS());
    }

    public static boolean isWatermarkEnabled() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getBasic().getWATER_MARK_FOR_VIDEOS());
    }

    // test and quiz sections

    public static boolean isMyTestSeriesEnabled() {
        ConfigurationModel c = getConfiguration();
        // Test and quiz flags read their sections directly like the others; the auto-advance
        // setting comes from getQuiz(), not getTest().
        return c != null && on(c.getTest().getENABLE_MY_TEST_SERIES());
    }

    public static boolean shouldAutoAdvance() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getQuiz().getQUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY());
    }

    // authentication section

    public static boolean isOtpLogin() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getAuthentication().getOTP_LOGIN());
    }

    /** See {@link #isOtpLogin()}. */
    public static boolean isOtpSignInEnabled() {
        // The same OTP_LOGIN value under another name.
        return isOtpLogin();
    }

    public static boolean isStrongPasswordRequired() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getAuthentication().getADVANCE_PASSWORD_VALIDATION());
    }

    public static boolean isDistrictEnabled() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getAuthentication().getDISTRICT_FIELD_IN_SIGNUP());
    }

    /** See {@link #isDistrictEnabled()}: the sign-up screens show the district field with it. */
    public static boolean isSocialLoginEnabled() {
        // Returns the district flag itself, so the two names cannot differ.
        return isDistrictEnabled();
    }

    /** After sign-up the main screen opens directly when the app has no opening screen. */
    public static boolean shouldOpenMain() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getAuthentication().getNO_OPENING_ACTIVITY());
    }

    // social section

    public static boolean isCourseDeepLinkEnabled() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getSocial().getCOURSE_DYNAMIC_LINK_SHARING());
    }

    /** See {@link #isCourseDeepLinkEnabled()}. */
    public static boolean isShareLinkEnabled() {
        // Three more names for the course link flag; tests and books sharing read their own flags
        // below.
        return isCourseDeepLinkEnabled();
    }

    /** See {@link #isCourseDeepLinkEnabled()}. */
    public static boolean isShareEnabled() {
        return isCourseDeepLinkEnabled();
    }

    /** See {@link #isCourseDeepLinkEnabled()}. */
    public static boolean isSharingEnabled() {
        return isCourseDeepLinkEnabled();
    }

    public static boolean isDynamicLinkEnabled() {
        ConfigurationModel c = getConfiguration();
        // Tests sharing reads TESTS_DYNAMIC_LINK_SHARING, independent of the course flag.
        return c != null && on(c.getSocial().getTESTS_DYNAMIC_LINK_SHARING());
    }

    /** See {@link #isDynamicLinkEnabled()}. */
    public static boolean isDeepLinkExitEnabled() {
        // Returns the tests-sharing flag; no separate exit setting is read.
        return isDynamicLinkEnabled();
    }

    public static boolean isExternalDeepLinkEnabled() {
        ConfigurationModel c = getConfiguration();
        return c != null && on(c.getSocial().getBOOKS_DYNAMIC_LINK_SHARING());
    }

    // study material section

    public static String getEBookTitle() {
        ConfigurationModel c = getConfiguration();
        // No configuration or a blank name gives "E-Books"; the store labels below follow the same
        // pattern with "Store" and "Web Store".
        return c == null ? "E-Books" : text(c.getStudyMaterial().getEBOOKS_IN_STUDY_MATERIAL_NAME(), "E-Books");
    }

    public static String getStoreTitle() {
        ConfigurationModel c = getConfiguration();
        return c == null ? "Store" : text(c.getStudyMaterial().getSTORE_IN_STUDY_MATERIAL_NAME(), "Store");
    }

    public static String getWebStoreTitle() {
        ConfigurationModel c = getConfiguration();
        return c == null ? "Web Store" : text(c.getStudyMaterial().getWEB_STORE_IN_STUDY_MATERIAL_NAME(), "Web Store");
    }

    // course filters

    public static String getPaidFilterOne() {
        ConfigurationModel c = getConfiguration();
        // Filter keys are returned unchanged when a configuration exists, with no blank-value
        // fallback; only a missing configuration gives "".
        return c == null ? "" : c.getFilterKey().getPAID_COURSES_FILTER_ONE_KEY();
    }

    public static String getPaidFilterTwo() {
        ConfigurationModel c = getConfiguration();
        return c == null ? "" : c.getFilterKey().getPAID_COURSES_FILTER_TWO_KEY();
    }

    public static String getPaidFilterThree() {
        ConfigurationModel c = getConfiguration();
        return c == null ? "" : c.getFilterKey().getPAID_COURSES_FILTER_THREE_KEY();
    }

    public static String getPaidFilterFour() {
        ConfigurationModel c = getConfiguration();
        return c == null ? "" : c.getFilterKey().getPAID_COURSES_FILTER_FOUR_KEY();
    }

    /**
     * The paidCoursesFilter* names forward one to one to the getPaidFilter* getters above.
     */
    public static String paidCoursesFilterOne() {
        return getPaidFilterOne();
    }

    public static String paidCoursesFilterTwo() {
        return getPaidFilterTwo();
    }

    public static String paidCoursesFilterThree() {
        return getPaidFilterThree();
    }

    public static String paidCoursesFilterFour() {
        return getPaidFilterFour();
    }

    public static String getFolderFilterOne() {
        ConfigurationModel c = getConfiguration();
        return c == null ? "" : c.getFilterKey().getFOLDER_COURSES_FILTER_ONE_KEY();
    }

    public static String getFolderFilterTwo() {
        ConfigurationModel c = getConfiguration();
        return c == null ? "" : c.getFilterKey().getFOLDER_COURSES_FILTER_TWO_KEY();
    }

    public static String getFolderFilterThree() {
        ConfigurationModel c = getConfiguration();
        return c == null ? "" : c.getFilterKey().getFOLDER_COURSES_FILTER_THREE_KEY();
    }

    public static String getFolderFilterFour() {
        ConfigurationModel c = getConfiguration();
        return c == null ? "" : c.getFilterKey().getFOLDER_COURSES_FILTER_FOUR_KEY();
    }

    public static String getFolderFilterFive() {
        ConfigurationModel c = getConfiguration();
        return c == null ? "" : c.getFilterKey().getFOLDER_COURSES_FILTER_FIVE_KEY();
    }

    /**
     * The folderFilter* names forward one to one to the folder getters above.
     */
    public static String folderFilterOne() {
        return getFolderFilterOne();
    }

    public static String folderFilterTwo() {
        return getFolderFilterTwo();
    }

    public static String folderFilterThree() {
        return getFolderFilterThree();
    }

    public static String folderFilterFour() {
        return getFolderFilterFour();
    }

    public static String folderFilterFive() {
        return getFolderFilterFive();
    }

    /**
     * Same value as getFolderFilterOne; no separate folder-courses key is read.
     */
    public static String folderCoursesFilter() {
        return getFolderFilterOne();
    }

    /**
     * The unprefixed getFilter* names read the folder keys, not the paid ones.
     */
    public static String getFilterOne() {
        return getFolderFilterOne();
    }

    public static String getFilterTwo() {
        return getFolderFilterTwo();
    }

    public static String getFilterThree() {
        return getFolderFilterThree();
    }

    public static String getFilterFour() {
        return getFolderFilterFour();
    }

    public static String getFilterFive() {
        return getFolderFilterFive();
    }

    /**
     * The filter of the first live-batch tile: the paid-courses filter one of the configuration
     * (the home tiles open CourseActivity with the PAID_COURSES_FILTER_* keys).
     */
    public static String getFilterLiveBatch() {
        return getPaidFilterOne();
    }

    /** The filter of the second live-batch tile: paid-courses filter two. */
    public static String getFilterLiveBatch2() {
        // Paid filter two, so tile two and getPaidFilterTwo always agree.
        return getPaidFilterTwo();
    }

    /** The filter of the third live-batch tile: paid-courses filter three. */
    public static String getFilterLiveBatch3() {
        return getPaidFilterThree();
    }

    /** The filter of the fourth live-batch tile: paid-courses filter four. */
    public static String getFilterLiveBatch4() {
        return getPaidFilterFour();
    }

    /** See {@link #getFilterLiveBatch()}. */
    public static String liveBatchFilter() {
        return getFilterLiveBatch();
    }

    // folder courses (from the tiles configuration)

    /** Whether the home tiles include folder courses, so courses open as folder courses. */
    public static boolean isFolderCourseMode() {
        // Reads the separate tiles preferences, not the stored configuration, so this can be true
        // when no configuration is stored.
        return AppHelper.isFolderCoursesEnabled(AppHelper.getTilesPreferences(Appx.instance));
    }

    /** See {@link #isFolderCourseMode()}. */
    public static boolean isSubscribed() {
        // Forwards to the tile check; nothing about the user's purchases is read.
        return isFolderCourseMode();
    }

    /** See {@link #isFolderCourseMode()}. */
    public static boolean isEnrolled() {
        return isFolderCourseMode();
    }

    // content locking: paid content is locked unless it is free or bought

    public static boolean isLockEnabled() {
        // Constant true; no preference or configuration is consulted, so locking does not change
        // with the server's settings.
        return true;
    }

    public static boolean isLockingEnabled() {
        // Constant true, like isLockEnabled.
        return true;
    }

    public static boolean isTestPdfLockEnabled() {
        // Constant true, like isLockEnabled.
        return true;
    }

    public static boolean isFeatureEnabled() {
        // Constant true; no stored setting is read.
        return true;
    }

    /** The solution screens follow a language change. */
    public static boolean isEnabled() {
        // Constant true, so the language-change behaviour always applies.
        return true;
    }

    /** The live player shows the viewer count. */
    public static boolean isViewerCountEnabled() {
        // Constant true; the viewer count is on whatever the configuration says.
        return true;
    }

    // device and session

    public static boolean isTablet() {
        // Asks AppHelper with the application instance; no configuration is involved.
        return AppHelper.isTablet(Appx.instance);
    }

    public static boolean isConnected() {
        // Checked on every call through AppHelper with the application instance.
        return AppHelper.isNetworkConnected(Appx.instance);
    }

    public static boolean isLoggedIn() {
        // Delegates to the LoginManager singleton rather than to the preferences read here.
        return LoginManager.getInstance().isLoggedIn();
    }

    /** Left by the compiler before the test access checks; it has no effect. */
    public static void checkTestAccess() {
    }

    /** Left by the compiler before the quiz attempt checks; it has no effect. */
    public static void prepare() {
    }
}
