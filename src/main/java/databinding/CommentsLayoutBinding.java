/*
 * bind finds the comment list and the view-all text inside the root, which must be a
 * RelativeLayout, and throws with the name of the first missing view.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the comments block (comments_layout) included in the video screens.
 */
public final class CommentsLayoutBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final TextView viewAll;

    public CommentsLayoutBinding(RelativeLayout root, RecyclerView recyclerView, TextView viewAll) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.viewAll = viewAll;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static CommentsLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            // The RecyclerView is found by chat_list, not by a comments id, so the included layout
            // must use that id.
            id = R.id.chat_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Looked up only after the list is found, so when both views are missing the error
            // names chat_list.
            id = R.id.view_all_comments;
            TextView viewAll = ViewBindings.findChildViewById(rootView, id);
            if (viewAll == null) {
                break missingId;
            }
            return new CommentsLayoutBinding((RelativeLayout) rootView, recyclerView, viewAll);
        }
        // getResourceName turns the numeric id into its full name, in the form package:id/entry,
        // for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
