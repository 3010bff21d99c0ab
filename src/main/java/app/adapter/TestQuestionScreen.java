/*
 * Holds a test's questions twice: as combined models in primaryQuestions and secondaryQuestions,
 * and as plain questions in primaryData and secondaryData. buildQuestionData turns combined
 * questions into the plain form. LanguageSettings reports which language is in use. The two
 * callback interfaces each take a question, the list of its language and a position. The row count
 * always follows primaryQuestions, while the row methods create and bind only blank views.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Question list of a test in two languages; a tapped question goes to {@link #listener} or
 * {@link #callback} with the questions of the language in use.
 */
public class TestQuestionScreen extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the question the user tapped with the questions of its language. */
    public interface QuestionListener {
        void onQuestionSelected(TestQuestionModel question, List<TestQuestionModel> questions, int position);
    }

    /** Receives the question the user tapped with the questions of its language. */
    public interface QuestionCallback {
        void onQuestionClick(TestQuestionModel question, List<TestQuestionModel> questions, int position);
    }

    /** Tells which language is in use. */
    public interface LanguageSettings {
        boolean isSecondaryLanguage();

        boolean useSecondary();
    }

    public QuestionListener listener;

    public QuestionCallback callback;

    public LanguageSettings settings;

    public final List<TestQuestionCombinedModel> primaryQuestions = new ArrayList<>();

    public final List<TestQuestionCombinedModel> secondaryQuestions = new ArrayList<>();

    public final List<TestQuestionModel> primaryData = new ArrayList<>();

    public final List<TestQuestionModel> secondaryData = new ArrayList<>();

    /** Row of one question; a touch on it clicks {@link #itemLayout}. */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {

        /**
         * No constructor sets this field, so it stays null until it is assigned.
         */
        public View itemLayout;

        public QuestionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The questions of the given combined questions. */
    public List<TestQuestionModel> buildQuestionData(List<TestQuestionCombinedModel> questions) {
        // Returns a new list of the same length and order as the input, so index i holds question
        // i's model. For example, three combined questions give three plain questions in the same
        // order. An empty input gives an empty list, and a null input throws in the loop.
        List<TestQuestionModel> data = new ArrayList<>();
        for (TestQuestionCombinedModel question : questions) {
            data.add(question.getQuestionModel());
        }
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count ignores the secondary list, so a position is valid in secondaryQuestions only
        // when both lists have the same size.
        return primaryQuestions.size();
    }
}
