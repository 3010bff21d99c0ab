/*
 * Runs one quiz attempt as a loop. onViewCreated sets up the view models and observers and then
 * requests the questions with this fragment as the callback. showQuestions(List) stores them and
 * makes the first one current. From then on, every change of the current question in
 * QuizLiveViewModel reaches showQuestions(QuizQuestionsModel) through QuizObserver, which redraws
 * the question, its options and the navigation. Option, previous, next and navigator clicks never
 * draw anything themselves; they go back through setCurrentQuestion or submitResponse.
 * showSolution replaces the question area with the result list.
 */
package app.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ClickHandler;
import app.helpers.AppHelper;
import app.adapter.QuizAttemptAdapter;
import app.adapter.QuizNavAdapter;
import app.listeners.DialogActionClickListener;
import app.listeners.ItemClickListener;
import app.listeners.ListItemClickListener;
import app.listeners.LiveDataObserver;
import app.ui.binding.QuizAttemptBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.QuizLiveViewModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

/**
 * Attempt screen of a quiz, also used for the quiz of a video: fetches the questions through
 * QuizMainViewModel, shows one at a time with the question navigator, keeps the answers in
 * QuizLiveViewModel, submits them and shows the result.
 */
public class QuizFragment extends QuizAttemptFragment {

    /** The quiz attempted. */
    public final QuizTitleModel quiz;

    /** Id of the view the fragment is shown in. */
    public final int containerId;

    /** Whether the quiz belongs to a video. */
    public final boolean videoQuiz;

