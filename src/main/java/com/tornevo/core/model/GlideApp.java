/*
 * Static front for Glide: each method forwards its arguments to the Glide method of the same name
 * and returns the result unchanged. The exception is the with overloads, each of which casts the
 * returned request manager to GlideRequests. The private constructor and final class keep it from
 * being instantiated or extended, so it is used only through these static calls.
 */
package com.tornevo.core.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideApp {

    /**
     * Deprecated here; the context-and-builder overload below is the other way to initialize.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    public static void init(Context context, GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        Glide.tearDown();
    }

    @SuppressLint("VisibleForTests")
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static GlideRequests with(FragmentActivity activity) {
        // If Glide hands back an object that is not a GlideRequests, this cast throws
        // ClassCastException; the same holds for every with overload.
        return (GlideRequests) Glide.with(activity);
    }

    public static GlideRequests with(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @Deprecated
    public static GlideRequests with(android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }

    public static File getPhotoCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    public static File getPhotoCacheDir(Context context, String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    private GlideApp() { }
}
