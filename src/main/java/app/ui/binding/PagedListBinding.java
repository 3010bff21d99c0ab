/*
 * Maps a scroll view root and the list inside it. inflate builds the layout, and bind looks up the
 * list by id, throwing with its resource name if it is absent. The scroll view is exposed three
 * times, as root, nestedScroll and tertiary, which are all one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of a list page that loads more rows at the end of its scroll view (paged_list): the
 * scroll view ({@link #nestedScroll}, also held as {@link #tertiary}) and the list inside it.
 */
public final class PagedListBinding {
    public final NestedScrollView root;
    public final NestedScrollView nestedScroll;
    /**
     * Typed as Object, so callers must cast it back to NestedScrollView to use it.
     */
    public final Object tertiary;
    public final RecyclerView list;

    public PagedListBinding(NestedScrollView root, RecyclerView list) {
        this.root = root;
        this.nestedScroll = root;
        this.tertiary = root;
        this.list = list;
    }

    public NestedScrollView getRoot() {
        return root;
    }

    public static PagedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.paged_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PagedListBinding bind(View rootView) {
        // Only the list is looked up. The root needs no lookup because bind casts the given view
        // itself to NestedScrollView.
        int id = R.id.paged_list_items;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return new PagedListBinding((NestedScrollView) rootView, list);
    }
}
