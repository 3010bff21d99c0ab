/*
 * Hosts an embedded video page in a WebView and switches the host screen between an inline
 * portrait player and a full-screen landscape player. When the page asks for full screen,
 * MyChrome.onShowCustomView lays the page's view over the window's decor view and calls
 * enterLandscapeMode. When it asks to leave, onHideCustomView removes that view and calls
 * enterPortraitMode. Rotation changes reach the same two mode methods through
 * onConfigurationChanged. Each path reads the Activity stored under "myActivity" in SharedObjects,
 * so setInstanseOfActivity must run before the player goes full screen or rotates.
 */
package com.tornevo.core.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tornevo.core.youtube.SharedObjects;
import com.tornevo.dream_classes.R;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;

import app.logging.Logger;

public class WebViewPlayerView extends WebView {

    /**
     * Refreshed from SharedObjects by onShowCustomView and by both mode methods, so a value
     * assigned here directly is replaced on the next mode change.
     */
    public Activity activity;

    public class MyChrome extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        private int mOriginalSystemUiVisibility;

        @Override
        @SuppressLint("WrongConstant")
        public void onHideCustomView() {
            ((FrameLayout) activity.getWindow().getDecorView()).removeView(this.mCustomView);
            activity.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            this.mCustomView = null;
            // Portrait is forced rather than any earlier orientation being restored;
            // enterPortraitMode then drops the full-screen window flag and resets the view to the
            // portrait height.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.mCustomViewCallback = null;
            enterPortraitMode();
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
            activity = (Activity) SharedObjects.instance.map.get("myActivity");
            // A repeated show request while a full-screen view is already up toggles back out of
            // full screen instead of stacking a second view.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            mCustomView.setLongClickable(true);
            ((View) (mCustomView)).setOnLongClickListener(new View.OnLongClickListener() {
                public final boolean onLongClick(View v) {
                    return true;
                }
            });

            // Swallow long clicks on the full-screen view and its children
            ViewGroup innerView = (FrameLayout) mCustomView;
            // Only direct children get the handler; deeper descendants are not visited. The cast
            // above requires the page's view to be a FrameLayout.
            for (int i = 0; i < innerView.getChildCount(); i++) {
                View v = innerView.getChildAt(i);
                if (v == null)
                    continue;
                v.setLongClickable(true);
                v.setOnLongClickListener(new View.OnLongClickListener() {
                    public final boolean onLongClick(View v) {
                        return true;
                    }
                });
            }
            // Without a stored Activity there is no window to attach to, so the method stops here,
            // after the long-click handlers are set.
            if (activity == null) {
                return;
            }
            // Captured before the new flags are applied so onHideCustomView can put the system UI
            // visibility back as it was.
            this.mOriginalSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) activity.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            activity.getWindow().getDecorView().setSystemUiVisibility(3846);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            enterLandscapeMode();
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // No poster is supplied while the player is inline; during full screen a bitmap is
            // decoded from the app's resources on every call.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(activity.getApplicationContext().getResources(), 2130837573);
        }
    }

    public WebViewPlayerView(Context context) {
        this(context, null);
    }

    public WebViewPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<String>();
        new Handler();
        new AdvancedWebView(context.getApplicationContext());
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The settings below let the page run scripts, scale to the screen width and keep DOM
        // storage, and present it with a fixed mobile user agent.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setDomStorageEnabled(true);
        setWebChromeClient(new MyChrome());
        getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.5112.69 Mobile Safari/537.36");
        getSettings().setDisplayZoomControls(true);
        getSettings().setAllowContentAccess(false);
        setWebViewClient(new PlayerWebViewClient());
        // Long presses on the web view itself are consumed, matching the handlers put on the
        // full-screen view and its children.
        setOnLongClickListener(v -> true);
    }

    /**
     * Stores the player screen as "myActivity" in SharedObjects, where every player view reads it
     * for full-screen changes.
     */
    public final void setInstanseOfActivity(Activity activity) {
        SharedObjects.instance.map.put("myActivity", activity);
    }

    public final void enterLandscapeMode() {
        Logger.log("Landscape");
        // Depends on an Activity already stored under "myActivity"; FLAG_FULLSCREEN hides the
        // status bar, while the orientation is requested by the caller.
        activity = (Activity) SharedObjects.instance.map.get("myActivity");
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public final void enterPortraitMode() {
        Logger.log("Portait");
        activity = (Activity) SharedObjects.instance.map.get("myActivity");
        // Clearing FLAG_FULLSCREEN undoes enterLandscapeMode; the height then comes from the
        // potrairtsize2 dimension, and any exception while setting it is only logged.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.potrairtsize2)));
        } catch (Exception error) {
            Log.e("error portrait", error.toString());
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // super runs inside the try too, so an exception from it or from either mode method is
        // logged rather than thrown. Orientations other than portrait and landscape change
        // nothing.
        try {
            super.onConfigurationChanged(newConfig);
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                enterPortraitMode();
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                enterLandscapeMode();
                 }
        } catch (Exception error) {
            Log.e("onConfig error", error.toString());
        }
    }

    // With wrap_content height, the height is derived from the width
    @Override
    @SuppressLint("WrongConstant")
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
           // Example: width 1080 on an API level above 21 gives 1080*9/24 = 405 pixels; at 21 or
           // below it gives 1080*9/16 = 607 after integer division. Any other height setting is
           // measured normally.
           if (getLayoutParams().height == -2) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(widthMeasureSpec, (Build.VERSION.SDK_INT > 21) ? MeasureSpec.makeMeasureSpec(width * 9 / 24, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // A release is preceded by a synthetic cancel and press
    public final boolean onTouchEvent(MotionEvent event) {
        // The same event object is rewritten twice and then set back to ACTION_UP, so super sees
        // cancel, down and up in that order, and only the last call's result is returned.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            event.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(event);
            event.setAction(MotionEvent.ACTION_DOWN);
            super.onTouchEvent(event);
            event.setAction(MotionEvent.ACTION_UP);
        }
        return super.onTouchEvent(event);
    }
}
