/*
 * Maps the quiz result block. inflate builds it, and bind finds the rank text under the root. bind
 * throws with that view's resource name when the rank text is absent; otherwise it casts the root
 * to LinearLayout and stores both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/** Binding of the quiz result (quiz_result): the user's rank. */
public final class QuizResultBinding {
    public final LinearLayout root;
    public final TextView rankText;

    public QuizResultBinding(LinearLayout root, TextView rankText) {
        this.root = root;
        this.rankText = rankText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static QuizResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is the block's root, not parent. It is added
        // to parent afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.quiz_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuizResultBinding bind(View rootView) {
        int id = R.id.rankText;
        TextView rankText = ViewBindings.findChildViewById(rootView, id);
        // There is one lookup, so no labelled block is needed: a null goes straight to the
        // exception.
        if (rankText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new QuizResultBinding((LinearLayout) rootView, rankText);
    }
}
