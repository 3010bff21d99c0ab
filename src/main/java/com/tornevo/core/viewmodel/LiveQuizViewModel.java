/*
 * Reads and answers live quizzes through Firebase Realtime Database and keeps per-quiz progress in
 * preferences. fetchLiveQuiz watches livequiz/<videoID> and forwards each snapshot to the
 * listener, removeVideoStatusListener detaches that watcher, and submitAnswer pushes an attempt
 * record under the same node. The remaining getters and setters store the current quiz id, last
 * question, last selected answer and right-answer count, and each setter commits synchronously.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.preference.PreferenceManager;

import com.tornevo.core.model.LiveQuizResponseModel;
import com.tornevo.core.model.LiveQuizSubmitAnswerModel;

import app.helpers.AppHelper;

import listeners.LiveQuizListener;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.google.android.gms.tasks.Task;

import timber.log.Timber;

public class LiveQuizViewModel extends CustomViewModel {

    private FirebaseDatabase firebaseDatabase;
    private DatabaseReference databaseReference;
    /**
     * Holds the watcher from the latest fetchLiveQuiz call, and removeVideoStatusListener detaches
     * only that one.
     */
    private ValueEventListener valueEventListener;

    public LiveQuizViewModel(Application application) {
        super(application);
        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference();
    }

    public void fetchLiveQuiz(final LiveQuizListener liveQuizListener, String videoID) {
        Timber.d("VideoId : " + videoID);
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() == null) {
                    Timber.d("No Live Quiz Found");
                    liveQuizListener.onNoQuiz();
                } else {
                    Timber.d("Hi");
                    // Firebase maps the snapshot's child keys onto LiveQuizResponseModel's fields
                    // by name.
                    LiveQuizResponseModel liveQuizResponseModel = dataSnapshot.getValue(LiveQuizResponseModel.class);
                    liveQuizListener.onQuizResponse(liveQuizResponseModel);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Cancellation, such as a permission denial, is only logged, and the listener gets
                // no callback.
                Timber.d("onCancelled : " + databaseError.toString());
            }
        };

        databaseReference.child("livequiz").child(videoID).addValueEventListener(valueEventListener);
    }

    public void removeVideoStatusListener(String videoId) {
        // videoId must equal the one passed to fetchLiveQuiz, since removal is tied to that
        // database path; before any fetch this does nothing.
        if (valueEventListener != null)
            databaseReference.child("livequiz").child(videoId).removeEventListener(valueEventListener);
    }

    public void submitAnswer(LiveQuizListener liveQuizListener, String videoId, String selectedQuestionIds) {
        // When AppHelper.isNullOrEmpty returns true for selectedQuestionIds, nothing is written
        // and no callback runs.
        if (!AppHelper.isNullOrEmpty(selectedQuestionIds)) {
            // The username comes from the default shared preferences, empty when unset, and the
            // timestamp is the device clock in epoch milliseconds.
            LiveQuizSubmitAnswerModel liveQuizSubmitAnswerModel = new LiveQuizSubmitAnswerModel(
                    getLoginManager().getUserId(),
                    PreferenceManager.getDefaultSharedPreferences(getLoginManager().context).getString("username", ""),
                    getLoginManager().getName(),
                    getLoginManager().getEmail(),
                    getLoginManager().getPhone(),
                    System.currentTimeMillis()
            );
            Timber.d(liveQuizSubmitAnswerModel.toString() + " , Quiz Id : " + videoId + " , Question Id : " + selectedQuestionIds);
            // push() adds a child with a new unique key, so each submission becomes a separate
            // record under attempts/<selectedQuestionIds> instead of overwriting earlier ones; its
            // outcome is only logged.
            databaseReference.child("livequiz").child(videoId).child("attempts").child(selectedQuestionIds).push()
                    .setValue(liveQuizSubmitAnswerModel).addOnCompleteListener(LiveQuizViewModel::logSubmitResult).addOnFailureListener(LiveQuizViewModel::logSubmitError);
        }
    }

    private static void handleSubmitResult(Task task) {
        Timber.d("Task Successful : " + task.isSuccessful());
        if (task.isSuccessful())
            Timber.d("Task Successful");
    }

    public static void logSubmitResult(Task task) {
        handleSubmitResult(task);
    }

    private static void handleSubmitError(Exception e) {
        Timber.d(e.getMessage());
    }

    public static void logSubmitError(Exception e) {
        handleSubmitError(e);
    }

    public void setCurrentLiveQuizID(String liveQuizID) {
        getEditor().putString("CURRENT_LIVE_QUIZ_ID", liveQuizID);
        getEditor().commit();
    }

    public String getCurrentLiveQuizID() {
        // Returns the string "-1" until setCurrentLiveQuizID has stored a value.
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
        // Returns -1 until setLiveQuizLastSelectedAnswer has stored a value.
        return getSharedPreferences().getInt("LIVE_QUIZ_LAST_SELECTED_ANSWER", -1);
    }

    public void setRightAnswerCount(int rightAnswerCount) {
        getEditor().putInt("LIVE_QUIZ_RIGHT_ANSWER_COUNT", rightAnswerCount);
        getEditor().commit();
    }

    public int getRightAnswerCount() {
        // Starts at 0 until setRightAnswerCount stores a count.
        return getSharedPreferences().getInt("LIVE_QUIZ_RIGHT_ANSWER_COUNT", 0);
    }
}
