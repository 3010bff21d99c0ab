/*
 * Static helpers shared by screens and view models, many reached under several names that all
 * forward to one implementation. The text helpers append to a caller's StringBuilder and return
 * its whole text, so the builder keeps the change; logAndStartBuilder begins such a chain. The
 * response check requires both the call and the response before reading the status, and the sheet
 * and list helpers apply fixed settings to views the caller owns.
 */
package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CourseCardBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Small shared steps of the screens and view models: inflating rows, building messages, checking
 * responses, showing toasts and setting up sheets and lists.
 */
public final class LayoutInflaterUtils {

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private LayoutInflaterUtils() {
    }

    /** Inflates {@code layout} with the parent's context into {@code root}. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from the parent's context, so the new views take that context and its
        // theme; parent must not be null even when root is another group or null.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Shows the string resource {@code resId} as a toast of the given duration. */
    public static void showToast(Object owner, int resId, Context context, int duration) {
        // The string is resolved before the toast is built, so an id missing from the resources
        // throws Resources.NotFoundException instead of showing a toast.
        Toast.makeText(context, context.getString(resId), duration).show();
    }

    public static String concat(String first, String second, String third) {
        // String concatenation turns a null argument into the text "null", so concat("a", null,
        // "c") gives "anullc".
        return first + second + third;
    }

    /** The builder's text followed by {@code text}. */
    public static String concat(String text, StringBuilder builder) {
        // text goes after the builder's content: with a builder holding "Error: " and text
        // "timeout" the result is "Error: timeout".
        return appendText(text, builder);
    }

    /** The builder's text followed by the throwable. */
    public static String appendThrowable(Throwable t, StringBuilder builder) {
        // Appending an object uses its toString, which for a Throwable is the class name and then
        // its message, e.g. "Failed: java.io.IOException: reset"; a null throwable appends "null".
        builder.append(t);
        return builder.toString();
    }

    /** The builder's text followed by the throwable's message. */
    public static String appendMessage(Throwable t, StringBuilder builder) {
        // A throwable without a message appends "null", so a builder holding "Failed: " returns
        // "Failed: null".
        builder.append(t.getMessage());
        return builder.toString();
    }

    /** See {@link #appendMessage(Throwable, StringBuilder)}. */
    public static String buildErrorMessage(Throwable t, StringBuilder builder) {
        return appendMessage(t, builder);
    }

    /** See {@link #appendMessage(Throwable, StringBuilder)}. */
    public static String formatError(Throwable t, StringBuilder builder) {
        return appendMessage(t, builder);
    }

    /** The builder's text followed by {@code text}. */
    public static String appendText(String text, StringBuilder builder) {
        // The builder keeps what is appended, so reusing one builder for a second call repeats the
        // first text at the start of the second result.
        builder.append(text);
        return builder.toString();
    }

    /** See {@link #appendText(String, StringBuilder)}. */
    public static String prependTo(String text, StringBuilder builder) {
        return appendText(text, builder);
    }

    /** Logs {@code message} at debug level and starts a builder with {@code start}. */
    public static StringBuilder logAndStartBuilder(String message, Object[] args, String start) {
        // The log line and the returned builder are independent: start becomes the builder's first
        // text whatever was logged.
        Timber.d(message, args);
        return new StringBuilder(start);
    }

    /** See {@link #logAndStartBuilder(String, Object[], String)}. */
    public static StringBuilder logAndCreateBuilder(String message, Object[] args, String start) {
        return logAndStartBuilder(message, args, start);
    }

    /**
     * Whether the server answered with a 2xx code. Both arguments must be present; a missing one
     * throws with its name.
     */
    public static <T> boolean isSuccessful(Call<T> call, String callName, Response<T> response, String responseName) {
        // The given names become the exception messages, so a null response reports responseName
        // rather than an unnamed NullPointerException.
        Objects.requireNonNull(call, callName);
        Objects.requireNonNull(response, responseName);
        // True for codes 200 through 299; a 404 or 500 gives false without the body being read.
        return response.isSuccessful();
    }

    /** See {@link #isSuccessful(Call, String, Response, String)}. */
    public static <T> boolean isResponseSuccessful(Call<T> call, String callName, Response<T> response, String responseName) {
        return isSuccessful(call, callName, response, responseName);
    }

    /** See {@link #isSuccessful(Call, String, Response, String)}. */
    public static <T> boolean isSuccessfulResponse(Call<T> call, String callName, Response<T> response, String responseName) {
        return isSuccessful(call, callName, response, responseName);
    }

    /** See {@link #isSuccessful(Call, String, Response, String)}. */
    public static <T> boolean checkCallAndResponse(Call<T> call, String callName, Response<T> response, String responseName) {
        return isSuccessful(call, callName, response, responseName);
    }

    /** See {@link #isSuccessful(Call, String, Response, String)}. */
    public static <T> boolean checkCallResponse(Call<T> call, String callName, Response<T> response, String responseName) {
        return isSuccessful(call, callName, response, responseName);
    }

    /** See {@link #isSuccessful(Call, String, Response, String)}. */
    public static <T> boolean checkSuccessful(Call<T> call, String callName, Response<T> response, String responseName) {
        return isSuccessful(call, callName, response, responseName);
    }

    /** Puts the card into the sheet; {@code cancelOnTouchOutside} closes it on a tap outside. */
    public static void setUpSheet(CourseCardBinding binding, BottomSheetDialog dialog, boolean cancelOnTouchOutside) {
        // The card's root becomes the sheet's whole content, replacing anything set before; the
        // card's view must not already have a parent.
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    /** See {@link #setUpSheet(CourseCardBinding, BottomSheetDialog, boolean)}. */
    public static void setupSheet(CourseCardBinding binding, BottomSheetDialog dialog, boolean cancelOnTouchOutside) {
        setUpSheet(binding, dialog, cancelOnTouchOutside);
    }

    /** See {@link #setUpSheet(CourseCardBinding, BottomSheetDialog, boolean)}. */
    public static void setupBottomSheet(CourseCardBinding binding, BottomSheetDialog dialog, boolean cancelOnTouchOutside) {
        setUpSheet(binding, dialog, cancelOnTouchOutside);
    }

    /** See {@link #setUpSheet(CourseCardBinding, BottomSheetDialog, boolean)}. */
    public static void attachToDialog(CourseCardBinding binding, BottomSheetDialog dialog, boolean cancelOnTouchOutside) {
        setUpSheet(binding, dialog, cancelOnTouchOutside);
    }

    /** Gives the list a linear layout in {@code orientation}, reversed when asked. */
    public static void setLinearLayoutManager(int orientation, boolean reverse, RecyclerView recyclerView) {
        // A new manager replaces any earlier one on each call; orientation is
        // LinearLayoutManager.VERTICAL or HORIZONTAL, and reverse true lays items out from the
        // end, so a vertical list fills from the bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverse));
    }

    /** See {@link #setLinearLayoutManager(int, boolean, RecyclerView)}. */
    public static void setupLinearLayoutManager(int orientation, boolean reverse, RecyclerView recyclerView) {
        setLinearLayoutManager(orientation, reverse, recyclerView);
    }

    /** See {@link #setLinearLayoutManager(int, boolean, RecyclerView)}. */
    public static void configureLayout(int orientation, boolean reverse, RecyclerView recyclerView) {
        setLinearLayoutManager(orientation, reverse, recyclerView);
    }
}
