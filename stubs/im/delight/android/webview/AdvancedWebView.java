/*
 * Stand-in for im.delight.android.webview.AdvancedWebView (Android-AdvancedWebView; not served by
 * any registry reachable here): a WebView with the loadHtml helper the app uses.
 */
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView that loads HTML snippets. */
public class AdvancedWebView extends WebView {

    /**
     * Unlike the library's constructors, this stub enables no JavaScript or other settings.
     */
    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given HTML, as loadDataWithBaseURL with UTF-8 text/html. */
    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
