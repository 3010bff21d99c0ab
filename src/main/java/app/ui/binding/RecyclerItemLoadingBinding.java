/*
 * Wraps the loading row shown at the end of a list, holding its root and its progress bar. bind
 * searches the inflated row for the bar and throws, naming the id, when the row lacks it, so a
 * binding returned by bind never holds a null bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the loading row at the end of a list (recycler_item_loading: a progress bar).
 */
public final class RecyclerItemLoadingBinding {
    public final RelativeLayout root;
    public final ProgressBar progressBar;

    public RecyclerItemLoadingBinding(RelativeLayout root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    public static RecyclerItemLoadingBinding bind(View rootView) {
        int id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the row's root to be a RelativeLayout; any other root type throws
        // ClassCastException here.
        return new RecyclerItemLoadingBinding((RelativeLayout) rootView, progressBar);
    }
}
