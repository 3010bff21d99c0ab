/*
 * Builds a fixed result page when its view is created. The page has the score from TestViewModel,
 * one text row per section overview, and one inflated row per question showing its number, the
 * options chosen, the correct options and the solution text. onAttach sets the activity and
 * preferences before onCreateView runs. The host must be a TestActivity whose test view model
 * already holds the section overview.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.helpers.AppHelper;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.SectionOverviewEntity;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.viewmodel.TestViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of an attempted test ("ResultFragment"), shown by TestActivity in its fragment
 * container with the attempted paper and the solved questions of its sections: the score that
 * TestViewModel.calculateScore gives the paper, each section's counts, and each question with the
 * answer given, the right answer and the solution. Its solution
 * pages, when present, refresh their language when the solution language is switched.
 */
public class QuestionAnswerListener extends Fragment {

    /** The attempted test paper. */
    public final TestPaperModel testPaper;

    /** The solved questions of the first section. */
    public final List<TestQuestionSolutionModel> questions;

    /** The solved questions of the second section (empty when the paper has one). */
    public final List<TestQuestionSolutionModel> section2;

    /** The hosting activity, set when the fragment is attached. */
    public AppCompatActivity activity;

    /** The app preferences (solution language flag) and their editor, set on attach. */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /** The solution pages of the result, each refreshed on a language switch when present. */
    public Fragment firstFragment;
    public Fragment secondFragment;
    public Fragment thirdFragment;
    public SolutionLanguageListener fourthFragment;

    public QuestionAnswerListener(TestPaperModel testPaper, List<TestQuestionSolutionModel> questions,
                                  List<TestQuestionSolutionModel> section2) {
        this.testPaper = testPaper;
        this.questions = questions;
        this.section2 = section2;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // requireActivity is valid here because super.onAttach has already run; the cast needs an
        // AppCompatActivity host.
        activity = (AppCompatActivity) requireActivity();
        preferences = AppHelper.getSharedPreferences(context);
        editor = preferences.edit();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_result, container, false);
        // The cast ties this fragment to TestActivity; any other host throws ClassCastException.
        TestViewModel testViewModel = ((TestActivity) requireActivity()).testViewModel;
        // The score is worked out once each time the view is created, not kept between creations.
        double score = testViewModel.calculateScore(testPaper);
        ((TextView) view.findViewById(R.id.result_title)).setText(testPaper.getTitle());
        ((TextView) view.findViewById(R.id.result_score)).setText(getString(R.string.result_score, String.valueOf(score), testPaper.getMarks()));

        LinearLayout sectionsLayout = view.findViewById(R.id.result_sections);
        // One plain TextView per section, filled with its name and its correct, incorrect and
        // unattempted counts.
        for (SectionOverviewEntity section : testViewModel.overview.sectionOverviewEntityArrayList) {
            TextView sectionView = new TextView(requireContext());
            sectionView.setText(getString(R.string.result_section, section.sectionName, section.correct, section.incorrect, section.unattempted));
            sectionsLayout.addView(sectionView);
        }

        LinearLayout answersLayout = view.findViewById(R.id.result_answers);
        // Numbering carries on across sections: if the first section has 10 questions, the second
        // section starts at 11.
        int number = 1;
        for (TestSectionModel section : testPaper.getTestSectionModelArrayList()) {
            for (TestQuestionModel question : section.getTestQuestionModelArrayList()) {
                View row = inflater.inflate(R.layout.test_result_answer_item, answersLayout, false);
                ((TextView) row.findViewById(R.id.answer_question)).setText(number++ + ". " + Html.fromHtml(question.getQuestion()).toString().trim());
                List<String> given = new ArrayList<>();
                // Chosen options become letters by their 0-based position, so index 0 is A and
                // index 2 is C. With nothing chosen the list stays empty and the row shows the
                // not-answered text.
                for (int i = 0; i < question.getTestOptionModelArrayList().size(); i++) {
                    TestOptionModel option = question.getTestOptionModelArrayList().get(i);
                    if (option.isSelected()) {
                        given.add(String.valueOf((char) ('A' + i)));
                    }
                }
                List<String> correct = new ArrayList<>();
                // The key is split on commas and each entry trimmed; numbers in the key are
                // 1-based, so "1, 3" gives A, C, while the chosen options above are 0-based
                // indices.
                for (String answer : question.getAnswer().split(",")) {
                    // A typed answer is shown as it stands; an option number as its letter.
                    correct.add(answer.trim().matches("\\d+") ? String.valueOf((char) ('A' + Integer.parseInt(answer.trim()) - 1)) : answer.trim());
                }
                ((TextView) row.findViewById(R.id.answer_yours)).setText(getString(R.string.result_your_answer,
                        given.isEmpty() ? getString(R.string.result_not_answered) : String.join(", ", given)));
                ((TextView) row.findViewById(R.id.answer_correct)).setText(getString(R.string.result_correct_answer, String.join(", ", correct)));
                // Solutions are matched to questions by id, scanning the whole questions list for
                // each question. A question with no match keeps the layout's solution text, and if
                // several solutions match, the last one wins.
                for (TestQuestionSolutionModel solution : questions) {
                    if (solution.getId().equals(question.getQuestionId())) {
                        ((TextView) row.findViewById(R.id.answer_solution)).setText(Html.fromHtml(solution.getSolutionText()).toString().trim());
                    }
                }
                // The row is added only after all of its text views are filled.
                answersLayout.addView(row);
            }
        }
        return view;
    }
}
