/*
 * Static switches that any screen may read or write: screen-security flags, a home layout switch,
 * a settings-refresh marker and the backend address. They are plain mutable statics with no
 * locking.
 */
package app.config;

/**
 * Build-time and run-time flags of the app. The screen-security flags are read by the screens
 * before they set {@code FLAG_SECURE}; they start set (secure) and are cleared only from the
 * stored "ACTIVATE_SCREENSHOT" preference (SplashActivity, Appx). The decompiled screens read the
 * same flag under several names, each kept here with the same secure default.
 */
public final class AppConfig {

    /** Screenshots blocked; set from the "ACTIVATE_SCREENSHOT" preference by Appx. */
    public static boolean screenshotBlocked = true;
    /** Screenshots blocked; set from the "ACTIVATE_SCREENSHOT" preference by SplashActivity. */
    public static boolean blockScreenshots = true;
    /** Screen recording blocked; set from the "ACTIVATE_SCREENSHOT" preference by SplashActivity. */
    public static boolean blockScreenRecording = true;

    /**
     * Each alias is a separate field that starts true, so clearing one name leaves screens that
     * read a different name unaffected.
     */
    public static boolean secureScreen = true;
    public static boolean SECURE_SCREEN = true;
    public static boolean isSecureScreen = true;
    public static boolean SECURE_RECORDING = true;
    public static boolean SECURE_VIDEO = true;
    public static boolean BLOCK_SCREENSHOTS = true;
    public static boolean BLOCK_RECORDING = true;
    public static boolean BLOCK_SCREEN_RECORDING = true;
    public static boolean DISABLE_SCREENSHOT = true;
    public static boolean DISABLE_SCREENSHOTS = true;
    public static boolean DISABLE_SCREEN_RECORDING = true;
    public static boolean disableScreenshot = true;
    public static boolean disableScreenshots = true;
    public static boolean disableScreenRecord = true;
    public static boolean disableScreenRecording = true;
    public static boolean disablePdfScreenshots = true;
    public static boolean secureFlagEnabled = true;
    public static boolean secureFlagOverride = true;

    /** The home screen is built from the tiles configuration the server sends. */
    public static boolean useTilesLayout = true;

    /** Set when the server reports a new app-settings version, so the settings are fetched again. */
    public static boolean appSettingsChanged = false;

    /**
     * Address of the app's backend, sent with payment notes. A setting: a run points it at its
     * backend (the app writes no address of its own here).
     */
    public static String BASE_URL = "";

    /**
     * The private constructor keeps this a holder of statics with no instances.
     */
    private AppConfig() {
    }
}
