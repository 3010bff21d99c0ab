package app.home;

import android.os.Bundle;

/** Shows a web page; the address is passed as the "url" argument. */
public class WebViewFragment extends BaseFragment {

    /** A fragment that shows the page at {@code url}. */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        fragment.setArguments(arguments);
        return fragment;
    }
}
