package com.tornevo.core.viewmodel;

import android.app.Application;
import android.preference.PreferenceManager;

import com.tornevo.core.model.LiveQuizResponseModel;
import com.tornevo.core.model.LiveQuizSubmitAnswerModel;

import app.helpers.AppHelper;

import listeners.LiveQuizListener;

import ed.b_2;
import ed.c_2;
import ed.f_2;
import ed.h_2;
import ed.o_2;

import ja.g_2;

import ol.a_2;

/**
 * Listens to livequiz/<videoID> and holds one listener at a time, so fetch and remove must use the
 * same video id.
 */
public class LiveQuizViewModel extends CustomViewModel {

    private h_2 firebaseDatabase;
    private f_2 databaseReference;
    private o_2 valueEventListener;

    public LiveQuizViewModel(Application application) {
        super(application);
        firebaseDatabase = h_2.a();
        databaseReference = firebaseDatabase.b();
    }

    /**
     * A second call replaces the held listener. The earlier one stays attached and can no longer
     * be removed through removeVideoStatusListener.
     */
    public void fetchLiveQuiz(final LiveQuizListener liveQuizListener, String videoID) {
        a_2.b("VideoId : " + videoID);
        valueEventListener = new o_2() {
            @Override
            public void onDataChange(b_2 dataSnapshot) {
                // A missing node reports onNoQuiz. The listener fires again on every later change
                // at that path.
                if (dataSnapshot.d() == null) {
                    a_2.b("No Live Quiz Found");
                    liveQuizListener.onNoQuiz();
                } else {
                    a_2.b("Hi");
                    LiveQuizResponseModel liveQuizResponseModel = dataSnapshot.e(LiveQuizResponseModel.class);
                    liveQuizListener.onQuizResponse(liveQuizResponseModel);
                }
            }

            @Override
            public void onCancelled(c_2 databaseError) {
                a_2.b("onCancelled : " + databaseError.toString());
            }
        };

        databaseReference.q("livequiz").q(videoID).c(valueEventListener);
    }

    public void removeVideoStatusListener(String videoId) {
        if (valueEventListener != null)
            databaseReference.q("livequiz").q(videoId).m(valueEventListener);
    }

    public void submitAnswer(LiveQuizListener liveQuizListener, String videoId, String selectedQuestionIds) {
        // A null or empty question id submits nothing and gives no callback.
        if (!AppHelper.isNullOrEmpty(selectedQuestionIds)) {
            LiveQuizSubmitAnswerModel liveQuizSubmitAnswerModel = new LiveQuizSubmitAnswerModel(
                    getLoginManager().getUserId(),
                    PreferenceManager.getDefaultSharedPreferences(getLoginManager().context).getString("username", ""),
                    getLoginManager().getName(),
                    getLoginManager().getEmail(),
                    getLoginManager().getPhone(),
                    System.currentTimeMillis()
            );
            a_2.b(liveQuizSubmitAnswerModel.toString() + " , Quiz Id : " + videoId + " , Question Id : " + selectedQuestionIds);
            // The attempt goes under livequiz/<videoId>/attempts/<selectedQuestionIds>. Outcome is
            // only logged, and liveQuizListener is not called.
            databaseReference.q("livequiz").q(videoId).q("attempts").q(selectedQuestionIds).s()
                    .t(liveQuizSubmitAnswerModel).d(LiveQuizViewModel::logSubmitResult).f(LiveQuizViewModel::logSubmitError);
        }
    }

    private static void handleSubmitResult(g_2 task) {
        a_2.b("Task Successful : " + task.t());
        if (task.t())
            a_2.b("Task Successful");
    }

    public static void logSubmitResult(g_2 task) {
        handleSubmitResult(task);
    }

    private static void handleSubmitError(Exception e) {
        a_2.b(e.getMessage());
    }

    public static void logSubmitError(Exception e) {
        handleSubmitError(e);
    }

    public void setCurrentLiveQuizID(String liveQuizID) {
        getEditor().putString("CURRENT_LIVE_QUIZ_ID", liveQuizID);
        getEditor().commit();
    }

    public String getCurrentLiveQuizID() {
        // "-1" is the default when no quiz id has been stored.
        return getSharedPreferences().getString("CURRENT_LIVE_QUIZ_ID", "-1");
    }

    public void setLiveQuizLastQuestionId(String questionId) {
        getEditor().putString("LIVE_QUIZ_LAST_QUESTION_ID", questionId);
        getEditor().commit();
    }

    public String getLiveQuizLastQuestionId() {
        return getSharedPreferences().getString("LIVE_QUIZ_LAST_QUESTION_ID", "");
    }

    public void setLiveQuizLastSelectedAnswer(int selectedAnswer) {
        getEditor().putInt("LIVE_QUIZ_LAST_SELECTED_ANSWER", selectedAnswer);
        getEditor().commit();
    }

    public int getLiveQuizLastSelectedAnswer() {
        // -1 means no answer stored. The right answer count below defaults to 0.
        return getSharedPreferences().getInt("LIVE_QUIZ_LAST_SELECTED_ANSWER", -1);
    }

    public void setRightAnswerCount(int rightAnswerCount) {
        getEditor().putInt("LIVE_QUIZ_RIGHT_ANSWER_COUNT", rightAnswerCount);
        getEditor().commit();
    }

    public int getRightAnswerCount() {
        return getSharedPreferences().getInt("LIVE_QUIZ_RIGHT_ANSWER_COUNT", 0);
    }
}
