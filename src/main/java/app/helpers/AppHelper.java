/*
 * Static helpers for an Android course app: file paths under the app's external files directory,
 * string, price and date conversions, network and permission checks, intent launching, and filling
 * the payment dialog. The class keeps no mutable fields; the state its methods share is the app's
 * main SharedPreferences from getAppPreferences, a separate tiles preferences file, and the
 * configuration read through ViewFinder. A purchase notification travels through the
 * PURCHASE_NOTIFICATION_MODEL preference: savePurchaseNotification or sendPurchaseNotification
 * write it as JSON, and popPurchaseNotification reads it once and clears it. Many public methods
 * near the end are aliases that forward to one earlier method without changing its result.
 */
package app.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.DataSourceFactoryWrapper;
import app.home.ExamTextMapper;
import app.ui.binding.PaymentsDialogBinding;

import com.tornevo.core.Appx;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.PurchasedTabOrderingClass;
import com.tornevo.core.model.Tile;
import com.tornevo.core.model.TileType;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.utils.SeeMoreTextView;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.material.tabs.TabLayout;

import java.util.TimeZone;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import app.util.ViewFinder;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.gson.Gson;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.LiveChatModel;
import androidx.fragment.app.Fragment;
import java.util.Comparator;
import reminders.ReminderScheduler;
import app.util.ViewFinder;
import app.util.LayoutInflaterUtils;

/**
 * Final and made only of static members, so its methods need no instance and the class itself
 * holds no state between calls.
 */
public final class AppHelper {
    /**
     * Package name whose installed version code getFacebookUrlPrefix reads to pick a deep-link
     * form.
     */
    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    /**
     * Returns the URI prefix that fits the installed version of FACEBOOK_PACKAGE; when the package
     * is absent, NameNotFoundException is caught and the empty string comes back, so prepending it
     * leaves a URL unchanged.
     */
    public static String getFacebookUrlPrefix(Context context) {
        try {
            int versionCode = context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0).versionCode;
            // Version codes at or above the threshold get the web-modal prefix, and older ones get
            // the page prefix.
            return versionCode >= 3002850 ? "fb://facewebmodal/f?href=" : "fb://page/";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Sorts the given list in place with a TimeComparator built on the "hh:mm aa" pattern (12-hour
     * clock plus AM/PM marker, in the device locale) and returns the same list object. Any
     * exception thrown while sorting is printed and swallowed, so the caller gets the list back
     * with no error signal.
     */
    public static List sortByTime(List timeList) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
            Collections.sort(timeList, new TimeComparator(sdf));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeList;
    }

    /**
     * Builds a file name from whole seconds since the epoch under getAppDirectory, which also
     * creates the folder if needed. With createFilePath true the name gets ".mp4", for example
     * ".../dc/1700000000.mp4", otherwise no extension. Two calls within the same second return the
     * same path.
     */
    public static String newVideoFilePath(boolean createFilePath, Context context) {
        String appDirectory = getAppDirectory(context);
        String currentTime = Long.valueOf(System.currentTimeMillis() / 1000).toString();

        return appDirectory + (createFilePath ? "/" + currentTime + ".mp4" : "/" + currentTime);
    }

    /**
     * Converts a size such as "5 MB" to bytes with 1024-based units: the last two characters are
     * cut off, the rest is trimmed and parsed to 5, then multiplied by 1024 squared to give
     * 5242880. A prefix that is not a plain long throws NumberFormatException, and an unrecognised
     * unit leaves the parsed number unscaled.
     */
    public static long parseSizeToBytes(String str) {
        // expects a two-letter unit suffix such as "kb", "mb" or "gb"
        long value = Long.parseLong(str.substring(0, str.length() - 2).trim());
        // Lowercasing with Locale.ROOT makes "MB", "Mb" and "mb" match alike whatever the device's
        // default locale is.
        Locale locale = Locale.ROOT;
        if (str.toLowerCase(locale).contains("kb")) {
            value *= 1024;
        } else if (str.toLowerCase(locale).contains("mb")) {
            // The product is computed as a double by Math.pow and then truncated back to a long.
            value = (long) (Math.pow(1024, 2) * value);
        } else if (str.toLowerCase(locale).contains("gb")) {
            value = (long) (Math.pow(1024, 3) * value);
        }
        return value;
    }

    /**
     * Joins the map's keys in its iteration order with commas, so keys a and b give "a,b". The
     * last character is cut to drop the trailing comma, so an empty map throws
     * StringIndexOutOfBoundsException from substring(0, -1).
     */
    public static String joinKeys(Map<String, String> map) {
        StringBuilder result = new StringBuilder();
        for (String key : map.keySet()) {
            result.append(key);
            result.append(",");
        }

        return result.substring(0, result.length() - 1);
    }

    /**
     * Replaces underscores with spaces, then walks the characters: the first non-whitespace
     * character at the start or after whitespace goes through Character.toTitleCase and the rest
     * of that word is lowercased, so "HELLO_wORLD" becomes "Hello World". Runs of whitespace are
     * kept as they are.
     */
    public static String toTitleCase(String text) {
        StringBuilder whiteSpace = new StringBuilder(text.replace("_", " "));
        int stringLength = whiteSpace.length();
        // Set at the start and by each whitespace character, cleared by the first non-whitespace
        // character that follows; it marks where the next word begins.
        boolean convertToUpperCase = true;
        for (int index = 0; index < stringLength; index++) {
            char ch = whiteSpace.charAt(index);
            if (convertToUpperCase) {
                if (!Character.isWhitespace(ch)) {
                    whiteSpace.setCharAt(index, Character.toTitleCase(ch));
                    convertToUpperCase = false;
                }
            } else if (Character.isWhitespace(ch)) {
                convertToUpperCase = true;
            } else {
                whiteSpace.setCharAt(index, Character.toLowerCase(ch));
            }
        }
        return whiteSpace.toString();
    }

    /**
     * Returns 3 columns when a configuration is loaded and its course FIT_WIDTH_IN_VIDEOS flag is
     * "1", and 2 otherwise, including when no configuration is loaded. Intrinsics.areEqual is a
     * null-safe equals, so an absent flag counts as off.
     */
    public static int getGridSpanCount() {
        boolean isFitWidth = false;
        if (ViewFinder.hasConfiguration()) {
            isFitWidth = kotlin.jvm.internal.Intrinsics.areEqual("1", ViewFinder.getConfiguration().getCourse().getFIT_WIDTH_IN_VIDEOS());
        }
        return isFitWidth ? 3 : 2;
    }

