/*
 * Maps the quiz attempt screen's views. inflate builds the layout and passes its root to bind,
 * which looks up seventeen child views in a fixed order and builds the binding only when all of
 * them exist. On the first missing view, the labelled block is left and the view's resource name
 * goes into a NullPointerException. The binding holds views only and changes no visibility.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the quiz attempt screen (fragment_quiz_attempt): the title, the loading view, the
 * answered progress, the question area with its navigator, picture and options, the result area
 * and the submit button.
 */
public final class QuizAttemptBinding {
    /**
     * Root of the screen, obtained by casting the view given to bind, which must therefore be a
     * LinearLayout.
     */
    public final LinearLayout root;
    public final TextView quizTitle;
    /**
     * Two separate progress bars, looked up from loading_view and progress_bar, so each can be
     * shown or set on its own.
     */
    public final ProgressBar loadingView;
    public final ProgressBar progressBar;
    public final LinearLayout questionLayout;
    /**
     * navRecycler and resultRecycler are two distinct lists. The binding sets no adapter or layout
     * manager on either.
     */
    public final RecyclerView navRecycler;
    public final TextView questionNumber;
    public final TextView questionText;
    public final ImageView questionImage;
    /**
     * The container the option views go in. bind finds only the container, not any option inside
     * it.
     */
    public final LinearLayout optionsLayout;
    public final Button previousButton;
    public final Button nextButton;
    public final LinearLayout attemptLayout;
    public final LinearLayout resultLayout;
    public final TextView scoreText;
    public final TextView countsText;
    public final RecyclerView resultRecycler;
    /**
     * Found by submit_button, the same id the offline test form uses. Each bind searches only its
     * own root, so the two never mix.
     */
    public final Button submitButton;

    /**
     * Stores every view as given, without null checks. bind passes only views it found.
     */
    public QuizAttemptBinding(LinearLayout root, TextView quizTitle, ProgressBar loadingView, ProgressBar progressBar, LinearLayout questionLayout, RecyclerView navRecycler, TextView questionNumber, TextView questionText, ImageView questionImage, LinearLayout optionsLayout, Button previousButton, Button nextButton, LinearLayout attemptLayout, LinearLayout resultLayout, TextView scoreText, TextView countsText, RecyclerView resultRecycler, Button submitButton) {
        this.root = root;
        this.quizTitle = quizTitle;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.questionLayout = questionLayout;
        this.navRecycler = navRecycler;
        this.questionNumber = questionNumber;
        this.questionText = questionText;
        this.questionImage = questionImage;
        this.optionsLayout = optionsLayout;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.attemptLayout = attemptLayout;
        this.resultLayout = resultLayout;
        this.scoreText = scoreText;
        this.countsText = countsText;
        this.resultRecycler = resultRecycler;
        this.submitButton = submitButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static QuizAttemptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the quiz layout's root rather than parent, which
        // bind needs for its LinearLayout cast. The view is added by hand afterwards, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_quiz_attempt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuizAttemptBinding bind(View rootView) {
        // Set before each lookup so that, after a break, it still holds the id of the missing
        // view.
        int id;
        // Lookups run top to bottom and stop at the first null. Example: if quiz_question_image
        // and quiz_score are both absent, the eighth lookup breaks, the message names
        // quiz_question_image, and the later ids are never searched.
        missingId: {
            id = R.id.quiz_title;
            TextView quizTitle = ViewBindings.findChildViewById(rootView, id);
            if (quizTitle == null) {
                break missingId;
            }
            id = R.id.loading_view;
            // findChildViewById searches below the root, not the root itself, and gives null for
            // an id it cannot find.
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.question_layout;
            LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
            if (questionLayout == null) {
                break missingId;
            }
            id = R.id.quiz_nav_recycler;
            RecyclerView navRecycler = ViewBindings.findChildViewById(rootView, id);
            if (navRecycler == null) {
                break missingId;
            }
            id = R.id.quiz_question_number;
            TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
            if (questionNumber == null) {
                break missingId;
            }
            id = R.id.quiz_question_text;
            TextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }
            id = R.id.quiz_question_image;
            ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
            if (questionImage == null) {
                break missingId;
            }
            id = R.id.quiz_options;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }
            id = R.id.quiz_previous;
            Button previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }
            id = R.id.quiz_next;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.attempt_layout;
            LinearLayout attemptLayout = ViewBindings.findChildViewById(rootView, id);
            if (attemptLayout == null) {
                break missingId;
            }
            id = R.id.quiz_result_layout;
            LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }
            id = R.id.quiz_score;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }
            id = R.id.quiz_counts;
            TextView countsText = ViewBindings.findChildViewById(rootView, id);
            if (countsText == null) {
                break missingId;
            }
            id = R.id.quiz_result_recycler;
            RecyclerView resultRecycler = ViewBindings.findChildViewById(rootView, id);
            if (resultRecycler == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            // Reached only after all seventeen lookups returned views, so every field is non-null.
            return new QuizAttemptBinding((LinearLayout) rootView, quizTitle, loadingView, progressBar, questionLayout, navRecycler, questionNumber, questionText, questionImage, optionsLayout, previousButton, nextButton, attemptLayout, resultLayout, scoreText, countsText, resultRecycler, submitButton);
        }
        // Resources.getResourceName turns the numeric id back into its package:type/entry form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
