package app.home;

import com.tornevo.core.model.TestQuestionModel;

import java.util.List;

/** Questions of a test; a tapped question goes to {@link #onQuestionAction}. */
public class TestQuestionsFragment extends BaseFragment {

    /** Handles the tapped question. */
    public void onQuestionAction(TestQuestionModel question, List<TestQuestionModel> questions, int position) {
    }
}
