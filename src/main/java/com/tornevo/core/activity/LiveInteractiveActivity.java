/*
 * Prepares a WebView and asks LiveInteractiveViewModel to build the class address, passing this
 * screen as the listener. The answer comes back through onUrlReady, which loads the address into
 * that same WebView. The view is therefore set up before generateUrl is called.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import app.listeners.BaseActivity;

import com.tornevo.core.viewmodel.LiveInteractiveViewModel;
import com.tornevo.dream_classes.R;

import listeners.LiveInteractiveListener;

/**
 * The interactive live class that LiveVideoAdapter3 opens (a live class of type 2): the class page's
 * address is made from a token generated for the user and the selected class, and opens here.
 */
public class LiveInteractiveActivity extends BaseActivity implements LiveInteractiveListener {

    public LiveInteractiveViewModel viewModel;

    public WebView classView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_interactive);
        classView = findViewById(R.id.live_interactive_web);
        // JavaScript and DOM storage are switched on for the class page.
        classView.getSettings().setJavaScriptEnabled(true);
        classView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        classView.setWebViewClient(new WebViewClient());
        viewModel = new ViewModelProvider(this).get(LiveInteractiveViewModel.class);
        viewModel.generateUrl(this);
    }

    @Override
    public void onUrlReady(String url) {
        classView.loadUrl(url);
    }
}
