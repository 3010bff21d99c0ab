/*
 * Built through newInstance, which puts the address in the arguments so it survives the fragment
 * being re-created. The view reuses the web activity's layout, turns on JavaScript and DOM
 * storage, keeps navigation inside the view, and loads the address.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tornevo.dream_classes.R;

/** Shows a web page; the address is passed as the "url" argument. */
public class WebViewFragment extends BaseFragment {

    public WebView webView;

    /** A fragment that shows the page at {@code url}. */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        fragment.setArguments(arguments);
        return fragment;
    }

    /** Loads the page as WebViewActivity does, in the same layout. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_web_view, container, false);
        webView = view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks loading inside this view rather than handing
        // them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        // This needs the arguments from newInstance. If the fragment is constructed directly,
        // getArguments() is null and this line throws.
        webView.loadUrl(getArguments().getString("url"));
        return view;
    }
}
