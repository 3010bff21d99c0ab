/*
 * Base for a quiz or test result screen. It inflates the result binding in onCreateView and holds
 * the host, context, dialogs, score, question total and quiz name for subclasses. Its load and
 * show methods are empty hooks that do nothing unless a subclass overrides them.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.RankModel;
import com.tornevo.core.model.TopScorerItem;

import java.util.ArrayList;
import java.util.List;

/** Result of a quiz or test: score, rank, top scorers and pop-up offers, with sharing. */
public class QuizResultFragment extends BaseFragment {

    public FragmentActivity hostActivity;

    public Context appContext;

    /** The pop-up offer dialog. */
    public Dialog dialog;

    /**
     * A dialog field of its own, so the share dialog is held apart from the pop-up offer dialog.
     */
    public Dialog shareDialog;

    public int score;

    /** The result views (the rank). */
    public app.ui.binding.QuizResultBinding binding;

    public int totalQuestions;

    public String quizName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is replaced each time the view is created, so it always refers to the
        // current view.
        binding = app.ui.binding.QuizResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /** Shows or hides the loading state. */
    public void setLoading(boolean loading) {
    }

    /** Shows the top scorers. */
    public void showTopScorers(List<TopScorerItem> scorers) {
    }

    /** Shows the pop-up offers; null when there are none. */
    public void showPopups(ArrayList<PopUpModel> popups) {
    }

    /** Shows the user's rank. */
    public void showRank(RankModel rank) {
    }

    /** Loads the result. */
    public void loadResult() {
    }
}
