/*
 * Holds the state of one live quiz session: the current question and its index, the answers given
 * so far, and a completion flag, exposed as LiveData. submitResponse records one answer per
 * question id, replacing any earlier answer, and may advance automatically. loadNextQuestion moves
 * to the next index or marks the quiz complete. processSolutionResponse sorts solved questions
 * into correct, wrong and unattempted buckets, which init must create first.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;

import com.google.gson.Gson;

import app.util.ViewFinder;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuizLiveViewModel extends CustomViewModel {
    public int startIndex = -1;
    /**
     * Zero-based index into the list passed to loadNextQuestion; set through setCurrentQuestion.
     */
    public int currentQuestion;
    /**
     * Holds at most one entry per question id, kept in order of most recent answer.
     */
    private List<QuizQuestionResponseModel> answerResponse;
    private MutableLiveData<QuizQuestionsModel> question;

    private MutableLiveData<Boolean> progress;
    private MutableLiveData<Boolean> quizComplete;
    /**
     * Bucket lists are absent until init runs.
     */
    public HashMap<AttemptType, List<QuizQuestionsModel>> attemptResponses;

    public QuizLiveViewModel(Application application) {
        super(application);
        answerResponse = new ArrayList<>();
        attemptResponses = new HashMap<>();
        progress = new MutableLiveData<>();
        quizComplete = new MutableLiveData<>();
        question = new MutableLiveData<>();
    }

    public LiveData<Boolean> isQuizComplete() {
        return quizComplete;
    }

    public List<QuizQuestionResponseModel> getAnswers() {
        return answerResponse;
    }

    public String getResponseJson() {
        return new Gson().toJson(answerResponse);
    }

    public LiveData<QuizQuestionsModel> getCurrentQuestion() {
        return question;
    }

    public void setCurrentQuestion(QuizQuestionsModel model, int currentQuestion) {
        // LiveData.setValue must be called on the main thread.
        question.setValue(model);
        this.currentQuestion = currentQuestion;
    }

    public LiveData<Boolean> isLoadingProgressBar() {
        return progress;
    }

    /**
     * Must run before processSolutionResponse, or get returns null there. Calling it again
     * replaces every bucket with an empty list.
     */
    public void init() {
        attemptResponses.put(AttemptType.wrong, new ArrayList<>());
        attemptResponses.put(AttemptType.correct, new ArrayList<>());
        attemptResponses.put(AttemptType.unattempted, new ArrayList<>());
    }

    public void processSolutionResponse(QuizSolutionModel responseModel) {
        for (QuizQuestionsModel responseQuestion : responseModel.getQuestions()) {
            // A selected option of "0" means unattempted; otherwise options are compared as
            // strings, so answer "2" with selection "2" is correct and selection "3" is wrong. A
            // non-numeric selection throws NumberFormatException.
            if (Integer.parseInt(responseQuestion.getSelectedOption()) == 0) {
                attemptResponses.get(AttemptType.unattempted).add(responseQuestion);
            } else if (responseQuestion.getAnswer().equals(responseQuestion.getSelectedOption())) {
                attemptResponses.get(AttemptType.correct).add(responseQuestion);
            } else {
                attemptResponses.get(AttemptType.wrong).add(responseQuestion);
            }
        }
    }

    /**
     * If several entries match the id, only the last one found is removed.
     */
    public void removeAttempt(QuizQuestionsModel question) {
        QuizQuestionResponseModel model = null;
        for (QuizQuestionResponseModel qrm : answerResponse) {
            if (question.getId().equals(qrm.getQid())) model = qrm;
        }
        if (model != null) answerResponse.remove(model);
    }

    public void submitResponse(int selectedOption, List<QuizQuestionsModel> questionsModelList) {
        try {
            // Built from the question currently held in LiveData; the catch below also covers the
            // NullPointerException raised when no question is set.
            QuizQuestionResponseModel responseModel = new QuizQuestionResponseModel(question.getValue().getId(), String.valueOf(selectedOption), question.getValue().getAnswer());
            QuizQuestionResponseModel prevResponseModel = null;

            // Answering the same question with 2 and then 4 leaves a single entry holding "4".
            for (QuizQuestionResponseModel responseModel1 : answerResponse) {
                if (responseModel.getQid().equals(responseModel1.getQid())) {
                    prevResponseModel = responseModel1;
                }
            }

            for (QuizQuestionResponseModel responseModel1 : answerResponse) {
                Timber.d(responseModel1.toString());
            }

            if (prevResponseModel != null) {
                answerResponse.remove(prevResponseModel);
            }

            // Adding at the end keeps the list ordered by most recent answer.
            answerResponse.add(responseModel);

            if (ViewFinder.shouldAutoAdvance()) {
                loadNextQuestion(questionsModelList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loadNextQuestion(List<QuizQuestionsModel> questionsModelList) {
        // With 5 questions, index 3 moves to 4, while index 4 submits the quiz; an empty list
        // submits immediately.
        if (!questionsModelList.isEmpty() && currentQuestion < questionsModelList.size() - 1) {
            quizComplete.setValue(false);
            currentQuestion = currentQuestion + 1;
            question.setValue(questionsModelList.get(currentQuestion));
        } else {
            submitQuiz();
        }
    }

    public void submitQuiz() {
        // Only sets the flag; the recorded answers stay available through getAnswers and
        // getResponseJson.
        quizComplete.setValue(true);
    }
}
