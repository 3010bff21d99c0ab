package app.home;

import com.tornevo.core.model.QuizTitleModel;

/** Attempt screen of a quiz, also used for the quiz of a video. */
public class QuizFragment extends BaseFragment {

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

    /** Marks the given option as the answer of the question shown. */
    public void setSelectedOption(int option) {
    }
}