    public QuizFragment(QuizTitleModel quiz, int containerId, boolean videoQuiz) {
        this.quiz = quiz;
        this.containerId = containerId;
        this.videoQuiz = videoQuiz;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QuizAttemptBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to this fragment, so the answers last only as long as this
        // fragment and are not shared with another quiz fragment in the same activity.
        quizViewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
        // One lookup fills both fields, so attemptModel and attemptViewModel are the same object.
        attemptModel = attemptViewModel = new ViewModelProvider(this).get(QuizLiveViewModel.class);
        // The id is a string in the model, so a non-numeric id throws here before anything loads.
        quizId = Integer.parseInt(quiz.getId());
        binding.quizTitle.setText(quiz.getTitle());
        binding.navRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // even if the fragment itself is kept.
        attemptModel.getCurrentQuestion().observe(getViewLifecycleOwner(), new QuizObserver(this));
        attemptModel.isQuizComplete().observe(getViewLifecycleOwner(), new LiveDataObserver(this, 2));
        binding.submitButton.setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setMessage(R.string.quiz_submit_confirm)
                .setPositiveButton(R.string.submit_quiz, new DialogActionClickListener(this, 1))
                .setNegativeButton(android.R.string.cancel, null)
                .show());
        // Requested last, after the observers are registered, so the first question set by
        // showQuestions(List) reaches QuizObserver.
        quizViewModel.getQuizQuestions(quizId, 0, this);
    }

    @Override
    public void showQuestions(List<QuizQuestionsModel> questions) {
        // The loading view is hidden on every outcome. On a null or empty list no question is
        // shown and the submit button is not enabled here.
        binding.loadingView.setVisibility(View.GONE);
        if (questions == null || questions.isEmpty()) {
            return;
        }
        // Both list fields point to the same list.
        this.questions = questionList = questions;
        // Progress counts stored answers against the number of questions; with 10 questions and 3
        // answered, the bar shows 3 of 10.
        binding.progressBar.setMax(questions.size());
        binding.submitButton.setEnabled(true);
        // Setting position 0 in the view model triggers the observer, which draws the first
        // question.
        attemptModel.setCurrentQuestion(questions.get(0), 0);
    }

    /** Shows the question that QuizLiveViewModel holds as the current one (through QuizObserver). */
    @Override
    public void showQuestions(QuizQuestionsModel question) {
        // QuizLiveViewModel.setCurrentQuestion hands the question on before it keeps the index.
        currentIndex = questions.indexOf(question);
        // The number shown is 1-based, so index 4 of 10 shows 5/10. A question that is not in the
        // list gives index -1 and shows 0/10.
        binding.questionNumber.setText((currentIndex + 1) + "/" + questions.size());
        binding.questionText.setText(Html.fromHtml(question.getQuestion()).toString().trim());
        // The question's picture shows under its text, at the view's fixed size, when it has one.
        if (!AppHelper.isNullOrEmpty(question.getQuestionImage())) {
            Glide.with(requireActivity()).load(question.getQuestionImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.questionImage);
            binding.questionImage.setVisibility(View.VISIBLE);
        } else {
            binding.questionImage.setVisibility(View.GONE);
        }
        // Old option views are removed first so that a redraw does not stack options from earlier
        // questions.
        binding.optionsLayout.removeAllViews();
        // Up to five options; null or empty ones are skipped, so a question with three filled
        // options shows three rows.
        String[] options = {question.getOption1(), question.getOption2(), question.getOption3(), question.getOption4(), question.getOption5()};
        for (int i = 0; i < options.length; i++) {
            if (options[i] == null || options[i].isEmpty()) {
                continue;
            }
            TextView optionView = (TextView) getLayoutInflater().inflate(R.layout.quiz_option_item, binding.optionsLayout, false);
            optionView.setText(Html.fromHtml(options[i]).toString().trim());
            // Tag and click value are the 1-based option number that setSelectedOption compares
            // against. A skipped empty option does not shift later numbers: option 5 stays 5 when
            // option 4 is empty.
            optionView.setTag(i + 1);
            optionView.setOnClickListener(new ListItemClickListener(this, i + 1, 7));
            binding.optionsLayout.addView(optionView);
        }
        // Previous shows from the second question on, and next up to the question before the last;
        // next carries the target index currentIndex + 1.
        binding.previousButton.setVisibility(currentIndex > 0 ? View.VISIBLE : View.GONE);
        binding.previousButton.setOnClickListener(new ClickHandler(this, 26));
        binding.nextButton.setVisibility(currentIndex < questions.size() - 1 ? View.VISIBLE : View.GONE);
        binding.nextButton.setOnClickListener(new ItemClickListener(this, currentIndex + 1, 7));
        // The navigator marks the answered questions and hands the saved option of this one back
        // through setSelectedOption.
        binding.navRecycler.setAdapter(new QuizNavAdapter(requireActivity(), this, questions, attemptModel.getAnswers(), question));
    }

    @Override
    public void showQuestion(int position) {
        // Goes through the view model instead of drawing, so the redraw and the update of
        // currentIndex happen only in the observer.
        attemptModel.setCurrentQuestion(questions.get(position), position);
    }

    @Override
    public void showQuestion(QuizQuestionsModel question, int position) {
        attemptModel.setCurrentQuestion(question, position);
    }

    @Override
    public void onQuestionSelected(QuizQuestionsModel question, int position) {
        showQuestion(question, position);
    }

    /** Keeps the option as the answer of the question shown; the view model may move on. */
    @Override
    public void selectAnswer(int position) {
        // Keeps the index from before the submit. If it differs afterwards, the current question
        // moved during the call and the redraw has already built new option views and a new
        // navigator.
        int shown = currentIndex;
        attemptModel.submitResponse(position, questions);
        // Progress is set from the count of stored answers each time, not increased by one.
        binding.progressBar.setProgress(attemptModel.getAnswers().size());
        if (currentIndex == shown) {
            setSelectedOption(position);
            // A full refresh so the navigator marks this question as answered.
            binding.navRecycler.getAdapter().notifyDataSetChanged();
        }
    }

    /** Marks the given option as the answer of the question shown. */
    public void setSelectedOption(int option) {
        for (int i = 0; i < binding.optionsLayout.getChildCount(); i++) {
            View optionView = binding.optionsLayout.getChildAt(i);
            // Boxing the option lets equals compare it with the Integer tag; an option view with
            // no tag never matches.
            boolean selected = Integer.valueOf(option).equals(optionView.getTag());
            optionView.setSelected(selected);
            // Resource 0 clears the background of every option that is not selected.
            optionView.setBackgroundResource(selected ? R.drawable.selected_option_drawable : 0);
        }
    }

    /** Shows the result of the submitted answers: score, counts and the questions by outcome. */
    @Override
    public void showSolution(QuizSolutionModel solution) {
        // A failed load leaves the question screen as it is.
        if (solution == null) {
            return;
        }
        attemptModel.init();
        attemptModel.processSolutionResponse(solution);
        // The three outcome lists are read only after the solution has been processed, so the
        // counts and rows below come from this solution.
        List<QuizQuestionsModel> correct = attemptModel.attemptResponses.get(AttemptType.correct);
        List<QuizQuestionsModel> wrong = attemptModel.attemptResponses.get(AttemptType.wrong);
        List<QuizQuestionsModel> unattempted = attemptModel.attemptResponses.get(AttemptType.unattempted);
        binding.questionLayout.setVisibility(View.GONE);
        binding.submitButton.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.VISIBLE);
        // Shows the user's net score against the total marks, both turned into strings.
        binding.scoreText.setText(getString(R.string.result_score, String.valueOf(solution.getUsernetgainscore()), String.valueOf(solution.getTotalmarks())));
        binding.countsText.setText(getString(R.string.quiz_result_counts, correct.size(), wrong.size(), unattempted.size()));
        binding.resultRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        // ConcatAdapter stacks the three groups in one list: correct first, then wrong, then
        // unattempted.
        binding.resultRecycler.setAdapter(new ConcatAdapter(
                new QuizAttemptAdapter(requireContext(), correct, AttemptType.correct, 0),
                new QuizAttemptAdapter(requireContext(), wrong, AttemptType.wrong, 0),
                new QuizAttemptAdapter(requireContext(), unattempted, AttemptType.unattempted, 0)));
    }
}
