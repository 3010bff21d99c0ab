/*
 * Looks up the three required views of the poll block once and exposes each one under every name a
 * screen uses, so all aliases of a view refer to the same object. bind does the lookups and fails
 * at once when any view is absent, rather than returning a partial binding.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the live poll block (live_poll.xml) included in the live chats. The screens name its
 * views differently: the options list is pollList, pollRecycler and optionsRecycler, the question
 * pollQuestion and questionText, and the arrow arrowIcon, pollArrow, icon and expandIcon.
 */
public final class LivePollBinding {
    public final LinearLayout root;
    public final RecyclerView pollList;
    public final RecyclerView pollRecycler;
    public final TextView pollQuestion;
    public final ImageView arrowIcon;
    public final ImageView pollArrow;
    public final ImageView icon;
    public final ImageView expandIcon;
    public final RecyclerView optionsRecycler;
    public final TextView questionText;

    /**
     * The variant number is the one ChatLayoutBinding passes; the binding does not use it.
     */
    public LivePollBinding(LinearLayout root, RecyclerView options, TextView questionText, ImageView arrow, int variant) {
        // The options list fills pollList, pollRecycler and optionsRecycler; questionText fills
        // pollQuestion and questionText; the arrow fills all four icon fields. The variant
        // argument is dropped.
        this.root = root;
        this.pollList = options;
        this.pollRecycler = options;
        this.pollQuestion = questionText;
        this.arrowIcon = arrow;
        this.pollArrow = arrow;
        this.icon = arrow;
        this.expandIcon = arrow;
        this.optionsRecycler = options;
        this.questionText = questionText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LivePollBinding bind(View rootView) {
        int id;
        // id always holds the last ID looked up, so after a break it names the missing view. For
        // example, if options and question_text are found but view is absent, the error names
        // R.id.view.
        missingId: {
            id = R.id.options;
            RecyclerView options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }
            id = R.id.question_text;
            TextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }
            id = R.id.view;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout whose root is another view type fails
            // here with a ClassCastException. bind always passes variant 0.
            return new LivePollBinding((LinearLayout) rootView, options, questionText, arrow, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