    /**
     * Parses with the caller's format and returns epoch milliseconds. Any failure, a
     * ParseException or a null input alike, is printed and yields 0, which callers cannot tell
     * apart from the epoch itself.
     */
    public static long parseDateToMillis(String str, SimpleDateFormat dateFormat) {
        try {
            Date date = dateFormat.parse(str);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the input from its first non-whitespace character and then also trims the end with
     * trim(), so "  ab  " gives "ab". Empty or all-whitespace input returns "".
     */
    public static String trimLeading(String input) {
        for (int index = 0; index < input.length(); index++) {
            if (!Character.isWhitespace(input.charAt(index))) {
                return input.substring(index).trim();
            }
        }
        return "";
    }

    /**
     * Returns the absolute path of a "dc" folder inside the app-specific external files directory.
     * mkdir creates only that last level and its result is not checked, so the path comes back
     * whether or not the folder exists afterwards.
     */
    public static String getAppDirectory(Context context) {
        File directory = new File(context.getExternalFilesDir(null) + File.separator + "dc");

        if (!directory.exists()) {
            directory.mkdir();
        }
        return directory.getAbsolutePath();
    }

    /**
     * Truncates toward negative infinity at two decimals by formatting with a FLOOR DecimalFormat
     * and parsing the text back: 3.14159 gives "3.14" and then 3.14, and -1.234 gives -1.24. The
     * "#.##" pattern drops trailing zeros, which does not matter once the text is a double again.
     */
    public static double roundDownTwoDecimals(double value) {
        DecimalFormat format = new DecimalFormat("#.##");
        format.setRoundingMode(RoundingMode.FLOOR);
        return new Double(format.format(value));
    }

    /**
     * Reads the stored purchase notification once. Gson returns null for the empty string the
     * preference holds when nothing is pending, and that case becomes a placeholder with empty
     * fields and PurchaseType.None. The preference is then reset to "", so a second call returns
     * the placeholder.
     */
    public static PurchaseNotificationModel popPurchaseNotification(Context context) {
        // The TypeToken gives Gson the target type; for this non-generic class it acts like
        // passing PurchaseNotificationModel.class.
        Type type = new com.google.gson.reflect.TypeToken<PurchaseNotificationModel>() {
        }.getType();

        PurchaseNotificationModel model = (PurchaseNotificationModel) new com.google.gson.Gson().fromJson(getAppPreferences(context).getString("PURCHASE_NOTIFICATION_MODEL", ""), type);

        if (model == null)
            model = new PurchaseNotificationModel("", "", "", "", PurchaseType.None);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following call in this process already sees the cleared value.
        getAppPreferences(context).edit().putString("PURCHASE_NOTIFICATION_MODEL", "").apply();

        return model;
    }

    /**
     * Adds the selected installment amounts (the map's values; keys are ignored) to the course
     * price as whole numbers, so price "500" with values "100" and "50" gives "650". Any text that
     * is not an int, decimals such as "99.50" included, throws NumberFormatException, and int
     * overflow wraps without an error.
     */
    public static String calculateTotalPrice(CourseModel course, Map<String, String> selectedInstallments) {
        int totalInstallmentPrice = 0;

        for (String installmentValue : selectedInstallments.values()) {
            totalInstallmentPrice += Integer.parseInt(installmentValue);
        }

        return String.valueOf(Integer.parseInt(course.getPrice()) + totalInstallmentPrice);
    }

    /**
     * Tells whether any selected category's id appears in the course's category list. "-1" means
     * the course has no categories and returns false without parsing; other text goes through
     * parseIntegerList, so "3,7" and "[3,7]" both work, and a selected category with id "7" then
     * returns true. A non-numeric selected id throws NumberFormatException.
     */
    public static boolean hasMatchingCategory(String courseCategoriesId, List<AppCategoryDataModel> selectedCategories) {
        if (courseCategoriesId.equals("-1"))
            return false;

        List<Integer> parsedCategoriesId = parseIntegerList(courseCategoriesId);

        boolean hasMatchingCategory = false;
        for (AppCategoryDataModel category : selectedCategories) {
            if (parsedCategoriesId.contains(Integer.parseInt(category.getId()))) {
                hasMatchingCategory = true;
                break;
            }
        }

        return hasMatchingCategory;
    }

    /**
     * Same naming as newVideoFilePath but with a ".pdf" extension; with createFilePath false both
     * methods return the same extensionless path within a given second.
     */
    public static String newPdfFilePath(boolean createFilePath, Context context) {
        String appDirectory = AppHelper.getAppDirectory(context);
        String currentTime = Long.valueOf(System.currentTimeMillis() / 1000).toString();

        return appDirectory + (createFilePath ? "/" + currentTime + ".pdf" : "/" + currentTime);
    }

    /**
     * Labels for the playback speed picker from 0.5x to 4.0x in increasing order; a new list is
     * built on each call, so a caller may change it without affecting other callers.
     */
    public static List<String> getPlaybackSpeedOptions() {
        List<String> playbackSpeedOptions = new ArrayList<>();
        playbackSpeedOptions.add("0.5x Speed");
        playbackSpeedOptions.add("1.0x Speed");
        playbackSpeedOptions.add("1.25x Speed");
        playbackSpeedOptions.add("1.5x Speed");
        playbackSpeedOptions.add("1.75x Speed");
        playbackSpeedOptions.add("2.0x Speed");
        playbackSpeedOptions.add("2.5x Speed");
        playbackSpeedOptions.add("3.0x Speed");
        playbackSpeedOptions.add("4.0x Speed");
        return playbackSpeedOptions;
    }

    /**
     * Maps a category display name to its constant form by exact, case-sensitive match; any other
     * name gives "", and a null name throws NullPointerException from the string switch.
     */
    public static String categoryToEnumName(String categoriesName) {
        String name = "";
        switch (categoriesName) {
            case "Bhojpuri Dance":
                name = "BHOJPURI_DANCE";
                break;
            case "Dance For Kids":
                name = "DANCE_FOR_KIDS";
                break;
            case "Haryanvi Dance":
                name = "HARYANVI_DANCE";
                break;
            case "Lavni Dance":
                name = "LAVNI_DANCE";
                break;
            case "Punjabi Dance":
                name = "PUNJABI_DANCE";
                break;
            case "Rajasthani Dance":
                name = "RAJASTHANI_DANCE";
                break;
            case "Unique Method":
                name = "UNIQUE_METHOD";
                break;
        }

        return name;
    }

    /**
     * Builds the high-quality thumbnail address for a YouTube video ID as extractYoutubeId returns
     * it; the ID is inserted without checking or escaping.
     */
    public static String getYoutubeHqThumbnailUrl(String youtubeId) {
        return LayoutInflaterUtils.concat("https://img.youtube.com/vi/", youtubeId, "/hqdefault.jpg");
    }

    /**
     * Formats with the rupee sign, a space and two decimals rounded half up, so 99.5 gives the
     * sign followed by "99.50". String.format uses the device locale here, so some locales print a
     * comma as the decimal separator.
     */
    public static String formatRupees(double price) {
        return "\u20B9 " + String.format("%.2f", price);
    }

    /**
     * Like getYoutubeHqThumbnailUrl but for the largest thumbnail size.
     */
    public static String getYoutubeMaxThumbnailUrl(String youtubeId) {
        return LayoutInflaterUtils.concat("https://img.youtube.com/vi/", youtubeId, "/maxresdefault.jpg");
    }

    /**
     * Prepends the rupee sign and a space to the price text as given, with no number formatting,
     * unlike formatRupees.
     */
    public static String prefixRupee(String price) {
        return "\u20B9 " + price;
    }

    public static String formatRs(String price) {
        return LayoutInflaterUtils.concat("Rs. ", price, "/-");
    }

    /**
     * Decides which tabs a course screen shows. The constructor starts every flag at false, and
     * the setters then derive each flag from the test status, the purchase status, whether a stack
     * is selected, and the course flags of the loaded configuration.
     */
    public static PurchasedTabOrderingClass buildPurchasedTabOrdering(String courseTestStatus, String purchaseStatus, CourseModel courseModel) {
        PurchasedTabOrderingClass model = new PurchasedTabOrderingClass(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);

        model.setVodAsFirst(false);
        model.setRecordedAsFirst(false);
        model.setRecordedAsFirstInFolder(false);
        // Live and upcoming is the one tab turned on with no condition.
        model.setLiveAndUpcoming(true);
        // The test tab needs a non-empty status other than "0".
        model.setTest(!AppHelper.isNullOrEmpty(courseTestStatus) && !courseTestStatus.equals("0"));
        model.setRecordedUpcoming(false);
        // Telegram, all doubts and my doubts need no selected stack and purchase status "1". When
        // no configuration is loaded, the Telegram tab stays off while both doubts tabs default to
        // on.
        model.setTelegram(!AppHelper.hasSelectedStack() && "1".equals(purchaseStatus) && (ViewFinder.hasConfiguration() ? kotlin.jvm.internal.Intrinsics.areEqual("1", ViewFinder.getConfiguration().getCourse().getTELEGRAM_TAB_IN_MY_COURSE()) : false));
        model.setAllDoubts(!AppHelper.hasSelectedStack() && "1".equals(purchaseStatus) && (ViewFinder.hasConfiguration() ? kotlin.jvm.internal.Intrinsics.areEqual("1", ViewFinder.getConfiguration().getCourse().getALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT()) : true));
        model.setMyDoubts(!AppHelper.hasSelectedStack() && "1".equals(purchaseStatus) && (ViewFinder.hasConfiguration() ? kotlin.jvm.internal.Intrinsics.areEqual("1", ViewFinder.getConfiguration().getCourse().getDOUBTS_IN_PURCHASED_COURSE_FRAGMENT()) : true));
        // The demo tab leads only for purchase status "0", and only when the configuration enables
        // it.
        model.setDemoAsFirst("0".equals(purchaseStatus) && (ViewFinder.hasConfiguration() ? kotlin.jvm.internal.Intrinsics.areEqual("1", ViewFinder.getConfiguration().getCourse().getENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED()) : false));
        model.setFeed(ViewFinder.hasConfiguration() ? kotlin.jvm.internal.Intrinsics.areEqual("1", ViewFinder.getConfiguration().getCourse().getSHOW_FEED_IN_COURSE()) : false);
        model.setOnlyUpcoming(false);
        model.setLiveDoubts(false);
        // The web tab needs both the configuration flag and a non-empty URL from
        // ViewFinder.getWebTabUrl().
        model.setWeb((ViewFinder.hasConfiguration() ? kotlin.jvm.internal.Intrinsics.areEqual("1", ViewFinder.getConfiguration().getCourse().getCOURSE_WEB_TAB()) : false) && !AppHelper.isNullOrEmpty(ViewFinder.getWebTabUrl()));
        // Video doubts follows the course's attached-doubts flag; with no course or an empty flag
        // it keeps the false value the constructor set.
        if (courseModel != null && !AppHelper.isNullOrEmpty(courseModel.getIsDoubtsAttached())) {
            model.setVideoDoubts(courseModel.getIsDoubtsAttached().equals("1"));
        }
        model.setQuiz(ViewFinder.hasConfiguration() ? kotlin.jvm.internal.Intrinsics.areEqual("1", ViewFinder.getConfiguration().getCourse().getQUIZ_IN_PURCHASED_COURSE()) : false);
        return model;
    }

    /**
     * Returns the stored referral credits as a whole number for display: "150.75" gives "150"
     * because the int cast truncates. An absent key, an empty value or exactly "0" gives "", while
     * "0.0" passes the check and gives "0". Non-numeric text throws NumberFormatException.
     */
    public static String getReferralCreditsText(SharedPreferences pref) {
        String value = pref.getString("CURRENT_REFERRAL_CREDITS", "0");
        if (AppHelper.isNullOrEmpty(value)) {
            return "";
        }

        if (!value.equals("0")) {
            return String.valueOf((int) Double.parseDouble(value));
        }
        return "";
    }

    /**
     * Estimates the screen diagonal in inches from pixel size and the x and y densities. For
     * example, 1080 by 2340 pixels at 400 dpi on both axes gives 2.7 and 5.85 inches and a
     * diagonal of about 6.44.
     */
    public static double getScreenDiagonalInches(Activity context) {

        // The display metrics size can leave out system bars; the reflective getRealSize call
        // below replaces it with the full panel size, and if that call fails the metrics size is
        // kept.
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;

        try {
            Point pt = new Point();
            Display.class.getMethod("getRealSize", Point.class).invoke(display, pt);
            widthPixels = pt.x;
            heightPixels = pt.y;
        } catch (Exception ignored) {
        }

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // xdpi and ydpi are floats, so the pixel counts are divided in floating point, not
        // truncated.
        double screenInches = Math.sqrt(Math.pow(widthPixels / dm.xdpi, 2) +
                Math.pow(heightPixels / dm.ydpi, 2));

        return screenInches;
    }

    /**
     * Creates an ArrayAdapter over the items that uses one layout for the closed spinner and
     * another for its drop-down list.
     */
    public static SpinnerAdapter createSpinnerAdapter(Context context, List<String> items,
                                                             int textViewResourceId, int dropDownViewResourceId) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, textViewResourceId, items);
        adapter.setDropDownViewResource(dropDownViewResourceId);
        return adapter;
    }

