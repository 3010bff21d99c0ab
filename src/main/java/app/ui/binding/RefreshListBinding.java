/*
 * Gathers the views of the pull-to-refresh list screen into one object so callers reach them
 * through fields. inflate builds the layout, attaches it to the parent if asked, and hands the
 * view to bind. bind looks up each required view in a fixed order and either returns a complete
 * binding or throws, naming the first id it could not find. The loading block gets its own nested
 * binding rather than a plain view field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of a pull-to-refresh list (refresh_list): the list in its refresh layout, the no-data
 * block and the loading block.
 */
public final class RefreshListBinding {
    public final RelativeLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout noDataLayout;
    public final LoadingLayoutBinding loadingLayout;

    public RefreshListBinding(RelativeLayout root, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView,
                              RelativeLayout noDataLayout, LoadingLayoutBinding loadingLayout) {
        this.root = root;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.noDataLayout = noDataLayout;
        this.loadingLayout = loadingLayout;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then adding the view by hand keeps the returned
        // view the layout's own root rather than the parent, which bind needs for its cast; the
        // parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RefreshListBinding bind(View rootView) {
        int id;
        // The labeled block sends every failed lookup to one throw below. id always holds the id
        // searched last, so the message names the view that was missing and the later lookups
        // never run.
        missingId: {
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.noDataLayout;
            RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }
            id = R.id.loadingLayout;
            View loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            // Reached only when all four lookups succeed; the loading block's view is wrapped in
            // its own binding here before the whole binding is returned.
            return new RefreshListBinding((RelativeLayout) rootView, swipeRefreshLayout, recyclerView, noDataLayout,
                    LoadingLayoutBinding.bind(loadingLayout));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
