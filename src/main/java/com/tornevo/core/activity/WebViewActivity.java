/*
 * Shows one web page from the url extra in a WebView with JavaScript and DOM storage turned on,
 * keeping links inside the view and handling back through its history.
 */
package com.tornevo.core.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.listeners.BaseActivity;

import com.tornevo.dream_classes.R;

/**
 * A web page the app links to (records' links, Vimeo events, notification taps): loads the
 * {@code url} extra; {@code rotate} true turns the screen to landscape.
 */
public class WebViewActivity extends BaseActivity {

    public WebView webView;

    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // A missing rotate extra defaults to false, which leaves the orientation as it was.
        if (getIntent().getBooleanExtra("rotate", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps the links opened inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // String.valueOf turns a missing extra into the text "null", so loadUrl always gets a
        // non-null string.
        url = String.valueOf(getIntent().getStringExtra("url"));
        webView.loadUrl(url);
    }

    /** Back goes back through the pages opened in the web view before it closes the screen. */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
