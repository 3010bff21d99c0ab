/*
 * Shows the counselling web page whose address arrives in the "url" intent extra, in a full-screen
 * WebView under a toolbar. onCreate checks that the toolbar and web view exist, then enables
 * JavaScript and DOM storage, prefers cached content and loads the page. The system back key does
 * nothing, so the toolbar's close button is the only way out.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.tornevo.dream_classes.R;

import app.ui.binding.WebRowHolder;
import app.ui.binding.ToolbarBinding;
import app.listeners.BaseActivity;
import app.util.ViewFinder;

public final class CounsellingWebViewActivity extends BaseActivity {

    public String url;
    public WebRowHolder binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View view = getLayoutInflater().inflate(R.layout.activity_counselling_web_view, null, false);
        // Every required child view must be present, otherwise the missing ID is reported
        int missingId = R.id.toolbar;
        // The toolbar is looked up first. If it is found but the web view is not, missingId is
        // switched to the web view's ID before the throw.
        View toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar);
        if (toolbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bindToolbar(toolbarView);
            WebView webView = (WebView) ViewFinder.findChildViewById(view, R.id.web_view);
            if (webView != null) {
                binding = new WebRowHolder((LinearLayout) view, toolbarBinding, webView, 0);
                setContentView(binding.getLinearLayout());

                setSupportActionBar((Toolbar) binding.toolbar.toolbar);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("");
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_small);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                }

                // getExtras() must not be null here. A missing "url" key becomes the literal text
                // "null" through String.valueOf.
                url = String.valueOf(getIntent().getExtras().getString("url"));

                binding.webView.getSettings().setJavaScriptEnabled(true);
                binding.webView.setWebChromeClient(new WebChromeClient());

                binding.webView.getSettings().setDomStorageEnabled(true);
                // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even if it is expired, and goes to
                // the network only when nothing is cached.
                binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

                binding.webView.loadUrl(url);
                binding.toolbar.toolbar.setNavigationOnClickListener(v -> finish());
                return;
            }
            missingId = R.id.web_view;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        // Do nothing
    }
}
