/*
 * Static helpers shared by the screens, most of them forwarding to a few bodies. Image loading
 * hands off to Glide, which fetches and caches off the main thread and then sets the result into
 * the view. The thumbnail methods turn a YouTube link into an image address through AppHelper, and
 * the format and size methods convert raw numbers for display. Because the alternative names only
 * forward, a change to a body applies to all of its names.
 */
package app.helpers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide, YouTube thumbnail addresses, chat times and pixel sizes.
 */
public final class ImageLoader {

    /**
     * Holds only static methods; the private constructor keeps instances from being created.
     */
    private ImageLoader() {
    }

    /** Loads the image at {@code url} into {@code imageView}. */
    public static void load(Context context, ImageView imageView, String url) {
        // Glide.with(context) ties the request to that context's lifecycle: for an Activity it is
        // cancelled when the Activity is destroyed, and for the application context it lasts as
        // long as the app.
        Glide.with(context).load(url).into(imageView);
    }

    /** See {@link #load(Context, ImageView, String)}. */
    public static void loadImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url);
    }

    /** See {@link #load(Context, ImageView, String)}. */
    public static void setImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url);
    }

    /** Loads the drawable resource {@code resId} into {@code imageView}. */
    public static void loadImage(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /** Loads the image at {@code url} into {@code imageView}, tied to the lifetime of {@code view}. */
    public static void loadFromView(View view, ImageView imageView, String url) {
        // Glide.with(view) finds the Fragment or Activity that holds the view, so a load started
        // from a Fragment's view stops with that Fragment and not with the whole Activity.
        Glide.with(view).load(url).into(imageView);
    }

    /** See {@link #loadFromView(View, ImageView, String)}. */
    public static void loadImageForView(View view, ImageView imageView, String url) {
        loadFromView(view, imageView, url);
    }

    /** See {@link #loadFromView(View, ImageView, String)}. */
    public static void loadImage(View view, ImageView imageView, String url) {
        loadFromView(view, imageView, url);
    }

    /** See {@link #loadFromView(View, ImageView, String)}. */
    public static void loadImageWithView(View view, ImageView imageView, String url) {
        loadFromView(view, imageView, url);
    }

    /** The high-quality thumbnail address of the YouTube video at {@code link} (or with that id). */
    public static String getThumbnail(String link) {
        // Takes two steps, both in AppHelper: first extract the video id, then build the address
        // from it.
        return AppHelper.getYoutubeHqThumbnailUrl(AppHelper.extractYoutubeId(link));
    }

    /** See {@link #getThumbnail(String)}. */
    public static String getThumbnailUrl(String link) {
        return getThumbnail(link);
    }

    /** See {@link #getThumbnail(String)}. */
    public static String getVideoThumbnail(String link) {
        return getThumbnail(link);
    }

    /** See {@link #getThumbnail(String)}. */
    public static String thumbnailFromLink(String link) {
        return getThumbnail(link);
    }

    /** See {@link #getThumbnail(String)}. */
    public static String thumbnailUrlFor(String link) {
        return getThumbnail(link);
    }

    /** See {@link #getThumbnail(String)}. */
    public static String toThumbnailUrl(String link) {
        return getThumbnail(link);
    }

    /** The largest thumbnail address of the YouTube video at {@code link} (or with that id). */
    public static String getMaxResYoutubeThumbnail(String link) {
        return AppHelper.getYoutubeMaxThumbnailUrl(AppHelper.extractYoutubeId(link));
    }

    /** Chat time of a moment in milliseconds, as {@link AppHelper#formatChatTime(Long)} gives it. */
    public static String formatTime(long millis) {
        return AppHelper.formatChatTime(millis);
    }

    /**
     * Chat time of a moment given as text in milliseconds (whole or floating, as a server
     * timestamp arrives); empty when the text is no number.
     */
    public static String formatTime(String millis) {
        try {
            // Parsing as a double accepts "1700000000000", "1700000000000.0" and exponent forms
            // alike; the cast then drops any fraction, so "1700000000123.9" becomes 1700000000123.
            return formatTime((long) Double.parseDouble(millis));
        } catch (NumberFormatException e) {
            // Text that is empty or not numeric ends here, so callers show a blank instead of
            // failing.
            return "";
        }
    }

    /** See {@link #formatTime(String)}. */
    public static String formatPostedTime(String millis) {
        return formatTime(millis);
    }

    /** See {@link #formatTime(String)}. */
    public static String formatTimestamp(String millis) {
        return formatTime(millis);
    }

    /** {@code dp} density-independent pixels in pixels of this screen. */
    public static int dpToPx(Context context, int dp) {
        // density is the screen's scale factor, and Math.round picks the nearest whole pixel. For
        // example, 3 dp at density 2.75 is 8.25 and gives 8, while 8 dp gives 22.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** See {@link #dpToPx(Context, int)}. */
    public static int getPlaceholder(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /** See {@link #dpToPx(Context, int)}. */
    public static int getSpacingPx(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /** See {@link #dpToPx(Context, int)}. */
    public static int getSpacing(Context context, int dp) {
        return dpToPx(context, dp);
    }
}
