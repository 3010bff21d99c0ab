/*
 * Holds the refresh layout, message, content and progress views of the no-connection page, and
 * declares no behaviour of its own.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Shown by TestActivity when there is no connection; its retry reloads the sections. */
public class NoInternetFragment extends BaseFragment {

    public SwipeRefreshLayout swipeRefreshLayout;

    public TextView messageView;

    public View contentView;

    public View progressView;
}
