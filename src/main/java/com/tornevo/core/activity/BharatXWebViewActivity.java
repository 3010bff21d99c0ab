/*
 * Shows the payment page passed in the "url" extra in a full-screen web view.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.listeners.BaseActivity;

/**
 * The BharatX (pay in instalments) page of a created payment: loads the "url" extra, the payment's
 * redirect address, in a web view.
 */
public final class BharatXWebViewActivity extends BaseActivity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // Script and DOM storage are turned on before any load, so they already apply to the first
        // page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without the extra, the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