    /**
     * Resolves a string through the application object Appx.instance, so no caller context is
     * needed; getString and getStringResource forward here.
     */
    public static String getStringRes(int resId) {
        return Appx.instance.getResources().getString(resId);
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" server timestamp, read in the IST zone, into a relative label
     * in the largest whole unit: 90 minutes gives "1 hr ago" and 25 hours "1 day ago", since each
     * step divides with truncation. A timestamp ahead of the device clock or less than a second
     * old gives "Just Now".
     */
    public static String getTimeAgo(String str) {
        Date date = null, serverDate;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("IST"));

        try {
            // A parse failure is only printed and leaves date null, so the getTime() call below
            // then throws NullPointerException.
            date = sdf.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        serverDate = date;
        long curDate = System.currentTimeMillis();

        // A negative difference, from a timestamp ahead of the device clock, makes every unit zero
        // or negative, so none of the checks below pass.
        long diff = curDate - serverDate.getTime();
        long seconds = diff / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;

        if (days > 0) {
            if (days == 1) {
                return days + " day ago";
            } else {
                return days + " days ago";
            }
        }

        if (hours > 0) {
            if (hours == 1) {
                return hours + " hr ago";
            } else {
                return hours + " hrs ago";
            }
        }
        if (minutes > 0) {
            if (minutes == 1) {
                return minutes + " min ago";
            } else {
                return minutes + " mins ago";
            }
        }

        if (seconds > 0) {
            if (seconds == 1) {
                return seconds + " sec ago";
            } else {
                return seconds + " secs ago";
            }
        }

        return "Just Now";
    }

    /**
     * Returns this app's own version code as text: API 28 and above read the long version code,
     * which also carries versionCodeMajor in its upper 32 bits, and older versions read the int
     * field. A lookup failure is printed and "" is returned.
     */
    public static String getAppVersionCode(Context context) {
        String versionCode = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = String.valueOf(packageInfo.getLongVersionCode());
            } else {
                versionCode = String.valueOf(packageInfo.versionCode);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Gets a YouTube video ID from a link. Null or empty gives "", and text of 11 characters or
     * fewer is taken to be an ID already and returned unchanged. Longer text is searched with the
     * pattern, whose one capture group takes the characters after a recognised prefix up to the
     * first &, #, ? or newline; no match gives "".
     */
    public static String extractYoutubeId(String youtubeUrl) {
        String videoId = "";
        if (!isNullOrEmpty(youtubeUrl)) {
            if (youtubeUrl.length() > 11) {
                try {
                    // For a watch link whose query is v=ID&t=5, the bare "watch" branch fails
                    // because the group cannot start at "?", the word-then-"?v=" branch matches
                    // instead, and the group captures ID, stopping at "&".
                    Pattern compiledPattern = Pattern.compile("http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|(?:be-nocookie|be)\\.com\\/(?:watch|live\\/|[\\w]+\\?(?:feature=[\\w]+.[\\w]+\\&)?v=|v\\/|e\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)");
                    Matcher matcher = compiledPattern.matcher(youtubeUrl);
                    if (matcher.find()) {
                        videoId = matcher.group(1);
                    }
                } catch (Exception ex) {
                    videoId = "";
                }
            } else {
                videoId = youtubeUrl;
            }
        }
        return videoId;
    }

    /**
     * Hides the soft keyboard using the window token of the focused view. With nothing focused, a
     * new View that is attached to no window stands in, and its window token is null.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Copies the text with its spans and puts a ReadMoreSpan over the first occurrence of
     * readMore; the span receives taps once the TextView has a LinkMovementMethod, as
     * appendReadMore sets. Text without the label comes back as an unchanged copy.
     */
    public static SpannableStringBuilder makeLinkSpannable(Spanned text, TextView textView, String readMore, boolean showUnderline) {
        String viewText = text.toString();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        if (viewText.contains(readMore)) {

            ReadMoreSpan clickableSpan = new ReadMoreSpan(showUnderline, textView);

            spannableString.setSpan(clickableSpan, viewText.indexOf(readMore), viewText.indexOf(readMore) + readMore.length(), 0);
        }
        return spannableString;
    }

    /**
     * Builds a progressive ExoPlayer media source for one URI from a default data source factory
     * that sends the fixed user agent, default extractors wrapped in DataSourceFactoryWrapper, and
     * the default DRM provider and load-error policy.
     */
    public static com.google.android.exoplayer2.source.MediaSource buildMediaSource(Context context, Uri uri) {
        String userAgent = "Example Academy App";
        com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(context, userAgent, null);
        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory defaultExtractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();

        DataSourceFactoryWrapper dataSourceFactoryWrapper = new DataSourceFactoryWrapper(defaultExtractorsFactory, 11);

        DefaultDrmSessionManagerProvider defaultDrmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        DefaultLoadErrorHandlingPolicy defaultLoadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        MediaItem mediaItem = MediaItem.fromUri(uri);
        Objects.requireNonNull(mediaItem.localConfiguration);
        Object tag = mediaItem.localConfiguration.tag;

        return new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory, dataSourceFactoryWrapper,
                defaultDrmSessionManagerProvider,
                defaultLoadErrorHandlingPolicy, 1048576).createMediaSource(mediaItem);
    }

    /**
     * Tells whether a "yyyy-MM-dd HH:mm:ss z" timestamp, which must end in a zone such as
     * GMT+05:30, lies before the device clock; an equal time is not past. Text that fails to parse
     * is printed and counted as past, because the flag starts at true.
     */
    public static boolean isDatePast(String dateStr) {
        boolean conditionFlag = true;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
            Date convertedDate = formatter.parse(dateStr);
            long convertedDateMil = convertedDate.getTime();
            long deviceDate = System.currentTimeMillis();
            conditionFlag = deviceDate > convertedDateMil;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conditionFlag;
    }

    /**
     * Sums the natural widths of the tab layout's direct children, measuring each with unspecified
     * size constraints (measure spec 0) so no parent limit narrows the result.
     */
    public static int measureTabsWidth(TabLayout tabLayout) {
        int totalTabWidth = 0;
        int tabCount = tabLayout.getChildCount();

        for (int i = 0; i < tabCount; i++) {
            View tab = tabLayout.getChildAt(i);
            tab.measure(0, 0);
            totalTabWidth += tab.getMeasuredWidth();
        }
        return totalTabWidth;
    }

    /**
     * Reads a timestamp made of "dd-MM-yyyy", three separator characters, then the time: the first
     * ten characters are trimmed and joined to the text from index 13 on, dropping characters 10
     * to 12. For example "dd-MM-yyyy at hh:mm PM" becomes "dd-MM-yyyy hh:mm PM" before parsing
     * with "dd-MM-yyyy hh:mm aa". Strings shorter than 13 characters and failed parses count as
     * past.
     */
    public static boolean isDatePastDdMm(String dateStr) {
        boolean conditionFlag = true;
        try {
            String date = dateStr.substring(0, 10).trim() + dateStr.substring(13);
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
            Date convertedDate = formatter.parse(date);

            long convertedDateMil = convertedDate.getTime();
            long deviceDate = System.currentTimeMillis();
            conditionFlag = deviceDate > convertedDateMil;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return conditionFlag;
    }

    /**
     * Reads the TILES_CONFIG JSON from the given preferences and tells whether it holds a
     * folder-courses tile. An absent value parses to null, and both that and a config whose
     * isActive is not 1 return false before any tile is checked; otherwise the first tile whose
     * type is in TileType's folder-courses set returns true.
     */
    public static boolean isFolderCoursesEnabled(SharedPreferences pref) {
        String configurationStr = pref.getString("TILES_CONFIG", null);

        TilesModel config = new com.google.gson.Gson().fromJson(configurationStr, TilesModel.class);

        boolean hasFolderCoursestile = false;
        if (config == null || config.isActive() != 1) {
            timber.log.Timber.d("Folder From Gradle - %s", false);
            return false;
        }

        for (Tile tile : config.getTiles()) {
            if (TileType.INSTANCE.getFOLDER_COURSES().contains(tile.getType())) {
                hasFolderCoursestile = true;
                break;
            }
        }

        timber.log.Timber.d("Folder From App Settings - %s", hasFolderCoursestile);
        return hasFolderCoursestile;
    }

    /**
     * The mirror of isDatePast: true when the timestamp is after the device clock. The flag also
     * starts at true here, so text that fails to parse counts as future here while isDatePast
     * counts it as past.
     */
    public static boolean isDateFuture(String dateStr) {
        boolean conditionFlag = true;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
            Date convertedDate = formatter.parse(dateStr);
            long convertedDateMil = convertedDate.getTime();
            long deviceDate = System.currentTimeMillis();
            conditionFlag = deviceDate < convertedDateMil;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conditionFlag;
    }

    /**
     * Checks the read permission that requestStoragePermission asks for at the same platform
     * level: READ_MEDIA_IMAGES from API 33 on, READ_EXTERNAL_STORAGE before.
     */
    public static boolean hasStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;
        }
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when the last visible position is exactly the third from last, for example
     * position 17 of 20 items, so scrolling past it without stopping there gives false. Lists of
     * two items or fewer never match, and a layout manager other than LinearLayoutManager makes
     * the cast throw ClassCastException.
     */
    public static boolean isNearListEnd(RecyclerView listView) {
        boolean isEndReached = false;
        if ((listView.getAdapter().getItemCount() != 0)) {
            int lastPostPosition = ((LinearLayoutManager) listView.getLayoutManager()).findLastVisibleItemPosition();
            if (lastPostPosition != RecyclerView.NO_POSITION && lastPostPosition == listView.getAdapter().getItemCount() - 3) {
                isEndReached = true;
            }
        }
        return isEndReached;
    }

    /**
     * True only when a configuration is given and its video-limits flag is exactly "1"; a null
     * config and a null or empty flag give false.
     */
    public static boolean isVideoLimitsEnabled(ConfigurationModel config) {
        if (config != null) {
            if (AppHelper.isNullOrEmpty(config.getEnableCheckVideoLimits())) {
                return false;
            } else {
                return config.getEnableCheckVideoLimits().equals("1");
            }
        }
        return false;
    }

    /**
     * From API 23 it reads the active network's capabilities and accepts Wi-Fi, cellular, Ethernet
     * or Bluetooth transport, without checking that the network has validated internet access.
     * Older versions use the deprecated NetworkInfo connected state. isOnline, isNetworkAvailable
     * and hasInternet forward here.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) return false;
            NetworkCapabilities actNw = connectivityManager.getNetworkCapabilities(network);
            return actNw != null
                    && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            isConnected = networkInfo != null && networkInfo.isConnected();
        }
        return isConnected;
    }

    /**
     * Tells whether value is in a comma-separated list. With a comma present, tokens are compared
     * exactly and case-sensitively without trimming, so "math, science" does not contain "science"
     * because the token is " science". A list without a comma is compared whole and
     * case-insensitively. Null or empty on either side gives false; matchesCategory forwards here.
     */
    public static boolean isValueInCsv(String csv, String value) {
        if (isNullOrEmpty(csv) || isNullOrEmpty(value)) return false;

        if (csv.contains(",")) {
            List<String> items = new ArrayList<>();
            StringTokenizer stringTokenizer = new StringTokenizer(csv, ",");
            while (stringTokenizer.hasMoreTokens()) {
                items.add(stringTokenizer.nextToken());
            }

            return items.contains(value);
        } else {
            return value.equalsIgnoreCase(csv);
        }
    }

    /**
     * Counts occurrences of one character; indexOfNthChar uses it to detect a string that is one
     * occurrence short.
     */
    public static int countChar(String str, char ch) {
        int count = 0;

        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == ch) {
                count += 1;
            }
        }

