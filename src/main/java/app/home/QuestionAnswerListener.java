package app.home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.helpers.AppHelper;

import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionSolutionModel;

import java.util.List;

/**
 * The result of an attempted test ("ResultFragment"), shown by TestActivity in its fragment
 * container with the attempted paper and the solved questions of its sections. Its solution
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
        activity = (AppCompatActivity) requireActivity();
        preferences = AppHelper.getSharedPreferences(context);
        editor = preferences.edit();
    }
}
