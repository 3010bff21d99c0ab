/*
 * Base class that holds the shared state of a quiz attempt screen: the binding, the two view
 * models, the quiz id, the question lists, the current position and the chosen attempt. It also
 * declares empty hook methods for question, answer, solution and attempt events. Subclasses fill
 * in the state and override the hooks. A hook that is not overridden does nothing when called.
 */
package app.home;

import app.ui.binding.QuizAttemptBinding;

import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.viewmodel.QuizLiveViewModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;

import java.util.List;

import d3.QuizDataCallback;

/** Attempt screen of a quiz: shows one question at a time, saves the answers and the solution. */
public class QuizAttemptFragment extends BaseFragment implements QuizDataCallback {

    /** Read by ListItemClickListener before it handles a click. */
    public static int DEFAULT_FLAG;

    /**
     * Null until a subclass inflates it; every view update goes through it.
     */
    public QuizAttemptBinding binding;

    public QuizMainViewModel quizViewModel;

    /** Holds the answers given so far. */
    public QuizLiveViewModel attemptModel;

    /**
     * Can be the same object as attemptModel; QuizFragment sets both fields from one lookup.
     */
    public QuizLiveViewModel attemptViewModel;

    /** The quiz attempted. */
    public int quizId;

    /** The questions of the quiz. */
    public List<QuizQuestionsModel> questions;

    /**
     * A second reference to the question list; QuizFragment sets it to the same list object as
     * questions.
     */
    public List<QuizQuestionsModel> questionList;

    /** The latest questions received. */
    public QuizQuestionsModel quizQuestions;

    /** Position of the question shown. */
    public int currentIndex;

    /** Questions attempted so far. */
    public List<QuizQuestionsModel> attempts;

    /** The attempted question chosen in the attempt list. */
    public QuizQuestionsModel selectedAttempt;

    /** Receives the questions; null when the load failed. */
    public void showQuestions(List<QuizQuestionsModel> questions) {
    }

    /** Receives the questions of the quiz as one model (QuizObserver). */
    public void showQuestions(QuizQuestionsModel questions) {
    }

    /** Receives the solution; null when the load failed. */
    public void showSolution(QuizSolutionModel solution) {
    }

    /** Shows the question at the given position. */
    public void showQuestion(int position) {
    }

    /** Shows the given question at the given position. */
    public void showQuestion(QuizQuestionsModel question, int position) {
    }

    /** Called when a question was chosen in the navigator. */
    public void onQuestionSelected(QuizQuestionsModel question, int position) {
    }

    /** Chooses the answer at the given position for the question shown. */
    public void selectAnswer(int position) {
    }

    /** Shows the attempted questions. */
    public void showAttempts(List<QuizQuestionsModel> attempts) {
    }

    /** Opens an attempted question again. */
    public void loadAttempt(QuizQuestionsModel attempt) {
    }
}