        return count;
    }

    /**
     * Creates an empty ".jpg" file in the app's cache directory; createTempFile adds random digits
     * after the millisecond prefix, so calls in the same millisecond still get distinct files.
     * createImageFile forwards here.
     */
    public static File createTempImageFile(Context context) throws IOException {
        File outputDir = context.getCacheDir();
        return File.createTempFile("" + System.currentTimeMillis(), ".jpg", outputDir);
    }

    /**
     * Whole days between two dates, truncated toward zero: 36 hours gives 1, and an end before the
     * start gives a negative count. A day is fixed at 86400000 ms, so days shortened or lengthened
     * by a clock change get no special handling.
     */
    public static long daysBetween(Date startDate, Date endDate) {
        return (endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000);
    }

    /**
     * Encodes the bitmap as a quality-100 JPEG, which loses transparency, and returns it as Base64
     * text; Base64.DEFAULT inserts line breaks into the output.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArrayImage = baos.toByteArray();
        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }

    /**
     * True when the SELECTED_STACK preference in the main preferences file is non-empty;
     * buildPurchasedTabOrdering uses it to hide the Telegram and doubts tabs, and
     * isStackCoursesEnabled forwards here.
     */
    public static boolean hasSelectedStack() {
        return !isNullOrEmpty(AppHelper.getAppPreferences(Appx.instance).getString("SELECTED_STACK", ""));
    }

    /**
     * True when a "yyyy-MM-dd" validity date lies at least 730 days ahead of now, with no leap
     * days counted. An unparseable date becomes 0 through parseDateToMillis, which lies far in the
     * past and gives false.
     */
    public static boolean isValidityOverTwoYears(String validity) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long validityMilli = AppHelper.parseDateToMillis(validity, sdf);
        long nowMilli = System.currentTimeMillis();
        long diff = validityMilli - nowMilli;
        long daysDiff = TimeUnit.MILLISECONDS.toDays(diff);

        return daysDiff >= 2 * 365;
    }

    /**
     * Keeps, in their original order, the tiles whose type TileType lists among its known types,
     * in a new list; the input list is left as it was.
     */
    public static List<Tile> filterKnownTiles(List<Tile> modules) {
        List<Tile> filteredModules = new ArrayList<>();
        for (Tile tile : modules) {
            if (TileType.INSTANCE.getALL_TYPES().contains(tile.getType())) {
                filteredModules.add(tile);
            }
        }

        return filteredModules;
    }

    /**
     * Parses an id list in two forms. "-1" means none and gives an empty list. Text holding both
     * "[" and "]" is read as a JSON array by Gson; other text is split on commas, skipping empty
     * pieces, and each piece goes to Integer.parseInt untrimmed, so "1,2" works but "1, 2" throws
     * NumberFormatException. An empty string gives an empty list; parseIds forwards here.
     */
    public static List<Integer> parseIntegerList(String str) {
        if (str.equals("-1"))
            return new ArrayList<>();

        else {
            boolean isJsonFormat = str.contains("[") && str.contains("]");

            if (!isJsonFormat) {
                List<Integer> list = new ArrayList<>();
                StringTokenizer stringTokenizer = new StringTokenizer(str, ",");

                while (stringTokenizer.hasMoreTokens()) {
                    String categoryId = stringTokenizer.nextToken();
                    list.add(Integer.parseInt(categoryId));
                }

                return list;
            } else {
                Type type = new com.google.gson.reflect.TypeToken<List<Integer>>() {
                }.getType();
                return (List<Integer>) new com.google.gson.Gson().fromJson(str, type);
            }
        }
    }

    /**
     * Shortens a TextView to a line limit and appends a clickable readMore label after the next
     * layout pass. The first call stores the full text in the view's tag and later calls leave
     * that tag alone. maxLine 0 keeps the first line; a positive maxLine the text reaches keeps
     * that many lines; otherwise the whole text stays. makeTextViewResizable forwards here.
     */
    public static void appendReadMore(final TextView textView, final int maxLine, final String readMore, final boolean showUnderline) {
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();

        // The work waits for a global layout because getLayout() and getLineCount() give usable
        // values only once the view has been laid out.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener removes itself first, since the setText calls below cause another
                // layout that would otherwise run this code again on the shortened text.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                CharSequence text;
                int lineEndIndex;

                if (maxLine == 0) {
                    lineEndIndex = textView.getLayout().getLineEnd(0);
                    // The cut point leaves room for the label: with the first line ending at index
                    // 80 and a 9-character label, characters 0 to 71 are kept, then a space and
                    // the label. A label longer than the line makes the end index negative and
                    // subSequence throws.
                    text = textView.getText().subSequence(0, lineEndIndex - readMore.length() + 1) + " " +
                            readMore;
                    textView.setText(text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    // The shortened text is turned into a plain String and parsed again as HTML,
                    // which drops the spans the original text had, collapses line breaks and reads
                    // any markup characters in it, before makeLinkSpannable attaches the click
                    // span to the label.
                    textView.setText(
                            makeLinkSpannable(Html.fromHtml(textView.getText().toString()), textView, readMore, showUnderline), TextView.BufferType.SPANNABLE);
                } else if (maxLine > 0 && textView.getLineCount() >= maxLine) {
                    lineEndIndex = textView.getLayout().getLineEnd(maxLine - 1);
                    text = textView.getText().subSequence(0, lineEndIndex - readMore.length() + 1) + " " +
                            readMore;
                    textView.setText(text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(
                            makeLinkSpannable(Html.fromHtml(textView.getText().toString()), textView, readMore, showUnderline), TextView.BufferType.SPANNABLE);
                } else {
                    // When the text has fewer lines than the limit, or maxLine is negative, the
                    // end of the last line is used with no room made, so the label is simply
                    // appended.
                    lineEndIndex = textView.getLayout().getLineEnd(
                            textView.getLayout().getLineCount() - 1);
                    text = textView.getText().subSequence(0, lineEndIndex) + " " +
                            readMore;
                    textView.setText(text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(
                            makeLinkSpannable(Html.fromHtml(textView.getText().toString()), textView, readMore, showUnderline), TextView.BufferType.SPANNABLE);
                }
            }
        });
    }

    /**
     * Returns the full month name, in the device locale, of a "MM/dd/yyyy" date; parse failures
     * are printed and give "". formatDateShort takes the first three letters of this result.
     */
    public static String formatMonthName(String myDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");

        try {
            Date date = inputFormat.parse(myDate);
            long inputTimeStampLong = date.getTime();
            Date mDate = new Date(inputTimeStampLong);
            SimpleDateFormat fDate = new SimpleDateFormat("MMMM");
            String monthName = fDate.format(mDate);
            return monthName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A single length filter for chat input: the configured CHAT_CHARACTER_LIMIT when a
     * configuration is loaded and the limit is non-empty, else 100 characters. A limit that is not
     * an integer throws NumberFormatException here; getInputFilters forwards here.
     */
    public static InputFilter[] getChatInputFilters() {
        return new InputFilter[]{
                new InputFilter.LengthFilter(ViewFinder.hasConfiguration() && !isNullOrEmpty(ViewFinder.getConfiguration().getCourse().getCHAT_CHARACTER_LIMIT()) ? Integer.parseInt(ViewFinder.getConfiguration().getCourse().getCHAT_CHARACTER_LIMIT()) : 100)
        };
    }

    /**
     * Returns the index of the n-th occurrence of ch, with two special cases: n 0 gives 0, and a
     * string holding exactly n-1 occurrences gives its last index. For "a,b,c" with ',' n 2 gives
     * 3 and n 3 gives 4; with fewer occurrences still the result is -1, and an empty string with n
     * 1 also gives -1 through the second rule.
     */
    public static int indexOfNthChar(String str, char ch, int n) {
        if (n == 0) return 0;

        if (countChar(str, ch) == n - 1) return str.length() - 1;

        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == ch) {
                n -= 1;
                if (n == 0) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Formats a chat time in milliseconds by comparing day-of-month fields alone: an equal day
     * gives the time as "h:mm aa", a day one less gives "Yesterday", and anything else the long
     * date format of the device locale, which both remaining branches produce alike. A null
     * argument fails on unboxing, which is caught and gives "".
     */
    public static String formatChatTime(Long dateTime) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(dateTime);

            Calendar today = Calendar.getInstance();

            if (today.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
                return android.text.format.DateFormat.format("h:mm aa", cal).toString();
            } else if (today.get(Calendar.DAY_OF_MONTH) - cal.get(Calendar.DAY_OF_MONTH) == 1) {
                return "Yesterday";
            } else if (today.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                return DateFormat.getDateInstance(DateFormat.LONG).format(dateTime);
            } else {
                return DateFormat.getDateInstance(DateFormat.LONG).format(dateTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The support screen's contact button: the support Telegram link, as the help screen opens it. */
    public static void openSupportContact(Context context, String link) {
        openTelegram(link, context);
    }

    /** The support screen's page button: the mail app. */
    public static void openSupportPage(Context context) {
        openMailApp(context);
    }

    /**
     * Opens whatever handles a bare mailto URI; when nothing does, startActivity throws and a
     * short "No App Found" toast shows instead.
     */
    public static void openMailApp(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mailto:")));
        } catch (Exception e) {
            Toast.makeText(context, "No App Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns "yyyy-MM-dd" into a day with an English ordinal suffix, the short month and a
     * four-digit year. The date is first formatted as "EEE, MMM d, ''yy" and split on commas; the
     * day comes from index 4 of the middle piece, the month from index 1 up to two characters
     * before its end, and the two-digit year from after the apostrophe. The century is written as
     * "20" for any year.
     */
    public static String formatDateOrdinal(String dateFormat) {

        String simpleDate = "";
        try {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            Date dt1 = format1.parse(dateFormat);
            DateFormat format2 = new SimpleDateFormat("EEE, MMM d, ''yy");
            simpleDate = format2.format(dt1);

        } catch (ParseException pe) {
        }

        // A ParseException leaves simpleDate empty, so this split yields one piece and parts[1]
        // throws ArrayIndexOutOfBoundsException.
        String[] parts = simpleDate.split(",");
        String dateStr = trimLeading(parts[1].substring(4));

        // With a one-digit day the middle piece is " Mmm d" and the slice keeps exactly "Mmm";
        // with two digits it keeps "Mmm " and trimLeading removes the space. The slicing needs a
        // three-letter month abbreviation in the device locale.
        String monthStr = trimLeading(parts[1].substring(1, parts[1].length() - 2));

        String yearStr = trimLeading(parts[2].substring(2));

        StringBuilder builder = new StringBuilder();
        int d1 = Integer.parseInt(dateStr);

        // Days ending in 1, 2 or 3 get "st", "nd" or "rd" unless they are 11, 12 or 13, which fall
        // to "th" with the rest: 21 gives "21st" and 12 gives "12th".
        if (d1 % 10 == 1 && d1 % 100 != 11) {
            dateStr = d1 + "st";
        } else if (d1 % 10 == 2 && d1 % 100 != 12) {
            dateStr = d1 + "nd";
        } else if (d1 % 10 == 3 && d1 % 100 != 13) {
            dateStr = d1 + "rd";
        } else {
            dateStr = d1 + "th";
        }

        builder.append(dateStr).append(" ").append(monthStr).append(" 20").append(yearStr);
        return builder.toString();
    }

    /**
     * Opens a Telegram link in the Telegram app when its package, named by the telegram_package
     * string resource, is installed; otherwise a toast says it is not installed. The last
     * "/"-separated part of the link is taken as the id.
     */
    public static void openTelegram(String telegramLink, Context context) {
        boolean flag = true;
        String telegramPackage = getStringRes(R.string.telegram_package);

        try {
            Appx.instance.getPackageManager().getPackageInfo(telegramPackage, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            flag = false;
        }

        if (flag) {
            String telegramId = "";
            StringTokenizer stringTokenizer = new StringTokenizer(telegramLink, "/");

            while (stringTokenizer.hasMoreTokens()) {
                telegramId = stringTokenizer.nextToken();
            }

            timber.log.Timber.d("Telegram ID - %s", telegramId);
            if (!isNullOrEmpty(telegramId)) {
                Intent intent;
                // Links containing "joinchat", and ids containing "+", become a join-invite deep
                // link; an id containing "+" loses its first character, so a leading plus is
                // removed. Any other id becomes a resolve-by-domain deep link.
                if (telegramLink.contains("joinchat") || telegramId.contains("+"))
                    if (telegramId.contains("+"))
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://join?invite=" + telegramId.substring(1)));
                    else
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://join?invite=" + telegramId));

                else
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=" + telegramId));
                // With no handler for the deep link, startActivity throws
                // ActivityNotFoundException, which is not caught here.
                context.startActivity(intent);
            } else {
                // A link made only of slashes has no id, so it is opened as it stands.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink)));
            }
        } else {
            Toast.makeText(context, getStringRes(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Joins with commas, in list order, the installment numbers whose getInsCanselect() is 1; with
     * none selected it returns "" rather than failing as joinKeys does on an empty map.
     */
    public static String joinInstallationNumbers(List<CourseInstallationModel> list) {
        StringBuilder result = new StringBuilder();
        for (CourseInstallationModel model : list) {
            if (model.getInsCanselect() == 1) {
                result.append(model.getInsNo());
                result.append(",");
            }
        }

        return result.length() != 0 ? result.substring(0, result.length() - 1) : "";
    }

    /**
     * Appends " +05:30" to a non-empty timestamp, marking it with India's UTC offset as text; null
     * or empty input is returned unchanged.
     */
    public static String toIstDate(String timestamp) {
        if (!AppHelper.isNullOrEmpty(timestamp)) {
            return LayoutInflaterUtils.concat(timestamp, " ", "+05:30");
        }
        return timestamp;
    }

    /**
     * Requests, through the caller's launcher, the same permission hasStoragePermission checks at
     * this platform level.
     */
    public static void requestStoragePermission(ActivityResultLauncher<String> storagePermissionResultLauncher) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermissionResultLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            storagePermissionResultLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Stores the notification as JSON for popPurchaseNotification, then schedules a marketing
     * reminder built from its title, id, image and type at the time ReminderScheduler.getTime(0)
     * returns. sendPurchaseNotification stores the same JSON without scheduling.
     */
    public static void savePurchaseNotification(Context context, PurchaseNotificationModel model) {
        AppHelper.getAppPreferences(context).edit().putString("PURCHASE_NOTIFICATION_MODEL", new com.google.gson.Gson().toJson(model)).apply();

        ReminderScheduler reminderScheduler = new ReminderScheduler(context);
        MarketingNotification notification = new MarketingNotification(model.getTitle(), model.getId(), model.getImage(), model.getType(), reminderScheduler.getTime(0), 0, false);
        reminderScheduler.schedule(notification);
    }

    /**
     * Returns the discount as text such as "25.00% off " with a trailing space: price "1000" and
     * discounted "750" give 250 / 1000 * 100 = 25.0, rounded half up to two places. A price of 0
     * or less gives "", a discounted price above the price gives a negative percentage, and
     * non-numeric text throws NumberFormatException. getDiscountPercentage and getDiscountText
     * forward here.
     */
    public static String calculateDiscountPercent(String price, String discountedPrice) {
        float itemRate = Float.parseFloat(price);
        float orignalAmount = Float.parseFloat(discountedPrice);
        float discountAmount = itemRate - orignalAmount;
        String discountedPercent = "";
        if (itemRate > 0) {
            float discountPercent = (discountAmount / itemRate) * 100;
            // Going through Float.toString before BigDecimal rounds the float's shortest decimal
            // text rather than its exact binary value, so 25.0f becomes 25.00.
            discountedPercent = Float.toString(discountPercent);
            discountedPercent = new BigDecimal(discountedPercent).setScale(2, RoundingMode.HALF_UP) + "% off ";
        }
        return discountedPercent;
    }

    /**
     * Strips HTML from the text and hands the plain result to the SeeMoreTextView with a
     * 200-character limit; the four description methods near the end forward here.
     */
    public static void setSeeMoreContent(String text, SeeMoreTextView seeMoreContent) {
        seeMoreContent.setClickable(true);

        String description = Html.fromHtml(text).toString();
        seeMoreContent.setContent(description);
        seeMoreContent.setTextMaxLength(200);
    }

    /**
     * Shares the app logo image with the message as its text; an empty or null message does
     * nothing. The logo is written once as a quality-100 JPEG into the app directory and reused
     * while that file exists, so a changed logo resource is not picked up. The file goes out as a
     * FileProvider content URI whose authority is the package name plus ".provider".
     */
    public static void shareAppLogo(Context context, String message) {
        if (!isNullOrEmpty(message)) {
            // Replaces the process-wide StrictMode VM policy with one that detects nothing, which
            // stays in effect for the rest of the process.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            Bitmap bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
            File sharingIrectory = new File(AppHelper.getAppDirectory(context), String.format("%s.jpg", "example_academy_app"));
            if (!sharingIrectory.exists()) {
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(sharingIrectory);
                    bit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", sharingIrectory);

            timber.log.Timber.d(contentUri.toString());

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            shareIntent.setType("image/*");
            context.startActivity(Intent.createChooser(shareIntent, "Share with"));
        }
    }

    /**
     * Turns "yyyy-MM-dd", optionally followed by more text, into "dd Mmm yyyy" using the first
     * three letters of formatMonthName. Text longer than 10 characters takes the day from indexes
     * 8 and 9; shorter text takes it from index 8 to the end. Empty input and any exception give
     * "", including a failed month lookup, whose "" makes substring(0, 3) throw. formatDate
     * forwards here.
     */
    public static String formatDateShort(String date) {
        try {
            StringBuilder builder = new StringBuilder();

            if (date.isEmpty()) return "";

            if (date.length() > 10) {
                String myDate = date.substring(5, 7) + "/" + date.substring(8, 10) + "/" + date.substring(0, 4);
                return builder.append(date.substring(8, 10)).append(" ").append(formatMonthName(myDate).substring(0, 3)).append(" ").append(date.substring(0, 4)).toString();
            }
            String myDate = date.substring(5, 7) + "/" + date.substring(8) + "/" + date.substring(0, 4);
            return date.substring(8) + " " + formatMonthName(myDate).substring(0, 3) + " " + date.substring(0, 4);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Fills the payment dialog: the texts and visibilities it sets, and the amount and credits it
     * hands to a ReferralCreditsCheckedListener, are its whole effect. It reads the selected price
     * plan, its id, the available referral credits and the configuration from the main preferences
     * file. setPaymentDetails forwards here.
     */
    public static void bindPaymentDetails(PaymentsDialogBinding binding, PaymentDetailsModel paymentDetailsModel, String title, double amount) {
        binding.image.setVisibility(View.VISIBLE);
        binding.priceLayout.setVisibility(View.VISIBLE);
        binding.title.setVisibility(View.VISIBLE);
        binding.referral.setVisibility(View.GONE);

        binding.title.setText(title);

        CoursePricingPlansModel selectedPlanModel = new com.google.gson.Gson().fromJson(AppHelper.getAppPreferences(binding.getRoot().getContext()).getString("COURSE_SELECTED_PRICE_PLAN_MODEL", null), CoursePricingPlansModel.class);
        String selectedPlan = AppHelper.getAppPreferences(binding.getRoot().getContext()).getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");
        // Non-numeric AVAILABLE_REFERRAL_CREDITS throws NumberFormatException here.
        double referralCredits = Double.parseDouble(AppHelper.getAppPreferences(binding.getRoot().getContext()).getString("AVAILABLE_REFERRAL_CREDITS", "0"));

        ConfigurationModel config = new com.google.gson.Gson().fromJson(AppHelper.getAppPreferences(binding.getRoot().getContext()).getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);

        // A selected plan replaces the passed amount only when the stored plan model has the same
        // id; its price is shown as stored text through prefixRupee, while the passed amount is
        // formatted to two decimals.
        if (!selectedPlan.equals("-1") && selectedPlanModel != null && selectedPlan.equals(selectedPlanModel.getId())) {
            amount = Double.parseDouble(selectedPlanModel.getPrice());

            binding.price.setText(AppHelper.prefixRupee(selectedPlanModel.getPrice()));
        } else {
            binding.price.setText(AppHelper.formatRupees(amount));
        }

        if (paymentDetailsModel != null) {
            if (AppHelper.isNullOrEmpty(paymentDetailsModel.getImage())) {
                Glide.with(binding.getRoot().getContext()).load(R.drawable.sample_image_placeholder).into(binding.image);
            } else {
                binding.image.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(binding.getRoot().getContext()).load(paymentDetailsModel.getImage()).into(binding.image);
            }

            // The kicker is a percentage added on top of the amount and applies only when
            // non-empty, not "0" or "0.00", and free of "-". It rounds up: 2.5 percent of 999 is
            // 24.975, shown as 25.00, for a total of 1024.00.
            if (!AppHelper.isNullOrEmpty(paymentDetailsModel.getKicker()) && !paymentDetailsModel.getKicker().equals("0") && !paymentDetailsModel.getKicker().contains("-") && !paymentDetailsModel.getKicker().equals("0.00")) {
                timber.log.Timber.d("Kicker - %s", paymentDetailsModel.getKicker());
                double kickerAmount = Math.ceil(Double.parseDouble(paymentDetailsModel.getKicker()) / 100 * amount);
                binding.kickerLayout.setVisibility(View.VISIBLE);
                binding.totalLayout.setVisibility(View.VISIBLE);
                binding.kicker.setText("+ " + AppHelper.formatRupees(kickerAmount));
                amount = amount + kickerAmount;
                binding.total.setText(AppHelper.formatRupees(amount));
            } else {
                binding.kickerLayout.setVisibility(View.GONE);
                binding.totalLayout.setVisibility(View.GONE);
            }
        } else {
            // Without payment details the amount becomes 0, so when refer-and-earn is "1" the
            // capping below drives the credits to zero or below and the referral option is hidden.
            amount = 0;
        }

        // a Double never equals an Integer, so this check alone does not skip zero credits
        if (Objects.equals(referralCredits, Integer.valueOf(0)) || config == null || AppHelper.isNullOrEmpty(config.getEnableReferEarn())) {
            AppHelper.getAppPreferences(binding.getRoot().getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
            referralCredits = 0;
            binding.referral.setVisibility(View.GONE);
        } else {
            // With refer-and-earn at "1", credits are capped so at least 10 stays payable: amount
            // 100 with 95 credits would leave 5, so credits drop to 90. Credits at or below zero
            // remove CURRENT_REFERRAL_CREDITS and hide the option; otherwise the label shows the
            // double as Java prints it, such as "90.0".
            if (config.getEnableReferEarn().equals("1")) {
                if (amount - referralCredits < 10.00) {
                    referralCredits = amount - 10.00;
                }

                if (referralCredits <= 0) {
                    AppHelper.getAppPreferences(binding.getRoot().getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                    binding.referral.setVisibility(View.GONE);
                } else {
                    binding.referral.setVisibility(View.VISIBLE);
                    binding.referral.setText("Use Credits : \u20B9 " + referralCredits);
                }
            } else {
                AppHelper.getAppPreferences(binding.getRoot().getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                binding.referral.setVisibility(View.GONE);
                referralCredits = 0;
            }
        }

        double finalReferralCredits = referralCredits;
        // The listener receives the capped credits and the amount including any kicker.
        binding.referral.setOnCheckedChangeListener(new ReferralCreditsCheckedListener(binding, finalReferralCredits, amount, paymentDetailsModel));
    }

    /**
     * Replaces each run of whitespace, newlines and tabs included, with a single space; leading
     * and trailing runs also become one space rather than being removed.
     */
    public static String collapseWhitespace(String str) {
        return str.replaceAll("\\s+", " ");
    }

    /**
     * Returns a lowercase option label from a 1-based index: 1 gives "a." and 26 gives "z."; 0 or
     * anything above 26 throws StringIndexOutOfBoundsException.
     */
    public static String getAlphabetLabel(int index) {
        String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        return str.toLowerCase(Locale.ROOT).charAt(index - 1) + ".";
    }

    /**
     * Adds the book price to the course price as ints. The book model must be present, which
     * hasBook checks, and non-integer prices throw NumberFormatException. getAmountWithBook,
     * getBookAmount, getPayableAmount and getPurchaseAmount forward here.
     */
    public static String getTotalBookPrice(CourseModel courseModel) {
        int coursePrice = Integer.parseInt(courseModel.getPrice());
        return String.valueOf(coursePrice + Integer.parseInt(courseModel.getBookModel().getPrice()));
    }

    /**
     * A preferences file separate from getAppPreferences, named TILES_CONFIG like the key
     * isFolderCoursesEnabled reads; a null context gives null.
     */
    public static SharedPreferences getTilesPreferences(Context context) {
        return context == null ? null : context.getSharedPreferences("TILES_CONFIG", Context.MODE_PRIVATE);
    }

    /**
     * Cuts text to its first 200 characters; shorter text is returned as it is.
     */
    public static String truncateTo200(String text) {
        String truncatedText = text;
        if (text.length() >= 200) {
            truncatedText = text.substring(0, 200);
        }
        return truncatedText;
    }

    /**
     * Treats a package as installed only if it has a launch intent, so an installed package
     * without a launcher activity reports false.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packagename);
        return intent != null;
    }

    /**
     * The && order guards each step: null and empty ids stop before parseInt, which still throws
     * on non-numeric text, and a positive id without a book model gives false.
     */
    public static boolean hasBook(CourseModel courseModel) {
        return
                courseModel.getBookId() != null
                        && !courseModel.getBookId().isEmpty()
                        && Integer.parseInt(courseModel.getBookId()) > 0
                        && courseModel.getBookModel() != null;
    }

    /**
     * Trims, splits on single whitespace characters, so double spaces yield empty pieces, passes
     * the pieces through WordFilter.INSTANCE and ExamTextMapper.CAPITALIZER, and joins what
     * remains with single spaces.
     */
    public static String formatTitleWords(String input) {
        return (String) Stream.of(input.trim().split("\\s"))
                .filter(WordFilter.INSTANCE)
                .map(ExamTextMapper.CAPITALIZER)
                .collect(Collectors.joining(" "));
    }

    public static boolean hasCameraPermission(Activity activity) {
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whitespace-only text counts as non-empty here, unlike isBlank; isEmpty, isEmptyString and
     * isEmptyText forward here.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * isNullOrEmpty(List), isEmpty(List) and isEmptyList forward here.
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isMapEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    /**
     * Unlike hasBook there is no empty-string check, so an empty id reaches parseInt and throws
     * NumberFormatException.
     */
    public static boolean hasStudyMaterial(CourseModel courseModel) {
        return
                courseModel.getStudyMaterialID() != null
                        && Integer.parseInt(courseModel.getStudyMaterialID()) > 0
                        && courseModel.getStudyMaterial() != null;
    }

    /**
     * True for the large and extra-large screen size classes, taken from the configuration's
     * screenLayout bits rather than from pixel size.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Whole-string match for links on YouTube's long or short host, with or without a scheme and
     * "www", requiring a "/" and at least one character after the host; null or empty gives false.
     */
    public static boolean isYoutubeUrl(String linkUrl) {
        if (isNullOrEmpty(linkUrl)) return false;

        String youtubeUrlRegex = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";

        return linkUrl.matches(youtubeUrlRegex);
    }

    /**
     * The app's main private preferences file; a null context gives null, and chained calls on
     * that result then throw NullPointerException.
     */
    public static SharedPreferences getAppPreferences(Context context) {
        return context == null ? null : context.getSharedPreferences("dream_classes_official", Context.MODE_PRIVATE);
    }

    /**
     * Looks up a color resource id by name at run time; an unknown name gives 0.
     */
    @SuppressLint("DiscouragedApi")
    public static int getColorId(Context context, String colorName) {
        return context.getResources().getIdentifier(colorName, "color", context.getPackageName());
    }

    /**
     * Opens the URL with whatever handles ACTION_VIEW; with no handler startActivity throws
     * ActivityNotFoundException, which is not caught here, unlike in openMailApp. openLink
     * forwards here.
     */
    public static void openUrl(Context context, String webUrl) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
    }

    public static void requestCameraPermission(ActivityResultLauncher<String> cameraPermissionResultLauncher) {
        cameraPermissionResultLauncher.launch(android.Manifest.permission.CAMERA);
    }

    /**
     * The device id from secure settings; from Android 8.0 it differs per app signing key and
     * user. getDeviceId forwards here.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Same lookup as getColorId but for drawables; 0 when the name is not found.
     */
    @SuppressLint("DiscouragedApi")
    public static int getDrawableId(Context context, String drawableName) {
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    /**
     * Same result as isNetworkConnected.
     */
    public static boolean isOnline(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean hasInternet(Context context) {
        return isNetworkConnected(context);
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isEmpty(String str) {
        return isNullOrEmpty(str);
    }

    public static boolean isEmptyString(String str) {
        return isNullOrEmpty(str);
    }

    public static boolean isEmptyText(String str) {
        return isNullOrEmpty(str);
    }

    public static boolean isNullOrEmpty(List list) {
        return isListEmpty(list);
    }

    public static boolean isEmpty(List list) {
        return isListEmpty(list);
    }

    public static boolean isEmptyList(List list) {
        return isListEmpty(list);
    }

    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    /**
     * Returns the same main preferences file as getAppPreferences, as getSharedPreferences does.
     */
    public static SharedPreferences getPreferences(Context context) {
        return getAppPreferences(context);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return getAppPreferences(context);
    }

    public static SharedPreferences getTilesSharedPreferences(Context context) {
        return getTilesPreferences(context);
    }

    public static String getString(int resId) {
        return getStringRes(resId);
    }

    public static String getStringResource(int resId) {
        return getStringRes(resId);
    }

    /**
     * Can return null: isChatDisabled and getResizeMode both check for that before use.
     */
    public static ConfigurationModel getConfig() {
        return ViewFinder.getConfiguration();
    }

    public static boolean isConfigAvailable() {
        return ViewFinder.hasConfiguration();
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

    /** Chat is off for a user the server has blocked. */
    public static boolean isChatDisabled() {
        // Without a loaded configuration, chat stays enabled.
        ConfigurationModel config = ViewFinder.getConfiguration();
        return config != null && config.getUserBlocked();
    }

    public static InputFilter[] getInputFilters() {
        return getChatInputFilters();
    }

    /** "yyyy-MM-dd" as "05 Mar 2024", see {@link #formatDateShort(String)}. */
    public static String formatDate(String date) {
        return formatDateShort(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" as "05 Mar 2024, 04:30 PM"; text in another form is returned as it is.
     */
    public static String formatDateTime(String dateTime) {
        try {
            // Both formats use Locale.ENGLISH, so month abbreviations and the AM/PM marker are
            // English on any device. parse reads only as far as the pattern needs, so text after
            // the seconds is ignored; a null argument is caught and returned as null.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(dateTime);
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(date);
        } catch (Exception e) {
            return dateTime;
        }
    }

    public static String getYoutubeVideoId(String youtubeUrl) {
        return extractYoutubeId(youtubeUrl);
    }

    public static String extractVideoId(String youtubeUrl) {
        return extractYoutubeId(youtubeUrl);
    }

    public static String capitalize(String text) {
        return toTitleCase(text);
    }

    public static File createImageFile(Context context) throws IOException {
        return createTempImageFile(context);
    }

    /** Course price plus book price, see {@link #getTotalBookPrice(CourseModel)}. */
    public static String getAmountWithBook(CourseModel courseModel) {
        return getTotalBookPrice(courseModel);
    }

    public static String getBookAmount(CourseModel courseModel) {
        return getTotalBookPrice(courseModel);
    }

    public static String getPayableAmount(CourseModel courseModel) {
        return getTotalBookPrice(courseModel);
    }

    public static String getPurchaseAmount(CourseModel courseModel) {
        return getTotalBookPrice(courseModel);
    }

    public static String getDiscountPercentage(String price, String discountedPrice) {
        return calculateDiscountPercent(price, discountedPrice);
    }

    public static String getDiscountText(String price, String discountedPrice) {
        return calculateDiscountPercent(price, discountedPrice);
    }

    /** The main screen, brought to the front over the screens above it. */
    public static Intent getHomeIntent(Context context) {
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity in the
        // task and delivers this intent to that instance through onNewIntent instead of recreating
        // it. getPostPurchaseTarget and the three purchase methods below forward here.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /** Where a finished purchase leads: the main screen, see {@link #getHomeIntent(Context)}. */
    public static Intent getPostPurchaseTarget(Context context) {
        return getHomeIntent(context);
    }

    public static Intent getPurchaseDestination(Context context) {
        return getHomeIntent(context);
    }

    public static Intent getPurchaseRedirect(Context context) {
        return getHomeIntent(context);
    }

    public static Intent getPurchaseSuccessTarget(Context context) {
        return getHomeIntent(context);
    }

    /** The selected price plan of the course being bought, "-1" for none. */
    public static String getOrderParameter(SharedPreferences pref) {
        // Same key and default that bindPaymentDetails reads to find the selected plan.
        return pref.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");
    }

    public static String mapKeysToString(Map<String, String> map) {
        return joinKeys(map);
    }

    /** The installments as JSON, as the order request carries them. */
    public static String serializeInstallments(List<CourseInstallationModel> installments) {
        // Serializes every installment, selectable or not, unlike joinInstallationNumbers, which
        // keeps only the selectable numbers.
        return new Gson().toJson(installments);
    }

    public static boolean getPreferenceValue(SharedPreferences pref) {
        // Same result as isFolderCoursesEnabled, as is isFolderWiseCourse.
        return isFolderCoursesEnabled(pref);
    }

    public static boolean isFolderWiseCourse(SharedPreferences pref) {
        return isFolderCoursesEnabled(pref);
    }

    public static boolean isStackCoursesEnabled() {
        return hasSelectedStack();
    }

    public static void makeTextViewResizable(TextView textView, int maxLine, String readMore, boolean showUnderline) {
        appendReadMore(textView, maxLine, readMore, showUnderline);
    }

    public static boolean matchesCategory(String categories, String category) {
        return isValueInCsv(categories, category);
    }

    public static List<Integer> parseIds(String str) {
        return parseIntegerList(str);
    }

    /** Oldest first, by the numeric time each message was posted at. */
    public static void sortComments(List<LiveChatModel> comments) {
        // Collections.sort is stable, so messages with equal times keep their relative order;
        // sortChatList, sortLiveChats and prepareChatList forward here.
        Collections.sort(comments, new Comparator<LiveChatModel>() {
            @Override
            public int compare(LiveChatModel a, LiveChatModel b) {
                return Double.compare(postedAt(a), postedAt(b));
            }
        });
    }

    /**
     * Reads the posted time as a number through its string form; a null value becomes "null", and
     * that or any other non-numeric text becomes 0, which sorts the message before those with
     * positive times.
     */
    private static double postedAt(LiveChatModel model) {
        try {
            return Double.parseDouble(String.valueOf(model.getPostedAt()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void sortChatList(List<LiveChatModel> comments) {
        sortComments(comments);
    }

    public static void sortLiveChats(List<LiveChatModel> comments) {
        sortComments(comments);
    }

    public static void prepareChatList(List<LiveChatModel> comments) {
        sortComments(comments);
    }

    /** Saves the purchase notification for the next {@link #popPurchaseNotification(Context)}. */
    public static void sendPurchaseNotification(Context context, PurchaseNotificationModel model) {
        getAppPreferences(context).edit().putString("PURCHASE_NOTIFICATION_MODEL", new Gson().toJson(model)).apply();
    }

    public static void setPaymentDetails(PaymentsDialogBinding binding, PaymentDetailsModel paymentDetailsModel, String title, double amount) {
        bindPaymentDetails(binding, paymentDetailsModel, title, amount);
    }

    /** Offers {@code text} to the apps that share plain text. */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "Share with"));
    }

    /** See {@link #newVideoFilePath(boolean, Context)}. */
    public static String getDownloadPath(boolean createFilePath, Context context) {
        return newVideoFilePath(createFilePath, context);
    }

    /** See {@link #newVideoFilePath(boolean, Context)}. */
    public static String getDrawableId(boolean createFilePath, Context context) {
        return newVideoFilePath(createFilePath, context);
    }

    public static boolean isVideoViewLimitEnabled(ConfigurationModel config) {
        return isVideoLimitsEnabled(config);
    }

    /** Videos fill the player's width when the configuration asks for it, else they fit. */
    public static int getResizeMode() {
        // Reads the same FIT_WIDTH_IN_VIDEOS flag as getGridSpanCount; FIXED_WIDTH lets the view's
        // height follow the video's aspect ratio at full width, and a missing configuration gives
        // FIT.
        ConfigurationModel config = ViewFinder.getConfiguration();
        boolean fitWidth = config != null && "1".equals(config.getCourse().getFIT_WIDTH_IN_VIDEOS());
        return fitWidth ? AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH : AspectRatioFrameLayout.RESIZE_MODE_FIT;
    }

    /** In full screen the video keeps its aspect ratio inside the screen. */
    public static int getFullScreenResizeMode() {
        return AspectRatioFrameLayout.RESIZE_MODE_FIT;
    }

    public static boolean isVideoPermissionEnabled(ConfigurationModel config) {
        return isVideoLimitsEnabled(config);
    }

    /** Course price plus the selected up-sell prices, see {@link #calculateTotalPrice}. */
    public static String getUpSellPrice(CourseModel course, Map<String, String> selectedUpSells) {
        return calculateTotalPrice(course, selectedUpSells);
    }

    /**
     * Hands the container id, fragment and tag to ViewFinder.replaceFragment.
     */
    public static void openFragment(Context context, int containerId, Fragment fragment, String tag) {
        ViewFinder.replaceFragment(context, containerId, fragment, tag);
    }

    public static void openLink(String link, Context context) {
        openUrl(context, link);
    }

    public static void setDescription(String text, SeeMoreTextView view) {
        setSeeMoreContent(text, view);
    }

    public static void setDescriptionText(String text, SeeMoreTextView view) {
        setSeeMoreContent(text, view);
    }

    public static void setSeeMoreText(String text, SeeMoreTextView view) {
        setSeeMoreContent(text, view);
    }

    public static void showDescription(String text, SeeMoreTextView view) {
        setSeeMoreContent(text, view);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A new video download path for the signed-in user named {@code userName}: a user with a name
     * keeps the video as a plain .mp4 file, see {@link #newVideoFilePath(boolean, Context)}.
     */
    public static String newVideoFilePath(String userName, Context context) {
        // A null or empty name gives the path without an extension.
        return newVideoFilePath(!isNullOrEmpty(userName), context);
    }
}
