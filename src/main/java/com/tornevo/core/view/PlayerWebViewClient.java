package com.tornevo.core.view;

import android.webkit.WebViewClient;

/**
 * Keeps the pages the player opens inside the player view instead of a browser.
 */
public final class PlayerWebViewClient extends WebViewClient {
}
