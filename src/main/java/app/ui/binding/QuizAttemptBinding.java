package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the quiz attempt screen (fragment_quiz_attempt): the loading view, the answered
 * progress, the question area and the submit button.
 */
public final class QuizAttemptBinding {
    public final LinearLayout root;
    public final ProgressBar loadingView;
    public final ProgressBar progressBar;
    public final LinearLayout attemptLayout;
    public final Button submitButton;

    public QuizAttemptBinding(LinearLayout root, ProgressBar loadingView, ProgressBar progressBar,
                              LinearLayout attemptLayout, Button submitButton) {
        this.root = root;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.attemptLayout = attemptLayout;
        this.submitButton = submitButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static QuizAttemptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_quiz_attempt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuizAttemptBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.attempt_layout;
            LinearLayout attemptLayout = ViewBindings.findChildViewById(rootView, id);
            if (attemptLayout == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            return new QuizAttemptBinding((LinearLayout) rootView, loadingView, progressBar, attemptLayout, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
