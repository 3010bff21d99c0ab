/*
 * Stand-in for io.github.kexanie.library.MathView (MathView; not served by any registry reachable
 * here). The real view renders TeX with MathJax/KaTeX in a WebView; this one loads the text into
 * the WebView as HTML, without the script, and keeps it.
 */
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView showing text that may hold TeX formulas. */
public class MathView extends WebView {

    private String text;

    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        this.text = text;
        loadDataWithBaseURL(null, "<html><body>" + (text == null ? "" : text) + "</body></html>", "text/html", "utf-8", null);
    }

    public String getText() {
        return text;
    }
}
